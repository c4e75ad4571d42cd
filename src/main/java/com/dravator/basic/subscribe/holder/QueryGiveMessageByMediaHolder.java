/*
 * Binds one message row for a media account, showing the asker's avatar, name, signature, time and
 * content, plus a reply-status label. The item is cast from the raw type, so the adapter must
 * supply QueryMessageByMediaListBean objects. The label's text, background and text color all
 * switch on the state string. The unanswered background also depends on the app theme.
 */
package com.dravator.basic.subscribe.holder;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.dravator.basic.subscribe.R;

import app.support.DateUtils;

import itemholder.BaseItemHolder;

public class QueryGiveMessageByMediaHolder extends BaseItemHolder {

    public QueryGiveMessageByMediaHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object bean, int position) {
        QueryMessageByMediaListBean data = (QueryMessageByMediaListBean) bean;
        TextView qa_status = holder.getTextView(R.id.qa_status);
        // An empty portrait URL shows the round placeholder instead of starting an avatar load.
        if (!TextUtils.isEmpty(data.getUserPortrait())) {
            holder.loadCircleAvatar(R.id.iv_quest_img, data.getUserPortrait());
        } else {
            holder.showImageResource(R.id.iv_quest_img, R.drawable.ic_circle_replace);
        }
        // The name is set directly, so unlike the other text fields this view stays visible
        // whatever the value.
        holder.getTextView(R.id.tv_quest_name).setText(data.getUserName());
        if (!TextUtils.isEmpty(data.getUserSign())) {
            holder.setTextOrHide(R.id.tv_quest_sign, data.getUserSign());
        } else {
            holder.setTextOrHide(R.id.tv_quest_sign, "");
        }
        holder.setTextOrHide(R.id.tv_quest_time, DateUtils.formatTime(data.getCreateTime(), false));

        if (TextUtils.isEmpty(data.getContent())) {
            holder.setTextOrHide(R.id.qa_personal_content, "");
        } else {
            holder.setTextOrHide(R.id.qa_personal_content, data.getContent());
        }

        // Only the exact string "1" counts as replied. A null or any other value takes the
        // unanswered branch.
        if (TextUtils.equals("1", data.getState())) {//已回复
            qa_status.setText(holder.getContext().getString(R.string.has_replay));
            qa_status.setBackgroundResource(R.drawable.ic_no_reply_btn);
            qa_status.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
        } else {//未回复
            qa_status.setText(holder.getContext().getString(R.string.string_unanswered));
            // In the unanswered branch the background depends on the theme, with the blue shadow
            // image for the blue theme and the red selected shape otherwise. The text color is
            // always white.
            if (AppThemeInstance.getInstance().isBlueTheme()) {
                qa_status.setBackgroundResource(R.mipmap.ic_btn_shadow_blue);
            } else {
                qa_status.setBackgroundResource(R.drawable.politic_shape_complain_type_selected_red);
            }
            qa_status.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.white));
        }
    }
}
