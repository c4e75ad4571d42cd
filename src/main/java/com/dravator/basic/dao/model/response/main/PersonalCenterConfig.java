/*
 * The personal centre configuration of the site: which optional entries the personal centre shows.
 * Each switch is 1 for shown and 0 for hidden: the promotion entry (toExpand), the own invite code
 * (invitationCode) and the activity link of a published shot (eventMaterial). A new object has
 * every switch 0. Gson fills it from the site's personal centre JSON.
 */
package com.dravator.basic.dao.model.response.main;

public class PersonalCenterConfig {

    private int toExpand;
    private int invitationCode;
    private int eventMaterial;

    public PersonalCenterConfig() {
    }

    public int getToExpand() {
        return toExpand;
    }

    public int getInvitationCode() {
        return invitationCode;
    }

    public int getEventMaterial() {
        return eventMaterial;
    }
}
