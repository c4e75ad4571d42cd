/*
 * The load state of a list inside a dialog or panel: startBuilder().setTargetView(view) wraps the
 * view in a LoadLayout, and a tap on the empty or error panel goes to the OnEmptyClickListener.
 * The states are those of LoadStateHelper (showLoading, hideLoading, showEmpty, showError, ...).
 */
package loading;

import android.view.View;

import tp.LoadLayout;
import vp.LoadStateHelper;

public class EmptyLoadHelper extends LoadStateHelper {

    protected EmptyLoadHelper(LoadLayout container) {
        super(container);
    }

    public static Builder startBuilder() {
        return new Builder();
    }

    public static class Builder {
        private View target;
        private LoadLayout.OnEmptyClickListener listener;

        public Builder setTargetView(View target) {
            this.target = target;
            return this;
        }

        public Builder setOnEmptyClickListener(LoadLayout.OnEmptyClickListener listener) {
            this.listener = listener;
            return this;
        }

        public EmptyLoadHelper build() {
            if (target == null) {
                throw new IllegalStateException("EmptyLoadHelper: no view to wrap");
            }
            LoadLayout layout = wrapView(target);
            layout.setOnEmptyClickListener(listener);
            return new EmptyLoadHelper(layout);
        }
    }
}
