/*
 * EventBus event carrying the colour of the carousel picture under the header (or
 * Integer.MAX_VALUE for none), or, built with a flag, whether the header must leave its white
 * state (noWhiteState).
 */
package com.dravator.basic.dao.model.events;

public class CarouselColorStateEvent {
    private int carouselColor;
    private boolean noWhiteState;

    public int getCarouselColor() {
        return carouselColor;
    }

    public boolean isNoWhiteState() {
        return noWhiteState;
    }

    public CarouselColorStateEvent(int carouselColor) {
        this.carouselColor = carouselColor;
    }

    public CarouselColorStateEvent(boolean noWhiteState) {
        this.carouselColor = Integer.MAX_VALUE;
        this.noWhiteState = noWhiteState;
    }
}
