// Stand-in for the Umeng analytics SDK: pre-initialisation does nothing, no data is collected or sent.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }
}
