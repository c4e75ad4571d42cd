/*
 * Binds a row for a subscription account with its logo, its name with an optional keyword
 * highlight, a verified badge and a follow button. Only items whose content type is 46 and that
 * carry a SubscribeBean are bound, and all others leave the row untouched. Follow clicks are not
 * handled here; they are forwarded with the row position to the adapter's item click listener.
 */
package com.dravator.basic.subscribe.holder;

import app.user.UserManager;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import util.ImageLoader;
import util.StringUtils;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;

import adapters.SubscribeAdapter;

import itemholder.BaseItemHolder;

public class SubscribeItemHolder extends BaseItemHolder<SubscribeAdapter, XYBaseViewHolder, NewsItemBean> {
    private SubscribeAdapter adapter;

    public SubscribeItemHolder(SubscribeAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        // 订阅号
        if (newsItemBean.getContentType() == 46) {
            SubscribeBean subscribeBean = newsItemBean.getSubscribeBean();
            if (subscribeBean != null) {
                // Loads the logo with ic_circle_replace as both the placeholder and the error
                // image.
                ImageLoader.loadImageWithError(ImageLoader.TYPE_CIRCLE, holder.getContext(), holder.getImageView(R.id.iv_logo), subscribeBean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
                TextView t = holder.getTextView(R.id.tv_name);
                // When the adapter has a non-empty keyword, matches in the name are coloured
                // color_4385f4; otherwise the plain name is set.
                if (!TextUtils.isEmpty(getAdapter().getKeyword())) {
                    t.setText(StringUtils.highlightKeyword(ContextCompat.getColor(holder.getContext(), R.color.color_4385f4), subscribeBean.getName(), getAdapter().getKeyword()));
                } else {
                    t.setText(subscribeBean.getName());
                }

                holder.setViewVisibility(R.id.tv_summary,View.GONE);
                holder.setViewVisibility(R.id.iv_logo_v, subscribeBean.getIsVipAuthentication()==1?View.VISIBLE:View.GONE);

                FollowButton fb = (FollowButton) holder.getView(R.id.btn_subs);
                // The follow button is hidden when the account id belongs to the current user.
                // setFollowed still runs on the hidden button.
                if (UserManager.getInstance().hasMedia(subscribeBean.getId())) {
                    fb.setVisibility(View.GONE);
                } else {
                    fb.setVisibility(View.VISIBLE);
                }
                fb.setFollowed(subscribeBean.getIsSubscribe()==1?true:false);
                // The null check on the adapter's item click listener happens at click time, so a
                // row bound before a listener is set still forwards later clicks.
                holder.setOnClickListener2(R.id.btn_subs,v->{
                    if (getAdapter().getItemViewClickListener() != null) {
                        getAdapter().getItemViewClickListener().itemViewClick(getAdapter(),v,position);
                    }
                });
            }

        }

    }
}
