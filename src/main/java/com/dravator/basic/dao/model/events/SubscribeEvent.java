/*
 * EventBus event posted when a follow button was tapped: the list it belongs to (target, 0 the
 * search results), the position of the item, the media account and whether it is now followed.
 */
package com.dravator.basic.dao.model.events;

public class SubscribeEvent {
    private int target;
    private int position;
    private String itemId;
    private boolean subs;

    public SubscribeEvent(int target, int position, String itemId, boolean subs) {
        this.target = target;
        this.position = position;
        this.itemId = itemId;
        this.subs = subs;
    }

    public int getTarget() {
        return target;
    }

    public int getPosition() {
        return position;
    }

    public String getItemId() {
        return itemId;
    }

    public boolean isSubs() {
        return subs;
    }
}
