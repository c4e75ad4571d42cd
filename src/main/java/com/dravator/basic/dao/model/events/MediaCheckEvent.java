/*
 * EventBus event asking the screens to reload the user: RELOAD_USER_INFO fetches the user again,
 * RELOAD_USER_UI only redraws with the stored user.
 */
package com.dravator.basic.dao.model.events;

public class MediaCheckEvent {
    public static final int RELOAD_USER_INFO = 1;
    public static final int RELOAD_USER_UI = 2;

    private int type;

    public MediaCheckEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
