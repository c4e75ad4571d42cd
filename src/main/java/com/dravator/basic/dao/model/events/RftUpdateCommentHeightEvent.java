/*
 * EventBus event carrying how far the radio and TV chat must move: the offset and the toolbar
 * height, in pixels.
 */
package com.dravator.basic.dao.model.events;

public class RftUpdateCommentHeightEvent {
    private int offset;
    private int toolbarHeight;

    public RftUpdateCommentHeightEvent(int offset, int toolbarHeight) {
        this.offset = offset;
        this.toolbarHeight = toolbarHeight;
    }

    public int getOffset() {
        return offset;
    }

    public int getToolbarHeight() {
        return toolbarHeight;
    }
}
