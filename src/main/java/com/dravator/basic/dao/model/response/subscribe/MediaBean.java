/*
 * One piece of media-account content, or a media account itself, as the server returns it: the
 * content's id, titles, covers, play and share URLs, praise, comment, share and visit counts, the
 * owning media's id, name, head image and subscription state, and, for an account, its code, logo,
 * rank, signature, groups, services and left-menu categories. Gson fills it from JSON; list rows,
 * the video screens and the media page read and update it in place. It is passed whole in Bundles,
 * so it is Parcelable: the Parcel constructor reads the fields in the order writeToParcel writes
 * them, after the BaseResponse part. addPraise gives the praise count after one praise more or less,
 * and fromSameSite tells whether the content belongs to this app's own site.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import java.util.List;

/**
 * Needed because Parcel.readArrayList returns a raw ArrayList, which the Parcel constructor
 * assigns to the typed list fields groups, serviceList, categoryList, records, relateNews and
 * relateTopic.
 */
@SuppressWarnings("unchecked")
public class MediaBean extends BaseResponse {
    /**
     * The public fields here are read and written both directly and through the getters and
     * setters below, which touch the same field, so a change made either way is seen the other
     * way.
     */
    public String id;
    public String mediaId;
    public String title;
    private String shorttitle;
    public String longTitle;
    public String description;
    public String url;
    public String otherUrl;
    public String visitUrl;
    private String playUrl;
    public String playUrlHls;
    private String coverImg;
    private String coverImg_s;
    private String mCoverImg_s;
    private String coverImg1_s;
    private String coverImg2_s;
    private String coverImg3_s;
    public String carouselImg_s;
    public String sharePic_s;
    public String publishTime;
    private String createtime;
    private String lastpublishTime;
    private String sourceName;
    private String auditMind;
    private String mediaName;
    public String mediaHeadImg;
    public String channelId;
    public String channelName;
    /**
     * Only fromSameSite reads this besides its getter; a null or empty value counts as this app's
     * own site there.
     */
    private String siteId;
    /**
     * The media account's own code, logo, name, rank and signature, shown on the media page.
     */
    public String code;
    public String name;
    public String logo;
    public String rank;
    public String personnalSign;
    public String backgroundPic;
    /**
     * Which sources the account publishes from: "1", "2" or both.
     */
    public String source;
    public int contentType;
    private int mListpattern;
    private int linkType;
    /**
     * 1 when the user has praised the content.
     */
    public int isPraise;
    public int praiseCount;
    private int commentCount;
    private int shareCount;
    /**
     * A long, unlike the other counts, so it is parceled with writeLong and readLong; changing its
     * type means changing both of those lines together.
     */
    private long visitCount;
    public int isCollect;
    private int isComment;
    private int isShield;
    private int openPraise;
    public int isSubScribe;
    public int isVipAuthentication;
    private int duration;
    /**
     * Publication state: 2 or 4 under review, 3 published, 5 rejected.
     */
    private int state;
    /**
     * Place in a date group of a gathered list: 1 first, 2 middle, 3 last, 4 the only one.
     */
    private int position;
    /**
     * Live state of a media live item: 2 and 5 mean the live is on.
     */
    public int castState;
    /**
     * Parceled with writeDouble and readDouble; it is the only floating-point field.
     */
    private double price;
    public int mediaType;
    public int categoryStatus;
    public int subscribeCount;
    public List<MediaInfoGroupsBean> groups;
    public List<MediaServiceBean> serviceList;
    public List<CategoryBean> categoryList;
    public List<LiveRecordBean> records;
    /**
     * Private with no setter; outside code sees it only through getRelateNews, which turns a null
     * into an empty list. relateTopic below works the same way.
     */
    private List<NewsItemBean> relateNews;
    private List<NewsItemBean> relateTopic;

    public MediaBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected MediaBean(Parcel in) {
        // The BaseResponse part must be read first because writeToParcel writes it first. Every
        // read below must keep the exact order and type of the matching write, or each later field
        // takes the wrong bytes.
        super(in);
        // Thirty-six strings are read here, from id down to source, in the same order as the
        // writes starting at dest.writeString(this.id).
        this.id = in.readString();
        this.mediaId = in.readString();
        this.title = in.readString();
        this.shorttitle = in.readString();
        this.longTitle = in.readString();
        this.description = in.readString();
        this.url = in.readString();
        this.otherUrl = in.readString();
        this.visitUrl = in.readString();
        this.playUrl = in.readString();
        this.playUrlHls = in.readString();
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.mCoverImg_s = in.readString();
        this.coverImg1_s = in.readString();
        this.coverImg2_s = in.readString();
        this.coverImg3_s = in.readString();
        this.carouselImg_s = in.readString();
        this.sharePic_s = in.readString();
        this.publishTime = in.readString();
        this.createtime = in.readString();
        this.lastpublishTime = in.readString();
        this.sourceName = in.readString();
        this.auditMind = in.readString();
        this.mediaName = in.readString();
        this.mediaHeadImg = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.siteId = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.rank = in.readString();
        this.personnalSign = in.readString();
        this.backgroundPic = in.readString();
        this.source = in.readString();
        // After the strings come twenty-two numbers, twenty ints plus visitCount as a long and
        // price as a double, then the six lists.
        this.contentType = in.readInt();
        this.mListpattern = in.readInt();
        this.linkType = in.readInt();
        this.isPraise = in.readInt();
        this.praiseCount = in.readInt();
        this.commentCount = in.readInt();
        this.shareCount = in.readInt();
        // readLong, matching writeLong; reading it with readInt would take the wrong width and
        // shift every field after it.
        this.visitCount = in.readLong();
        this.isCollect = in.readInt();
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.openPraise = in.readInt();
        this.isSubScribe = in.readInt();
        this.isVipAuthentication = in.readInt();
        this.duration = in.readInt();
        this.state = in.readInt();
        this.position = in.readInt();
        this.castState = in.readInt();
        // readDouble, matching writeDouble in writeToParcel.
        this.price = in.readDouble();
        this.mediaType = in.readInt();
        this.categoryStatus = in.readInt();
        this.subscribeCount = in.readInt();
        // The class loader passed in lets the Parcel rebuild each element with the element class's
        // CREATOR. A list written as null by writeList is read back as null, not as an empty list.
        this.groups = in.readArrayList(MediaInfoGroupsBean.class.getClassLoader());
        this.serviceList = in.readArrayList(MediaServiceBean.class.getClassLoader());
        this.categoryList = in.readArrayList(CategoryBean.class.getClassLoader());
        this.records = in.readArrayList(LiveRecordBean.class.getClassLoader());
        // relateNews and relateTopic both hold NewsItemBean, so they share the same loader.
        this.relateNews = in.readArrayList(NewsItemBean.class.getClassLoader());
        this.relateTopic = in.readArrayList(NewsItemBean.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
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

    public String getLongTitle() {
        return longTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    /**
     * The getter takes the field's name without its leading m, so mCoverImg_s is reached as
     * getMCoverImg_s.
     */
    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public String getCoverImg1_s() {
        return coverImg1_s;
    }

    public String getCoverImg2_s() {
        return coverImg2_s;
    }

    public String getCoverImg3_s() {
        return coverImg3_s;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getLastpublishTime() {
        return lastpublishTime;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getAuditMind() {
        return auditMind;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getMediaHeadImg() {
        return mediaHeadImg;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * Returns the long count as it is, unlike the int counts above it.
     */
    public long getVisitCount() {
        return visitCount;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public int getIsSubScribe() {
        return isSubScribe;
    }

    public void setIsSubScribe(int isSubScribe) {
        this.isSubScribe = isSubScribe;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public int getDuration() {
        return duration;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCastState() {
        return castState;
    }

    public double getPrice() {
        return price;
    }

    /** The related news (an empty list when the reply has none). */
    public List<NewsItemBean> getRelateNews() {
        // When the field is null a new empty list is made on each call and is never stored, so
        // anything added to that returned list is lost; the field stays null.
        return relateNews != null ? relateNews : new java.util.ArrayList<>();
    }

    public List<NewsItemBean> getRelateTopic() {
        // Same null handling as getRelateNews: a fresh empty list on each call, with the field
        // left null.
        return relateTopic != null ? relateTopic : new java.util.ArrayList<>();
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor: the BaseResponse part goes first, then the strings, the numbers
        // and the lists, in the order the Parcel constructor reads them back.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeString(this.title);
        dest.writeString(this.shorttitle);
        dest.writeString(this.longTitle);
        dest.writeString(this.description);
        dest.writeString(this.url);
        dest.writeString(this.otherUrl);
        dest.writeString(this.visitUrl);
        dest.writeString(this.playUrl);
        dest.writeString(this.playUrlHls);
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.coverImg1_s);
        dest.writeString(this.coverImg2_s);
        dest.writeString(this.coverImg3_s);
        dest.writeString(this.carouselImg_s);
        dest.writeString(this.sharePic_s);
        dest.writeString(this.publishTime);
        dest.writeString(this.createtime);
        dest.writeString(this.lastpublishTime);
        dest.writeString(this.sourceName);
        dest.writeString(this.auditMind);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaHeadImg);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeString(this.siteId);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.rank);
        dest.writeString(this.personnalSign);
        dest.writeString(this.backgroundPic);
        dest.writeString(this.source);
        dest.writeInt(this.contentType);
        dest.writeInt(this.mListpattern);
        dest.writeInt(this.linkType);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.shareCount);
        // The only writeLong; it must stay paired with the readLong in the constructor.
        dest.writeLong(this.visitCount);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeInt(this.openPraise);
        dest.writeInt(this.isSubScribe);
        dest.writeInt(this.isVipAuthentication);
        dest.writeInt(this.duration);
        dest.writeInt(this.state);
        dest.writeInt(this.position);
        dest.writeInt(this.castState);
        dest.writeDouble(this.price);
        dest.writeInt(this.mediaType);
        dest.writeInt(this.categoryStatus);
        dest.writeInt(this.subscribeCount);
        // writeList stores each element's class with it, which readArrayList needs to rebuild the
        // elements. The fields are written as they are, not through the getters, so a null
        // relateNews or relateTopic stays null after parceling while its getter still returns an
        // empty list.
        dest.writeList(this.groups);
        dest.writeList(this.serviceList);
        dest.writeList(this.categoryList);
        dest.writeList(this.records);
        dest.writeList(this.relateNews);
        dest.writeList(this.relateTopic);
    }

    /**
     * Android finds this field by the name CREATOR when a MediaBean is read from an Intent or
     * Bundle; renaming it or making it non-public stops unparceling.
     */
    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel source) {
            return new MediaBean(source);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };

    /**
     * Returns the praise count after one praise more (add) or one less, never below 0. The stored
     * count is left as it is.
     */
    public int addPraise(boolean add) {
        // For example, with praiseCount 5, add true gives 6 and add false gives 4. For the bean to
        // show the new count, the result has to be passed to setPraiseCount.
        if (add) {
            return praiseCount + 1;
        }
        // The floor keeps the count from going negative: with praiseCount 0, or a stray -3 from
        // the server, add false gives 0.
        return praiseCount > 0 ? praiseCount - 1 : 0;
    }

    /**
     * True when the content has no site of its own or the site is this app's site.
     */
    public boolean fromSameSite() {
        // TextUtils.isEmpty treats both null and "" as empty, and TextUtils.equals handles nulls
        // on both sides. The app's site id is fetched from the config on every call, so a
        // non-empty siteId compared with a null config site id gives false.
        return TextUtils.isEmpty(siteId)
                || TextUtils.equals(siteId, AppThemeInstance.getInstance().getConfig().getSiteId());
    }

    /**
     * One entry of a media account's left menu: type 1 is a service named by serviceCode, any
     * other type a news list or, with a linkUrl, a web page.
     */
    public static class CategoryBean implements Parcelable {
        /**
         * These public fields are read directly; CategoryBean has no getters or setters.
         */
        public String id;
        public String name;
        public int type;
        public String serviceCode;
        public String linkUrl;

        public CategoryBean() {
        }

        /**
         * Reads the five fields in the same order and with the same types as writeToParcel below
         * writes them: id, name, type, serviceCode, linkUrl.
         */
        protected CategoryBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            type = in.readInt();
            serviceCode = in.readString();
            linkUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor above, since categoryList in MediaBean
            // is parceled element by element through this method.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeInt(type);
            dest.writeString(serviceCode);
            dest.writeString(linkUrl);
        }

        /**
         * Reading categoryList back in MediaBean's Parcel constructor depends on this CREATOR,
         * which the Parcel finds through CategoryBean's class loader.
         */
        public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
            @Override
            public CategoryBean createFromParcel(Parcel source) {
                return new CategoryBean(source);
            }

            @Override
            public CategoryBean[] newArray(int size) {
                return new CategoryBean[size];
            }
        };
    }
}
