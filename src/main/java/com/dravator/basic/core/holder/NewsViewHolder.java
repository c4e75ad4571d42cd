/*
 * Binds one news-list card in three stages: the shared card binding, then one content-specific
 * hook chosen from the item's content type, then decorations common to every card. Subclasses
 * supply the abstract hooks, while bindNewLive, bindTvRadioProgram and resetView do nothing unless
 * overridden. Partial refreshes through bindDataPayloads redraw only the audio play button or the
 * title. The play button's icon comes from the playlist of the shared audio player in
 * VideoPlayerManager, so it follows whichever item that player is on.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import news.reporter.NewsListAdapter;

import ui.VideoPlayerManager;

public abstract class NewsViewHolder extends NewsCardViewHolder {

    public NewsViewHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    public abstract void bindArticle(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    public abstract void bindTopic(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    public abstract void bindUar(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    public abstract void bindLive(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    /**
     * Does nothing by default, so only subclasses that lay out content type 53 need to override
     * it.
     */
    public void bindNewLive(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
    }

    public abstract void bindPartyNews(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    public abstract void bindActivity(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    public abstract void bindSubscribe(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    public abstract void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);
    /**
     * Empty default, reached only when isRadioAndTelevisionProgram is true and no earlier branch
     * in bindData matched.
     */
    public void bindTvRadioProgram(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
    }

    /**
     * Runs before the title and any type-specific binder, so a recycled view can be cleared of
     * state left by its previous item. It is empty unless overridden.
     */
    public void resetView(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position){

    }

    /**
     * Called for every non-null item, including content type 30, after the type-specific binder
     * has run.
     */
    public abstract void setAdapterType(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    /**
     * Also called from bindDataPayloads, so it must rely only on the holder, the item and the
     * adapter, not on other steps of bindData. A layout without iv_play_news is left untouched.
     */
    public void setAudioPlayButtonState(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        ImageView playView = holder.getImageView(R.id.iv_play_news);
        if (playView == null) {
            return;
        }
        // An item qualifies in two ways. It can be content type 5 in a list whose type is 4. It
        // can also be free: content type 1 with link type 0 and pay amount 0, or content type 11
        // whose media bean has link type 0 and price 0. For example, a type 1 article with link
        // type 0 and pay amount 0 gets the button in any list type.
        boolean isAudioListType = getAdapter().getListType() == 4 && newsItemBean.getContentType() == 5;
        boolean isPrice = (newsItemBean.getContentType() == 1 && newsItemBean.getArticleBean().getLinkType() == 0 && newsItemBean.getArticleBean().getPayAmount() == 0)
                || (newsItemBean.getContentType() == 11 && newsItemBean.getMediaBean() != null && newsItemBean.getMediaBean().getLinkType() == 0 && newsItemBean.getMediaBean().getPrice() == 0);
        boolean needOpen = isAudioListType || isPrice;
        if (needOpen) {
            playView.setVisibility(View.VISIBLE);
            ListAudioPlayer playerManager = VideoPlayerManager.getInstance().getAudioPlayer();
            // The red icon appears only when the entry at the player's current play position has
            // this item's id. A missing player or an empty playlist leaves the button gray.
            if (playerManager != null && playerManager.getPlayList().size() > 0) {
                NewsItemBean playingItemNewsItemBean = playerManager.getPlayList().get(playerManager.getPlayPosition());
                if (playingItemNewsItemBean != null && TextUtils.equals(playingItemNewsItemBean.getId(), newsItemBean.getId())) {
                    playView.setImageResource(R.drawable.ic_playing_red);
                } else {
                    playView.setImageResource(R.drawable.ic_play_gray);
                }
            } else {
                playView.setImageResource(R.drawable.ic_play_gray);
            }
            // List-type-4 audio plays through the channel queue using the channel id and channel
            // code. Other free audio plays from the adapter's data list by channel code. Both
            // start at this card's position.
            if (isAudioListType) {
                playView.setOnClickListener(v -> VideoPlayerManager.getInstance().playChannelAudio((BaseActivity) holder.context, getAdapter().getChannel().getId(), getAdapter().getChannelCode(), getAdapter().getDataList(), position));
            } else {
                holder.getView(R.id.iv_play_news).setOnClickListener(v -> VideoPlayerManager.getInstance().playAudio((BaseActivity) holder.getActivity(), getAdapter().getChannelCode(), getAdapter().getDataList(), position));
            }
        } else {
            playView.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter's listener is read at click time, so a listener set after binding still receives
     * taps. A null itemView gets no listener.
     */
    @Override
    public void setOnItemViewClickListener(View itemView, int position) {
        if(itemView != null) {
            itemView.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            });
        }
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, final NewsItemBean newsItemBean, final int position) {
        // The superclass binding always runs; a null item receives nothing more.
        super.bindData(viewHolder, newsItemBean, position);
        if (newsItemBean != null) {
            viewHolder.setTag(AppThemeInstance.getInstance().getThemeTag());
            resetView(viewHolder, newsItemBean, position);
            TextView titleView = viewHolder.getTextView(R.id.tv_news_title);
            if (titleView != null) {
                // Lifts any line limit on the title view before setTitle or a binder fills it.
                viewHolder.setUnlimitedLines(titleView);
            }
            // Content type 30 skips the common title and bottom info and goes straight to bindUar.
            // The else-if chain stops at the first match, so its order decides the binder: an item
            // for which isArticle is true never reaches a later branch. An item that matches
            // nothing gets only the title and bottom info.
            if(newsItemBean.getContentType() == 30){
                bindUar(viewHolder,newsItemBean,position);
            } else {
                setTitle(viewHolder, newsItemBean, position);
                setBottomInfo(viewHolder, newsItemBean, position);
                if (newsItemBean.isArticle()) {
                    bindArticle(viewHolder, newsItemBean, position);

                } else if (newsItemBean.getContentType() == 6) {
                    bindTopic(viewHolder, newsItemBean, position);

                } else if (newsItemBean.getContentType() == 7) {
                    bindLive(viewHolder, newsItemBean, position);

                }else if (newsItemBean.getContentType() == 53) {
                    bindNewLive(viewHolder, newsItemBean, position);

                } else if (newsItemBean.isActivity()) {
                    bindActivity(viewHolder, newsItemBean, position);

                } else if (newsItemBean.isSubscribe()) {
                    bindSubscribe(viewHolder, newsItemBean, position);

                } else if (newsItemBean.isRadioAndTelevision()) {
                    bindRadioTelevision(viewHolder, newsItemBean, position);
                } else if (newsItemBean.isPartyNews()) {
                    bindPartyNews(viewHolder, newsItemBean, position);
                } else if(newsItemBean.isRadioAndTelevisionProgram()){
                    bindTvRadioProgram(viewHolder, newsItemBean, position);
                }
            }
            // These steps run in a fixed order for every non-null item, after the type-specific
            // binding.
            setAdapterType(viewHolder, newsItemBean, position);
            setSubscribeHeader(viewHolder, newsItemBean, position);
            setBottomShareCommentPraise(viewHolder, newsItemBean, position);
            setAudioPlayButtonState(viewHolder, newsItemBean, position);
            setVideoPlayBtnPosition(viewHolder);
        }
    }

    /**
     * Every payload is examined. The string PAYLOAD_AUDIO_STATE redraws the play button and the
     * integer PAYLOAD_TITLE redraws the title. Other payloads are ignored, and a list holding both
     * redraws both.
     */
    @Override
    public void bindDataPayloads(XYBaseViewHolder viewHolder, NewsItemBean newsItemBean, int position, List<Object> payloads) {
        super.bindDataPayloads(viewHolder, newsItemBean, position, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    if (TextUtils.equals((String) payload, NewsListAdapter.PAYLOAD_AUDIO_STATE)) {
                        setAudioPlayButtonState(viewHolder, newsItemBean, position);
                    }
                } else if (payload instanceof Integer) {
                    if(((int)payload) == NewsListAdapter.PAYLOAD_TITLE) {
                        setTitle(viewHolder, newsItemBean, position);
                    }
                }
            }
        }

    }
}
