/*
 * The article part of a news list entry (and of the activities that reuse it): ids, titles, the
 * channel, covers (one small cover, three list covers, the big cover and the share pictures), the
 * page and video URLs, counts and switches (praise, share, comment, collect, check and shield
 * flags), the payment amount, the author, the reporters and the list layout. Gson fills it from the
 * list JSON; the audio and video screens also build one from an ArticleDetailResult field for
 * field. Parcelable with the entry; the Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The annotation covers the Parcel constructor, where Parcel.readArrayList returns a raw ArrayList
 * that is assigned to the typed reporterArr list without a check; removing it only brings back an
 * unchecked-assignment warning and changes no behaviour.
 */
@SuppressWarnings("unchecked")
public class NewsArticleBean implements Parcelable {

    /**
     * Gson binds JSON keys to these field names exactly as written, so renaming a field such as
     * mListpattern or coverImg_s stops it from being filled and leaves it at its default, unless a
     * serialized-name annotation keeps the old key.
     */
    private String id;
    private int contentType;
    private String title;
    private String shorttitle;
    private String longTitle;
    private String description;
    private String author;
    private String userName;
    private String sourceName;
    private String tally;
    private String siteId;
    private String mediaId;
    private String channelId;
    private String channelName;
    private String publishTime;
    private String createtime;
    /**
     * End of an activity, "yyyy-MM-dd HH:mm:ss".
     */
    private String endtime;
    private String url;
    private String playUrl;
    /**
     * Address of the video on demand.
     */
    private String moVideoPath;
    /**
     * Length of the video or audio in milliseconds.
     */
    private int duration;
    private String coverImg;
    private String coverImg_s;
    private String mCoverImg_s;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private String sharePic;
    private String sharePic_s;
    private String mSharePic;
    private String mSharePic_s;
    private int mListpattern;
    private int linkType;
    private int praiseCount;
    private int isPraise;
    /**
     * 1 shows the praise button.
     */
    private int openPraise;
    private int shareCount;
    private int commentCount;
    /**
     * 0 with isShield 1 hides the comment button.
     */
    private int isComment;
    private int isShield;
    private int isCollect;
    private int isPush;
    private int isSubScribe;
    private int ischeck;
    private int initvisitCount;
    private int signType;
    /**
     * Price of paid content; 0 for free content.
     */
    private double payAmount;
    /**
     * Stays null when the JSON has no such key; a null list survives parcelling as null rather
     * than becoming empty, so readers of getReporterArr must handle both null and an empty list.
     */
    private List<ReporterArrBean> reporterArr;
    /**
     * Number of pictures of a picture article.
     */
    private int pics;

    /**
     * Gson and the screens that copy fields one by one both start from this state: every String is
     * null, every int 0 and payAmount 0.0, so a key missing from the JSON reads as free content
     * with zero counts.
     */
    public NewsArticleBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewsArticleBean(Parcel in) {
        // Each read takes the next slot of the parcel, so the position and type of every read here
        // must match its write in writeToParcel; adding a field to one method only shifts every
        // later value, and, for example, contentType would then be read from the bytes of a
        // string.
        this.id = in.readString();
        this.contentType = in.readInt();
        this.title = in.readString();
        this.shorttitle = in.readString();
        this.longTitle = in.readString();
        this.description = in.readString();
        this.author = in.readString();
        this.userName = in.readString();
        this.sourceName = in.readString();
        this.tally = in.readString();
        this.siteId = in.readString();
        this.mediaId = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.publishTime = in.readString();
        this.createtime = in.readString();
        this.endtime = in.readString();
        this.url = in.readString();
        this.playUrl = in.readString();
        this.moVideoPath = in.readString();
        // duration is an int of milliseconds, so it holds at most 2,147,483,647 ms, about 24.8
        // days; it is read with readInt between two strings and must stay paired with the writeInt
        // at the same place in writeToParcel.
        this.duration = in.readInt();
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.mCoverImg_s = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3_s = in.readString();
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
        this.isSubScribe = in.readInt();
        this.ischeck = in.readInt();
        this.initvisitCount = in.readInt();
        this.signType = in.readInt();
        // payAmount is the only double: readDouble must pair with writeDouble, since a 4-byte
        // readInt here would take half of its 8 bytes and misread the list and pics that follow.
        this.payAmount = in.readDouble();
        // The class loader of ReporterArrBean resolves the element classes that writeList
        // recorded; a list written as null comes back as null.
        this.reporterArr = in.readArrayList(ReporterArrBean.class.getClassLoader());
        this.pics = in.readInt();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public void setLongTitle(String longTitle) {
        this.longTitle = longTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getTally() {
        return tally;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    /**
     * Gson reads the field mCoverImg_s directly, not this getter, so the capital M in these
     * accessor names has no effect on JSON binding.
     */
    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public String getMCoverImg1_s() {
        return mCoverImg1_s;
    }

    public void setMCoverImg1_s(String mCoverImg1_s) {
        this.mCoverImg1_s = mCoverImg1_s;
    }

    public String getMCoverImg2_s() {
        return mCoverImg2_s;
    }

    public void setMCoverImg2_s(String mCoverImg2_s) {
        this.mCoverImg2_s = mCoverImg2_s;
    }

    public String getMCoverImg3_s() {
        return mCoverImg3_s;
    }

    public void setMCoverImg3_s(String mCoverImg3_s) {
        this.mCoverImg3_s = mCoverImg3_s;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getSharePic_s() {
        return sharePic_s;
    }

    public void setSharePic_s(String sharePic_s) {
        this.sharePic_s = sharePic_s;
    }

    public String getMSharePic() {
        return mSharePic;
    }

    public void setMSharePic(String mSharePic) {
        this.mSharePic = mSharePic;
    }

    public String getMSharePic_s() {
        return mSharePic_s;
    }

    public void setMSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public void setMListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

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

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public int getIsSubScribe() {
        return isSubScribe;
    }

    public void setIsSubScribe(int isSubScribe) {
        this.isSubScribe = isSubScribe;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public int getInitvisitCount() {
        return initvisitCount;
    }

    public void setInitvisitCount(int initvisitCount) {
        this.initvisitCount = initvisitCount;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public List<ReporterArrBean> getReporterArr() {
        return reporterArr;
    }

    /**
     * The list is stored as given, not copied, so later changes to the caller's list show through
     * this bean and are written into any later parcel.
     */
    public void setReporterArr(List<ReporterArrBean> reporterArr) {
        this.reporterArr = reporterArr;
    }

    /**
     * pics has no setter, so a bean built field by field through setters keeps pics at 0; only
     * Gson and the Parcel constructor fill it.
     */
    public int getPics() {
        return pics;
    }

    /**
     * Adds the user's praise (add true) or takes it back, keeps isPraise in step and returns the
     * new praise count, which never goes below 0.
     */
    public int addPraise(boolean add) {
        // Nothing checks isPraise first, so two calls with true raise the count twice; for example
        // praiseCount 5 becomes 6 and then 7 while isPraise stays 1.
        if (add) {
            isPraise = 1;
            praiseCount++;
        } else {
            isPraise = 0;
            // Taking back a praise at count 0 gives Math.max(0, -1) = 0, so the count never drops
            // below 0; from 5 it gives 4.
            praiseCount = Math.max(0, praiseCount - 1);
        }
        // The returned value is the count now stored in praiseCount, so a caller can show it at
        // once without calling getPraiseCount.
        return praiseCount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field written below is a file descriptor, the only content flag
        // Parcelable defines.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No superclass part is written first, unlike the types built on BaseResponse; the stream
        // starts with id and ends with pics, and the Parcel constructor must mirror it write for
        // write.
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        dest.writeString(this.title);
        dest.writeString(this.shorttitle);
        dest.writeString(this.longTitle);
        dest.writeString(this.description);
        dest.writeString(this.author);
        dest.writeString(this.userName);
        dest.writeString(this.sourceName);
        dest.writeString(this.tally);
        dest.writeString(this.siteId);
        dest.writeString(this.mediaId);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeString(this.publishTime);
        dest.writeString(this.createtime);
        dest.writeString(this.endtime);
        dest.writeString(this.url);
        dest.writeString(this.playUrl);
        dest.writeString(this.moVideoPath);
        dest.writeInt(this.duration);
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3_s);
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
        dest.writeInt(this.isSubScribe);
        dest.writeInt(this.ischeck);
        dest.writeInt(this.initvisitCount);
        dest.writeInt(this.signType);
        dest.writeDouble(this.payAmount);
        // Parcel.writeList writes the size and then each element through writeValue, which throws
        // a RuntimeException for an element type it cannot write; a null list is written as size
        // -1.
        dest.writeList(this.reporterArr);
        dest.writeInt(this.pics);
    }

    /**
     * Android looks this field up by the exact name CREATOR when a parcel holds a NewsArticleBean,
     * for example inside a list read with readArrayList, so it must stay public, static and final
     * under that name.
     */
    public static final Creator<NewsArticleBean> CREATOR = new Creator<NewsArticleBean>() {
        @Override
        public NewsArticleBean createFromParcel(Parcel source) {
            // The parcel is already positioned at this object's first value, the id string, which
            // the protected constructor reads first.
            return new NewsArticleBean(source);
        }

        @Override
        public NewsArticleBean[] newArray(int size) {
            // Returns an array of nulls of the given size for Parcel to fill when it reads an
            // array of this type.
            return new NewsArticleBean[size];
        }
    };
}
