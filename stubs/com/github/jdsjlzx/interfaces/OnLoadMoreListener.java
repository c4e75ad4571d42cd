/* Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: the
 * load-more listener of an LRecyclerView; onLoadMore runs when the list is scrolled to its end while more can be loaded. */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
