/*
 * EventBus event carrying how far the first page scrolled its header away, as an alpha from 0
 * (header fully shown) to 1.
 */
package com.dravator.basic.dao.model.events;

public class ScrollAlphaEvent {
    private float alpha;

    public ScrollAlphaEvent(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }
}
