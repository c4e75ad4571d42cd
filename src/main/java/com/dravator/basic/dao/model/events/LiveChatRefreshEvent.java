/*
 * EventBus event asking the news live chat to reload.
 */
package com.dravator.basic.dao.model.events;

public class LiveChatRefreshEvent {
    public LiveChatRefreshEvent() {
    }
}
