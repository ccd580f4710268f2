// Stand-in for the maker's base application library: a plain Application.
package lib.base.android.app.application;

import android.app.Application;

public class BaseApplication extends Application {
}
