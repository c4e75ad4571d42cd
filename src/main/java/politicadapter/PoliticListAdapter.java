/*
 * The list of politics questions: one row per question (QaDetailBean), bound by
 * PoliticListItemHolder.
 */
package politicadapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.politics.QaDetailBean;
import com.dravator.module_politics.R;
import com.dravator.module_politics.holder.PoliticListItemHolder;

import java.util.List;

import news.reporter.BaseEntryAdapter;

/**
 * An adapter over QaDetailBean rows with one view type, 0. Every row uses the politic_item_qa
 * layout and is bound by PoliticListItemHolder.
 */
public class PoliticListAdapter extends BaseEntryAdapter<QaDetailBean, XYBaseViewHolder> {

    public PoliticListAdapter(Context context) {
        // Passes null as the list to the two-argument constructor.
        this(context, null);
    }

    public PoliticListAdapter(Context context, List<QaDetailBean> list) {
        super(context, list);
        // Type 0 is registered in the constructor, so it is in place before any row is created. It
        // is the only type this adapter adds.
        addItemType(0, R.layout.politic_item_qa, PoliticListItemHolder.class);
    }
}
