/*
 * A topic's detail: id, title, description, logo, URL, publication time, the carousel items, the
 * JSON path of its article list with the version stamp to request it with, and ischild (1 when the
 * topic is a sub-topic). Screens pass it in Bundles, so it is Parcelable; the Parcel constructor
 * reads the fields in the order writeToParcel writes them, after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

@SuppressWarnings("unchecked")
public class TopicDetailResult extends BaseResponse {
    private String id;
    private String title;
    private String description;
    private String mTopicLogo;
    private String url;
    private String publishTime;
    private String detailJsonPath;
    private int ischild;
    /**
     * 0 until a screen stamps it with the current time.
     */
    private long version;
    private List<NewsItemBean> carouselList;

    public TopicDetailResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected TopicDetailResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.mTopicLogo = in.readString();
        this.url = in.readString();
        this.publishTime = in.readString();
        this.detailJsonPath = in.readString();
        this.ischild = in.readInt();
        this.version = in.readLong();
        this.carouselList = in.readArrayList(NewsItemBean.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMTopicLogo() {
        return mTopicLogo;
    }

    public String getUrl() {
        return url;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public int getIschild() {
        return ischild;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public List<NewsItemBean> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<NewsItemBean> carouselList) {
        this.carouselList = carouselList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.mTopicLogo);
        dest.writeString(this.url);
        dest.writeString(this.publishTime);
        dest.writeString(this.detailJsonPath);
        dest.writeInt(this.ischild);
        dest.writeLong(this.version);
        dest.writeList(this.carouselList);
    }

    public static final Creator<TopicDetailResult> CREATOR = new Creator<TopicDetailResult>() {
        @Override
        public TopicDetailResult createFromParcel(Parcel source) {
            return new TopicDetailResult(source);
        }

        @Override
        public TopicDetailResult[] newArray(int size) {
            return new TopicDetailResult[size];
        }
    };

    /**
     * Builds a placeholder detail whose success flag is the given value.
     */
    public TopicDetailResult(boolean success) {
        this._success = success;
    }
}
