/*
 * Shows each channel as only its thumbnail in a navigation list, using the 1:1 default drawable
 * both while loading and on failure.
 */
package app.news.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChannelNavAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {

    public ChannelNavAdapter() {
        super(R.layout.item_zzgy_ask_politics_mid_nav);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, ChannelBean item) {
        ImageView imgIcon = helper.getView(R.id.iv_img);
        ImageLoader.loadImageWithDefault(1, getContext(), imgIcon, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
    }
}
