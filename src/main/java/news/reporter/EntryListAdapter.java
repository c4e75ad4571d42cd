/*
 * Lists entry detail results with a single view type: every item maps to TYPE_ENTRY, which is
 * registered with the news_item_entry layout and NewsEntryListHolder.
 */
package news.reporter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsEntryListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

public class EntryListAdapter extends BaseEntryAdapter<CloudEntryDetailResult, XYBaseViewHolder> {
    public static final int TYPE_ENTRY = 1;
    public boolean expanded;

    public EntryListAdapter(Context context) {
        super(context);
        addItemType(TYPE_ENTRY, R.layout.news_item_entry, NewsEntryListHolder.class);
    }

    @Override
    public String getItemKey(CloudEntryDetailResult detailResult) {
        // Items are keyed by their entry code, so two results with the same code share one key.
        return detailResult.getEntryCode();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getItemType(CloudEntryDetailResult permissionResult) {
        return TYPE_ENTRY;
    }
}
