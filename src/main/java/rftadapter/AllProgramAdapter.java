/*
 * The list of all programmes of a channel without a live stream (the programme popup): each
 * programme (ProgramBean) is a row bound by AllProgramHolder (cover and title, the selected one
 * marked). Data, paging and row taps work as in every BaseEntryAdapter list.
 */
package rftadapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.AllProgramHolder;

import news.reporter.BaseEntryAdapter;

public class AllProgramAdapter extends BaseEntryAdapter<ProgramBean, XYBaseViewHolder> {

    public static final int TYPE_PROGRAM = 0;

    public AllProgramAdapter(Context context) {
        super(context);
        addItemType(TYPE_PROGRAM, R.layout.item_pop_all_program, AllProgramHolder.class);
    }

    @Override
    public int getViewType(ProgramBean item) {
        return TYPE_PROGRAM;
    }
}
