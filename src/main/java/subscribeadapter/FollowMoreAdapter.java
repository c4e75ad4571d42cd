/*
 * More media accounts to follow (SubscribeBean rows), bound by FollowMoreItemHolder, which
 * highlights the search keyword in the names.
 */
package subscribeadapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.FollowMoreItemHolder;

import java.util.List;

import news.reporter.BaseEntryAdapter;

/**
 * Adapter for follow suggestions. Besides registering its row type, it only carries the keyword
 * that the row holder reads for highlighting.
 */
public class FollowMoreAdapter extends BaseEntryAdapter<SubscribeBean, XYBaseViewHolder> {

    /**
     * null until setSearchKeyword is called; the adapter only stores and returns it.
     */
    private String searchKeyword;

    public FollowMoreAdapter(Context context) {
        this(context, null);
    }

    public FollowMoreAdapter(Context context, List<SubscribeBean> list) {
        super(context, list);
        // Registers type 0, the only type this adapter adds, with the subscribe_item_follow_more
        // layout and FollowMoreItemHolder.
        addItemType(0, R.layout.subscribe_item_follow_more, FollowMoreItemHolder.class);
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }
}
