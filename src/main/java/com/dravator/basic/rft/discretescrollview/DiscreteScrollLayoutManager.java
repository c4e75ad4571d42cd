/*
 * Horizontal layout manager of DiscreteScrollView; setScrollEnabled(false) stops the user from
 * scrolling the cards: DiscreteScrollView then takes no touch scroll, while the code can still
 * scroll it and the snap still centres a card.
 */
package com.dravator.basic.rft.discretescrollview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class DiscreteScrollLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public DiscreteScrollLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }
}
