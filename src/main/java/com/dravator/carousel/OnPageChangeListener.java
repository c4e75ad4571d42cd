/*
 * Told when a carousel scrolls and when a new page becomes the current one; positions are those
 * of the carousel's data, not of the looping pages behind it.
 */
package com.dravator.carousel;

public interface OnPageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** The pager's scroll state changed (idle, dragging, settling); most listeners ignore it. */
    default void onPageScrollStateChanged(int state) {
    }
}
