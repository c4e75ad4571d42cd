/*
 * EventBus event posted after a registration, with the phone number registered.
 */
package com.dravator.basic.dao.model.events;

public class RegisterSuccessEvent {
    private String phone;

    public RegisterSuccessEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
