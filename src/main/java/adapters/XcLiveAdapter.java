/*
 * The list of a media account's live shows (XcLiveBean): cover, title, state, time and counts,
 * bound by XcHolder.
 */
package adapters;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.XcHolder;

import news.reporter.BaseEntryAdapter;

public class XcLiveAdapter extends BaseEntryAdapter<XcLiveBean, XYBaseViewHolder> {

    public static final int TYPE_LIVE = 0;

    public XcLiveAdapter(Context context) {
        super(context);
        addItemType(TYPE_LIVE, R.layout.item_xc_live, XcHolder.class);
    }

    @Override
    public int getItemType(XcLiveBean item) {
        return TYPE_LIVE;
    }
}
