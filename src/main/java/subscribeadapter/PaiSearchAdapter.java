/*
 * The search words of the PaiPai search (history), one row each, bound by PaiSearchItemHolder.
 */
package subscribeadapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.PaiSearchItemHolder;

import java.util.List;

import news.reporter.BaseEntryAdapter;

public class PaiSearchAdapter extends BaseEntryAdapter<String, XYBaseViewHolder> {

    public PaiSearchAdapter(Context context) {
        this(context, null);
    }

    public PaiSearchAdapter(Context context, List<String> list) {
        super(context, list);
        addItemType(0, R.layout.subscribe_item_pai_search, PaiSearchItemHolder.class);
    }
}
