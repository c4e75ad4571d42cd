/*
 * Grid cells of the new live list (LiveNewFragment's two-column grid): each LiveNewBean shows its
 * title (hidden when empty), a relative time and its cover, sharp in front and blurred behind.
 * Continuous lives (isContinuous 1) take the time from the publish time, all others from the
 * start time. The cell reuses the playback cell layout item_live_playback.
 */
package app.news.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;

import imageloader.ImageRequestManager;
import imagerequest.ImageRequest;
import tools.TimeFormatUtils;

public class LiveNewAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {

    public LiveNewAdapter() {
        super(R.layout.item_live_playback);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveNewBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setGone(R.id.tv_title, TextUtils.isEmpty(item.getTitle()));
        String time = item.getIsContinuous() == 1 ? item.getPublishTime() : item.getStartTime();
        holder.setText(R.id.tv_time, TextUtils.isEmpty(time) ? "" : TimeFormatUtils.formatRelativeTime(time));
        bindCover(holder, item.getCoverImg(), R.id.iv_pic, R.id.iv_background);
    }

    /**
     * Loads the cover sharp into the front image with the 16:9 default image, then the same URL
     * blurred and without placeholder into the background.
     */
    static void bindCover(BaseViewHolder holder, String url, int frontId, int backgroundId) {
        ImageView front = holder.getView(frontId);
        ImageView background = holder.getView(backgroundId);
        ImageRequest.Builder builder = ImageRequestManager.with(front.getContext())
                .load(url)
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        builder.into(front);
        builder.placeholder(0).error(0).blur(3, 3).into(background);
    }

    /** The state icon of a live: 0 upcoming, 1 live now, 2 ended; no icon for other values. */
    static void bindState(ImageView stateView, int liveState) {
        switch (liveState) {
            case 0:
                stateView.setImageResource(R.drawable.ic_live_notice);
                stateView.setVisibility(View.VISIBLE);
                break;
            case 1:
                stateView.setImageResource(R.drawable.ic_live_living2);
                stateView.setVisibility(View.VISIBLE);
                break;
            case 2:
                stateView.setImageResource(R.drawable.ic_live_review);
                stateView.setVisibility(View.VISIBLE);
                break;
            default:
                stateView.setVisibility(View.GONE);
                break;
        }
    }
}
