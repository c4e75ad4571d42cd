/*
 * What a shot's detail page does for its comment list: load the next page when the list is
 * pulled up at its end (the refresh layout's load-more).
 */
package listener;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public interface OnShotActionListener extends OnLoadMoreListener {
}
