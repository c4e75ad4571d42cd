/* Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: the pull-to-refresh
 * header an LRecyclerView shows at its top. The list drives it: it sets the visible height while
 * the user pulls and the state as the pull goes on, refreshes and ends. */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface IRefreshHeader {
    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    View getHeaderView();

    /** Pulled at least this far, a release starts refreshing; the header keeps it while refreshing. */
    int getRefreshHeight();

    int getVisibleHeight();

    void setVisibleHeight(int height);

    int getState();

    void setState(int state);
}
