/*
 * Binds VideoPlayer's topBar and videoPlayer fields from the root view and sets them to null on
 * unbind, which may run only once.
 */
package com.valnolix.camera.xuning.activity;

import android.view.View;

import arg.nsia.ibrzhaoz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.playerplug.NiceVideoPlayer;

public class VideoPlayer_ViewBinding implements Unbinder {
    private VideoPlayer target;

    public VideoPlayer_ViewBinding(VideoPlayer target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // Throws if video_player is missing or is not a NiceVideoPlayer.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    }

    @Override
    public void unbind() {
        VideoPlayer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the check above.
        this.target = null;
        target.topBar = null;
        target.videoPlayer = null;
    }
}
