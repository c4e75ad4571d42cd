/*
 * The on-demand categories of the radio/TV page: each row is a category (VodCategoryListResult)
 * with its title, a horizontal list of its programs and a "more" entry, bound by
 * RftVodCategoryHolder. The program type set on the adapter (radio or TV) is the RTF type the
 * rows pass on when they open a program or the category's full list.
 */
package rftadapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.VodCategoryListResult;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftVodCategoryHolder;

import news.reporter.BaseEntryAdapter;

public class VodCategoryAdapter extends BaseEntryAdapter<VodCategoryListResult, XYBaseViewHolder> {

    public static final int TYPE_CATEGORY = 0;

    public int programType;

    public VodCategoryAdapter(Context context) {
        super(context);
        addItemType(TYPE_CATEGORY, R.layout.item_rft_vod_category, RftVodCategoryHolder.class);
    }

    @Override
    public int getItemType(VodCategoryListResult item) {
        return TYPE_CATEGORY;
    }

    public void setProgramType(int programType) {
        this.programType = programType;
    }

    /** The RTF type of the programs listed (the program type set on the adapter). */
    public int getRtfType() {
        return programType;
    }
}
