/*
 * Request parameters for a page of comments on a live event. A comment page either comes from the
 * API, keyed by live id, version and paging, or from a static JSON file named by jsonPath, which
 * isRequestJson selects. pageType picks the endpoint: TRAIN_CENTER pages use the training comment
 * list. getMap adds live id, version, paging and page type to the parent's map; every field is
 * parceled after the parent's data in declaration order.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveCommentListParams extends BaseParam {

    private String liveId;
    /**
     * Version of the live event the comments belong to, as the previous page reported it.
     */
    private String version;
    private int pageNum;
    private int pageSize;
    /**
     * Kind of page showing the comments; TRAIN_CENTER selects the training endpoint.
     */
    private int pageType;
    /**
     * True when the page is read from the static JSON file at jsonPath instead of the API.
     */
    private boolean requestJson;
    /**
     * URL of the static JSON file with the next comment page.
     */
    private String jsonPath;

    public LiveCommentListParams() {
    }

    /**
     * pageType of comments shown in the training center.
     */
    public static final int TRAIN_CENTER = 1;

    public boolean isRequestJson() {
        return requestJson;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setRequestJson(boolean requestJson) {
        this.requestJson = requestJson;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(liveId)) {
            map.put("liveId", liveId);
        }
        if (!TextUtils.isEmpty(version)) {
            map.put("version", version);
        }
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageType", String.valueOf(pageType));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
        dest.writeString(this.version);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pageType);
        dest.writeByte(this.requestJson ? (byte) 1 : (byte) 0);
        dest.writeString(this.jsonPath);
    }

    public LiveCommentListParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
        this.version = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pageType = in.readInt();
        this.requestJson = in.readByte() != 0;
        this.jsonPath = in.readString();
    }

    public static final Creator<LiveCommentListParams> CREATOR = new Creator<LiveCommentListParams>() {
        @Override
        public LiveCommentListParams createFromParcel(Parcel source) {
            return new LiveCommentListParams(source);
        }

        @Override
        public LiveCommentListParams[] newArray(int size) {
            return new LiveCommentListParams[size];
        }
    };
}
