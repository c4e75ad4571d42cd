/*
 * EventBus event asking to award points for an action on a content: its id, its content type and
 * the action (optionType: 0 reading, 2 praising, 3 commenting, 11 registering, 12 a daily sign-in,
 * 100 following a media account and so on). The main screen sends the points request.
 */
package com.dravator.basic.dao.model.events;

public class AddIntegralEvent {
    private String id;
    private int type;
    private int optionType;

    public AddIntegralEvent(String id, int type, int optionType) {
        this.id = id;
        this.type = type;
        this.optionType = optionType;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getOptionType() {
        return optionType;
    }
}
