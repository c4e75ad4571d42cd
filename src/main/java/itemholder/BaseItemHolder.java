/*
 * Base of the row binders of the multi-type lists: one instance per view type, built with the
 * adapter (or the config) that owns it, binds each row of its type in bindData(holder, item,
 * position). bindDataPayloads handles partial updates and binds the whole row unless a subclass
 * does better. getAdapter gives the owner back, e.g. to reach its listeners and data. Rows with a
 * play button place it with setVideoPlayBtnPosition, and rows that scroll sideways follow
 * setScrollHor; both do nothing in rows that have neither.
 */
package itemholder;

import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.util.List;

public abstract class BaseItemHolder<A, VH extends XYBaseViewHolder, T> {

    public A adapter;

    public BaseItemHolder(A adapter) {
        this.adapter = adapter;
    }

    public A getAdapter() {
        return adapter;
    }

    public void setAdapter(A adapter) {
        this.adapter = adapter;
    }

    /** Binds one row; subclasses fill the row's views from the item. */
    public void bindData(VH holder, T data, int position) {
    }

    /** Places the row's play button by the theme's play-button position; nothing by default. */
    public void setVideoPlayBtnPosition(XYBaseViewHolder holder) {
    }

    /** Scrolls the row's horizontal content by dx pixels; nothing by default. */
    public void setScrollHor(int dx) {
    }

    /** Binds a partial update; without a finer handling the whole row is bound again. */
    public void bindDataPayloads(VH holder, T data, int position, List<Object> payloads) {
        bindData(holder, data, position);
    }
}
