/*
 * EventBus event asking a page to refresh; the media page passes the fragment that should refresh,
 * other posters send none.
 */
package com.dravator.basic.dao.model.events;

public class RefreshEvent {
    private Object fragment;

    public RefreshEvent() {
    }

    public RefreshEvent(Object fragment) {
        this.fragment = fragment;
    }

    public Object getFragment() {
        return fragment;
    }
}
