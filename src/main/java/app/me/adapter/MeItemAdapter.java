/*
 * Binds MeItemBean entries into item_me: an icon resource, a text, and a red dot shown or hidden
 * by isShowRedDot. It can be built with an initial list or with none.
 */
package app.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.me.R;

import java.util.List;

public class MeItemAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MeItemBean, XYBaseViewHolder> {

    public MeItemAdapter(@Nullable List<MeItemBean> data) {
        super(R.layout.item_me, data);
    }


    @Override
    public void convert(@NonNull XYBaseViewHolder holder, MeItemBean item) {
        ((ImageView) holder.getView(R.id.iv_me)).setImageResource(item.getItem_pic());
        ((TextView) holder.getView(R.id.tv_content)).setText(item.getItem_txt());
        ImageView ivRedDot = holder.getView(R.id.iv_red_dot);
        // Visibility is set both ways on each bind, so a reused row never keeps another item's
        // dot.
        if (item.isShowRedDot()) {
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the adapter with the same layout and no initial data.
     */
    public MeItemAdapter() {
        super(R.layout.item_me);
    }
}
