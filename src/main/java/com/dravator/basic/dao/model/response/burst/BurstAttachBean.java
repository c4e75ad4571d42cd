/*
 * A file attached to a breaking-news report: type 1 a picture, others a video; its path, thumbnail
 * path, width and height.
 */
package com.dravator.basic.dao.model.response.burst;

public class BurstAttachBean {
    private int type;
    private String path;
    private String path_s;
    private int width;
    private int height;

    public BurstAttachBean() {
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getPath_s() {
        return path_s;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
