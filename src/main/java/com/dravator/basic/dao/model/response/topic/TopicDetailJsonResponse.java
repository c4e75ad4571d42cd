/*
 * A topic page as its static JSON returns it: the topic detail (topicDetail, or topicDetailResult in
 * the older form), the carousel items, the channels of a topic with channels, the articles of one
 * page with the paging counts, the number of items the JSON file holds (jsonSize) and whether the
 * topic has sub-topics. Screens pass it in Bundles, so it is Parcelable; the Parcel constructor reads
 * the fields in the order writeToParcel writes them, after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

@SuppressWarnings("unchecked")
public class TopicDetailJsonResponse extends BaseResponse {
    private TopicDetailResult topicDetail;
    private TopicDetailResult topicDetailResult;
    private List<NewsItemBean> carouseList;
    private List<TopicChannelBean> channelList;
    private List<NewsItemBean> contentList;
    private int pageNum;
    private int pages;
    private int total;
    private int jsonSize;
    private boolean hasChild;

    public TopicDetailJsonResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected TopicDetailJsonResponse(Parcel in) {
        super(in);
        this.topicDetail = (TopicDetailResult) in.readValue(TopicDetailResult.class.getClassLoader());
        this.topicDetailResult = (TopicDetailResult) in.readValue(TopicDetailResult.class.getClassLoader());
        this.carouseList = in.readArrayList(NewsItemBean.class.getClassLoader());
        this.channelList = in.readArrayList(TopicChannelBean.class.getClassLoader());
        this.contentList = in.readArrayList(NewsItemBean.class.getClassLoader());
        this.pageNum = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
        this.jsonSize = in.readInt();
        this.hasChild = in.readByte() != 0;
    }

    public TopicDetailResult getTopicDetail() {
        return topicDetail;
    }

    public TopicDetailResult getTopicDetailResult() {
        return topicDetailResult;
    }

    public List<NewsItemBean> getCarouseList() {
        return carouseList;
    }

    public List<TopicChannelBean> getChannelList() {
        return channelList;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public int getJsonSize() {
        return jsonSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.topicDetail);
        dest.writeValue(this.topicDetailResult);
        dest.writeList(this.carouseList);
        dest.writeList(this.channelList);
        dest.writeList(this.contentList);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
        dest.writeInt(this.jsonSize);
        dest.writeByte(this.hasChild ? (byte) 1 : (byte) 0);
    }

    public static final Creator<TopicDetailJsonResponse> CREATOR = new Creator<TopicDetailJsonResponse>() {
        @Override
        public TopicDetailJsonResponse createFromParcel(Parcel source) {
            return new TopicDetailJsonResponse(source);
        }

        @Override
        public TopicDetailJsonResponse[] newArray(int size) {
            return new TopicDetailJsonResponse[size];
        }
    };

    public boolean isHasChild() {
        return hasChild;
    }

    /**
     * True when this page brought no articles or is the last page.
     */
    public boolean noMoreData() {
        return contentList == null || contentList.isEmpty() || pageNum >= pages;
    }
}
