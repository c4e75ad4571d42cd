/*
 * Binds live appointment rows for NewsItemBean items into item_live_appointment. Each row gets a
 * title, a relative begin time, a cover image with a blurred copy behind it, a state icon, and an
 * operate icon that reflects whether the item's id is in subscribeStore. operateMode decides
 * whether that operate icon is hidden. A PAYLOAD_SUBSCRIBE partial update refreshes only the
 * operate icon, so after subscribeStore changes, notifying with that payload redraws just that
 * icon. The ring background is built once in the constructor and shared by every row.
 */
package app.me.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.api.CacheStore;
import app.support.DateUtils;
import bh.CommentDialogHelper;
import util.ImageLoader;
import imageoptions.ImageOptions;

import java.util.List;

/**
 * @Description 预约列表 item
 */
public class LiveAppointmentAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
    public static final int PAYLOAD_SUBSCRIBE = 666;
    /**
     * Mode 1 hides the operate icon. Any other value shows the subscribed or unsubscribed icon.
     * Because the mode is final, every row takes the same branch.
     */
    public final int operateMode;
    /**
     * One drawable instance, set as the background of every row's view_circle.
     */
    public GradientDrawable circleBackground;
    /**
     * Checked by item id on every full bind and on every subscribe payload.
     */
    public CacheStore subscribeStore;

    public LiveAppointmentAdapter(Context context, int operateMode) {
        super(R.layout.item_live_appointment);
        this.operateMode = operateMode;
        subscribeStore = new CacheStore(context);
        initCircleBackground(context);
        addChildClickViewIds(R.id.iv_operate);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        holder.getView(R.id.view_circle).setBackground(circleBackground);
        holder.setText(R.id.tv_title, item.getTitle());
        // Assumes getLiveBean is non-null for every item.
        holder.setText(R.id.tv_time, DateUtils.formatRelativeMinutes(item.getLiveBean().getBegintime()));
        RCImageView ivBackground = holder.getView(R.id.iv_background);
        RCImageView ivImage = holder.getView(R.id.iv_image);
        // One builder carries the cover URL and the 16:9 default image used as placeholder and
        // error image for the foreground.
        ImageOptions.Builder imageBuilder = ImageLoader.with(getContext()).load(item.getMCoverImg_s()).placeholder(R.drawable.vc_default_image_16_9).error(R.drawable.vc_default_image_16_9);
        imageBuilder.into(ivImage);
        // the background reuses the same request without placeholders and blurred
        imageBuilder.placeholder(0).error(0).blur(3, 3).into(ivBackground);
        // Both icons are set on every full bind because RecyclerView reuses holders across items.
        updateOperateIcon(holder, item);
        updateStateIcon(holder, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean item, @NonNull List<?> payloads) {
        // The base handling runs first. After it, each Integer payload equal to PAYLOAD_SUBSCRIBE
        // refreshes only the operate icon, and other payloads are ignored.
        super.convert(holder, item, payloads);
        if (payloads != null && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    int type = (Integer) payload;
                    switch (type) {
                        case PAYLOAD_SUBSCRIBE:
                            updateOperateIcon(holder, item);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    public final void updateOperateIcon(BaseViewHolder holder, NewsItemBean item) {
        ImageView ivOperate = holder.getView(R.id.iv_operate);
        if (operateMode == 1) {
            ivOperate.setVisibility(View.GONE);
        } else {
            // Only membership of the id in the store decides between the two icons.
            if (subscribeStore.contains(item.getId())) {
                ivOperate.setImageResource(R.drawable.ic_live_subscribe);
            } else {
                ivOperate.setImageResource(R.drawable.ic_live_no_subscribe);
            }
        }
    }

    public final void updateStateIcon(BaseViewHolder holder, NewsItemBean item) {
        ImageView ivState = holder.getView(R.id.iv_state);
        // States 1 and 2 have their own icons; every other value, including 0, shows
        // ic_live_review.
        switch (item.getLiveBean().getState()) {
            case 1:
                ivState.setImageResource(R.drawable.ic_live_notice);
                break;
            case 2:
                ivState.setImageResource(R.drawable.ic_live_living2);
                break;
            default:
                ivState.setImageResource(R.drawable.ic_live_review);
                break;
        }
    }

    public final void initCircleBackground(Context context) {
        circleBackground = new GradientDrawable();
        // The 1.5dp stroke is converted to pixels and cut to an int. The theme colour is read
        // once, when the adapter is built.
        circleBackground.setStroke((int) CommentDialogHelper.dp2px(1.5f), AppThemeInstance.getInstance().getThemeColor());
        circleBackground.setColor(ContextCompat.getColor(context, R.color.white));
        circleBackground.setShape(GradientDrawable.OVAL);
    }
}
