/*
 * Request parameters for the articles of a topic: topic id, the path of the topic's static detail
 * JSON, the topic version and paging. getMap adds them to the parent's map; they are parceled after
 * the parent's data in declaration order.
 */
package com.dravator.basic.dao.model.params.topic;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class TopicArticleParams extends BaseParam {

    private String topicId;
    /**
     * Path of the static JSON that holds the topic detail.
     */
    private String detailJsonPath;
    /**
     * Topic version, used so a changed topic is not served from a stale cache.
     */
    private long version;
    private int pageNum;
    private int pageSize;

    public TopicArticleParams() {
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(topicId)) {
            map.put("topicId", topicId);
        }
        if (!TextUtils.isEmpty(detailJsonPath)) {
            map.put("detailJsonPath", detailJsonPath);
        }
        map.put("version", String.valueOf(version));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.topicId);
        dest.writeString(this.detailJsonPath);
        dest.writeLong(this.version);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public TopicArticleParams(Parcel in) {
        super(in);
        this.topicId = in.readString();
        this.detailJsonPath = in.readString();
        this.version = in.readLong();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<TopicArticleParams> CREATOR = new Creator<TopicArticleParams>() {
        @Override
        public TopicArticleParams createFromParcel(Parcel source) {
            return new TopicArticleParams(source);
        }

        @Override
        public TopicArticleParams[] newArray(int size) {
            return new TopicArticleParams[size];
        }
    };
}
