// Stand-in for the maker's context holder: the application context, set by App.onCreate.
package lib.common.android.app.context;

import android.content.Context;

public final class ContextHolder {
    public static Context appContext;

    private ContextHolder() {
    }
}
