/*
 * Request parameters for a page of questions of one kind (0: every kind) and paging. getMap adds
 * them to the parent's map; they are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetQaListParams extends BaseParam {

    /**
     * Kind of question to list. The int default 0 means every kind, and getMap then leaves the key
     * out.
     */
    private int politicType;
    private int pageNum;
    private int pageSize;

    public GetQaListParams() {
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
        if (politicType != 0) { // 0: questions of every kind
            map.put("politicType", String.valueOf(politicType));
        }
        // Paging is sent whatever politicType holds. For example, politicType 3, pageNum 1 and
        // pageSize 20 give "3", "1" and "20", while politicType 0 adds only the two paging keys.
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
        // politicType is parceled even when it is 0, so a copy rebuilt from the parcel keeps the
        // same every-kind choice.
        dest.writeInt(this.politicType);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public GetQaListParams(Parcel in) {
        super(in);
        // Reads follow the parent's data in write order: politicType, pageNum, pageSize.
        this.politicType = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<GetQaListParams> CREATOR = new Creator<GetQaListParams>() {
        @Override
        public GetQaListParams createFromParcel(Parcel source) {
            return new GetQaListParams(source);
        }

        @Override
        public GetQaListParams[] newArray(int size) {
            return new GetQaListParams[size];
        }
    };
}
