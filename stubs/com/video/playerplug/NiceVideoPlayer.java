// Stand-in for the NiceVideoPlayer library's view: Android's VideoView under a controller, with a full-screen mode.
package com.video.playerplug;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    private final FrameLayout container;
    private final VideoView video;
    private TxVideoPlayerController controller;
    private String url;
    private Map<String, String> headers;
    private boolean prepared;
    private boolean playing;
    private boolean fullScreen;
    private int orientation;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        video = new VideoView(context);
        video.setOnCompletionListener(mp -> setPlaying(false));
        container.addView(video, new LayoutParams(-1, -1, Gravity.CENTER));
        addView(container, new LayoutParams(-1, -1));
    }

    /** Only Android's own media player exists here, whatever the type asked. */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        container.addView(controller, new LayoutParams(-1, -1));
    }

    /** Plays the set-up video from its start; without a URL nothing plays. */
    public void start() {
        if (url == null) {
            return;
        }
        VideoPlayerManager.getInstance().setCurrent(this);
        video.setVideoURI(Uri.parse(url), headers);
        video.start();
        // Playback counts as prepared and playing as soon as it is asked for, before the video has
        // loaded. The library's player moves through preparing and prepared states and reports
        // each one to its controller.
        prepared = true;
        setPlaying(true);
    }

    /** Pauses, or goes on playing (from the start after a release). */
    public void togglePlay() {
        if (!prepared) {
            start();
        } else if (playing) {
            video.pause();
            setPlaying(false);
        } else {
            video.start();
            setPlaying(true);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Moves the video over the whole window, in landscape. */
    public void enterFullScreen() {
        Activity act = activity();
        if (fullScreen || act == null) {
            return;
        }
        removeView(container);
        ((ViewGroup) act.findViewById(android.R.id.content)).addView(container, new LayoutParams(-1, -1));
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        orientation = act.getRequestedOrientation();
        act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        fullScreen = true;
        update();
    }

    /** Puts the video back in this view; false when it was not full screen. */
    public boolean exitFullScreen() {
        Activity act = activity();
        if (!fullScreen || act == null) {
            return false;
        }
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container, new LayoutParams(-1, -1));
        act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        act.setRequestedOrientation(orientation);
        fullScreen = false;
        update();
        return true;
    }

    public void release() {
        exitFullScreen();
        video.stopPlayback();
        prepared = false;
        setPlaying(false);
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        update();
    }

    private void update() {
        if (controller != null) {
            controller.update();
        }
    }

    private Activity activity() {
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }
}
