/*
 * Paging parameters for the hot media content list, also used for searching it by keyword.
 * needCache and pullRefresh are local flags for the repository's page cache: without needCache the
 * list is always fetched, and a pull refresh skips the cached pages. getMap adds keyword, pageNum
 * and pageSize to the map the parent builds, leaving out keyword when it is empty. The Parcel data
 * carries keyword, pageNum, pageSize, needCache and pullRefresh in that order after the parent's
 * data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class HotListParams extends BaseParam {

    private String keyword;
    private int pageNum;
    private int pageSize;
    private boolean needCache;
    private boolean pullRefresh;

    public HotListParams() {
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public boolean isNeedCache() {
        return this.needCache;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    public boolean isPullRefresh() {
        return this.pullRefresh;
    }

    public void setPullRefresh(boolean pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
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
        dest.writeString(this.keyword);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeByte(this.needCache ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pullRefresh ? (byte) 1 : (byte) 0);
    }

    public HotListParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.needCache = in.readByte() != 0;
        this.pullRefresh = in.readByte() != 0;
    }

    public static final Creator<HotListParams> CREATOR = new Creator<HotListParams>() {
        @Override
        public HotListParams createFromParcel(Parcel source) {
            return new HotListParams(source);
        }

        @Override
        public HotListParams[] newArray(int size) {
            return new HotListParams[size];
        }
    };
}
