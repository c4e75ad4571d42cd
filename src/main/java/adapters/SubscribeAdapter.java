/*
 * A list of media accounts found by a search (each a news item carrying the account), bound by
 * SubscribeItemHolder, which highlights the search keyword in the names.
 */
package adapters;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.SubscribeItemHolder;

import java.util.List;

import news.reporter.BaseEntryAdapter;

public class SubscribeAdapter extends BaseEntryAdapter<NewsItemBean, XYBaseViewHolder> {

    private String keyword;

    public SubscribeAdapter(Context context) {
        this(context, null);
    }

    public SubscribeAdapter(Context context, List<NewsItemBean> list) {
        super(context, list);
        addItemType(0, R.layout.subscribe_item_media, SubscribeItemHolder.class);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
