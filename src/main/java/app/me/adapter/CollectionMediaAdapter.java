/*
 * Lists collected media as CollectionMediaBean rows with one layout bound by
 * CollectionMediaHolder, keyed by item id. It keeps a click listener and an edit-mode flag as
 * public state, and switching edit mode redraws every row.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CollectionMediaHolder;

import news.reporter.BaseEntryAdapter;

public class CollectionMediaAdapter extends BaseEntryAdapter<CollectionMediaBean, XYBaseViewHolder> {

    public static final int ITEM_TYPE = 0;
    /**
     * Stored for callers through the getter and setter; nothing in this class calls it.
     */
    public CollectionMediaClickListener listener;
    /**
     * Starts false, so the list opens outside edit mode.
     */
    public boolean editMode = false;

    public CollectionMediaAdapter(Context context) {
        super(context);
        addItemType(ITEM_TYPE, R.layout.item_collection, CollectionMediaHolder.class);
    }

    @Override
    public int getViewType(CollectionMediaBean item) {
        return ITEM_TYPE;
    }

    @Override
    public String getItemKey(CollectionMediaBean item) {
        // Keys are item ids, so two items with one id share a key.
        return item.getId();
    }

    /**
     * Reports a tapped media item together with its adapter position.
     */
    public interface CollectionMediaClickListener {
        void onItemClick(CollectionMediaBean collectionMediaBean, int position);
    }

    public CollectionMediaClickListener getListener() {
        return listener;
    }

    public void setListener(CollectionMediaClickListener listener) {
        this.listener = listener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Full refresh so every row is rebound with the new flag.
        notifyDataSetChanged();
    }
}
