/*
 * Walks the app's start-up chain one explicit intent at a time. Each activity's next started
 * intent becomes the following step. The walk stops when an activity starts nothing, or after ten
 * steps. Any dialog left showing is drawn dimmed and centred over the screen's PNG.
 */
package com.valnolix.camera.xuning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its host would: resolves the launcher activity from the manifest, starts it,
 * follows each activity it starts and writes a PNG of each screen under target/screens/.
 * Run: mvn -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher class comes from the manifest, which makes the intent explicit so its
        // component can be loaded by name below.
        intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        // The ten-step cap stops a chain of activities that keep starting each other.
        for (int i = 0; intent != null && i < 10; i++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs posted main-thread work, such as a dialog or a startActivity call, before the
            // snapshot.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may belong to an earlier step, so only a showing one is drawn or
            // clicked.
            boolean dialogShown = dialog != null && dialog.isShowing();
            write(activity.getWindow().getDecorView(), dialogShown ? dialog.getWindow().getDecorView() : null,
                    new File(dir, i + "-" + type.getSimpleName() + ".png"));
            if (dialogShown && dialog instanceof AlertDialog) {
                // The first-run dialog waits for the person at the screen: accept it, as a first start does.
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A null intent here ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void write(View screen, View dialog, File file) throws Exception {
        // createBitmap throws for a zero size, so an unmeasured window still gets a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            // A translucent black scrim under the dialog, as the system dims behind one.
            canvas.drawColor(0x99000000);
            // Centres the dialog. For example, a 720x1280 screen (360x640 dp at xhdpi) and a
            // 600x400 dialog translate by (60, 440).
            canvas.translate((bitmap.getWidth() - dialog.getWidth()) / 2f, (bitmap.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
