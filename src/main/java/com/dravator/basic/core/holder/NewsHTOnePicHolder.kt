/*
 * Binds a news item that has a title and one cover picture. It renders the HTML title, registers
 * the title view for exposure tracking by item id, loads the cover image and shows the
 * picture-count badge. If the item has no article bean, the image and badge are skipped and keep
 * whatever a recycled view last showed.
 */
package com.dravator.basic.core.holder

import android.text.Html
import android.text.TextUtils
import android.view.View
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.response.news.NewsItemBean
import lj.ExposureTracker
import news.reporter.ExtraHeaderAdapter
import itemholder.BaseItemHolder
import util.ImageLoader

/**
 * desc：标题+图
 */
class NewsHTOnePicHolder(adapter: ExtraHeaderAdapter?) : BaseItemHolder<ExtraHeaderAdapter, XYBaseViewHolder, NewsItemBean>(adapter) {

    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        val tvTitle = holder.getTextView(R.id.tv_title)
        val source = Html.fromHtml(data.title)
        tvTitle.text = source

        ExposureTracker.track(tvTitle,data.id)

        //图片
        val ivNews1 = holder.getImageView(R.id.iv_news_pic1)
        val tvPicNum = holder.getTextView(R.id.tv_pic_num)
        val contentBean = data.articleBean
        if (contentBean != null) {
            // Prefers mCoverImg1_s and falls back to mCoverImg_s when it is null or empty.
            val picUrl = if (!TextUtils.isEmpty(contentBean.mCoverImg1_s)) {
                contentBean.mCoverImg1_s
            } else {
                contentBean.mCoverImg_s
            }
            ImageLoader.with(holder.context)
                .placeholder(R.drawable.vc_default_image_4_3).load(picUrl).into(ivNews1)

            // The badge shows only for positive counts: pics = 5 shows "5", and 0 hides the badge.
            if (contentBean.pics > 0) {
                tvPicNum.visibility = View.VISIBLE
                tvPicNum.text = contentBean.pics.toString()
            } else {
                tvPicNum.visibility = View.GONE
            }

        }

    }

}
