/*
 * Plays one video whose title and URL come from the intent, using the NiceVideoPlayer view with a
 * TxVideoPlayerController. Playback starts as soon as the views are set up. The shared
 * VideoPlayerManager is released both on stop and on destroy, so leaving the screen ends playback.
 * Back first leaves full screen before it closes the screen.
 */
package com.valnolix.camera.xuning.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import arg.nsia.ibrzhaoz.R;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valnolix.camera.xuning.base.BaseActivity;
import com.video.playerplug.NiceVideoPlayer;
import com.video.playerplug.TxVideoPlayerController;
import com.video.playerplug.VideoPlayerManager;

public class VideoPlayer extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;


    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        // The controller is attached before start so that it is in place when playback begins.
        videoPlayer.setController(controller);
        videoPlayer.start();

    }


    private void onBackClick(View v) {
        finish();
    }

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, VideoPlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the activity is still alive.
        VideoPlayerManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Also released on stop, so playback ends when the screen is hidden, not only when it is
        // destroyed.
        VideoPlayerManager.getInstance().release();
    }

    @Override
    protected void doOnBackPressed() {
        // In full screen, back only leaves full screen; a second back closes the screen.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
