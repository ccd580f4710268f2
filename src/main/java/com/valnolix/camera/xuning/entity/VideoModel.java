/*
 * Plain holder of a title, cover image and play url. The three static methods each build a new
 * list from the two cover constants: getVideos returns two entries, and getVideos1 and getVideos2
 * return one each. Callers get fresh lists, so changing one does not affect the next call.
 */
package com.valnolix.camera.xuning.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A video of the video lists: title, cover image and the url that VideoPlayer plays.
 */
public class VideoModel {
    private static final String COVER = "https://cms.qn.img-space.com/article/12/930/li6Gc1CA0zlmQ.jpg";
    private static final String COVER2 = "https://cms.qn.img-space.com/article/12/931/lisk2rYhdyizo.jpg";
    public String title;
    public String img;
    public String url;

    public VideoModel(String title, String img, String url) {
        this.title = title;
        this.img = img;
        this.url = url;
    }

    public static List<VideoModel> getVideos() {
        List<VideoModel> list = new ArrayList<>();
        list.add(new VideoModel("Sintel", COVER, "https://media.w3.org/2010/05/sintel/trailer.mp4"));
        list.add(new VideoModel("Big Buck Bunny", COVER2, "https://media.w3.org/2010/05/bunny/trailer.mp4"));
        return list;
    }

    public static List<VideoModel> getVideos1() {
        List<VideoModel> list = new ArrayList<>();
        // Same title and cover as getVideos' second entry, but with its own url.
        list.add(new VideoModel("Big Buck Bunny", COVER2, "https://media.w3.org/2010/05/bunny/movie.mp4"));
        return list;
    }

    public static List<VideoModel> getVideos2() {
        List<VideoModel> list = new ArrayList<>();
        list.add(new VideoModel("Sintel", COVER, "https://media.w3.org/2010/05/sintel/trailer.mp4"));
        return list;
    }
}
