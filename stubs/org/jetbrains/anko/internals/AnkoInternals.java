// Stand-in for Anko's internals: starts an activity with the pairs as intent extras.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    /** Values the callers pass: String, Integer and ArrayList of Parcelable. */
    @SuppressWarnings("unchecked")
    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        for (Pair<String, ?> p : params) {
            Object v = p.getSecond();
            if (v instanceof Integer) {
                intent.putExtra(p.getFirst(), (int) (Integer) v);
            } else if (v instanceof ArrayList) {
                intent.putParcelableArrayListExtra(p.getFirst(), (ArrayList<? extends Parcelable>) v);
            } else {
                intent.putExtra(p.getFirst(), (String) v);
            }
        }
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }
}
