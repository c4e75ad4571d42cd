/*
 * Binds each LiveReportPictureBean to a rounded thumbnail row. A full bind loads the image with
 * Glide and sets the selection stroke. A partial bind carrying PAYLOAD_SELECTION only redraws the
 * stroke, so a change in selection can be shown without reloading the image. Both paths share
 * updateStrokeWidth, which reads the bean's selected flag each time it is called.
 */
package app.news.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveReportPictureBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class LiveReportThumbnailAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<LiveReportPictureBean, BaseViewHolder>{
    /** Payload that refreshes only the selection stroke of an item. */
    public static final int PAYLOAD_SELECTION = 666;
    public LiveReportThumbnailAdapter() {
        super(R.layout.item_live_report_thumbnail);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveReportPictureBean item) {

        RCImageView ivLeftPhoto = holder.getView(R.id.iv_image);
        // The thumbnail is preferred; a null or empty thumbnail falls back to the original picture
        // URL.
        String url = !TextUtils.isEmpty(item.getThumbnail()) ? item.getThumbnail() : item.getOriginal();
        Glide.with(getContext())
                .load(url)
                .error(R.drawable.vc_default_image_16_9)
                .placeholder(R.drawable.vc_default_image_16_9)
                .into(ivLeftPhoto);

        // The stroke is set on every full bind because row views are recycled, and a row would
        // otherwise keep the stroke of its previous item.
        updateStrokeWidth(holder, item);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveReportPictureBean item, @NonNull List<?> payloads) {
        // After the base handling, any payload that is not the Integer marker is ignored here; if
        // the marker appears several times, the stroke is simply reapplied once per match.
        super.convert(holder, item, payloads);
        if (payloads != null && !payloads.isEmpty()){
            for (Object payload : payloads){
                if (payload instanceof Integer && (Integer)payload == PAYLOAD_SELECTION){
                    updateStrokeWidth(holder, item);
                }
            }
        }
    }

    public final void updateStrokeWidth(BaseViewHolder holder, LiveReportPictureBean bean){
        RCImageView ivLeftPhoto = holder.getView(R.id.iv_image);
        // A selected bean gets a stroke of SizeUtils.dp2px(2); otherwise the width is 0, which removes any
        // stroke left from a previous bind.
        ivLeftPhoto.setStrokeWidth(bean.isSelected() ? SizeUtils.dp2px(2) : 0);
    }
}
