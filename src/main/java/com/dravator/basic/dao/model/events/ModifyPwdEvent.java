/*
 * EventBus event posted after the user changed the password.
 */
package com.dravator.basic.dao.model.events;

public class ModifyPwdEvent {
    public ModifyPwdEvent() {
    }
}
