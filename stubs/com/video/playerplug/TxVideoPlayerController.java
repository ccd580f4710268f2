// Stand-in for the NiceVideoPlayer library's controller: title, play/pause and full-screen buttons over the video.
package com.video.playerplug;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Only the title, play and full-screen labels are built here. The library's controller also shows
 * progress, time and loading states.
 */
public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    private final TextView play;
    private final TextView full;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = label(Gravity.TOP | Gravity.START);
        play = label(Gravity.BOTTOM | Gravity.START);
        full = label(Gravity.BOTTOM | Gravity.END);
        play.setOnClickListener(v -> player.togglePlay());
        full.setOnClickListener(v -> {
            if (!player.exitFullScreen()) {
                player.enterFullScreen();
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
        update();
    }

    void update() {
        play.setText(player.isPlaying() ? "暂停" : "播放");
        full.setText(player.isFullScreen() ? "退出全屏" : "全屏");
    }

    private TextView label(int gravity) {
        TextView t = new TextView(getContext());
        t.setTextColor(Color.WHITE);
        t.setBackgroundColor(0x66000000);
        int pad = Math.round(10 * getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        addView(t, new LayoutParams(-2, -2, gravity));
        return t;
    }
}
