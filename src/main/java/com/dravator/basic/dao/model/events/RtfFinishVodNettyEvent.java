/*
 * EventBus event asking the on-demand screens to close their chat connection.
 */
package com.dravator.basic.dao.model.events;

public class RtfFinishVodNettyEvent {
    public RtfFinishVodNettyEvent() {
    }
}
