/*
 * What a web page screen opens: the kind of page (type), its title and URL, and, for a page that
 * shows a news content, the content's id, type and channel so that reading it counts like reading
 * the content. Screens build it and pass it under "web_bean" in Intents and ARouter extras, so it
 * is Parcelable; the Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

public class WebBean implements Parcelable {

    /**
     * Kind of page: 1 a content page, 2 a page without the close animation, 4 an ordinary link,
     * and others for the screens that open them.
     */
    private int type;
    private String title;
    private String url;
    private String contentId;
    private int contentType;
    private String channelId;

    public WebBean() {
    }

    public WebBean(int type, String title, String url) {
        this.type = type;
        this.title = title;
        this.url = url;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected WebBean(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.channelId = in.readString();
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.channelId);
    }

    public static final Creator<WebBean> CREATOR = new Creator<WebBean>() {
        @Override
        public WebBean createFromParcel(Parcel source) {
            return new WebBean(source);
        }

        @Override
        public WebBean[] newArray(int size) {
            return new WebBean[size];
        }
    };
}
