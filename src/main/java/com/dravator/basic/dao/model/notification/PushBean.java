/*
 * A push message as the push service delivers it (JSON): its title and its custom part, which says
 * what the push is for.
 */
package com.dravator.basic.dao.model.notification;

public class PushBean {

    private String title;
    private PushCustomBean custom;

    public PushBean() {
    }

    public String getTitle() {
        return title;
    }

    public PushCustomBean getCustom() {
        return custom;
    }
}
