/*
 * Parameters for searching media accounts or media content: the keyword, an optional category code
 * and paging. getMap adds keyword, code, pageNum and pageSize to the map the parent builds,
 * leaving out keyword and code when empty. The Parcel data carries keyword, code, pageNum and
 * pageSize in that order after the parent's data, and the Parcel constructor reads them back in
 * the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class SearchMediaItemParams extends BaseParam {

    private String keyword;
    private String code;
    private int pageNum;
    private int pageSize;

    public SearchMediaItemParams() {
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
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

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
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
        dest.writeString(this.code);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public SearchMediaItemParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.code = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<SearchMediaItemParams> CREATOR = new Creator<SearchMediaItemParams>() {
        @Override
        public SearchMediaItemParams createFromParcel(Parcel source) {
            return new SearchMediaItemParams(source);
        }

        @Override
        public SearchMediaItemParams[] newArray(int size) {
            return new SearchMediaItemParams[size];
        }
    };
}
