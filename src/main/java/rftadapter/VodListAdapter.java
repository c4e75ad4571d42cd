/*
 * The on-demand programmes of a radio/TV channel (ProgramBean rows), bound by RftVodListHolder.
 */
package rftadapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftVodListHolder;

import java.util.List;

import news.reporter.BaseEntryAdapter;

public class VodListAdapter extends BaseEntryAdapter<ProgramBean, XYBaseViewHolder> {

    public VodListAdapter(Context context) {
        // Passes a null list on, so both constructors register the same row type.
        this(context, null);
    }

    public VodListAdapter(Context context, List<ProgramBean> list) {
        super(context, list);
        // Type key 0 maps every row to rft_item_vod_list, bound by RftVodListHolder.
        addItemType(0, R.layout.rft_item_vod_list, RftVodListHolder.class);
    }
}
