// Stand-in for the permission-request helper of an unserved library: shows the rationale, asks, calls back once all are granted.
package f.b.a.a.j;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;

import f.d.a.i0;

public final class h_2 {
    private static final AtomicInteger keys = new AtomicInteger();

    /** Called when every asked permission is granted. */
    public interface b {
        void a();
    }

    private h_2() {
    }

    public static void c(Context context, String rationale, b callback, String... permissions) {
        if (i0.f(context, permissions)) {
            callback.a();
            return;
        }
        while (!(context instanceof ComponentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof ComponentActivity)) {
            return;
        }
        ComponentActivity act = (ComponentActivity) context;
        new AlertDialog.Builder(act)
                .setMessage(rationale)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> request(act, callback, permissions))
                .show();
    }

    @SuppressWarnings("unchecked")
    private static void request(ComponentActivity act, b callback, String[] permissions) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = act.getActivityResultRegistry().register("h_2#" + keys.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    if (i0.f(act, permissions)) {
                        callback.a();
                    }
                });
        launcher[0].launch(permissions);
    }
}
