/*
 * Request parameters for searching live events: keyword and paging. getMap adds them to the
 * parent's map; they are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveNewSearchListParams extends BaseParam {

    private String keyword;
    private int pageNum;
    private int pageSize;

    public LiveNewSearchListParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The parent runs first so its shared values are already in the inherited map; its return
        // value is dropped, and the same map is returned with the search keys added.
        super.getMap();
        // A null or empty keyword leaves the key out, while pageNum and pageSize are always sent,
        // as 0 if never set; with keyword "", pageNum 2 and pageSize 20 the only added entries are
        // pageNum "2" and pageSize "20".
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
        // Fields go after the parent's data in the order the Parcel constructor reads them:
        // keyword, pageNum, pageSize.
        dest.writeString(this.keyword);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public LiveNewSearchListParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Android uses this to rebuild the object through the Parcel constructor.
     */
    public static final Creator<LiveNewSearchListParams> CREATOR = new Creator<LiveNewSearchListParams>() {
        @Override
        public LiveNewSearchListParams createFromParcel(Parcel source) {
            return new LiveNewSearchListParams(source);
        }

        @Override
        public LiveNewSearchListParams[] newArray(int size) {
            return new LiveNewSearchListParams[size];
        }
    };
}
