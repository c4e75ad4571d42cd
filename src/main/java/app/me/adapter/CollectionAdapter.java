/*
 * Lists saved CollectionBean items with one layout bound by CollectionHolder, keyed by item id. It
 * holds a click listener and an edit-mode flag as public state, and switching edit mode redraws
 * every row.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CollectionHolder;

import news.reporter.BaseEntryAdapter;

public class CollectionAdapter extends BaseEntryAdapter<CollectionBean, XYBaseViewHolder> {

    public static final int ITEM_TYPE = 0;
    /**
     * Stored for callers through the getter and setter; nothing in this class calls it.
     */
    public CollectionClickListener listener;
    /**
     * Starts false, so the list opens outside edit mode.
     */
    public boolean editMode = false;

    public CollectionAdapter(Context context) {
        super(context);
        addItemType(ITEM_TYPE, R.layout.item_collection, CollectionHolder.class);
    }

    @Override
    public int getViewType(CollectionBean item) {
        return ITEM_TYPE;
    }

    @Override
    public String getItemKey(CollectionBean item) {
        // Keys are item ids, so two items with one id share a key.
        return item.getId();
    }

    /**
     * Reports a tapped item together with its adapter position.
     */
    public interface CollectionClickListener {
        void onItemClick(CollectionBean collectionBean, int position);
    }

    public CollectionClickListener getListener() {
        return listener;
    }

    public void setListener(CollectionClickListener listener) {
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
