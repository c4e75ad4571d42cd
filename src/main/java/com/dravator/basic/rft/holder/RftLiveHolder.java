package com.dravator.basic.rft.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import utils.DensityUtils;
import util.ImageLoader;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

import rftadapter.LiveProgramAdapter;

import itemholder.BaseItemHolder;

/**
 * Binds a live channel card in a horizontal list. Each card's width is a fixed fraction of the
 * screen, and its outer margins depend on its position and the item count. It loads the cover,
 * shows the channel name, and shows the program name only when the shield status is 0. A push tag
 * appears only when the item has a URL, and its colour variant follows the theme colour type.
 */
public class RftLiveHolder extends BaseItemHolder<LiveProgramAdapter, XYBaseViewHolder, RTFLiveBean> {
    public ImageView iv;
    /**
     * Base margin in dp, used for the outer edges of the list.
     */
    private final int marginSize;

    {
        marginSize = 12;
    }

    public RftLiveHolder(LiveProgramAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, RTFLiveBean bean, int position) {
        View rootView = holder.getView(R.id.rl_root);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        //设置recycle每个item的宽
        params.width = DensityUtils.getScreenWidth(rootView.getContext()) * 206 / 375;
        // The branches are tried in order and only the first match applies. With 4 items,
        // positions 0 and 1 get a 12dp left margin and positions 2 and 3 get a 12dp right margin.
        // With 6 items, 0 and 1 get the left margin, 4 and 5 get the right margin, and 2 and 3 get
        // 3dp on both sides. With 7 items, the second-to-last gets 3dp because the count is odd.
        params.leftMargin = DensityUtils.dp2px(3);
        params.rightMargin = DensityUtils.dp2px(3);
        if (position == 0) {//第一个左间距
            params.leftMargin = DensityUtils.dp2px(marginSize);
        } else if (getAdapter().getItemCount() > 3 && position == 1) {
            params.leftMargin = DensityUtils.dp2px(marginSize);
        } else if (getAdapter().getItemCount() == 4 && position == 2) {
            params.rightMargin = DensityUtils.dp2px(marginSize);
        } else if (position == getAdapter().getItemCount() - 1) {
            params.rightMargin = DensityUtils.dp2px(marginSize);
        } else if ((getAdapter().getItemCount() % 2 == 0) && (getAdapter().getItemCount() > 5) && (position == getAdapter().getItemCount() - 2)) {
            params.rightMargin = DensityUtils.dp2px(marginSize);
        } else {
            params.leftMargin = DensityUtils.dp2px(3);
            params.rightMargin = DensityUtils.dp2px(3);
        }
        // The params are set back on the view so the changed width and margins are applied.
        rootView.setLayoutParams(params);
        iv = holder.getImageView(R.id.iv_img);
        ImageLoader.loadImageWithPlaceholder(ImageLoader.TYPE_ROUND, holder.getContext(), iv,
                TextUtils.isEmpty(bean.getCoverImg_s()) ? bean.getCoverImg() : bean.getCoverImg_s(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        holder.setTextOrHide(R.id.tv_name, bean.getChannelName());
        TextView tvDec = holder.getTextView(R.id.tv_channel_name);
        if (bean.getShieldStatus() == 0) {
            tvDec.setText(bean.getLiveProgramName());
        } else {
            tvDec.setText("");
        }

        //设置直播推流的标识
        ImageView tag = (ImageView) holder.getView(R.id.iv_live_tag);
        if (TextUtils.isEmpty(bean.getUrl())) {
            tag.setVisibility(View.INVISIBLE);
        } else {
            tag.setVisibility(View.VISIBLE);
            if (AppThemeInstance.getInstance().getThemeColorType() == 0) {//蓝色
                tag.setImageResource(R.drawable.ic_iv_push_url_tag_blue);
            } else {//红色
                tag.setImageResource(R.drawable.ic_iv_push_url_tag_red);
            }
        }
    }
}
