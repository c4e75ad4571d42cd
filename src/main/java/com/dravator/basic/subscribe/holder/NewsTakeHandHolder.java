/*
 * Binds a news item through its media bean, showing the cover, visit count, praise count with a
 * liked or unliked icon, and the title. The counts are read from the news item, but the praise
 * icon state comes from the media bean. An item without a media bean leaves every view as the
 * layout or a previous bind left it.
 */
package com.dravator.basic.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import util.ImageLoader;
import util.StringUtils;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;

import news.reporter.NewsListAdapter;

import itemholder.BaseItemHolder;

public class NewsTakeHandHolder extends BaseItemHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsTakeHandHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean info, int position) {
        MediaBean mediaBean = info.getMediaBean();
        if (null != mediaBean) {
            final ImageView iv_cover = holder.getImageView(R.id.iv_cover);
            // If the cover cannot be shown, the 9:16 default image is used.
            ImageLoader.load(ImageLoader.TYPE_ROUND, holder.getContext(), iv_cover, mediaBean.getCoverImg(), R.drawable.vc_default_image_9_16);

            TextView tv_pai_visit_count = holder.getTextView(R.id.tv_pai_visit_count);
            // Visibility is forced on every bind, so the counters show even when a recycled row
            // had them hidden.
            tv_pai_visit_count.setVisibility(View.VISIBLE);
            tv_pai_visit_count.setText(StringUtils.formatCount(info.getMediaNewsVisitCount()));
            Drawable visitDra = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_visit_gray);
            // setCompoundDrawables draws a drawable at its current bounds, so bounds are taken
            // from the minimum size before the icon is attached on the left.
            visitDra.setBounds(0, 0, visitDra.getMinimumWidth(), visitDra.getMinimumHeight());
            tv_pai_visit_count.setCompoundDrawables(visitDra, null, null, null);

            TextView tv_pai_praise_count = holder.getTextView(R.id.tv_pai_praise_count);
            tv_pai_praise_count.setVisibility(View.VISIBLE);
            tv_pai_praise_count.setText(StringUtils.formatCount(info.getMediaDetailPraiseCount()));
            Drawable praiseDra;
            // The filled praise icon appears only when isPraise equals 1; every other value shows
            // the white outline version.
            if (mediaBean.getIsPraise() == 1) {
                praiseDra = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                praiseDra = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_white_praise);
            }
            praiseDra.setBounds(0, 0, praiseDra.getMinimumWidth(), praiseDra.getMinimumHeight());
            tv_pai_praise_count.setCompoundDrawables(praiseDra, null, null, null);

            // The short title is preferred. The full title is used only when the short title is
            // null or empty.
            holder.setTextOrHide(R.id.tv_title, TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
            // The calendar icon is always hidden in this row type.
            holder.getImageView(R.id.iv_calendar).setVisibility(View.GONE);
        }

    }
}
