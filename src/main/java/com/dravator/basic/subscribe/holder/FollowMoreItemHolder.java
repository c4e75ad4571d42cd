/*
 * Binds one subscribable account row in the follow-more list: logo, name, verification badge and a
 * follow button that mirrors the bean's subscribe flag. The full bind fills every view and
 * highlights the adapter's search keyword in the name. The payload bind refreshes only the follow
 * button, so a follow toggle does not redraw the whole row. Taps on the button go to the adapter's
 * item click listener with the row position, so the follow request itself is made outside this
 * holder.
 */
package com.dravator.basic.subscribe.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.user.UserManager;

import util.ImageLoader;
import util.StringUtils;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;

import java.util.List;

import subscribeadapter.FollowMoreAdapter;

import itemholder.BaseItemHolder;

public class FollowMoreItemHolder extends BaseItemHolder<FollowMoreAdapter, XYBaseViewHolder, SubscribeBean> {

    public FollowMoreItemHolder(FollowMoreAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, SubscribeBean subscribeBean, int position) {

        Context context = holder.getContext();

        ImageView iv_logo = holder.getImageView(R.id.iv_logo);
        // The same round placeholder is passed for loading and for error, so a missing or failed
        // logo still shows the fallback image.
        ImageLoader.loadWithError(ImageLoader.TYPE_CIRCLE, context, iv_logo, subscribeBean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        TextView tv_name = holder.getTextView(R.id.tv_name);
        // The keyword is read from the adapter on every bind, so a new keyword shows only after
        // the rows are rebound.
        if (!TextUtils.isEmpty(getAdapter().getSearchKeyword())) {
            tv_name.setText(StringUtils.highlight(ContextCompat.getColor(holder.getContext(), R.color.color_4385f4), subscribeBean.getName(), getAdapter().getSearchKeyword()));
        } else {
            tv_name.setText(subscribeBean.getName());
        }
        holder.setViewVisibility(R.id.tv_summary, View.GONE);
        // Only the exact value 1 shows the badge; every other value hides it, which also resets
        // recycled rows.
        holder.setViewVisibility(R.id.iv_logo_v, subscribeBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        FollowButton btnSubs = (FollowButton) holder.getView(R.id.btn_subs);
        btnSubs.setFollowed(subscribeBean.getIsSubscribe() == 1);
        // The follow button is hidden when the user manager reports this account id as one of the
        // current user's own media.
        btnSubs.setVisibility(UserManager.getInstance().hasMedia(subscribeBean.getId()) ? View.GONE : View.VISIBLE);
        // The lambda captures the position at bind time, so it reports that index until the row is
        // bound again.
        holder.setOnClickListener2(R.id.btn_subs, v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, SubscribeBean bean, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, bean, position, payloads);
        // Non-Integer payloads and Integer values other than 11 are ignored. The button reads the
        // bean's current flag, so the bean must be updated before the adapter is notified with
        // this payload.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    int value = (Integer) payload;
                    if (value == 11) {//更改关注状态
                        FollowButton btnSubs = (FollowButton) holder.getView(R.id.btn_subs);
                        btnSubs.setFollowed(bean.getIsSubscribe() == 1);
                    }
                }
            }
        }
    }
}
