/*
 * Binds a list of MeItemBean entries to one row layout, each row showing the item's picture and
 * its text.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.me.R;

import java.util.List;

import news.reporter.BaseAdapter2;

public class MeOtherFunctionAdapter extends BaseAdapter2<MeItemBean, XYBaseViewHolder> {

    public MeOtherFunctionAdapter(Context context, List<MeItemBean> mObjects) {
        super(context, mObjects);
    }

    @Override
    public int getItemType(int itemType) {
        // Every row uses the same view type, so the argument is ignored and all rows share one
        // layout.
        return 0;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.recycler_item_me_other_function;
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, int position, final MeItemBean item) {
        // item_pic goes to showImageResource and the text to setTextOrHide, so both views are
        // filled from the bean on every bind.
        holder.showImageResource(R.id.iv_img, item.getItem_pic());
        holder.setTextOrHide(R.id.tv_name, item.getItem_txt());
    }
}
