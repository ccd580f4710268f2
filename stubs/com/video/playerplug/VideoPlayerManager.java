// Stand-in for the NiceVideoPlayer library's manager: keeps the one playing player and releases it.
package com.video.playerplug;

public final class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    private NiceVideoPlayer current;

    private VideoPlayerManager() {
    }

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    /** A newly started player stops the one playing before. */
    void setCurrent(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public void release() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
