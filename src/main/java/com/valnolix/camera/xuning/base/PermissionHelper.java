package com.valnolix.camera.xuning.base;

/**
 * StartActivity's base; it adds nothing to BaseActivity.
 */
public abstract class PermissionHelper extends BaseActivity {
}
