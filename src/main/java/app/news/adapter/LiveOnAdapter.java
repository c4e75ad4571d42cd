/*
 * Binds ongoing-live rows from news items: the small cover drawn twice, sharp in front and blurred
 * behind, plus the title.
 */
package app.news.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import imageloader.ImageRequestManager;

import imagerequest.ImageRequest;

import java.util.List;

import recycler.BaseItemAdapter;
import recycler.BaseViewHolder2;

public class LiveOnAdapter extends BaseItemAdapter<NewsItemBean> {

    public LiveOnAdapter(List<NewsItemBean> data) {
        super(R.layout.item_live_on, data);
    }

    @Override
    public void bindItem(@NonNull BaseViewHolder2 holder, NewsItemBean item) {
        RCImageView mIvImg                = holder.itemView.findViewById(R.id.iv_img);
        RCImageView mIvBackground         = holder.itemView.findViewById(R.id.iv_background);
        // The builder loads getMCoverImg_s with 16:9 defaults, and the sharp request is issued
        // first. Placeholder and error are then set to 0 and blur is added for the background, so
        // those changes touch only the background request.
        ImageRequest.Builder builder = ImageRequestManager.with(holder.itemView.getContext())
                .load(item.getMCoverImg_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        builder.into(mIvImg);
        builder.placeholder(0)
                .error(0)
                .blur(3, 3)
                .into(mIvBackground);
        TextView mTvLiveTitle = holder.itemView.findViewById(R.id.tv_live_title);
        mTvLiveTitle.setText(item.getTitle());
    }
}
