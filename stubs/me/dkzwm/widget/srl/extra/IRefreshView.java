/* Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), which no registry serves: a view the
 * layout reveals past the end of its content (a footer). Only getView is required; the callbacks
 * tell it how the pull goes, so it can show its progress. */
package me.dkzwm.widget.srl.extra;

import android.view.View;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public interface IRefreshView {

    View getView();

    /** Back at rest, out of sight. */
    default void onReset(SmoothRefreshLayout layout) {
    }

    /** The user starts pulling it into view. */
    default void onRefreshPrepare(SmoothRefreshLayout layout) {
    }

    /** offset px of it are in view; size px is the pull that starts loading. */
    default void onRefreshPositionChanged(SmoothRefreshLayout layout, int offset, int size) {
    }

    /** Released far enough: loading has started. */
    default void onRefreshBegin(SmoothRefreshLayout layout) {
    }

    /** The layout's refreshComplete was called. */
    default void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful) {
    }
}
