/*
 * Parameters for one page of a channel's news list: the channel id, page number and size, and an
 * optional JSON file path for the prepared first pages. The inherited currentTimeMillis carries
 * the list version the caller last saw, and getVersion returns it. pullRefresh, requestJson and
 * requestStickyNews are local flags for the repository's cache: a pull refresh bypasses the cache,
 * requestJson chooses the JSON file, and requestStickyNews puts sticky items on top of page one.
 * clone makes a copy the repository changes to fetch a larger page. getMap adds channelId, pageNum
 * and pageSize to the map the parent builds, leaving out channelId when it is empty. The Parcel
 * data carries channelId, pageNum, pageSize, jsonPath, pullRefresh, requestJson and
 * requestStickyNews in that order after the parent's data, and the Parcel constructor reads them
 * back in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewsContentListParams extends BaseParam implements Cloneable {

    private String channelId;
    private int pageNum;
    private int pageSize;
    private String jsonPath;
    private boolean pullRefresh;
    private boolean requestJson;
    private boolean requestStickyNews;

    public NewsContentListParams() {
    }

    public String getChannelId() {
        return this.channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getJsonPath() {
        return this.jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public boolean isPullRefresh() {
        return this.pullRefresh;
    }

    public void setPullRefresh(boolean pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    public boolean isRequestJson() {
        return this.requestJson;
    }

    public void setRequestJson(boolean requestJson) {
        this.requestJson = requestJson;
    }

    public boolean isRequestStickyNews() {
        return this.requestStickyNews;
    }

    public void setRequestStickyNews(boolean requestStickyNews) {
        this.requestStickyNews = requestStickyNews;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    /**
     * The list version is kept in the inherited currentTimeMillis, which callers set to the version
     * of the list they already hold.
     */
    public long getVersion() {
        return currentTimeMillis;
    }

    /**
     * A shallow copy; the shared map is copied too so that the copy's getMap does not write into the
     * original's map.
     */
    @Override
    public Object clone() {
        try {
            NewsContentListParams copy = (NewsContentListParams) super.clone();
            copy.map = new HashMap<>(map);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.jsonPath);
        dest.writeByte(this.pullRefresh ? (byte) 1 : (byte) 0);
        dest.writeByte(this.requestJson ? (byte) 1 : (byte) 0);
        dest.writeByte(this.requestStickyNews ? (byte) 1 : (byte) 0);
    }

    public NewsContentListParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.jsonPath = in.readString();
        this.pullRefresh = in.readByte() != 0;
        this.requestJson = in.readByte() != 0;
        this.requestStickyNews = in.readByte() != 0;
    }

    public static final Creator<NewsContentListParams> CREATOR = new Creator<NewsContentListParams>() {
        @Override
        public NewsContentListParams createFromParcel(Parcel source) {
            return new NewsContentListParams(source);
        }

        @Override
        public NewsContentListParams[] newArray(int size) {
            return new NewsContentListParams[size];
        }
    };
}
