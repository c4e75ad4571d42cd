/*
 * The detail of an article as the article detail request returns it: ids and type, titles,
 * description, author and editor, the channel, the media account it comes from (mediaId), covers
 * and share pictures, the page and video URLs, counts and switches (praise, share, comment,
 * collect, push, check and shield), the payment amount, the reporters, the list layout and the
 * related news and topics shown under the article.
 * The detail screens copy it into a NewsArticleBean and hand it to the detail fragment, so it is
 * Parcelable after the BaseResponse part. A placeholder built with false stands for a detail that
 * did not load.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the unchecked conversion in the Parcel constructor, where Parcel.readArrayList
 * returns a raw ArrayList that is stored into the typed List fields.
 */
@SuppressWarnings("unchecked")
public class ArticleDetailResult extends BaseResponse {

    private String id;
    private int contentType;
    private String siteId;
    private String title;
    private String shorttitle;
    private String longTitle;
    private String description;
    private String author;
    private String userName;
    private String channelId;
    private String channelName;
    private String mediaId;
    private String publishTime;
    private String createtime;
    private String url;
    private String moVideoPath;
    private String coverImg;
    private String mCoverImg;
    private String mCoverImg_s;
    private String sharePic;
    private String sharePic_s;
    private String mSharePic;
    private String mSharePic_s;
    private int mListpattern;
    private int linkType;
    /**
     * Kept at 0 or above by addPraise; setPraiseCount stores its argument as given.
     */
    private int praiseCount;
    /**
     * Set to 1 by addPraise(true) and 0 by addPraise(false); setIsPraise can store any other int.
     */
    private int isPraise;
    private int openPraise;
    private int shareCount;
    private int commentCount;
    private int isComment;
    private int isShield;
    private int isCollect;
    private int isPush;
    private int ischeck;
    private int initvisitCount;
    /**
     * The only double in the layout, written with writeDouble and read with readDouble between the
     * ints and the lists.
     */
    private double payAmount;
    /**
     * Has no empty default like relateNews, so it stays null when nothing fills it; writeList
     * writes a null list as a marker and readArrayList gives null back, so null survives a parcel
     * round trip.
     */
    private List<ReporterArrBean> reporterArr;
    /** Empty, not null, when the detail names no related news or topics (the screens count them). */
    private List<NewsItemBean> relateNews = new ArrayList<>();
    /**
     * Same empty default as relateNews; setRelateTopic can still replace it with null.
     */
    private List<NewsItemBean> relateTopic = new ArrayList<>();

    /**
     * Leaves every field at its Java default except the two related lists, which start empty.
     */
    public ArticleDetailResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ArticleDetailResult(Parcel in) {
        // The BaseResponse part is read first because writeToParcel writes it first; every read
        // below must keep the type and position of its matching write, or each later field gets
        // the wrong bytes.
        super(in);
        this.id = in.readString();
        this.contentType = in.readInt();
        this.siteId = in.readString();
        this.title = in.readString();
        this.shorttitle = in.readString();
        this.longTitle = in.readString();
        this.description = in.readString();
        this.author = in.readString();
        this.userName = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.mediaId = in.readString();
        this.publishTime = in.readString();
        this.createtime = in.readString();
        this.url = in.readString();
        this.moVideoPath = in.readString();
        this.coverImg = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg_s = in.readString();
        this.sharePic = in.readString();
        this.sharePic_s = in.readString();
        this.mSharePic = in.readString();
        this.mSharePic_s = in.readString();
        this.mListpattern = in.readInt();
        this.linkType = in.readInt();
        this.praiseCount = in.readInt();
        this.isPraise = in.readInt();
        this.openPraise = in.readInt();
        this.shareCount = in.readInt();
        this.commentCount = in.readInt();
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.isCollect = in.readInt();
        this.isPush = in.readInt();
        this.ischeck = in.readInt();
        this.initvisitCount = in.readInt();
        // Read as a double to match writeDouble; reading it with readInt would shift the three
        // lists that follow.
        this.payAmount = in.readDouble();
        // The class loader lets the parcel rebuild the list elements as their classes; these reads
        // replace the empty defaults, so a list written as null comes back null here.
        this.reporterArr = in.readArrayList(ReporterArrBean.class.getClassLoader());
        this.relateNews = in.readArrayList(NewsItemBean.class.getClassLoader());
        this.relateTopic = in.readArrayList(NewsItemBean.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public int getContentType() {
        return contentType;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getTitle() {
        return title;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getAuthor() {
        return author;
    }

    public String getUserName() {
        return userName;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUrl() {
        return url;
    }

    /**
     * url is the only text field with a setter; the new value is what writeToParcel writes next.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getMCoverImg() {
        return mCoverImg;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getSharePic_s() {
        return sharePic_s;
    }

    public String getMSharePic() {
        return mSharePic;
    }

    public String getMSharePic_s() {
        return mSharePic_s;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Stores the count as given, without the floor at 0 that addPraise applies and without
     * touching isPraise.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Stores the count as given, with no bound applied.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsPush() {
        return isPush;
    }

    public int getIscheck() {
        return ischeck;
    }

    public int getInitvisitCount() {
        return initvisitCount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public List<ReporterArrBean> getReporterArr() {
        return reporterArr;
    }

    /**
     * Returns the held list itself, so a caller that adds to it changes this result and what
     * writeToParcel writes.
     */
    public List<NewsItemBean> getRelateNews() {
        return relateNews;
    }

    /**
     * Passing null replaces the empty default, so callers that count the related news would then
     * get null.
     */
    public void setRelateNews(List<NewsItemBean> relateNews) {
        this.relateNews = relateNews;
    }

    public List<NewsItemBean> getRelateTopic() {
        return relateTopic;
    }

    public void setRelateTopic(List<NewsItemBean> relateTopic) {
        this.relateTopic = relateTopic;
    }

    /**
     * Adds the user's praise (add true) or takes it back, keeps isPraise in step and returns the
     * new praise count, which never goes below 0.
     */
    public int addPraise(boolean add) {
        // Example: with praiseCount 5 and isPraise 0, addPraise(true) sets isPraise 1 and returns
        // 6; addPraise(false) then sets 0 and returns 5.
        if (add) {
            isPraise = 1;
            // Each add counts one more, whatever isPraise held before the call.
            praiseCount++;
        } else {
            isPraise = 0;
            // Math.max keeps the count from going negative: at 0, removing a praise gives max(0,
            // -1) = 0.
            praiseCount = Math.max(0, praiseCount - 1);
        }
        return praiseCount;
    }

    /**
     * A placeholder detail; success is its _success flag, false for a detail that did not load.
     */
    public ArticleDetailResult(boolean success) {
        // _success is inherited from BaseResponse; all other fields keep their defaults, with the
        // related lists empty.
        this._success = success;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the BaseResponse part before the article fields, the order the Parcel constructor
        // reads them in; a new field must be written and read at the same position in both.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        dest.writeString(this.siteId);
        dest.writeString(this.title);
        dest.writeString(this.shorttitle);
        dest.writeString(this.longTitle);
        dest.writeString(this.description);
        dest.writeString(this.author);
        dest.writeString(this.userName);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeString(this.mediaId);
        dest.writeString(this.publishTime);
        dest.writeString(this.createtime);
        dest.writeString(this.url);
        dest.writeString(this.moVideoPath);
        dest.writeString(this.coverImg);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.sharePic);
        dest.writeString(this.sharePic_s);
        dest.writeString(this.mSharePic);
        dest.writeString(this.mSharePic_s);
        dest.writeInt(this.mListpattern);
        dest.writeInt(this.linkType);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.openPraise);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.isPush);
        dest.writeInt(this.ischeck);
        dest.writeInt(this.initvisitCount);
        dest.writeDouble(this.payAmount);
        // writeList writes each element with Parcel.writeValue, so list elements have to be types
        // Parcel can write, such as Parcelable beans.
        dest.writeList(this.reporterArr);
        dest.writeList(this.relateNews);
        dest.writeList(this.relateTopic);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild the object; createFromParcel
     * goes through the Parcel constructor so the reading stays in one place.
     */
    public static final Creator<ArticleDetailResult> CREATOR = new Creator<ArticleDetailResult>() {
        @Override
        public ArticleDetailResult createFromParcel(Parcel source) {
            return new ArticleDetailResult(source);
        }

        @Override
        public ArticleDetailResult[] newArray(int size) {
            // The array is sized but holds only nulls; the caller fills the slots.
            return new ArticleDetailResult[size];
        }
    };
}
