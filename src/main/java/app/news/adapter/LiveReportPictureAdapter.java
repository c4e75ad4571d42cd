/*
 * Shows live report pictures one per row, loaded through Glide with a 16:9 default image.
 */
package app.news.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveReportPictureBean;
import com.dravator.basic.news.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class LiveReportPictureAdapter extends BaseQuickAdapter<LiveReportPictureBean, BaseViewHolder> {

    public LiveReportPictureAdapter() {
        super(R.layout.item_live_report_original);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveReportPictureBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // Prefers the original URL and falls back to the thumbnail when the original is null or
        // empty. The 16:9 default covers both loading and failure.
        Glide.with(getContext())
                .load(!TextUtils.isEmpty(item.getOriginal())?item.getOriginal():item.getThumbnail())
                .error(R.drawable.vc_default_image_16_9)
                .placeholder(R.drawable.vc_default_image_16_9)
                .into(imageView);
    }
}
