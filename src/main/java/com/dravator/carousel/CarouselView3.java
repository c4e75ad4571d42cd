/*
 * Carousel of the live-room headers: the pages of the adapter given to setPages, looped when
 * setInfinite is on, turned every four seconds, with page dots that setIndicatorsVisibility shows
 * or hides. Taps are handled by the adapter's own pages.
 */
package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;


public class CarouselView3 extends LoopingCarousel {

    public CarouselView3(Context context) {
        this(context, null);
    }

    public CarouselView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPages(RecyclerView.Adapter<?> adapter) {
        showAdapter(adapter);
    }
}
