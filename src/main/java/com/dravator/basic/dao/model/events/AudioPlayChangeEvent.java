/*
 * EventBus event posted when the audio player switched tracks, with the identity hash of the page
 * that started it.
 */
package com.dravator.basic.dao.model.events;

public class AudioPlayChangeEvent {
    private int pageIdentityHashCode;

    public AudioPlayChangeEvent(int pageIdentityHashCode) {
        this.pageIdentityHashCode = pageIdentityHashCode;
    }

    public int getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }
}
