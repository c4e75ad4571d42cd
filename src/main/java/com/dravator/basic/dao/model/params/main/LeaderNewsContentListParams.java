/*
 * Parameters for one page of the content list filtered by labels: the label codes (such as
 * "leader") and the matching label values, joined with commas, and paging. getMap adds labelCodes,
 * labelVals, pageNum and pageSize to the map the parent builds, leaving out labelCodes and
 * labelVals when empty. The Parcel data carries labelCodes, labelVals, pageNum and pageSize in
 * that order after the parent's data, and the Parcel constructor reads them back in the same
 * order.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LeaderNewsContentListParams extends BaseParam {

    private String labelCodes;
    private String labelVals;
    private int pageNum;
    private int pageSize;

    public LeaderNewsContentListParams() {
    }

    public String getLabelCodes() {
        return this.labelCodes;
    }

    public void setLabelCodes(String labelCodes) {
        this.labelCodes = labelCodes;
    }

    public String getLabelVals() {
        return this.labelVals;
    }

    public void setLabelVals(String labelVals) {
        this.labelVals = labelVals;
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
        if (!TextUtils.isEmpty(labelCodes)) {
            map.put("labelCodes", labelCodes);
        }
        if (!TextUtils.isEmpty(labelVals)) {
            map.put("labelVals", labelVals);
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
        dest.writeString(this.labelCodes);
        dest.writeString(this.labelVals);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public LeaderNewsContentListParams(Parcel in) {
        super(in);
        this.labelCodes = in.readString();
        this.labelVals = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<LeaderNewsContentListParams> CREATOR = new Creator<LeaderNewsContentListParams>() {
        @Override
        public LeaderNewsContentListParams createFromParcel(Parcel source) {
            return new LeaderNewsContentListParams(source);
        }

        @Override
        public LeaderNewsContentListParams[] newArray(int size) {
            return new LeaderNewsContentListParams[size];
        }
    };
}
