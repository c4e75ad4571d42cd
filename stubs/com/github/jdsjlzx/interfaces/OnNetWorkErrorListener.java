/* Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: the
 * retry listener of an LRecyclerView's network-error footer; reload runs when the user taps that footer. */
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
