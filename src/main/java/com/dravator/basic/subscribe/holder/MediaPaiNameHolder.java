/*
 * Binds a selectable media-name row: name text, a selected tag, and a trailing flag icon that
 * tells the personal entry apart from media entries. The item is cast from the raw type, so the
 * adapter must supply MediaIdListBean objects.
 */
package com.dravator.basic.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;

import itemholder.BaseItemHolder;

public class MediaPaiNameHolder extends BaseItemHolder {

    public MediaPaiNameHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object data, int position) {
        MediaIdListBean item = (MediaIdListBean) data;
        ImageView iv_select_tag = holder.getImageView(R.id.iv_select_tag);
        TextView tv_media_name = holder.getTextView(R.id.tv_media_name);
        tv_media_name.setText(item.getName());
        // The tag shows only when select equals 1; any other value hides it, so a recycled row
        // never keeps an old selection.
        iv_select_tag.setVisibility(item.getSelect() == 1 ? View.VISIBLE : View.GONE);
        // Three cases are checked in order. The id "persion" gets the personal flag, an empty or
        // null id gets no flag, and any other non-empty id gets the media flag.
        if (TextUtils.equals(item.getMediaId(), "persion")) {
            Drawable drawable = tv_media_name.getContext().getResources().getDrawable(R.mipmap.ic_personal_flag);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_media_name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if (TextUtils.isEmpty(item.getMediaId())) {
            // All four drawables are cleared because rows are recycled and could still show a flag
            // left by an earlier item.
            tv_media_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable = tv_media_name.getContext().getResources().getDrawable(R.mipmap.ic_media_flag);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_media_name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }
}
