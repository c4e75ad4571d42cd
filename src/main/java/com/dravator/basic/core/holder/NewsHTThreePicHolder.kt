/*
 * Binds a news item that has a title and three pictures. It renders the HTML title, tracks title
 * exposure by item id, fills three image views and toggles the picture-count badge. The second and
 * third images fall back to the first image's URL, so a single cover can fill all three slots. If
 * the item has no article bean, the images and badge are left untouched.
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
 * desc：标题+三图
 */
class NewsHTThreePicHolder(adapter: ExtraHeaderAdapter) :
    BaseItemHolder<ExtraHeaderAdapter, XYBaseViewHolder, NewsItemBean>(adapter) {

    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {

        val tvPicNum = holder.getTextView(R.id.tv_pic_num)
        //图片
        val ivNews1 = holder.getImageView(R.id.iv_news_pic1)
        val ivNews2 = holder.getImageView(R.id.iv_news_pic2)
        val ivNews3 = holder.getImageView(R.id.iv_news_pic3)

        val tvTitle = holder.getTextView(R.id.tv_title)
        val source = Html.fromHtml(data.title)
        tvTitle.text = source
        ExposureTracker.track(tvTitle,data.id)

        val contentBean = data.articleBean
        if (contentBean != null) {
            // The first URL prefers mCoverImg1_s and otherwise uses mCoverImg_s; it is also the
            // fallback for the other two slots.
            val picUrl1 =
                if (!TextUtils.isEmpty(contentBean.mCoverImg1_s)) contentBean.mCoverImg1_s
                else contentBean.mCoverImg_s
            // For example, if only mCoverImg_s is set, picUrl1, picUrl2 and picUrl3 all resolve to
            // it, and the same image appears three times.
            val picUrl2 =
                if (!TextUtils.isEmpty(contentBean.mCoverImg2_s)) contentBean.mCoverImg2_s
                else picUrl1
            val picUrl3 =
                if (!TextUtils.isEmpty(contentBean.mCoverImg3_s)) contentBean.mCoverImg3_s
                else picUrl1

            ImageLoader.with(holder.context)
                .placeholder(R.drawable.vc_default_image_4_3).load(picUrl1).into(ivNews1)
            ImageLoader.with(holder.context)
                .placeholder(R.drawable.vc_default_image_4_3).load(picUrl2).into(ivNews2)
            ImageLoader.with(holder.context)
                .placeholder(R.drawable.vc_default_image_4_3).load(picUrl3).into(ivNews3)

            // The count badge is visible only when pics is above zero.
            if (contentBean.pics > 0) {
                tvPicNum.visibility = View.VISIBLE
                tvPicNum.text = contentBean.pics.toString()
            } else {
                tvPicNum.visibility = View.GONE
            }
        }

    }

}
