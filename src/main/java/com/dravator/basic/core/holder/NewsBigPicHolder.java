/*
 * Binds the big-picture list item for every content kind a NewsItemBean can carry: articles,
 * activities, live shows, TV and radio entries, subscriptions and topics. Each kind gets a cover
 * image. Depending on list pattern, content type or state, it may also get a badge, a label or a
 * countdown. Item views are reused, so resetView hides every optional badge and overlay, and each
 * bind method then turns on only the ones its item needs. setAdapterType adds adapter-specific
 * extras and sizes the image box from the list pattern. setVideoPlayBtnPosition places the play
 * icon using the app theme config.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import support.ImageSizeHelper;

import util.StringUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.CountdownTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import lj.AppFlavorConfig;
import app.support.DateUtils;

import news.reporter.NewsListAdapter;

public class NewsBigPicHolder extends NewsViewHolder {


    public NewsBigPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Activity items in list patterns 2 and 10 show the vote deadline box, and the source line is
     * hidden so the box takes its place. Other patterns leave the box hidden, as resetView left
     * it.
     */
    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean data, int position) {

        NewsArticleBean articleBean = data.getArticleBean();

        // The pattern is read from the article bean here, whereas bindArticle reads it from the
        // item itself.
        int mListpattern = articleBean.getMListpattern();

        holder.setImage(R.id.iv_news_pic, articleBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        holder.setTextOrHide(R.id.tv_news_time, DateUtils.formatListTime(articleBean.getPublishTime(), false, false));

        if ((mListpattern == 2 || mListpattern == 10)) {
            RelativeLayout rlVoteTime = (RelativeLayout) holder.getView(R.id.rl_vote_time);
            //活动投票
            holder.setViewVisibility(R.id.tv_news_source, View.GONE);
            //设置时间
            rlVoteTime.setVisibility(View.VISIBLE);
            // A result of exactly "0" selects the ended style. Any other string is shown after the
            // "距截止" prefix, so the remaining-time text arrives already formatted from DateUtils.
            final String time = DateUtils.getRemainTime(articleBean.getEndtime());
            if (!"0".equals(time)) {
                holder.setTextOrHide(R.id.tv_vote_time, "距截止" + time);
                holder.setBackgroundResource(R.id.tv_vote_time, R.drawable.shape_tv_vote_time_bg);
            } else {
                holder.setTextOrHide(R.id.tv_vote_time, "已结束");
                holder.setBackgroundResource(R.id.tv_vote_time, R.drawable.icon_vote_time_finish);

            }

        }
    }

    /**
     * Atlas items (content type 2) in patterns 2 or 10 get a badge with the picture count from
     * getPics. Every other article shows only the cover.
     */
    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean data, int position) {
        NewsArticleBean articleBean = data.getArticleBean();
        holder.setImage(R.id.iv_news_pic, articleBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);

        int contentType = data.getContentType();
        int mListpattern = data.getMListpattern();
        if (contentType == 2
                && (mListpattern == 2 || mListpattern == 10)) {
            holder.setViewVisibility(R.id.ll_atlas, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_atlas, String.valueOf(data.getArticleBean().getPics()));

        }
    }

    /**
     * For patterns 2 and 10 the live-state icon is made visible and chosen by state: 1 preview, 2
     * live, 3 replay. Any other state keeps the icon visible without setting a new image.
     */
    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean data, int position) {

        NewsLiveBean liveBean = data.getLiveBean();
        int mListpattern = liveBean.getMListpattern();
        holder.setImage(R.id.iv_news_pic, liveBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        if ((mListpattern == 2 || mListpattern == 10)) {
            ImageView imageView = (ImageView) holder.findView(R.id.iv_live_state);
            imageView.setVisibility(View.VISIBLE);
            if (liveBean.getState() == 1) {//预告
                imageView.setImageResource(R.drawable.ic_live_notice);
                // Only adapter type 111 shows the appointment button, and only for previews. Its
                // label, colour and selected state follow isAppointment (1 booked, 0 not booked).
                // A value other than 0 or 1 leaves the button as it was.
                if (getAdapter().getAdapterType() == NewsListAdapter.TYPE_MEDIA) {
                    if (liveBean.getIsAppointment() == 1) {//是否已经预约,0未预约，1已预约
                        holder.getTextView(R.id.tv_appointment).setText("已预约");
                        holder.getTextView(R.id.tv_appointment).setTextColor(holder.getContext().getResources().getColor(R.color.color_d8));
                        holder.getTextView(R.id.tv_appointment).setSelected(false);
                    } else if (liveBean.getIsAppointment() == 0) {
                        holder.getTextView(R.id.tv_appointment).setText("预约");
                        holder.getTextView(R.id.tv_appointment).setTextColor(holder.getContext().getResources().getColor(R.color.white));
                        holder.getTextView(R.id.tv_appointment).setSelected(true);
                    }
                } else
                    holder.getTextView(R.id.tv_appointment).setVisibility(View.GONE);

            } else if (liveBean.getState() == 2) {//直播
                imageView.setImageResource(R.drawable.ic_live_living2);

            } else if (liveBean.getState() == 3) {//回顾
                imageView.setImageResource(R.drawable.ic_live_review);
            }

        }
    }

    /**
     * Uses the same state-to-icon mapping as bindLive, but reads getLiveState from the newer live
     * bean. The appointment button is always hidden here, so these items never show reservation
     * controls.
     */
    @Override
    public void bindNewLive(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindNewLive(holder, data, position);
        LiveNewBean newLiveBean = data.getNewLiveBean();

        int listPattern = newLiveBean.getmListpattern();
        holder.setImage(R.id.iv_news_pic, newLiveBean.getCoverImg(), R.drawable.vc_default_image_16_9);
        if ((listPattern == 2 || listPattern == 10)) {
            ImageView imageView = (ImageView) holder.findView(R.id.iv_live_state);
            imageView.setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_appointment).setVisibility(View.GONE);
            if (newLiveBean.getLiveState() == 1) {//预告
                imageView.setImageResource(R.drawable.ic_live_notice);


            } else if (newLiveBean.getLiveState() == 2) {//直播
                imageView.setImageResource(R.drawable.ic_live_living2);

            } else if (newLiveBean.getLiveState() == 3) {//回顾
                imageView.setImageResource(R.drawable.ic_live_review);
            }

        }
    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    /**
     * Content types 22 and 23 put the channel name in the time slot and a TV (22) or radio (23)
     * label in the source slot. Any other type shows the formatted creation time instead.
     */
    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean data, int position) {
        RadioTelevisionBean radioTelevisionBean = data.getRadioTelevisionBean();
        holder.setImage(R.id.iv_news_pic, radioTelevisionBean.getCoverImg_s(), R.drawable.vc_default_image_16_9);
        if (data.getContentType() == 22 || data.getContentType() == 23) {
            holder.setTextOrHide(R.id.tv_news_time, radioTelevisionBean.getChannelName());

            if (data.getContentType() == 22) {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_radio));
            }
        } else {
            holder.setTextOrHide(R.id.tv_news_time, DateUtils.formatListTime(radioTelevisionBean.getCreatetime(), false, false));

        }
    }

    /**
     * Chooses one of three looks from the start time and the lead window in getLiveCountDown, read
     * as whole minutes: the live icon, the preview icon, or a running countdown. The countdown
     * layout and the icon both start hidden, so each path turns on only what it needs.
     */
    @Override
    public void bindTvRadioProgram(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindTvRadioProgram(holder, data, position);
        TelevisionRadioProgramBean bean = data.getTvRadioProgramBean();
        holder.setImage(R.id.iv_news_pic, bean.getCover_s(), R.drawable.vc_default_image_16_9);

        LinearLayout tvRadioLayout = (LinearLayout) holder.findView(R.id.tvRadioLayout);

        tvRadioLayout.setVisibility(View.GONE);
        ImageView imageView = (ImageView) holder.findView(R.id.iv_live_state);
        imageView.setVisibility(View.GONE);
        // When no lead window is set, the program is always treated as on air.
        if (TextUtils.isEmpty(bean.getLiveCountDown())) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_live_living2);
        } else {
            CountdownTextView tvRadio = (CountdownTextView) holder.getTextView(R.id.countdownTv);
            // Zero or negative seconds means the start time has passed, so the live icon is shown.
            long deletTime = DateUtils.getSecondsUntil(bean.getStartTime());

            if (deletTime <= 0) {//正在播出
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_live_living2);
            } else {
                // The cast applies before the division, so seconds are cut to whole minutes: 900
                // seconds gives 15, and 959 seconds also gives 15.
                int deleteMinute = (int) deletTime / 60;
                // getLiveCountDown must hold a decimal integer here, or parseInt throws. With 15
                // minutes left, a window of 10 shows the preview icon, while a window of 15 or 20
                // falls through to the countdown.
                if (deleteMinute > Integer.parseInt(bean.getLiveCountDown())) {//预告
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.ic_live_notice);
                } else {//即将直播
                    tvRadioLayout.setVisibility(View.VISIBLE);
                    // The countdown starts from the program start time. onFinish switches the row
                    // to the live look by hiding the countdown layout and showing the live icon.
                    tvRadio.setStartTime(bean.getStartTime())
                            .setCountdownListener(new CountdownTextView.CountdownListener() {
                                @Override
                                public void onTick(long secondsLeft, long secondsOfMinute) {
                                    // Each part is zero-padded to two digits from the secondsLeft
                                    // argument. For example, 125 gives "02" and "05", shown as
                                    // "02:05".
                                    String minutes = (secondsLeft / 60) < 10 ? "0" + (secondsLeft / 60) : "" + (secondsLeft / 60);
                                    String seconds = (secondsLeft % 60) < 10 ? "0" + (secondsLeft % 60) : "" + (secondsLeft % 60);
                                    tvRadio.setText(String.format("%s:%s", minutes, seconds));
                                }

                                @Override
                                public void onFinish() {
                                    tvRadioLayout.setVisibility(View.GONE);
                                    imageView.setVisibility(View.VISIBLE);
                                    imageView.setImageResource(R.drawable.ic_live_living2);
                                }
                            }).start();


                }
            }
        }
    }

    /**
     * The play icon appears only for content type 13, and is suppressed even there when the list
     * pattern is 7.
     */
    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean data, int position) {

        MediaBean articleBean = data.getMediaBean();
        holder.setImage(R.id.iv_news_pic, articleBean.getCoverImg_s(), R.drawable.vc_default_image_16_9);

        boolean showPlay = data.getContentType() == 13 && data.getMListpattern() != 7;
        holder.setVisible(R.id.iv_play, showPlay);
    }

    /**
     * Shows or hides the bottom info row of a topic card and adjusts the surrounding spacing to
     * match.
     */
    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean data, int position) {
        NewsTopicBean topicBean = data.getTopicBean();
        holder.setImage(R.id.iv_news_pic, topicBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        LinearLayout bottomContainer = (LinearLayout) holder.getView(R.id.ll_bottom_container);
        View rootView = holder.getViewOrNull(R.id.rl_item_root);
        ViewGroup.MarginLayoutParams bottomContainerParams = (ViewGroup.MarginLayoutParams) bottomContainer.getLayoutParams();
        final TextView tvVisit = (TextView) holder.getViewOrNull(R.id.tv_visit);
        // The row is hidden only when all of these hold: the special flavor is active, tally and
        // source name are both empty, and a visit view exists and is already gone. A missing visit
        // view therefore keeps the row visible.
        if (//没有数据
                (AppFlavorConfig.isSpecialFlavor() && TextUtils.isEmpty(topicBean.getTally())
                        && TextUtils.isEmpty(topicBean.getSourceName())
                        && (tvVisit != null && tvVisit.getVisibility() == View.GONE))
                ) {
            bottomContainer.setVisibility(View.GONE);
            // With the row gone, its top margin is dropped and the root gets a different bottom
            // padding, so the card does not keep empty space. The visible branch restores the
            // dimension margin and its own padding.
            bottomContainerParams.topMargin = 0;
            if (rootView != null) {
                rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(), SizeUtils.dp2px(10.0F));
            }
        } else {
            bottomContainer.setVisibility(View.VISIBLE);
            bottomContainerParams.topMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.tv_title_margin_top);
            if (rootView != null) {
                rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(), SizeUtils.dp2px(12.0F));
            }
        }
        // Margins changed on the params object take effect only once the params are set back on
        // the view.
        bottomContainer.setLayoutParams(bottomContainerParams);

    }

    /**
     * Returns every optional overlay to hidden, so badges from an item previously bound to this
     * view do not carry over. Each bind method then turns on only what it uses.
     */
    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.resetView(holder, data, position);
        holder.setRadius(4);
        holder.setViewVisibility(R.id.ll_atlas, View.GONE);
        holder.setViewVisibility(R.id.iv_live_state, View.GONE);
        holder.setViewVisibility(R.id.rl_vote_time, View.GONE);
        holder.setViewVisibility(R.id.tv_pic_tag, View.GONE);
        // The close button appears only in adapter type 107, and only for items that are not
        // fixed.
        holder.setViewVisibility(R.id.iv_news_close, (getAdapter().adapterType == NewsListAdapter.TYPE_CLOSEABLE) && !data.isFixed() ? View.VISIBLE : View.GONE);
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setViewVisibility(R.id.iv_live_state, View.GONE);
        holder.setViewVisibility(R.id.tvRadioLayout, View.GONE);


    }

    /**
     * In adapter type 111 the praise count gets its formatted number and a praised or unpraised
     * icon on its left.
     */
    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean mData, int mRealPosition) {
        if (getAdapter().adapterType == NewsListAdapter.TYPE_MEDIA) {
            TextView textView = holder.getTextView(R.id.tv_praise_count);
            textView.setVisibility(View.VISIBLE);
            textView.setText(StringUtils.formatCount(mData.getMediaDetailPraiseCount()));
            Drawable topDrawable = null;
            if (mData.mediaNewsIsPraise())
                topDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            else
                topDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are first
            // set to its minimum size. Otherwise the icon would draw with empty bounds.
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            textView.setCompoundDrawables(topDrawable, null, null, null);

        } else
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);

        RelativeLayout imgLayout = (RelativeLayout) holder.getView(R.id.rl_img);
        // The image box size follows the item's list pattern through ImageSizeHelper.
        ImageSizeHelper.getInstance().resizeByListPattern(holder.getContext(), imgLayout, mData.getMListpattern());
    }

    /**
     * Places the play icon by the theme's play-button position: 1 centre, 2 bottom left, 3 top
     * right, 4 top left, 5 bottom right. Any other value keeps the current rules.
     */
    @Override
    public void setVideoPlayBtnPosition(XYBaseViewHolder holder) {
        View iv = holder.getView(R.id.iv_play);
        if (iv != null) {
            final int margin = holder.context.getResources().getDimensionPixelSize(R.dimen.list_item_play_margin);
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) iv.getLayoutParams();

            // Layout params keep earlier rules, so each case removes the anchors that would
            // conflict with the ones it adds. For example, going from case 2 to case 3 must drop
            // ALIGN_PARENT_BOTTOM and ALIGN_PARENT_LEFT, or the old anchors would still apply.
            switch (AppThemeInstance.getInstance().getConfig().getPlayBtPosition()) {
                case 1:
                    p.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    p.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    p.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    p.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    p.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    p.leftMargin = 0;
                    p.bottomMargin = 0;
                    break;
                case 2:
                    p.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    p.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    p.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    p.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    p.leftMargin = margin;
                    p.bottomMargin = margin;
                    break;
                case 3:
                    p.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    p.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    p.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    p.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    p.rightMargin = margin;
                    p.topMargin = margin;
                    break;
                case 4:
                    p.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    p.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    p.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    p.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    p.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    p.leftMargin = margin;
                    p.topMargin = margin;
                    break;
                case 5:
                    p.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    p.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    p.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    p.rightMargin = margin;
                    p.bottomMargin = margin;
                    break;
                default:
            }
            // Setting the params back makes the view lay out again with the changed rules and
            // margins.
            iv.setLayoutParams(p);
        }
    }
}
