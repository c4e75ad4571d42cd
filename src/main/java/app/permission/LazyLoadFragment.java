/*
 * Fragment base that turns the fragment's visibility into three hooks: onLazyLoadResume the first
 * time the fragment becomes visible after its view is built (the place for the first load),
 * onResumeLoaded each later time it becomes visible again, and onPauseLoaded each time it stops
 * being visible. Visible means resumed, not hidden by a fragment transaction and, for old-style
 * pagers, marked visible through setUserVisibleHint. Destroying the view resets the first-load
 * state, so a rebuilt view gets onLazyLoadResume again.
 */
package app.permission;

import androidx.fragment.app.Fragment;

public abstract class LazyLoadFragment extends Fragment {

    /**
     * True once onLazyLoadResume has run for the current view.
     */
    public boolean isResumeLoaded;

    /**
     * Whether the hooks last reported the fragment as visible.
     */
    public boolean isVisibleNow;

    public void onLazyLoadResume() {
    }

    public void onResumeLoaded() {
    }

    public void onPauseLoaded() {
    }

    public boolean isFragmentVisible() {
        return isResumed() && !isHidden() && getUserVisibleHint();
    }

    /**
     * Compares the current visibility with the last reported one and fires the matching hook.
     */
    public void dispatchVisibility() {
        boolean visible = isFragmentVisible();
        if (visible == isVisibleNow) {
            return;
        }
        isVisibleNow = visible;
        if (visible) {
            if (!isResumeLoaded) {
                isResumeLoaded = true;
                onLazyLoadResume();
            } else {
                onResumeLoaded();
            }
        } else {
            onPauseLoaded();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVisibleNow) {
            isVisibleNow = false;
            onPauseLoaded();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isResumeLoaded = false;
        isVisibleNow = false;
    }
}
