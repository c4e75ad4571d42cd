/*
 * Binds one news item into a card-style list row and supplies shared setters that subclasses call
 * to fill their own layouts. bindData first decides the root background and side margins from the
 * channel alias, the page style and the theme list style, then tints the tag and pin labels with
 * the theme color. Counters come from the adapter's NewsPropertiesBean store, and bindDataPayloads
 * re-runs only the counter or subscription-header part when the adapter posts a matching Integer
 * payload. Almost every view is fetched with a nullable getter, so one base class serves layouts
 * that lack some views. Clicks on close, follow, praise, comment and collect go to the adapter's
 * item-view click listener with the row position, while sharing is handled here.
 */
package com.dravator.basic.core.holder;

import app.user.UserManager;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import utils.BackgroundDrawables;
import util.StringUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import app.support.DateUtils;
import app.support.NavigationHelper;
import app.support.ShareManager;
import app.support.TagUtil;

import java.util.List;

import lj.AppFlavorConfig;
import common.ChannelTypeMapper;
import helper.ChannelUtil;
import lj.ExposureTracker;
import common.PublishTimeFormatter;
import common.TagDrawableUtils;

import news.reporter.BaseAdapter2;
import news.reporter.NewsListAdapter;

import itemholder.BaseItemHolder;

/**
 * <pre>
 *     @描述: 卡片式样的新闻的实现父类，具体模块的实现由子类填充
 *     @描述: 主要包含标题、数据汇总等信息
 *  </pre>
 */
public abstract class NewsCardViewHolder extends BaseItemHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {
    /**
     * 当前频道的横版视频展示模式
     */
    private int hVideoChannelStyle = -1;
    private int horizontalMargin;//列表项卡片样式的左右外边距

    /**
     * Flavor flags are read once when the holder is built; they steer the pin label, time, source,
     * close icon and bottom-bar branches below.
     */
    public final boolean isZjMediaCenter = AppFlavorConfig.isZjMediaCenter();
    public final boolean isEeds = AppFlavorConfig.isEeds();
    public final boolean isAiyw = AppFlavorConfig.isAiyw();
    public final boolean isNthh = AppFlavorConfig.isNthh();
    public final boolean isZssm = AppFlavorConfig.isZssm();

    public NewsCardViewHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean t, int position) {
        // A null item binds nothing, so the recycled row keeps whatever it last showed.
        if (t == null) {
            return;
        }

        // Card styling runs before theme tinting, and both run on every full bind but not on
        // payload-only updates.
        bindCardMode(holder, t, position);
        setThemeColor(holder);
    }

    /**
     * 卡片模式的实现
     */
    private void bindCardMode(XYBaseViewHolder holder, NewsItemBean t, int position) {
        // There are three outcomes: the "cankaodygz" alias or page style 108 gets a transition
        // name and a flat or top-rounded background; otherwise, when the page style is not 109 and
        // the theme list style is 2, the root becomes an inset card; in every other case the root
        // is left untouched.
        String channelAlias = getAdapter().getChannelAlias();
        if ((!TextUtils.isEmpty(channelAlias) && TextUtils.equals(channelAlias, "cankaodygz"))
                || getAdapter().pageStyle == 108) {
            View rootView = holder.getViewOrNull(R.id.rl_item_root);
            if (null != rootView) {
                // 用于过场动画使用
                rootView.setTransitionName("skipDetail" + position);

                // 置顶item头部圆角展示
                if (position == 0 && getAdapter().isTopCardStyle) {
                    // Only row 0 gets the top-rounded shape, and only when the adapter's
                    // isTopCardStyle is set; every other row is reset to the empty_bg color, which
                    // also clears the shape from a recycled view that once held row 0.
                    rootView.setBackgroundResource(R.drawable.shape_top_radius_12_white);
                } else {
                    rootView.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.empty_bg));
                }
            }
        } else if (getAdapter().pageStyle != 109 && AppThemeInstance.getInstance().getTheme().getListStyle() == 2) {
            View rootView = holder.getViewOrNull(R.id.rl_item_root);
            if (rootView == null) {
                // Layouts without rl_item_root skip card styling entirely.
                return;
            }
            // 以下类型保持原有根布局样式
            if (t.getContentType() == 20) {
                // For content type 20, only card type 1 that is not a substation gets the card
                // look; any other card keeps its own root layout. The style card bean must be
                // non-null here.
                StyleCardBean styleCardBean = t.getStyleCardBean();
                if (styleCardBean.getCardType() != 1 || styleCardBean.isSubstation()) {
                    return;
                }
            } else if (t.getContentType() == 6) {
                // Content type 6 keeps its own root when the list pattern is 12 or the topic cover
                // style is 1 or 2; the topic bean must be non-null.
                if (t.getMListpattern() == 12) {
                    return;
                }
                NewsTopicBean newsTopicBean = t.getTopicBean();
                if (newsTopicBean.getCoverStyle() == 1 || newsTopicBean.getCoverStyle() == 2) {
                    return;
                }
            }
            rootView.setBackgroundResource(R.drawable.shape_news_list_card);
            // The cast assumes the root sits in a parent that uses MarginLayoutParams. Only the
            // left and right margins are set, to the same value, and the top and bottom margins
            // stay as the layout set them.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            layoutParams.leftMargin = layoutParams.rightMargin = horizontalMargin;
            rootView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean t, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, t, position, payloads);
        // Payloads that are not Integer are ignored. PAYLOAD_NEWS_PROPERTIES re-binds only the
        // counters, and PAYLOAD_SUBSCRIBE_HEADER re-binds the header only for subscribe items, so
        // nothing else on the row is touched.
        if (!payloads.isEmpty()) {
            //部分更新
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    int tag = (int) payload;
                    if (tag == NewsListAdapter.PAYLOAD_NEWS_PROPERTIES) {
                        //设置数据汇总信息
                        setNewsProperties(holder, t, position);
                    } else if (tag == NewsListAdapter.PAYLOAD_SUBSCRIBE_HEADER) {
                        //设置订阅信息
                        if (t.isSubscribe()) {
                            setSubscribeHeader(holder, t, position);
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置主题颜色（标签和置顶）
     *
     * @param helper
     */
    public void setThemeColor(XYBaseViewHolder helper) {
        // The three tag labels always take the theme color, whether or not bindTagView later shows
        // them.
        int themeColor = AppThemeInstance.getInstance().getThemeColor();
        helper.setTextColor(R.id.tv_news_special1, themeColor);
        helper.setTextColor(R.id.tv_news_special2, themeColor);
        helper.setTextColor(R.id.tv_news_special3, themeColor);
        TextView tvTop = helper.getTextView(R.id.tv_top);
        if (tvTop != null) {
            // With isNthh the pin label gets a fixed text color and no background; otherwise it
            // uses the theme color for its text over a rounded background built from the theme
            // color.
            if (isNthh) {
                tvTop.setTextColor(Color.parseColor("#B80011"));
                tvTop.setBackground(null);
            } else {
                tvTop.setTextColor(themeColor);
                tvTop.setBackground(BackgroundDrawables.createRoundBackground(SizeUtils.dp2px(.5f), themeColor, com.blankj.utilcode.util.ColorUtils.setAlphaComponent(themeColor, 0.06f), SizeUtils.dp2px(1f)));
            }
        }
    }


    /**
     * The result is cached in hVideoChannelStyle, where -1 means unresolved. The "sptuijian" alias
     * returns true without caching, so it is re-checked on each call. Channel type 2 caches the
     * theme's horizontal video style. Any other type, or a null channel, leaves -1, so the lookup
     * repeats and returns false. Example: channel type 2 with theme style 2 caches 2, and every
     * later call returns true without a lookup.
     */
    private boolean isHorizontalVideo2Channel() {
        if (hVideoChannelStyle < 0) {
            ChannelBean channelBean = getAdapter().getChannelBean();
            if (channelBean != null) {
                // 视频推荐频道按横版样式2处理
                if (TextUtils.equals(channelBean.getAlias(), "sptuijian")) {
                    return true;
                }
                if (channelBean.getChannelType() == 2) {
                    hVideoChannelStyle = AppThemeInstance.getInstance().getHorizontalVideoChannelStyle();
                }
            }
        }
        return hVideoChannelStyle == 2;
    }

    /**
     * 设置标题
     *
     * @param helper
     * @param t
     * @param position
     */
    public void setTitle(XYBaseViewHolder helper, NewsItemBean t, int position) {
        // The cast requires tv_news_title, when present, to be a SpannableTextView.
        SpannableTextView tvTitle = (SpannableTextView) helper.getTextView(R.id.tv_news_title);
        if (tvTitle == null) {
            return;
        }

        // Line limits are cleared on every bind because the view may be recycled from a row that
        // had a different limit.
        helper.setUnlimitedLines(tvTitle);
        if (!t.isRadioAndTelevision()) {
            // Exposure tracking is skipped for radio and television items.
            ExposureTracker.trackExposure(tvTitle, t.getId());
        }
        // The branches below are tried in order and each one returns: tag text, then live content
        // type 18, then radio and TV types 22 and 23, then program items, and finally the plain
        // title.
        CharSequence title = Html.fromHtml(t.getTitle());
        tvTitle.setText(title); // drawn at once; a posted tag or live icon below joins it later
        tvTitle.setTag(R.id.tv_news_title, t);
        String tagText = TagUtil.getTagText(t);
        if (!TextUtils.isEmpty(tagText)) {
            // The tag bitmap is rendered from tvTitle, so the work is posted until the view is
            // attached, and the bitmap's own width and height are passed as the icon size.
            tvTitle.post(() -> {
                if (tvTitle.getTag(R.id.tv_news_title) != t) {
                    return;
                }
                Bitmap bitmap = TagDrawableUtils.createTagBitmap(tvTitle, R.layout.icon_vote_tag, tagText);
                tvTitle.setTextWithIconSize(title,
                        new BitmapDrawable(helper.getContext().getResources(), bitmap),
                        bitmap.getWidth(), bitmap.getHeight());
            });
            return;
        }
        if (t.getContentType() == 18) {
            tvTitle.post(() -> {
                if (tvTitle.getTag(R.id.tv_news_title) != t) {
                    return;
                }
                // The media bean must be non-null. Cast states 1, 2 and 5 use
                // ic_show_live_finished; 0 and 3 (on air) and any other state use
                // ic_show_live_broadcast.
                int castState = t.getMediaBean().getCastState();
                Drawable drawable = null;
                switch (castState) {
                    case 1:
                    case 2:
                    case 5:
                        drawable = ContextCompat.getDrawable(helper.getContext(), R.drawable.ic_show_live_finished);
                        break;
                    case 3:
                    case 0:
                        drawable = ContextCompat.getDrawable(helper.getContext(), R.drawable.ic_show_live_broadcast);
                        break;
                    default:
                        drawable = ContextCompat.getDrawable(helper.getContext(), R.drawable.ic_show_live_broadcast);
                        break;
                }
                if (drawable != null) {
                    tvTitle.setTextWithIcon(title, drawable);
                } else {
                    tvTitle.setText(title);
                }
            });
            return;
        }
        // Types 22 and 23 show the live icon only when the radio or TV bean has a non-empty URL;
        // an empty URL gives plain title text.
        if (t.getContentType() == 22 || t.getContentType() == 23) {
            String url = t.getRadioTelevisionBean().getUrl();
            if (!TextUtils.isEmpty(url)) {
                Drawable drawable = ContextCompat.getDrawable(helper.getContext(), R.drawable.ic_live_living2);
                if (drawable != null) {
                    tvTitle.setTextWithIcon(title, drawable);
                } else {
                    tvTitle.setText(title);
                }
                return;
            }
            tvTitle.setText(title);
            return;
        }
        // Program items show the program name instead of the item title and hide the title view
        // when that name is empty.
        if (t.isRadioAndTelevisionProgram()) {
            TelevisionRadioProgramBean tvRadioProgramBean = t.getTvRadioProgramBean();
            tvTitle.setText(Html.fromHtml(tvRadioProgramBean.getProgramName()));
            tvTitle.setVisibility(TextUtils.isEmpty(tvRadioProgramBean.getProgramName()) ? View.GONE : View.VISIBLE);
            return;
        }
        tvTitle.setText(title);
    }

    public String getDateTime(NewsItemBean itemData) {
        // Content type 53 uses a relative time. All other types go through PublishTimeFormatter
        // with both flags false.
        if (itemData.getContentType() == 53) {
            return DateUtils.formatRelativeTime(itemData.getPublishTime());
        }
        return PublishTimeFormatter.formatPublishTime(itemData.getPublishTime(), false, false);
    }

    /**
     * 设置底部信息和操作按钮的点击事件
     *
     * @param helper
     * @param t
     * @param position
     */
    public void setBottomInfo(XYBaseViewHolder helper, NewsItemBean t, int position) {
        if (t.getContentType() == 22 || t.getContentType() == 23 || t.getContentType() == 26 || t.getContentType() == 27) {
            return;
        }

        // Tag labels are bound first, then the pin label and close button, time, counters, source,
        // paywall icon and related-channel link.
        bindTagView(helper, t);
        ImageView ivClose = (ImageView) helper.getViewOrNull(R.id.iv_news_close);
        // A pinned item (getIsTop not 0) shows tv_top and hides the close button. The click
        // listener is still attached to the close button afterwards.
        if (t.getIsTop() == 0) {
            helper.setViewVisibility(R.id.tv_top, View.GONE);
        } else {
            helper.setViewVisibility(R.id.tv_top, View.VISIBLE);
            if (ivClose != null) {
                ivClose.setVisibility(View.GONE);
            }
        }
        setOnItemViewClickListener(ivClose, position);
        String channelAlias = getAdapter().getChannelAlias();

        // Unlike most lookups here, tvTime and tvSource are used without a null check, so any
        // layout that calls setBottomInfo must contain tv_news_time and tv_news_source.
        TextView tvTime = helper.getTextView(R.id.tv_news_time);

        // isNthh always hides the time and swaps the close icon for ic_news_close_point with left
        // padding. Otherwise the time is hidden only when isHideTime says so.
        if (isNthh) {
            tvTime.setVisibility(View.GONE);
            if (ivClose != null) {
                ivClose.setImageResource(R.drawable.ic_news_close_point);
                ivClose.setPadding(SizeUtils.dp2px(10), 0, 0, 0);
            }
        } else if (isHideTime(channelAlias, t)) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(getDateTime(t));
        }

        // Counters are refreshed here on a full bind, and through the payload path on partial
        // updates.
        setNewsProperties(helper, t, position);
        TextView tvSource = helper.getTextView(R.id.tv_news_source);
        if (isHideSource(channelAlias, t)) {
            tvSource.setVisibility(View.GONE);
        } else {
            tvSource.setVisibility(View.VISIBLE);
            tvSource.setText(t.getSourceName());
        }

        ImageView payWallImageView = (ImageView) helper.getViewOrNull(R.id.iv_paywall);
        if (payWallImageView != null) {
            // The paywall icon is shown only for items that are not audio and have a pay amount
            // above zero.
            payWallImageView.setVisibility(!t.isAudio() && t.getPayAmount() > 0 ? View.VISIBLE : View.GONE);
        }

        //来源频道
        String relatedChannel = t.getChannelId();
        // The channel link is hidden when the related channel has no name, there is no adapter,
        // the current channel has recommendation open, or the related name equals the current
        // channel's name. Example: an item from channel "A" listed inside channel "A" shows no
        // link.
        String relatedChannelName = ChannelUtil.getChannelName(relatedChannel);
        TextView mTvChannel = (TextView) helper.getViewOrNull(R.id.tv_relation_channel);
        if (mTvChannel != null) {
            if (TextUtils.isEmpty(relatedChannelName) || null == getAdapter()
                    || ((getAdapter().getChannelBean() != null && getAdapter().getChannelBean().isOpenRecommend())
                    || TextUtils.equals(relatedChannelName, (getAdapter().getChannelBean() == null ? "" : getAdapter().getChannelBean().getName())))) {
                mTvChannel.setVisibility(View.GONE);
            } else {
                mTvChannel.setVisibility(View.VISIBLE);
                mTvChannel.setText(relatedChannelName);
                int themeColor = AppThemeInstance.getInstance().getThemeColor();
                mTvChannel.setTextColor(themeColor);
                mTvChannel.setBackground(BackgroundDrawables.createRoundBackground(0, 0, com.blankj.utilcode.util.ColorUtils.setAlphaComponent(themeColor, 0.04f), SizeUtils.dp2px(12f)));
                Drawable drawable = ContextCompat.getDrawable(mTvChannel.getContext(), R.drawable.ic_right_arrow_red);
                if (drawable != null) {
                    drawable.setTint(themeColor);
                    mTvChannel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                // The click captures the channel id and name from this bind and opens that
                // channel.
                mTvChannel.setOnClickListener(v -> NavigationHelper.openRelatedChannel(helper.getContext(), relatedChannel, relatedChannelName));
            }
        }
    }

    /**
     * 是否隐藏来源
     */
    public boolean isHideSource(String channelAlias, NewsItemBean t) {
        // Because && binds tighter than ||, the source is hidden for the isAiyw or isZssm flavors,
        // for a null, empty or whitespace-only source name, or when the alias starts with "yypd"
        // or "zhuanti".
        return isAiyw || isZssm || TextUtils.isEmpty(t.getSourceName())
                || TextUtils.isEmpty(t.getSourceName().trim())
                || !TextUtils.isEmpty(channelAlias) && channelAlias.startsWith("yypd")
                || !TextUtils.isEmpty(channelAlias) && channelAlias.startsWith("zhuanti");
    }

    public boolean isHideTime(String channelAlias, NewsItemBean t) {
        // The time is hidden for topic items under isZssm, or for any item whose channel alias
        // starts with "zhuanti".
        return isZssm && t.isTopic() || !TextUtils.isEmpty(channelAlias) && channelAlias.startsWith("zhuanti");

    }

    /**
     * A null view is ignored. The adapter's listener is looked up at click time rather than at
     * bind time, so a listener set after binding still receives the click. The adapter must be
     * castable to BaseAdapter2.
     */
    public void setOnItemViewClickListener(View view, int position) {
        if (view != null) {
            view.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick((BaseAdapter2) getAdapter(), v, position);
                }
            });
        }
    }

    /**
     * 设置布局中数据汇总信息
     *
     * @param helper
     */
    public void setNewsProperties(XYBaseViewHolder helper, final NewsItemBean t, final int position) {
        TextView tvVisitCount = (TextView) helper.getViewOrNull(R.id.tv_visit);
        TextView tvPraiseCount = (TextView) helper.getViewOrNull(R.id.tv_praise);
        TextView tvCommentCount = (TextView) helper.getViewOrNull(R.id.tv_comment);
        TextView tvCollectCount = (TextView) helper.getViewOrNull(R.id.tv_collect);
        NewsListAdapter adapter = getAdapter();

        // The properties bean comes from the adapter for this item and is used without a null
        // check. Each counter shows a formatted value when it is above zero and empty text
        // otherwise, so a recycled view never keeps an old number.
        NewsPropertiesBean newsPropertiesBean = adapter.getNewsPropertiesBean(t);
        if (tvPraiseCount != null) {
            // The praise icon follows the bean's praised state, using the adapter's shared icons.
            Drawable praise = newsPropertiesBean.isPraise() ? adapter.getPraiseIcon() : adapter.getUnpraiseIcon();
            tvPraiseCount.setCompoundDrawablesWithIntrinsicBounds(praise, null, null, null);
            final int praiseCount = newsPropertiesBean.getPraiseCount();
            if (praiseCount > 0) {
                tvPraiseCount.setText(StringUtils.formatCount(praiseCount));
            } else {
                tvPraiseCount.setText("");
            }
        }

        if (tvCommentCount != null) {
            final int commentCount = newsPropertiesBean.getCommentCount();
            // The comment count is also blanked when the item is shielded, whatever the count.
            if (commentCount > 0 && !t.isShield()) {
                tvCommentCount.setText(StringUtils.formatCount(commentCount));
            } else {
                tvCommentCount.setText("");
            }
        }

        TextView tvArticleCommentCount = (TextView) helper.getViewOrNull(R.id.tv_news_comment_num);

        if (tvCollectCount != null) {
            Drawable praise;
            // The collect icon follows the bean's collected state, using the adapter's shared
            // icons.
            if (newsPropertiesBean.isCollected()) {
                praise = adapter.getCollectedIcon();
            } else {
                praise = adapter.getUncollectedIcon();
            }
            tvCollectCount.setCompoundDrawablesWithIntrinsicBounds(praise, null, null, null);
            final int collectCount = newsPropertiesBean.getCollectCount();
            if (collectCount > 0) {
                tvCollectCount.setText(StringUtils.formatCount(collectCount));
            } else {
                tvCollectCount.setText("");
            }
        }

        View tv_share = helper.getViewOrNull(R.id.tv_share);
        // The instanceof check covers both a missing view and a tv_share that is not a TextView.
        if (tv_share instanceof TextView) {
            final int shareCount = newsPropertiesBean.getShareCount();
            if (shareCount > 0) {
                ((TextView) tv_share).setText(StringUtils.formatCount(shareCount));
            } else {
                ((TextView) tv_share).setText("");
            }
        }
    }

    /**
     * 设置标签view
     *
     * @param helper
     * @param t
     */
    public void bindTagView(XYBaseViewHolder helper, NewsItemBean t) {
        TextView tvSpecial1 = (TextView) helper.getViewOrNull(R.id.tv_news_special1);
        TextView tvSpecial2 = (TextView) helper.getViewOrNull(R.id.tv_news_special2);
        TextView tvSpecial3 = (TextView) helper.getViewOrNull(R.id.tv_news_special3);
        // The tally is a comma-separated list shown in up to three labels. The listed marker words
        // are removed before splitting, and under isAiyw one more word is removed too. Example:
        // "A,B,C,D" shows A, B and C and drops D, while "A,,C" hides the second label.
        String tally = t.getTally();
        if (TextUtils.isEmpty(tally)) {
            if (tvSpecial1 != null) {
                tvSpecial1.setVisibility(View.GONE);
            }
            if (tvSpecial2 != null) {
                tvSpecial2.setVisibility(View.GONE);
            }
            if (tvSpecial3 != null) {
                tvSpecial3.setVisibility(View.GONE);
            }
        } else {
            if (AppFlavorConfig.isAiyw()) {
                tally = tally.replace("原创", "");
            }
            String[] arr = tally.replace("书记稿", "").replace("市长稿", "").split(",");
            if (tvSpecial3 != null) {
                if (arr.length > 2 && !TextUtils.isEmpty(arr[2])) {
                    tvSpecial3.setVisibility(View.VISIBLE);
                    tvSpecial3.setText(arr[2]);
                } else {
                    tvSpecial3.setVisibility(View.GONE);
                }
            }
            if (tvSpecial2 != null) {
                if (arr.length > 1 && !TextUtils.isEmpty(arr[1])) {
                    tvSpecial2.setVisibility(View.VISIBLE);
                    tvSpecial2.setText(arr[1]);
                } else {
                    tvSpecial2.setVisibility(View.GONE);
                }
            }
            if (tvSpecial1 != null) {
                if (arr.length > 0 && !TextUtils.isEmpty(arr[0])) {
                    tvSpecial1.setVisibility(View.VISIBLE);
                    tvSpecial1.setText(arr[0]);
                } else {
                    tvSpecial1.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置订阅信息
     *
     * @param helper
     * @param t
     * @param position
     */
    public void setSubscribeHeader(final XYBaseViewHolder helper, final NewsItemBean t, int position) {
        // The header appears only when the adapter does not hide subscriptions and the item is a
        // subscribe item. ll_media_info_bottom is hidden in both branches.
        LinearLayout subscribeHeaderView = (LinearLayout) helper.getViewOrNull(R.id.ll_subscribe_info);
        LinearLayout newsPropertyView = (LinearLayout) helper.getViewOrNull(R.id.ll_news_property);
        View view = helper.getViewOrNull(R.id.ll_media_info_bottom);
        boolean subscribeHidden = getAdapter().isSubscribeHidden();
        if (!subscribeHidden && t.isSubscribe()) {
            final MediaBean mediaBean = t.getMediaBean();
            if (mediaBean == null) {
                // A missing media bean returns early, so the header keeps the visibility it had
                // from the row's previous bind.
                return;
            }
            String mediaName = mediaBean.getMediaName();
            if (subscribeHeaderView != null) {
                //显示订阅号的头信息
                subscribeHeaderView.setVisibility(View.VISIBLE);
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            //订阅号的logo
            if (helper.findView(R.id.iv_subscribe_logo) != null) {
                helper.loadCircleImageSized(R.id.iv_subscribe_logo, mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace);
            }

            //订阅号的名称
            TextView tvSubscribeName = (TextView) helper.getViewOrNull(R.id.tv_subscribe_name);
            if (tvSubscribeName != null) {
                tvSubscribeName.setText(mediaName);
                tvSubscribeName.setTextSize(16);
                tvSubscribeName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // The verified icon shows only when isVipAuthentication is exactly 1.
            helper.setViewVisibility(R.id.iv_v, mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);

            FollowButton followButton = (FollowButton) helper.getViewOrNull(R.id.follow_btn);
            if (followButton != null) {
                boolean hasMedia = UserManager.getInstance().hasMedia(mediaBean.getMediaId());
                // Follow is hidden for subscribe mode 111, for items not from the same publish
                // site, in excluded channels, or when the user already has this media.
                if (getAdapter().getSubscribeMode() == 111 || !t.fromSamePublishSite() || ChannelTypeMapper.isExcludedChannel(helper.getContext()) || hasMedia) {
                    followButton.setVisibility(View.GONE);
                } else {
                    followButton.setVisibility(View.VISIBLE);
                }
                // The followed state is read from the local subscribe table by media id,
                // synchronously, during the bind.
                followButton.setFollowed(AppDataBase.getDatabase(helper.getContext())
                        .subscribeDao().findById(mediaBean.getMediaId()) != null);
                // Follow clicks are only forwarded to the adapter's listener; this holder does not
                // change the follow state itself.
                setOnItemViewClickListener(followButton, position);
            }

            //点击进入订阅号的详情界面
            if (subscribeHeaderView != null) {
                // Tapping the header opens the media detail for the media bean captured in this
                // bind.
                subscribeHeaderView.setOnClickListener(v -> NavigationHelper.openMediaDetail(mediaBean));
            }
        } else {
            if (subscribeHeaderView != null) {
                subscribeHeaderView.setVisibility(View.GONE);
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置分享、点赞、评论
     *
     * @param helper
     * @param t
     */
    public void setBottomShareCommentPraise(XYBaseViewHolder helper, final NewsItemBean t, int position) {
        // When the bar is shown, the outer container's visibility follows isSimpleBottomBar. When
        // it is not, the container is shown and the operation bar is hidden.
        if (showBottomShareCommentPraise(helper, t)) {
            helper.setViewVisible(R.id.ll_bottom_container, AppFlavorConfig.isSimpleBottomBar());
            helper.setViewVisible(R.id.ll_opr_bar, true);
            View shareView = helper.getViewOrNull(R.id.shareLayout);
            if (shareView != null) {
                // Share is handled in this class, while praise, comment and collect are forwarded
                // to the adapter's listener.
                shareView.setOnClickListener(view -> share(t, helper));
            }

            View praiseView = helper.getViewOrNull(R.id.praiseLayout);
            if (praiseView != null) {
                setOnItemViewClickListener(praiseView, position);
            }

            View commentView = helper.getViewOrNull(R.id.commentLayout);
            if (commentView != null) {
                setOnItemViewClickListener(commentView, position);
            }

            View collectView = helper.getViewOrNull(R.id.collectLayout);
            if (collectView != null) {
                setOnItemViewClickListener(collectView, position);
            }
            // Per-item praise and comment visibility is applied last, over the bar just shown.
            handleBottomOprBtnVisible(t, praiseView, commentView);
        } else {
            helper.setViewVisible(R.id.ll_bottom_container, true);
            helper.setViewVisible(R.id.ll_opr_bar, false);
        }
    }

    public boolean showBottomShareCommentPraise(XYBaseViewHolder helper, NewsItemBean t) {
        // Checks run in priority order: an excluded channel hides the bar; a horizontal-video-2
        // channel shows it for every item; the simple-bottom-bar flavor shows it for subscribe
        // items unless the channel type is 111 or the page style is 112; isEeds or isZjMediaCenter
        // show it for video; isAiyw shows it only for video with list pattern 10; everything else
        // hides it.
        boolean excludedChannel = ChannelTypeMapper.isExcludedChannel(helper.getContext());
        if (excludedChannel) {
            return false;
        }
        if (isHorizontalVideo2Channel()) {
            return true;
        }
        if (AppFlavorConfig.isSimpleBottomBar() && getAdapter().getChannelType() != 111 && getAdapter().pageStyle != 112) {
            return t.isSubscribe();
        }
        if (isEeds || isZjMediaCenter)
            return t.isVideo();
        return isAiyw && (t.isVideo() && t.getMListpattern() == 10);
    }

    /**
     * 处理底部操作按钮的显示与隐藏
     *
     * @param t
     * @param praiseLayout
     * @param commentLayout
     */
    public void handleBottomOprBtnVisible(NewsItemBean t, View praiseLayout, View commentLayout) {
        // Both flags start false, so an item that is neither an article nor a subscribe item, or
        // whose bean is null, hides both buttons.
        boolean showPraiseButton = false;
        boolean showCommentButton = false;
        if (t.isArticle()) {
            NewsArticleBean articleBean = t.getArticleBean();
            if (articleBean != null) {
                // Comments are hidden only when commenting is off and the item is shielded.
                // Example: isComment 0 with isShield 0 still shows the button. Praise needs
                // openPraise to be exactly 1.
                showCommentButton = !(articleBean.getIsComment() == 0 && articleBean.getIsShield() == 1);
                showPraiseButton = articleBean.getOpenPraise() == 1;
            }
        } else if (t.isSubscribe()) {
            MediaBean mediaBean = t.getMediaBean();
            if (mediaBean != null) {
                showCommentButton = !(mediaBean.getIsComment() == 0 && mediaBean.getIsShield() == 1);
                showPraiseButton = mediaBean.getOpenPraise() == 1;
            }
        }
        if (praiseLayout != null) {
            // A view tagged "1" becomes INVISIBLE rather than GONE, so it keeps its space in the
            // bar. The simple bottom bar ignores the tag for praise, but the comment button always
            // honors it.
            if (AppFlavorConfig.isSimpleBottomBar()) {
                praiseLayout.setVisibility(showPraiseButton ? View.VISIBLE : View.GONE);
            }else
            praiseLayout.setVisibility(showPraiseButton ? View.VISIBLE : (TextUtils.equals("1", String.valueOf(praiseLayout.getTag())) ? View.INVISIBLE : View.GONE));
        }
        if (commentLayout != null) {
            commentLayout.setVisibility(showCommentButton ? View.VISIBLE : (TextUtils.equals("1", String.valueOf(commentLayout.getTag())) ? View.INVISIBLE : View.GONE));
        }
    }

    /**
     * 分享
     *
     * @param t
     * @param helper
     */
    public void share(NewsItemBean t, XYBaseViewHolder helper) {
        // Share data comes from the article or media bean. Any other item, or one with a null
        // bean, does nothing when share is tapped.
        ShareInfo shareInfo = null;
        if (t.isArticle() && t.getArticleBean() != null) {
            shareInfo = ShareInfo.getShareInfo(t.getArticleBean());
        } else if (t.isSubscribe() && t.getMediaBean() != null) {
            shareInfo = ShareInfo.getShareInfo(t.getMediaBean());
        }
        if (shareInfo != null) {
            // The listener is set on the shared ShareManager instance just before sharing starts.
            // The share count goes up when sharing starts, not when it succeeds, and the result,
            // error and cancel callbacks do nothing.
            ShareManager.getInstance().setShareListener(new UMShareListener() {

                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    NewsPropertiesBean bean = getAdapter().getNewsPropertiesById(t.getId());
                    // Raises the in-memory count held by the adapter and writes it straight into
                    // the tv_share view captured from this bind, without rebinding the row.
                    bean.setShareCount(bean.getShareCount() + 1);
                    View tv_share = helper.getViewOrNull(R.id.tv_share);
                    if (tv_share instanceof TextView) {
                        final int shareCount = bean.getShareCount();
                        if (shareCount > 0) {
                            ((TextView) tv_share).setText(StringUtils.formatCount(shareCount));
                        } else {
                            ((TextView) tv_share).setText("");
                        }
                    }
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
            ShareManager.getInstance().shareWithInfo(helper.getActivity(), shareInfo, false);
        }
    }
}
