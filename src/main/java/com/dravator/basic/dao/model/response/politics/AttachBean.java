/*
 * A picture (type 1) or video attached to a politics question: id, path, width and height.
 */
package com.dravator.basic.dao.model.response.politics;

public class AttachBean {
    private String id;
    private int type;
    private String path;
    private int width;
    private int height;

    public AttachBean() {
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
