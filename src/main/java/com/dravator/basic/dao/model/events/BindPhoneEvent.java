/*
 * EventBus event posted after the user bound a phone number, with the number.
 */
package com.dravator.basic.dao.model.events;

public class BindPhoneEvent {
    private String phoneNum;

    public BindPhoneEvent(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
