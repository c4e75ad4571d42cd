/*
 * One channel (tab) of a topic page: its name and its articles. It is parceled inside the topic
 * page's reply; the Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

public class TopicChannelBean implements Parcelable {
    private String name;
    private List<NewsItemBean> contentList;

    public TopicChannelBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected TopicChannelBean(Parcel in) {
        this.name = in.readString();
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
    }

    public String getName() {
        return name;
    }

    public List<NewsItemBean> getContentList() {
        return contentList == null ? new ArrayList<>() : contentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.contentList);
    }

    public static final Creator<TopicChannelBean> CREATOR = new Creator<TopicChannelBean>() {
        @Override
        public TopicChannelBean createFromParcel(Parcel source) {
            return new TopicChannelBean(source);
        }

        @Override
        public TopicChannelBean[] newArray(int size) {
            return new TopicChannelBean[size];
        }
    };
}
