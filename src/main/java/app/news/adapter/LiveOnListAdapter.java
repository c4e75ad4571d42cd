/*
 * Binds live list rows for news items that carry a live bean: an HTML-rendered title, a time label
 * from the begin time, sharp and blurred covers, and a state icon.
 */
package app.news.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import imageloader.ImageRequestManager;

import imagerequest.ImageRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tools.TimeFormatUtils;

public class LiveOnListAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
    public LiveOnListAdapter() {
        super(R.layout.item_live_on_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemBean item) {
        NewsLiveBean newsLiveBean = item.getLiveBean();
        // An item without a live bean skips every step, so none of the row's views are set for it.
        if (newsLiveBean != null) {
            // The title goes through Html.fromHtml, so markup in it renders as styled text rather
            // than showing as literal tags.
            helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
            // The time label comes from the live bean's begin time through
            // TimeFormatUtils.formatRelativeMinutes, not from the item's own fields.
            helper.setText(R.id.tv_time, TimeFormatUtils.formatRelativeMinutes(newsLiveBean.getBegintime()));
            RCImageView mIvBackground         = helper.getView(R.id.iv_background);
            RCImageView mIvImg                = helper.getView(R.id.iv_image);
            // The cover URL is taken from the live bean, not the item. The sharp request runs
            // before placeholder and error are set to 0 and blur is added for the background.
            ImageRequest.Builder builder = ImageRequestManager.with(getContext())
                    .load(newsLiveBean.getMCoverImg_s())
                    .placeholder(R.drawable.vc_default_image_16_9)
                    .error(R.drawable.vc_default_image_16_9);
            builder.into(mIvImg);
            builder.placeholder(0)
                    .error(0)
                    .blur(3, 3)
                    .into(mIvBackground);

            // 处理状态
            ImageView mIvState = helper.getView(R.id.iv_state);
            // The state comes from the live bean: 1 shows notice, 2 living, 3 review. Other values
            // set no icon.
            switch (newsLiveBean.getState()) {
                case 1:
                    mIvState.setImageResource(R.drawable.ic_live_notice);
                    break;
                case 2:
                    mIvState.setImageResource(R.drawable.ic_live_living2);
                    break;
                case 3:
                    mIvState.setImageResource(R.drawable.ic_live_review);
                    break;
            }
        }
    }
}
