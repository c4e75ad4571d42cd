/*
 * EventBus event posted after the user changed the phone number, with the new number.
 */
package com.dravator.basic.dao.model.events;

public class ModifyPhoneEvent {
    private String phone;

    public ModifyPhoneEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
