/*
 * Request parameters for a page of published questions and answers: search keyword, kind of request
 * and paging. getMap adds them to the parent's map; they are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * getMap always sends politicType, pageNum and pageSize, including a 0 value, and sends keyword
 * only when it has text.
 */
public class GetOpenQaListParams extends BaseParam {

    private String keyword;
    /**
     * Kind of request. Unlike GetQaListParams, this class gives 0 no special meaning and sends it
     * as "0".
     */
    private int politicType;
    private int pageNum;
    private int pageSize;

    public GetOpenQaListParams() {
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPoliticType() {
        return politicType;
    }

    public void setPoliticType(int politicType) {
        this.politicType = politicType;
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
        // An empty or null keyword drops the key instead of sending an empty string. For example,
        // keyword "", pageNum 1 and pageSize 10 give no keyword key, politicType "0", pageNum "1"
        // and pageSize "10".
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        map.put("politicType", String.valueOf(politicType));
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
        // Write order is keyword, politicType, pageNum, pageSize. The Parcel constructor must read
        // in exactly this order.
        dest.writeString(this.keyword);
        dest.writeInt(this.politicType);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public GetOpenQaListParams(Parcel in) {
        super(in);
        // Reads follow the parent's data in the same order writeToParcel used.
        this.keyword = in.readString();
        this.politicType = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<GetOpenQaListParams> CREATOR = new Creator<GetOpenQaListParams>() {
        @Override
        public GetOpenQaListParams createFromParcel(Parcel source) {
            return new GetOpenQaListParams(source);
        }

        @Override
        public GetOpenQaListParams[] newArray(int size) {
            return new GetOpenQaListParams[size];
        }
    };
}
