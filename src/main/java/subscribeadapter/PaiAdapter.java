/*
 * The list of pai (short user posts): every row is a NewsItemBean bound by PaiHolder. The page
 * type (setType; 209 is the user's own posts with their review state) and the search keyword to
 * highlight in titles (setKeyword) are read by the holder.
 */
package subscribeadapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.PaiHolder;

import news.reporter.BaseEntryAdapter;

public class PaiAdapter extends BaseEntryAdapter<NewsItemBean, XYBaseViewHolder> {

    public static final int TYPE_PAI = 0;

    public String keyword;

    public PaiAdapter(Context context) {
        super(context);
        addItemType(TYPE_PAI, R.layout.item_pai, PaiHolder.class);
    }

    @Override
    public int getItemType(NewsItemBean item) {
        return TYPE_PAI;
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item == null ? null : item.getId();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getHighlightKeyword() {
        return keyword;
    }

    /** The page type set with setType. */
    public int getPageType() {
        return type;
    }
}
