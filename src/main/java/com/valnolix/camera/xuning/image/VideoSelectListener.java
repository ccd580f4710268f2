package com.valnolix.camera.xuning.image;

import com.valnolix.camera.xuning.entity.VideoModel;

/**
 * Told when a video is tapped in a list.
 */
public interface VideoSelectListener {
    void onVideoSelected(VideoModel item);
}
