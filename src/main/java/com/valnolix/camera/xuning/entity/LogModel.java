/*
 * A LitePal-stored note: LitePalSupport maps the private fields img, content and date to table
 * columns. The getters and setters are the only access, and saving or querying goes through
 * LitePalSupport.
 */
package com.valnolix.camera.xuning.entity;

import org.litepal.crud.LitePalSupport;

import java.util.Date;

/**
 * A note, stored with LitePal: its picture, text and time.
 */
public class LogModel extends LitePalSupport {
    private String img;
    private String content;
    private Date date;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
