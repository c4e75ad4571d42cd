/*
 * EventBus event posted after a login (with the user id) or after the login state was restored
 * (without one).
 */
package com.dravator.basic.dao.model.events;

public class LoginSuccessEvent {
    private String userId;

    public LoginSuccessEvent() {
    }

    public LoginSuccessEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
