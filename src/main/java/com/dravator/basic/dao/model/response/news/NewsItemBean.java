/*
 * One entry of a news list: its id and content type, the channel it was listed in, and the part
 * that describes the content itself, which depends on the type: an article (types 1 to 5, and the
 * activities 8 to 10 that reuse the article part), a topic (6), a news live (7), a media account's
 * content (the subscribe types), a radio or TV channel or program, a style card, a service, a
 * leader card and so on. The list adapters pick the holder by the type and read the matching part;
 * the getters for title, cover and time fall back to that part when the entry's own value is
 * empty. Screens also keep local state in it (selected, praise, read time). Gson fills it
 * from the list JSON. It travels whole in Intents, Bundles and ARouter extras, so it is
 * Parcelable; the Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and the parts whose classes live elsewhere travel through writeValue.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class NewsItemBean implements Parcelable {

    private String id;
    /**
     * What the entry is: 1 to 5 articles (4 video, 5 audio), 6 topic, 7 news live, 8 to 10
     * activities (vote, sign-up, survey), 11 to 19 and 41 to 46 media account contents (13 short
     * video, 14 video, 15 audio), 22 and 23 TV and radio live channels, 26 and 27 TV and radio
     * programs on demand; larger values are list cards built by the app.
     */
    private int contentType;
    private String title;
    private String url;
    private String channelId;
    private String channelName;
    private String publishTime;
    private String sourceName;
    private String summary;
    private String longTitle;
    private String tally;
    private String playUrl;
    private String mCoverImg_s;
    /**
     * Cover pictures per channel id, for entries listed in several channels with their own cover.
     */
    private Map<String, String> channelCoverImg;
    private String carouselImg;
    private String carouselImgUrl;
    /** The colour of the carousel page (#RRGGBB), empty for the theme colour. */
    private String carouselColor;
    /**
     * The list layout of the entry (1 one picture, 2 big picture, 3 three pictures, ...).
     */
    private int mListpattern;
    /**
     * Position given by the server; null when the entry carries none, which the sorting treats
     * as 0.
     */
    public Integer sort;
    /**
     * Greater than 0 when the entry is pinned to the top of its channel.
     */
    private int isTop;
    /**
     * 1 when the entry stays in the list and cannot be closed.
     */
    private int isFixed;
    private int isShield;
    /**
     * For a topic entry, 1 when it is a child topic.
     */
    public int isChild;
    private double payAmount;
    private int praiseCount;
    private int commentCount;
    private int visitCount;
    private int liveCount;
    /**
     * 1 marks an entry that the data layer inserted itself; 2 a sign-up video.
     */
    private int signType;
    private int newsIsPraise;
    private int partyNews;
    /**
     * Site of the content's detail page; empty means this app's own site.
     */
    private String detailSiteId;
    /**
     * Site that published the entry; empty means this app's own site.
     */
    private String siteId;
    private String topicChildID;
    /**
     * When the user last read the entry, in milliseconds; set by the reading history.
     */
    private long readTime;
    private boolean select;

    private NewsArticleBean articleBean;
    private MediaBean mediaBean;
    private NewsLiveBean liveBean;
    private NewsTopicBean topicBean;
    private ServiceBean serviceBean;
    private SubscribeBean subscribeBean;
    private SubscribeQABean subscribeQABean;
    private LiveNewBean newLiveBean;
    private RadioTelevisionBean radioTelevisionBean;
    private TelevisionRadioProgramBean tvRadioProgramBean;
    private UarDataBean uarDataBean;
    private OtherSiteResult otherSiteResult;
    private NewsRecommBean newsRecommBean;
    private StyleCardBean styleCardBean;
    private List<LeaderDetailBean> leaderCardBeans;

    public NewsItemBean() {
    }

    /**
     * An entry known only by id and type, such as a list card built by a screen or a record of
     * a channel the user opened.
     */
    public NewsItemBean(String id, int contentType) {
        this.id = id;
        this.contentType = contentType;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewsItemBean(Parcel in) {
        id = in.readString();
        contentType = in.readInt();
        title = in.readString();
        url = in.readString();
        channelId = in.readString();
        channelName = in.readString();
        publishTime = in.readString();
        sourceName = in.readString();
        summary = in.readString();
        longTitle = in.readString();
        tally = in.readString();
        playUrl = in.readString();
        mCoverImg_s = in.readString();
        channelCoverImg = (Map<String, String>) in.readValue(NewsItemBean.class.getClassLoader());
        carouselImg = in.readString();
        carouselImgUrl = in.readString();
        carouselColor = in.readString();
        mListpattern = in.readInt();
        sort = (Integer) in.readValue(Integer.class.getClassLoader());
        isTop = in.readInt();
        isFixed = in.readInt();
        isShield = in.readInt();
        isChild = in.readInt();
        payAmount = in.readDouble();
        praiseCount = in.readInt();
        commentCount = in.readInt();
        visitCount = in.readInt();
        liveCount = in.readInt();
        signType = in.readInt();
        newsIsPraise = in.readInt();
        partyNews = in.readInt();
        detailSiteId = in.readString();
        siteId = in.readString();
        topicChildID = in.readString();
        readTime = in.readLong();
        select = in.readByte() != 0;
        articleBean = (NewsArticleBean) in.readValue(NewsArticleBean.class.getClassLoader());
        mediaBean = (MediaBean) in.readValue(MediaBean.class.getClassLoader());
        liveBean = (NewsLiveBean) in.readValue(NewsLiveBean.class.getClassLoader());
        topicBean = (NewsTopicBean) in.readValue(NewsTopicBean.class.getClassLoader());
        serviceBean = (ServiceBean) in.readValue(ServiceBean.class.getClassLoader());
        subscribeBean = (SubscribeBean) in.readValue(SubscribeBean.class.getClassLoader());
        subscribeQABean = (SubscribeQABean) in.readValue(SubscribeQABean.class.getClassLoader());
        newLiveBean = (LiveNewBean) in.readValue(LiveNewBean.class.getClassLoader());
        radioTelevisionBean = (RadioTelevisionBean) in.readValue(RadioTelevisionBean.class.getClassLoader());
        tvRadioProgramBean = (TelevisionRadioProgramBean) in.readValue(TelevisionRadioProgramBean.class.getClassLoader());
        uarDataBean = (UarDataBean) in.readValue(UarDataBean.class.getClassLoader());
        otherSiteResult = (OtherSiteResult) in.readValue(OtherSiteResult.class.getClassLoader());
        newsRecommBean = (NewsRecommBean) in.readValue(NewsRecommBean.class.getClassLoader());
        styleCardBean = (StyleCardBean) in.readValue(StyleCardBean.class.getClassLoader());
        leaderCardBeans = in.readArrayList(LeaderDetailBean.class.getClassLoader());
    }

    // ------------------------------------------------------------------ content types

    /**
     * Whether a content type is one of a media account's contents.
     */
    public static boolean isSubscribe(int contentType) {
        return (contentType >= 11 && contentType <= 19) || (contentType >= 41 && contentType <= 46);
    }

    public boolean isSubscribe() {
        return isSubscribe(contentType);
    }

    /**
     * Articles: text, pictures, links, video and audio (types 1 to 5).
     */
    public boolean isArticle() {
        return contentType >= 1 && contentType <= 5;
    }

    /**
     * Activities: vote, sign-up and survey (types 8 to 10); they reuse the article part.
     */
    public boolean isActivity() {
        return contentType >= 8 && contentType <= 10;
    }

    public boolean isTopic() {
        return contentType == 6;
    }

    public boolean isVideo() {
        return contentType == 4 || contentType == 13 || contentType == 14;
    }

    public boolean isAudio() {
        return contentType == 5 || contentType == 15;
    }

    /**
     * A radio or TV channel or program: the types 22, 23, 26 and 27, or any entry carrying a
     * radio or TV part.
     */
    public boolean isRadioAndTelevision() {
        return contentType == 22 || contentType == 23 || contentType == 26 || contentType == 27
                || radioTelevisionBean != null;
    }

    /**
     * An entry of a radio or TV program list, which carries the program part.
     */
    public boolean isRadioAndTelevisionProgram() {
        return tvRadioProgramBean != null;
    }

    public boolean isSubscribeQA() {
        return subscribeQABean != null;
    }

    public boolean isPartyNews() {
        return partyNews == 1;
    }

    public boolean isFixed() {
        return isFixed == 1;
    }

    /**
     * Whether comments are shielded: the entry's flag, or the article's when the entry has none.
     */
    public boolean isShield() {
        int shield = isShield == 0 && usesArticle() ? articleBean.getIsShield() : isShield;
        return shield == 1;
    }

    // ------------------------------------------------------------------ values with fallbacks

    private static String str(Object value) {
        return value == null ? null : value.toString();
    }

    private boolean usesArticle() {
        return (isArticle() || isActivity()) && articleBean != null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The id of the content behind the entry: the article's id for articles, otherwise the
     * entry's own id.
     */
    public String getContentId() {
        if (usesArticle() && !TextUtils.isEmpty(articleBean.getId())) {
            return articleBean.getId();
        }
        return id;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * The entry's title, or the title of its content part when the entry has none.
     */
    public String getTitle() {
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        if (usesArticle()) {
            return articleBean.getTitle();
        } else if (contentType == 6 && topicBean != null) {
            return str(topicBean.getTitle());
        } else if (contentType == 7 && liveBean != null) {
            return str(liveBean.getTitle());
        } else if (isSubscribe() && mediaBean != null) {
            return str(mediaBean.getTitle());
        }
        return title;
    }

    /**
     * The title, as plain text when plain is true (any HTML markup removed).
     */
    public String getTitle(boolean plain) {
        String value = getTitle();
        if (!plain || TextUtils.isEmpty(value)) {
            return value;
        }
        return Html.fromHtml(value).toString().trim();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The long title, falling back to the article's and then to the title.
     */
    public String getLongTitle() {
        if (!TextUtils.isEmpty(longTitle)) {
            return longTitle;
        }
        if (usesArticle() && !TextUtils.isEmpty(articleBean.getLongTitle())) {
            return articleBean.getLongTitle();
        }
        return getTitle();
    }

    public String getUrl() {
        if (TextUtils.isEmpty(url) && usesArticle()) {
            return articleBean.getUrl();
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChannelId() {
        if (TextUtils.isEmpty(channelId) && usesArticle()) {
            return articleBean.getChannelId();
        }
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        if (TextUtils.isEmpty(channelName) && usesArticle()) {
            return articleBean.getChannelName();
        }
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * The publish time as the server writes it ("yyyy-MM-dd HH:mm:ss"), taken from the content
     * part when the entry has none.
     */
    public String getPublishTime() {
        if (!TextUtils.isEmpty(publishTime)) {
            return publishTime;
        }
        if (usesArticle()) {
            return articleBean.getPublishTime();
        } else if (contentType == 6 && topicBean != null) {
            return str(topicBean.getPublishTime());
        } else if (contentType == 7 && liveBean != null) {
            return str(liveBean.getPublishTime());
        } else if (isSubscribe() && mediaBean != null) {
            return str(mediaBean.getPublishTime());
        }
        return publishTime;
    }

    public String getSourceName() {
        if (TextUtils.isEmpty(sourceName) && usesArticle()) {
            return articleBean.getSourceName();
        }
        return sourceName;
    }

    public String getSummary() {
        if (TextUtils.isEmpty(summary) && usesArticle()) {
            return articleBean.getDescription();
        }
        return summary;
    }

    public String getTally() {
        if (TextUtils.isEmpty(tally) && usesArticle()) {
            return articleBean.getTally();
        }
        return tally;
    }

    public String getPlayUrl() {
        if (TextUtils.isEmpty(playUrl) && usesArticle()) {
            return articleBean.getPlayUrl();
        }
        return playUrl;
    }

    /**
     * The small cover, taken from the content part when the entry has none.
     */
    public String getMCoverImg_s() {
        if (!TextUtils.isEmpty(mCoverImg_s)) {
            return mCoverImg_s;
        }
        if (usesArticle()) {
            return articleBean.getMCoverImg_s();
        } else if (contentType == 6 && topicBean != null) {
            return str(topicBean.getMCoverImg_s());
        } else if (contentType == 7 && liveBean != null) {
            return str(liveBean.getMCoverImg_s());
        } else if (isSubscribe() && mediaBean != null) {
            return str(mediaBean.getCoverImg_s());
        }
        return mCoverImg_s;
    }

    /**
     * The cover to show in the given channel: the channel's own cover when the entry has one,
     * otherwise the small cover.
     */
    public String getChannelCoverImg(String channelId) {
        if (channelCoverImg != null && channelId != null) {
            String cover = channelCoverImg.get(channelId);
            if (!TextUtils.isEmpty(cover)) {
                return cover;
            }
        }
        return getMCoverImg_s();
    }

    public String getCarouselImg() {
        return carouselImg;
    }

    public void setCarouselImg(String carouselImg) {
        this.carouselImg = carouselImg;
    }

    public String getCarouselImgUrl() {
        return carouselImgUrl;
    }

    public String getCarouselColor() {
        return carouselColor;
    }

    /**
     * The list layout, taken from the article when the entry has none.
     */
    public int getMListpattern() {
        if (mListpattern == 0 && usesArticle()) {
            return articleBean.getMListpattern();
        }
        return mListpattern;
    }

    public void setListpattern(int listpattern) {
        this.mListpattern = listpattern;
    }

    /**
     * The server's position, 0 when it sent none.
     */
    public int getSort() {
        return sort == null ? 0 : sort;
    }

    public int getIsTop() {
        return isTop;
    }



    public double getPayAmount() {
        if (payAmount == 0 && usesArticle()) {
            return articleBean.getPayAmount();
        }
        return payAmount;
    }

    public int getPraiseCount() {
        if (praiseCount == 0 && usesArticle()) {
            return articleBean.getPraiseCount();
        }
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentCount() {
        if (commentCount == 0 && usesArticle()) {
            return articleBean.getCommentCount();
        }
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }


    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    /**
     * Praises of a media account's content as its detail reports them, kept on the entry.
     */
    public int getMediaDetailPraiseCount() {
        return praiseCount;
    }

    /**
     * Visits of a media account's content, kept on the entry.
     */
    public int getMediaNewsVisitCount() {
        return visitCount;
    }

    /**
     * Whether the user praised this entry (its isPraise flag, 1 for praised).
     */
    public boolean mediaNewsIsPraise() {
        return newsIsPraise == 1;
    }

    public void setNewsIsPraise(int newsIsPraise) {
        this.newsIsPraise = newsIsPraise;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getDetailSiteId() {
        return detailSiteId;
    }

    /**
     * Whether the content's detail comes from this app's own site.
     */
    public boolean fromSameOriginalSite() {
        return TextUtils.isEmpty(detailSiteId)
                || TextUtils.equals(detailSiteId, AppThemeInstance.getInstance().getConfig().getSiteId());
    }

    /**
     * Whether the entry was published by this app's own site.
     */
    public boolean fromSamePublishSite() {
        return TextUtils.isEmpty(siteId)
                || TextUtils.equals(siteId, AppThemeInstance.getInstance().getConfig().getSiteId());
    }


    public String getTopicChildID() {
        return topicChildID;
    }

    public void setTopicChildID(String topicChildID) {
        this.topicChildID = topicChildID;
    }


    public long getReadTime() {
        return readTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }



    // ------------------------------------------------------------------ content parts

    public NewsArticleBean getArticleBean() {
        return articleBean;
    }

    public void setArticleBean(NewsArticleBean articleBean) {
        this.articleBean = articleBean;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public NewsLiveBean getLiveBean() {
        return liveBean;
    }

    public NewsTopicBean getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(NewsTopicBean topicBean) {
        this.topicBean = topicBean;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }

    public SubscribeBean getSubscribeBean() {
        return subscribeBean;
    }

    public void setSubscribeBean(SubscribeBean subscribeBean) {
        this.subscribeBean = subscribeBean;
    }

    public SubscribeQABean getSubscribeQABean() {
        return subscribeQABean;
    }

    public LiveNewBean getNewLiveBean() {
        return newLiveBean;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public void setRadioTelevisionBean(RadioTelevisionBean radioTelevisionBean) {
        this.radioTelevisionBean = radioTelevisionBean;
    }

    public TelevisionRadioProgramBean getTvRadioProgramBean() {
        return tvRadioProgramBean;
    }

    public UarDataBean getUarDataBean() {
        return uarDataBean;
    }

    /**
     * The other site's configuration the content comes from, once a screen looked it up.
     */
    public OtherSiteResult getResult() {
        return otherSiteResult;
    }

    public void setOtherSiteResult(OtherSiteResult otherSiteResult) {
        this.otherSiteResult = otherSiteResult;
    }

    public NewsRecommBean getNewsRecommBean() {
        return newsRecommBean;
    }

    public StyleCardBean getStyleCardBean() {
        return styleCardBean;
    }

    public void setStyleCardBean(StyleCardBean styleCardBean) {
        this.styleCardBean = styleCardBean;
    }

    public List<LeaderDetailBean> getLeaderCardBeans() {
        return leaderCardBeans;
    }

    public void setLeaderCardBeans(List<LeaderDetailBean> leaderCardBeans) {
        this.leaderCardBeans = leaderCardBeans;
    }

    // ------------------------------------------------------------------ Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(contentType);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(publishTime);
        dest.writeString(sourceName);
        dest.writeString(summary);
        dest.writeString(longTitle);
        dest.writeString(tally);
        dest.writeString(playUrl);
        dest.writeString(mCoverImg_s);
        dest.writeValue(channelCoverImg);
        dest.writeString(carouselImg);
        dest.writeString(carouselImgUrl);
        dest.writeString(carouselColor);
        dest.writeInt(mListpattern);
        dest.writeValue(sort);
        dest.writeInt(isTop);
        dest.writeInt(isFixed);
        dest.writeInt(isShield);
        dest.writeInt(isChild);
        dest.writeDouble(payAmount);
        dest.writeInt(praiseCount);
        dest.writeInt(commentCount);
        dest.writeInt(visitCount);
        dest.writeInt(liveCount);
        dest.writeInt(signType);
        dest.writeInt(newsIsPraise);
        dest.writeInt(partyNews);
        dest.writeString(detailSiteId);
        dest.writeString(siteId);
        dest.writeString(topicChildID);
        dest.writeLong(readTime);
        dest.writeByte(select ? (byte) 1 : (byte) 0);
        dest.writeValue(articleBean);
        dest.writeValue(mediaBean);
        dest.writeValue(liveBean);
        dest.writeValue(topicBean);
        dest.writeValue(serviceBean);
        dest.writeValue(subscribeBean);
        dest.writeValue(subscribeQABean);
        dest.writeValue(newLiveBean);
        dest.writeValue(radioTelevisionBean);
        dest.writeValue(tvRadioProgramBean);
        dest.writeValue(uarDataBean);
        dest.writeValue(otherSiteResult);
        dest.writeValue(newsRecommBean);
        dest.writeValue(styleCardBean);
        dest.writeList(leaderCardBeans);
    }

    public static final Creator<NewsItemBean> CREATOR = new Creator<NewsItemBean>() {
        @Override
        public NewsItemBean createFromParcel(Parcel source) {
            return new NewsItemBean(source);
        }

        @Override
        public NewsItemBean[] newArray(int size) {
            return new NewsItemBean[size];
        }
    };
}
