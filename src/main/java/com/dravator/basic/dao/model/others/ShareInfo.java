/*
 * What the share panel shares: a title, a summary, a picture (a URL, or a ready bitmap for a
 * poster), the link, the kind of content (type, the content type or a panel code such as 1006 for
 * a poster) and the content's id, media account, channel, list layout and publish time, plus
 * whether the panel hides its report entry and whether the user has collected the content. Screens
 * fill the public fields or the setters; the static getShareInfo methods build one from the
 * content beans that screens share most, with the collect state the bean holds.
 */
package com.dravator.basic.dao.model.others;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.strait.PostData;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;

public class ShareInfo {

    public String shareTitle;
    public String shareSummary;
    public String sharePic;
    public String shareUrl;
    /**
     * A ready picture to share instead of sharePic, such as a generated poster.
     */
    public Bitmap bitmap;
    /**
     * The content type of the shared content, or a code of the share panel for other shares.
     */
    public int type;
    public String id;
    public String mediaId;
    public String channelId;
    public String channelName;
    public String pubTime;
    public int mListPattern;
    /**
     * True hides the report entry of the share panel.
     */
    public boolean hideReport;
    /**
     * True when the user has collected the content: the share panel offers to cancel the collect.
     */
    public boolean collected;

    public ShareInfo() {
    }

    private static String firstNonEmpty(String first, String second) {
        return TextUtils.isEmpty(first) ? second : first;
    }

    public static ShareInfo getShareInfo(NewsArticleBean bean) {
        ShareInfo info = new ShareInfo();
        if (bean == null) {
            return info;
        }
        info.id = bean.getId();
        info.type = bean.getContentType();
        info.shareTitle = firstNonEmpty(bean.getShorttitle(), bean.getTitle());
        info.shareSummary = bean.getDescription();
        info.sharePic = firstNonEmpty(bean.getSharePic_s(), bean.getMCoverImg_s());
        info.shareUrl = bean.getUrl();
        info.mediaId = bean.getMediaId();
        info.channelId = bean.getChannelId();
        info.channelName = bean.getChannelName();
        info.pubTime = bean.getPublishTime();
        info.mListPattern = bean.getMListpattern();
        info.collected = bean.getIsCollect() == 1;
        return info;
    }

    public static ShareInfo getShareInfo(ArticleDetailResult bean) {
        ShareInfo info = new ShareInfo();
        if (bean == null) {
            return info;
        }
        info.id = bean.getId();
        info.type = bean.getContentType();
        info.shareTitle = firstNonEmpty(bean.getShorttitle(), bean.getTitle());
        info.shareSummary = bean.getDescription();
        info.sharePic = firstNonEmpty(bean.getSharePic_s(), bean.getMCoverImg_s());
        info.shareUrl = bean.getUrl();
        info.channelId = bean.getChannelId();
        info.pubTime = bean.getPublishTime();
        info.mListPattern = bean.getMListpattern();
        info.collected = bean.getIsCollect() == 1;
        return info;
    }

    public static ShareInfo getShareInfo(MediaBean bean) {
        ShareInfo info = new ShareInfo();
        if (bean == null) {
            return info;
        }
        info.id = bean.getId();
        info.type = bean.getContentType();
        info.shareTitle = firstNonEmpty(bean.getShorttitle(), bean.getTitle());
        info.shareSummary = bean.getDescription();
        info.sharePic = firstNonEmpty(bean.getCoverImg_s(), bean.getMCoverImg_s());
        info.shareUrl = bean.getUrl();
        info.mediaId = bean.getMediaId();
        info.channelId = bean.getChannelId();
        info.channelName = bean.getChannelName();
        info.pubTime = bean.getPublishTime();
        info.mListPattern = bean.getMListpattern();
        info.collected = bean.getIsCollect() == 1;
        return info;
    }

    /**
     * A radio or TV live channel: type 22 for TV and 23 for radio, by the channel's type.
     */
    public static ShareInfo getShareInfo(RTFLiveBean bean) {
        ShareInfo info = new ShareInfo();
        if (bean == null) {
            return info;
        }
        info.id = bean.getId();
        info.type = bean.getType() == 2 ? 23 : 22;
        info.shareTitle = firstNonEmpty(bean.getTitle(), bean.getChannelName());
        info.shareSummary = bean.getLiveProgramName();
        info.sharePic = firstNonEmpty(bean.getCoverImg_s(), bean.getCoverImg());
        info.shareUrl = bean.getShareUrl();
        info.channelId = bean.getId();
        info.channelName = bean.getChannelName();
        return info;
    }

    public static ShareInfo getShareInfo(VoteDetailResult bean) {
        ShareInfo info = new ShareInfo();
        if (bean == null) {
            return info;
        }
        info.id = bean.getId();
        info.type = 8;
        info.shareTitle = bean.getTitle();
        info.shareSummary = bean.getDescription();
        info.sharePic = bean.getSharePic();
        info.shareUrl = bean.getUrl();
        info.pubTime = bean.getPublishTime();
        return info;
    }

    public static ShareInfo getShareInfo(EntryDetailResult bean) {
        ShareInfo info = new ShareInfo();
        if (bean == null) {
            return info;
        }
        info.id = bean.getId();
        info.type = 9;
        info.shareTitle = bean.getTitle();
        info.shareSummary = bean.getDescription();
        info.sharePic = bean.getSharePic();
        info.shareUrl = bean.getUrl();
        info.pubTime = bean.getPublishTime();
        return info;
    }

    public static ShareInfo getShareInfo(SurveyDetailResult bean) {
        ShareInfo info = new ShareInfo();
        if (bean == null) {
            return info;
        }
        info.id = bean.getId();
        info.type = 10;
        info.shareTitle = bean.getTitle();
        info.shareSummary = bean.getDescription();
        info.sharePic = bean.getSharePic();
        info.shareUrl = bean.getUrl();
        info.pubTime = bean.getPublishTime();
        return info;
    }

    public static ShareInfo getShareInfo(TopicDetailResult bean) {
        ShareInfo info = new ShareInfo();
        if (bean == null) {
            return info;
        }
        info.id = bean.getId();
        info.type = 6;
        info.shareTitle = bean.getTitle();
        info.shareSummary = bean.getDescription();
        info.sharePic = bean.getMTopicLogo();
        info.shareUrl = bean.getUrl();
        info.pubTime = bean.getPublishTime();
        return info;
    }

    /**
     * A post of the community circle; the post has no page of its own, so the link stays empty
     * unless the caller sets one.
     */
    public static ShareInfo getShareInfo(PostData bean) {
        ShareInfo info = new ShareInfo();
        if (bean == null) {
            return info;
        }
        info.id = bean.getId();
        info.shareTitle = firstNonEmpty(bean.getTitle(), bean.getContent());
        info.shareSummary = bean.getContent();
        info.pubTime = bean.getCreatetime();
        return info;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setmListPattern(int mListPattern) {
        this.mListPattern = mListPattern;
    }
}
