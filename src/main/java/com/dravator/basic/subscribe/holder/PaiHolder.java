/*
 * Binds one item in the pai list: a vertical cover, visit and praise counts, and a title that may
 * be highlighted or rendered as HTML. For one page type it also shows a review-status strip with
 * an edit icon. The adapter supplies both the highlight keyword and the page type, so one holder
 * serves both plain and review-status lists. An item without a media bean leaves all views
 * untouched, and taps on the edit icon are reported to the adapter's item click listener with the
 * bound position.
 */
package com.dravator.basic.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import utils.BackgroundDrawables;
import util.StringUtils;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;

import subscribeadapter.PaiAdapter;

import itemholder.BaseItemHolder;

public class PaiHolder extends BaseItemHolder<PaiAdapter, XYBaseViewHolder, NewsItemBean> {

    public PaiHolder(PaiAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, NewsItemBean item, int position) {
        MediaBean mediaBean = item.getMediaBean();
        TextView tv_pai_visit_count = viewHolder.getTextView(R.id.tv_pai_visit_count);
        TextView tv_pai_praise_count = viewHolder.getTextView(R.id.tv_pai_praise_count);
        ImageView iv_status = viewHolder.getImageView(R.id.iv_status);
        ImageView iv_pai_edit = viewHolder.getImageView(R.id.iv_pai_edit);

        TextView tv_status = viewHolder.getTextView(R.id.tv_status);
        if (null != mediaBean) {
            viewHolder.setRadius(0);
            viewHolder.setImageVertical(R.id.iv_cover, mediaBean.getCoverImg());
            // The visit count is narrowed with an int cast before formatting, so a value beyond
            // the int range wraps; for example, 2147483648 becomes -2147483648.
            tv_pai_visit_count.setText(StringUtils.formatCount((int) mediaBean.getVisitCount()));
            tv_pai_praise_count.setText(StringUtils.formatCount(mediaBean.getPraiseCount()));
            Drawable praiseDra;
            // The filled praise icon is used only when isPraise equals 1; any other value uses the
            // white icon.
            if (mediaBean.getIsPraise() == 1) {
                praiseDra = ContextCompat.getDrawable(viewHolder.getContext(), R.drawable.ic_praise);
            } else {
                praiseDra = ContextCompat.getDrawable(viewHolder.getContext(), R.drawable.ic_white_praise);
            }
            // Bounds must be set before setCompoundDrawables, because that call uses the
            // drawable's existing bounds.
            praiseDra.setBounds(0, 0, praiseDra.getMinimumWidth(), praiseDra.getMinimumHeight());
            tv_pai_praise_count.setCompoundDrawables(praiseDra, null, null, null);
            TextView tv_title = viewHolder.getTextView(R.id.tv_title);
            String title = mediaBean.getTitle();
            // The title cases are tried in order. A non-empty title with a non-empty keyword is
            // highlighted in the theme color. Otherwise a title containing "<f" is parsed as HTML,
            // and anything else is set as plain text. When a keyword is set, the title is
            // highlighted as raw text even if it contains "<f".
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(getAdapter().getHighlightKeyword())) {
                tv_title.setText(StringUtils.highlight(BackgroundDrawables.toColor(AppThemeInstance.getInstance().getThemeColor()), title, getAdapter().getHighlightKeyword()));
            } else if (title != null && title.contains("<f")) {
                tv_title.setText(Html.fromHtml(title));
            } else {
                tv_title.setText(title);
            }
            // Outside this page type the else branch hides both the strip and the edit icon, so
            // recycled rows from this list never show stale review state.
            if (getAdapter().getPageType() == 209) {// 此列表类型显示审核状态
                viewHolder.setViewVisibility(R.id.ll_state, View.VISIBLE);
                // In every branch the edit icon shows only when auditMind is non-empty; the
                // branches differ only in status icon and text. Any state other than 2, 3 or 5
                // falls to the default branch.
                switch (mediaBean.getState()) {
                    case 2: //待审核
                        if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                            iv_pai_edit.setVisibility(View.VISIBLE);
                        } else {
                            iv_pai_edit.setVisibility(View.GONE);
                        }
                        iv_status.setImageResource(R.drawable.ic_pai_wait_reviewed);
                        tv_status.setText(viewHolder.getContext().getResources().getString(R.string.string_state_un_reviewed));
                        break;
                    case 3: //审核通过
                        if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                            iv_pai_edit.setVisibility(View.VISIBLE);
                        } else {
                            iv_pai_edit.setVisibility(View.GONE);
                        }
                        iv_status.setImageResource(R.drawable.ic_pai_pass);
                        tv_status.setText(viewHolder.getContext().getResources().getString(R.string.string_state_reviewed));
                        break;
                    // State 5 uses the not-pass icon and text.
                    case 5:
                        if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                            iv_pai_edit.setVisibility(View.VISIBLE);
                        } else {
                            iv_pai_edit.setVisibility(View.GONE);
                        }
                        iv_status.setImageResource(R.drawable.ic_pai_not_pass);
                        tv_status.setText(viewHolder.getContext().getResources().getString(R.string.string_state_not_pass));
                        break;
                    default://下架
                        if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                            iv_pai_edit.setVisibility(View.VISIBLE);
                        } else {
                            iv_pai_edit.setVisibility(View.GONE);
                        }
                        iv_status.setImageResource(R.drawable.ic_pai_under_line);
                        tv_status.setText(viewHolder.getContext().getResources().getString(R.string.string_state_under_line));
                        break;
                }

                // The listener is replaced on every bind and captures the current position;
                // nothing happens when the adapter has no listener.
                iv_pai_edit.setOnClickListener(v -> {
                    if (getAdapter().getItemViewClickListener() != null) {
                        getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
                    }
                });
            } else {
                iv_pai_edit.setVisibility(View.GONE);
                viewHolder.setViewVisibility(R.id.ll_state, View.GONE);
            }
        }
    }
}
