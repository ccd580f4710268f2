package com.valnolix.camera.xuning.e;

import com.valnolix.camera.xuning.base.BaseActivity;

/**
 * Base for screens that ask for permissions (StartActivity); asking goes through f.b.a.a.j.h_2.
 */
public abstract class PermissionHelper extends BaseActivity {
}
