/*
 * EventBus event asking the personal centre to fetch the given user again.
 */
package com.dravator.basic.dao.model.events;

public class RefreshUserInfoEvent {
    private String userId;

    public RefreshUserInfoEvent() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
