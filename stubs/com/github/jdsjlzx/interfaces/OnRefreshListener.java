/* Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: the
 * pull-to-refresh listener of an LRecyclerView; onRefresh runs when the user releases the pulled header (or refresh() is called). */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
