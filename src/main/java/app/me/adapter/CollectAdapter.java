/*
 * Shows collected news items with title and publish time in one layout, with a delete icon shown
 * only in edit mode.
 */
package app.me.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CollectBean;
import com.dravator.basic.me.R;

import news.reporter.BaseAdapter2;

public class CollectAdapter extends BaseAdapter2<CollectBean, XYBaseViewHolder> {

    /**
     * Starts false, so delete icons stay hidden until setEditMode(true).
     */
    public boolean editMode;

    public CollectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int itemType) {
        return 0;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_collection;
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, int position, final CollectBean item) {
        holder.setTextOrHide(R.id.tv_content, item.getTitle());
        holder.setTextOrHide(R.id.tv_date, item.getPublishTime());
        // GONE rather than INVISIBLE, so the icon gives up its space outside edit mode.
        holder.setViewVisibility(R.id.iv_del, editMode ? View.VISIBLE : View.GONE);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Redraws all rows since every row's delete icon depends on the flag.
        notifyDataSetChanged();
    }
}
