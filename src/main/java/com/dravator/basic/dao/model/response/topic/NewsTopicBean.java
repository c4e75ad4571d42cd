/*
 * A topic (special) as it appears in a news list: id, title, source, tally, publication time, the
 * cover style and covers, and the JSON path and version of its groups. topicGroupType 2 shows the
 * topic as one card that holds its articles in contentList; isHideChannel then hides the channel
 * tabs. Screens pass it in Intents and Bundles, so it is Parcelable; the Parcel constructor reads the
 * fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

@SuppressWarnings("unchecked")
public class NewsTopicBean implements Parcelable {
    private String id;
    private String title;
    private String sourceName;
    private String tally;
    private String publishTime;
    /**
     * 1 or 2: the card shows the topic's own cover instead of the article covers.
     */
    private int coverStyle;
    private String mCoverImg_s;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private int topicGroupType;
    private String groupJsonUrl;
    /**
     * Version stamp of the group JSON, sent back when the groups are requested.
     */
    private long version;
    public boolean isHideChannel;
    private List<NewsItemBean> contentList;
    /**
     * Articles whose covers a card shows.
     */
    private List<NewsItemBean> coverList;

    public NewsTopicBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewsTopicBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.sourceName = in.readString();
        this.tally = in.readString();
        this.publishTime = in.readString();
        this.coverStyle = in.readInt();
        this.mCoverImg_s = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3_s = in.readString();
        this.topicGroupType = in.readInt();
        this.groupJsonUrl = in.readString();
        this.version = in.readLong();
        this.isHideChannel = in.readByte() != 0;
        this.contentList = in.readArrayList(NewsItemBean.class.getClassLoader());
        this.coverList = in.readArrayList(NewsItemBean.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getTally() {
        return tally;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getmCoverImg3_s() {
        return mCoverImg3_s;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public void setTopicGroupType(int topicGroupType) {
        this.topicGroupType = topicGroupType;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public long getVersion() {
        return version;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public List<NewsItemBean> getCoverList() {
        return coverList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.sourceName);
        dest.writeString(this.tally);
        dest.writeString(this.publishTime);
        dest.writeInt(this.coverStyle);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3_s);
        dest.writeInt(this.topicGroupType);
        dest.writeString(this.groupJsonUrl);
        dest.writeLong(this.version);
        dest.writeByte(this.isHideChannel ? (byte) 1 : (byte) 0);
        dest.writeList(this.contentList);
        dest.writeList(this.coverList);
    }

    public static final Creator<NewsTopicBean> CREATOR = new Creator<NewsTopicBean>() {
        @Override
        public NewsTopicBean createFromParcel(Parcel source) {
            return new NewsTopicBean(source);
        }

        @Override
        public NewsTopicBean[] newArray(int size) {
            return new NewsTopicBean[size];
        }
    };
}
