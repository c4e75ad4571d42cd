/*
 * Binds live appointment rows for LiveNewBean items into item_live_appointment. Each row gets a
 * title, a relative time, a cover image with a blurred copy behind it, a state icon, and an
 * operate icon chosen from operateMode and whether the id is in subscribeStore. A
 * PAYLOAD_SUBSCRIBE partial update redraws only the operate icon, so a change to subscribeStore
 * can be shown without a full rebind. The circle background drawable is created once and shared by
 * all rows.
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
import com.dravator.basic.dao.model.response.news.LiveNewBean;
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
public class LiveNewAppointmentAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<LiveNewBean, BaseViewHolder> {
    public static final int PAYLOAD_SUBSCRIBE = 666;
    /**
     * Mode 1 hides the operate icon. Mode 2 shows subscribed or unsubscribed. Any other value
     * shows the cancel icon for subscribed items and the unsubscribed icon otherwise.
     */
    public final int operateMode;
    public GradientDrawable circleBackground;
    /**
     * Checked by item id on every full bind and on every subscribe payload.
     */
    public CacheStore subscribeStore;

    public LiveNewAppointmentAdapter(Context context, int operateMode) {
        super(R.layout.item_live_appointment);
        this.operateMode = operateMode;
        subscribeStore = new CacheStore(context);
        initCircleBackground(context);
        addChildClickViewIds(R.id.iv_operate);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveNewBean item) {
        holder.getView(R.id.view_circle).setBackground(circleBackground);
        holder.setText(R.id.tv_title, item.getTitle());
        // Continuous items, with isContinuous equal to 1, show their publish time; all others show
        // their start time.
        if (item.getIsContinuous() == 1) {
            holder.setText(R.id.tv_time, DateUtils.formatRelativeTime(item.getPublishTime()));
        } else {
            holder.setText(R.id.tv_time, DateUtils.formatRelativeTime(item.getStartTime()));
        }
        RCImageView ivBackground = holder.getView(R.id.iv_background);
        RCImageView ivImage = holder.getView(R.id.iv_image);
        // One builder carries the cover URL and the 16:9 default image used as placeholder and
        // error image for the foreground.
        ImageOptions.Builder imageBuilder = ImageLoader.with(getContext()).load(item.getCoverImg()).placeholder(R.drawable.vc_default_image_16_9).error(R.drawable.vc_default_image_16_9);
        imageBuilder.into(ivImage);
        // the background reuses the same request without placeholders and blurred
        imageBuilder.placeholder(0).error(0).blur(3, 3).into(ivBackground);
        // Both icons are set on every full bind because RecyclerView reuses holders across items.
        updateOperateIcon(holder, item);
        updateStateIcon(holder, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveNewBean item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        // Relies on the NonNull contract, so payloads is not null-checked. Only Integer payloads
        // equal to PAYLOAD_SUBSCRIBE act; they refresh just the operate icon.
        if (!payloads.isEmpty()) {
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

    public final void updateOperateIcon(BaseViewHolder holder, LiveNewBean item) {
        ImageView ivOperate = holder.getView(R.id.iv_operate);
        // Starts from the unsubscribed icon, so only a subscribed id in modes other than 1 changes
        // it.
        int icon = R.drawable.ic_live_no_subscribe;
        switch (operateMode) {
            case 1:
                ivOperate.setVisibility(View.GONE);
                // Returns before setImageResource, so a hidden icon gets no image.
                return;
            case 2:
                if (subscribeStore.contains(item.getId())) {
                    icon = R.drawable.ic_live_subscribe;
                }
                break;
            default:
                // A subscribed item shows ic_live_subscribe_cancel here, where mode 2 would show
                // ic_live_subscribe.
                if (subscribeStore.contains(item.getId())) {
                    icon = R.drawable.ic_live_subscribe_cancel;
                }
                break;
        }
        ivOperate.setImageResource(icon);
    }

    public final void updateStateIcon(BaseViewHolder holder, LiveNewBean item) {
        ImageView ivState = holder.getView(R.id.iv_state);
        // Live states 1 and 2 pick their own icons; any other value shows ic_live_review.
        switch (item.getLiveState()) {
            case 1:
                ivState.setImageResource(R.drawable.ic_live_preview);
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
