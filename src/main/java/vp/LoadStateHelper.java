/*
 * Shows a page's load state around one of its views. builder().wrap(view) puts the view into a
 * LoadLayout frame (in the view's place when it already has a parent; a view without a parent is
 * simply the frame's first child, and the page then uses getContainer() as its root). The states:
 * showLoading (spinner), showContent / hideLoading / hide (the content), showEmpty / showNoData
 * (the empty panel, with or without a picture and message), showError (the error panel). A tap on
 * the empty or error panel goes to the OnEmptyClickListener.
 */
package vp;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;

import tp.LoadLayout;

public class LoadStateHelper {

    protected final LoadLayout container;

    protected LoadStateHelper(LoadLayout container) {
        this.container = container;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The frame that holds the wrapped view as its first child. */
    public ViewGroup getContainer() {
        return container;
    }

    public void showLoading() {
        container.showLoading();
    }

    public void hideLoading() {
        container.showContent();
    }

    public void showContent() {
        container.showContent();
    }

    public void hide() {
        container.showContent();
    }

    public void showEmpty() {
        container.showEmpty(0, null);
    }

    public void showEmpty(@DrawableRes int imageRes, CharSequence message) {
        container.showEmpty(imageRes, message);
    }

    public void showNoData(@DrawableRes int imageRes, CharSequence message) {
        container.showEmpty(imageRes, message);
    }

    public void showError() {
        container.showError(0, null);
    }

    public void showError(@DrawableRes int imageRes, CharSequence message) {
        container.showError(imageRes, message);
    }

    /** Wraps target in a LoadLayout: in its place in its parent, or as the new frame's only content. */
    protected static LoadLayout wrapView(View target) {
        LoadLayout layout = new LoadLayout(target.getContext());
        ViewGroup parent = target.getParent() instanceof ViewGroup ? (ViewGroup) target.getParent() : null;
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            layout.setContent(target);
            parent.addView(layout, index, params);
        } else {
            layout.setContent(target);
            if (target.getLayoutParams() != null) {
                layout.setLayoutParams(new ViewGroup.LayoutParams(target.getLayoutParams()));
            }
        }
        return layout;
    }

    public static class Builder {
        private View target;
        private LoadLayout.OnEmptyClickListener listener;

        public Builder wrap(View target) {
            this.target = target;
            return this;
        }

        public Builder setOnEmptyClickListener(LoadLayout.OnEmptyClickListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadStateHelper build() {
            if (target == null) {
                throw new IllegalStateException("LoadStateHelper: no view to wrap");
            }
            LoadLayout layout = wrapView(target);
            layout.setOnEmptyClickListener(listener);
            return new LoadStateHelper(layout);
        }
    }
}
