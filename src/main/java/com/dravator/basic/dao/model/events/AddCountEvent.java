/*
 * EventBus event asking to count a view, play or share of a content: its id, its content type and
 * what to count (optionType; 0 a read, other values the other counters). The main screen sends the
 * matching count request.
 */
package com.dravator.basic.dao.model.events;

public class AddCountEvent {
    private String id;
    private int type;
    private int optionType;

    public AddCountEvent(String id, int type, int optionType) {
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
