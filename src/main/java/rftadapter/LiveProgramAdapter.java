/*
 * The strip of live radio/TV channels on the radio/TV page: each channel (RTFLiveBean) is a card
 * bound by RftLiveHolder (cover, programme and channel names, live mark). Data, paging and row
 * taps work as in every BaseEntryAdapter list.
 */
package rftadapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftLiveHolder;

import news.reporter.BaseEntryAdapter;

public class LiveProgramAdapter extends BaseEntryAdapter<RTFLiveBean, XYBaseViewHolder> {

    public static final int TYPE_LIVE = 0;

    public LiveProgramAdapter(Context context) {
        super(context);
        addItemType(TYPE_LIVE, R.layout.item_rft_live_program, RftLiveHolder.class);
    }

    @Override
    public int getViewType(RTFLiveBean item) {
        return TYPE_LIVE;
    }
}
