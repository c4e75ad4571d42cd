/*
 * EventBus event asking a news list to play the video at the given position automatically, telling
 * whether the current one plays full screen, with a tag of the list.
 */
package com.dravator.basic.dao.model.events;

public class NewsListVideoAutoPlayEvent {
    private int position;
    private boolean fullscreen;
    private String tag;

    public NewsListVideoAutoPlayEvent(int position, boolean fullscreen, String tag) {
        this.position = position;
        this.fullscreen = fullscreen;
        this.tag = tag;
    }

    public int getPosition() {
        return position;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public String getTag() {
        return tag;
    }
}
