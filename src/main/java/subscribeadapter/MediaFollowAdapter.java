/*
 * The media accounts the user follows, one row each (SubscribeBean), bound by
 * MediaFollowItemHolder.
 */
package subscribeadapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.MediaFollowItemHolder;

import java.util.List;

import news.reporter.BaseEntryAdapter;

/**
 * Adapter whose only addition to BaseEntryAdapter is the registration of its row type.
 */
public class MediaFollowAdapter extends BaseEntryAdapter<SubscribeBean, XYBaseViewHolder> {

    public MediaFollowAdapter(Context context) {
        this(context, null);
    }

    public MediaFollowAdapter(Context context, List<SubscribeBean> list) {
        super(context, list);
        // Registers type 0, the only type this adapter adds, with the subscribe_item_media_follow
        // layout and MediaFollowItemHolder.
        addItemType(0, R.layout.subscribe_item_media_follow, MediaFollowItemHolder.class);
    }
}
