/*
 * The pages of a service banner: each page holds a few services side by side (icon over name);
 * tapping a service opens it. setItemMargin sets the space (px) on both sides of each page.
 * Pages are built in code.
 */
package banners;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;

import services.ServiceGroupAdapter;

public class BannerAdapter extends BaseQuickAdapter<ServiceGroupBean, BaseViewHolder> {

    private int itemMargin;

    public BannerAdapter(Context context) {
        super(0);
    }

    public void setItemMargin(int margin) {
        this.itemMargin = margin;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout page = ServiceGroupAdapter.buildGroupView(parent.getContext(), 3);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return createBaseViewHolder(page);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ServiceGroupBean item) {
        LinearLayout page = (LinearLayout) holder.itemView;
        page.setPadding(itemMargin, page.getPaddingTop(), itemMargin, page.getPaddingBottom());
        ServiceGroupAdapter.bindGroup(page, item == null ? null : item.getServiceList(), null);
    }
}
