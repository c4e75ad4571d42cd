/*
 * The load state of an activity's page: startBuilder().attachTo(activity) wraps the activity's
 * content view (or attachTo(view) any view) in a LoadLayout; the retry listener receives a tap on
 * the empty or error panel. The states are those of LoadStateHelper.
 */
package vp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import tp.LoadLayout;

public class EmptyLoad extends LoadStateHelper {

    /** A tap on the empty or error panel, to load the page again. */
    public interface OnRetryListener {
        void onRetry();
    }

    protected EmptyLoad(LoadLayout container) {
        super(container);
    }

    public static Builder startBuilder() {
        return new Builder();
    }

    public static class Builder {
        private View target;
        private OnRetryListener retryListener;

        /** The activity's content view (the one given to setContentView). */
        public Builder attachTo(Activity activity) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            this.target = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : content;
            return this;
        }

        public Builder attachTo(View view) {
            this.target = view;
            return this;
        }

        public Builder setRetryListener(OnRetryListener listener) {
            this.retryListener = listener;
            return this;
        }

        public EmptyLoad build() {
            if (target == null) {
                throw new IllegalStateException("EmptyLoad: nothing to attach to");
            }
            LoadLayout layout = wrapView(target);
            layout.setOnEmptyClickListener(v -> {
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            });
            return new EmptyLoad(layout);
        }
    }
}
