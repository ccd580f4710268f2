package com.valnolix.camera.xuning.entity;

/**
 * One image of a grid: img is the thumbnail, content the picture that the preview opens.
 */
public class DataModel {
    public String title;
    public String img;
    public String content;

    public DataModel(String title, String img, String content) {
        this.title = title;
        this.img = img;
        this.content = content;
    }
}
