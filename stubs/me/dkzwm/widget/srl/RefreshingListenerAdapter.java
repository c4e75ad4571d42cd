/* Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), which no registry serves: an
 * OnRefreshListener with empty callbacks, to override only the one needed. */
package me.dkzwm.widget.srl;

public abstract class RefreshingListenerAdapter implements SmoothRefreshLayout.OnRefreshListener {

    @Override
    public void onRefreshing() {
    }

    @Override
    public void onLoadingMore() {
    }
}
