/*
 * The view holder of the app's quick adapters: the library's BaseViewHolder (view lookup and the
 * setText, setVisible and setGone helpers) plus getItemPosition, the holder's position in the
 * adapter including any header rows. The app's own holders extend it.
 */
package com.dravator.basic.common.base;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseViewHolderKt extends BaseViewHolder {

    public BaseViewHolderKt(View view) {
        super(view);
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
