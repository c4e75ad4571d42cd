/*
 * Binds recommended live cards: a sharp cover, the same cover blurred behind it, the title and a
 * state badge.
 */
package app.news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import imageloader.ImageRequestManager;

import imagerequest.ImageRequest;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tools.ImageSizeManager;

public class LiveRecommendAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {

    public LiveRecommendAdapter(List<LiveNewBean> data) {
        super(R.layout.item_live_recommend, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveNewBean item) {
        RCImageView mImageView = helper.getView(R.id.iv_pic);
        RCImageView mIvBackground = helper.getView(R.id.iv_background);
        // The background is sized through ImageSizeManager to a 16:9 ratio, with arguments 2 and
        // 47, before any image loads into it.
        ImageSizeManager.getInstance().resizeByRatio(getContext(), mIvBackground, 2, "16:9", 47);
        // One builder serves both views. The sharp cover's into runs first with the 16:9 default
        // as placeholder and error image; only after that are placeholder(0) and blur(3, 3)
        // applied, so those settings affect just the background request.
        ImageRequest.Builder builder = ImageRequestManager.with(getContext()).load(item.getCoverImg())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        builder.into(mImageView);
        builder.placeholder(0)
                .blur(3, 3)
                .into(mIvBackground);
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());

        // 处理状态
        ImageView mIvState = helper.getView(R.id.iv_state);
        // States 1, 2 and 3 pick the notice, living and review icons. Any other value clears
        // the icon.
        switch (item.getLiveState()) {
            case 1:
                mIvState.setImageResource(R.drawable.ic_live_notice);
                break;
            case 2:
                mIvState.setImageResource(R.drawable.ic_live_living2);
                break;
            case 3:
                mIvState.setImageResource(R.drawable.ic_live_review);
                break;
            default:
                mIvState.setImageDrawable(null);
                break;
        }
    }
}
