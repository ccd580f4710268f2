/*
 * Keeps the application object in a static field that onCreate sets, and onCreate also starts the
 * image SDK, the LitePal database and the analytics pre-init. The two path getters build storage
 * directories and log each path along with the String that PathUtils.checkPath returns.
 */
package com.valnolix.camera.xuning;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import com.valnolix.camera.xuning.core.AppConfig;
import com.valnolix.camera.xuning.image.PathUtils;
import com.valnolix.camera.xuning.image.SdkInitializer;
import com.umeng.commonsdk.UMConfigure;

import lib.base.android.app.application.BaseApplication;
import lib.common.android.app.context.ContextHolder;

import org.litepal.LitePal;
import org.litepal.R;

/**
 * getCacheTempPath() reads the static instance, so it can only be called after onCreate() has
 * run.
 */
@SuppressLint("SdCardPath")
public class App extends BaseApplication {
    private static final String TAG = App.class.getSimpleName();

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    /**
     * Joins the parts with no separator, so logAll("a: ", "/x", "ok") logs "a: /xok"; a null array
     * or no arguments logs an empty message.
     */
    private void logAll(String... msgs) {
        StringBuilder sb = new StringBuilder();
        if (msgs != null && msgs.length > 0) {
            for (String msg : msgs) {
                sb.append(msg);
            }
        }
        Log.d(TAG, sb.toString());
    }

    public String getCacheTempPath() {
        String tmpPath = "/data/data/" + instance.getPackageName() + "/cache/temp";
        logAll("getCacheTempPath(): ", tmpPath, PathUtils.checkPath(tmpPath));
        return tmpPath;
    }

    public String getImagePath() {
        // The folder name is app_name from the org.litepal.R class imported here, appended to the
        // public Pictures directory.
        String tmpPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getAbsolutePath() + "/" + getText(R.string.app_name);
        logAll("getImgPath(): ", tmpPath, PathUtils.checkPath(tmpPath));
        return tmpPath;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initializers run, so getInstance() is non-null for any code they reach;
        // ContextHolder.appContext is assigned only after all three have run.
        instance = this;
        SdkInitializer.init(this);
        LitePal.initialize(this);
        UMConfigure.preInit(this, AppConfig.UMengAppKey, getString(arg.nsia.ibrzhaoz.R.string.channel));
        ContextHolder.appContext = this;
    }
}
