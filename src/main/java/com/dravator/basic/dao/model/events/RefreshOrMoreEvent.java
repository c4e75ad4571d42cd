/*
 * EventBus event telling the media page whether its list may refresh (canRefresh) for the given
 * list type.
 */
package com.dravator.basic.dao.model.events;

public class RefreshOrMoreEvent {
    private boolean canRefresh;
    private int type;

    public RefreshOrMoreEvent(boolean canRefresh, int type) {
        this.canRefresh = canRefresh;
        this.type = type;
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

    public int getType() {
        return type;
    }
}
