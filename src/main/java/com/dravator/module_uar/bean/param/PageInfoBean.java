/*
 * Describes the content page being viewed, for statistics, comments and page tracking: content id
 * and type, title, URL, publish time, media id, channel id and name, and the parent id the tracking
 * state assigns. Detail screens fill it and pass it on in Intents, Bundles and ARouter extras, so
 * it is Parcelable; the Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class PageInfoBean implements Parcelable {

    private String contentId;
    /**
     * Content type code, e.g. 6 for a topic, 22/23 for a live channel, 26/27 for a program on
     * demand.
     */
    private int contentType;
    private String title;
    private String url;
    /**
     * Publish or creation time as the server formats it.
     */
    private String pubTime;
    private String mediaId;
    private String channelId;
    private String channelName;
    /**
     * Tracking parent id of the page that led here.
     */
    private String parentId;

    public PageInfoBean() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.pubTime);
        dest.writeString(this.mediaId);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeString(this.parentId);
    }

    public PageInfoBean(Parcel in) {
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.pubTime = in.readString();
        this.mediaId = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.parentId = in.readString();
    }

    public static final Creator<PageInfoBean> CREATOR = new Creator<PageInfoBean>() {
        @Override
        public PageInfoBean createFromParcel(Parcel source) {
            return new PageInfoBean(source);
        }

        @Override
        public PageInfoBean[] newArray(int size) {
            return new PageInfoBean[size];
        }
    };
}
