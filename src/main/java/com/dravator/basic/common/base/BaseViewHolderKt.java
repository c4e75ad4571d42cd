/*
 * The view holder of the app's quick adapters: the library's BaseViewHolder (view lookup and the
 * setText, setVisible and setGone helpers) plus getItemPosition, the holder's position in the
 * adapter including any header rows, convertView (the row's root view, as older holders call it)
 * and setViewActivated. The app's own holders extend it.
 */
package com.dravator.basic.common.base;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseViewHolderKt extends BaseViewHolder {

    /** The row's root view, the same view as itemView. */
    public final View convertView;

    public BaseViewHolderKt(View view) {
        super(view);
        convertView = view;
    }

    /**
     * Sets the activated state of the child view with this id (state-list drawables and colours
     * follow it); an id not in the row is ignored.
     */
    public BaseViewHolderKt setViewActivated(int viewId, boolean activated) {
        View view = getViewOrNull(viewId);
        if (view != null) {
            view.setActivated(activated);
        }
        return this;
    }

    /**
     * The position of this holder in the adapter, counting header rows; -1 while it is not bound
     * to a position.
     */
    @SuppressWarnings("deprecation")
    public int getItemPosition() {
        return getAdapterPosition();
    }
}
