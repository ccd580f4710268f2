package com.valnolix.camera.xuning.e;

import com.valnolix.camera.xuning.base.BaseActivity;

/**
 * StartActivity's base; it adds nothing to BaseActivity.
 */
public abstract class PermissionHelper extends BaseActivity {
}
