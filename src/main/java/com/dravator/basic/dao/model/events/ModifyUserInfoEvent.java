/*
 * EventBus event posted after the user changed the profile.
 */
package com.dravator.basic.dao.model.events;

public class ModifyUserInfoEvent {
    public ModifyUserInfoEvent() {
    }
}
