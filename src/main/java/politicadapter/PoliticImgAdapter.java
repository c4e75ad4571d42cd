/*
 * The picture grid of a politics question: one cell per attachment (AttachBean), bound by
 * PoliticImgItemHolder.
 */
package politicadapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.politics.AttachBean;
import com.dravator.module_politics.R;
import com.dravator.module_politics.holder.PoliticImgItemHolder;

import java.util.List;

import news.reporter.BaseEntryAdapter;

public class PoliticImgAdapter extends BaseEntryAdapter<AttachBean, XYBaseViewHolder> {

    public PoliticImgAdapter(Context context) {
        this(context, null);
    }

    public PoliticImgAdapter(Context context, List<AttachBean> list) {
        super(context, list);
        addItemType(0, R.layout.politic_item_img, PoliticImgItemHolder.class);
    }
}
