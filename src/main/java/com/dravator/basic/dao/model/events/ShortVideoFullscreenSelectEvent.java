/*
 * EventBus event telling the main screen whether the full-screen short video channel is now
 * selected.
 */
package com.dravator.basic.dao.model.events;

public class ShortVideoFullscreenSelectEvent {
    private boolean selectShortVideoFullscreenChannel;

    public ShortVideoFullscreenSelectEvent(boolean selectShortVideoFullscreenChannel) {
        this.selectShortVideoFullscreenChannel = selectShortVideoFullscreenChannel;
    }

    public boolean isSelectShortVideoFullscreenChannel() {
        return selectShortVideoFullscreenChannel;
    }
}
