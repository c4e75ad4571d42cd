/*
 * Told which page or item of a carousel or card list was tapped: the item's data and its
 * position in the list.
 */
package com.dravator.carousel;

public interface OnItemClickListener<T> {

    void onItemClick(T item, int position);
}
