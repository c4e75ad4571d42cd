/*
 * Parameters for one page of a leader's news: the leader's label code and paging. Depending on the
 * package, the repository sends it directly or copies it into a LeaderNewsContentListParams.
 * getMap adds labelCode, pageNum and pageSize to the map the parent builds, leaving out labelCode
 * when it is empty. The Parcel data carries labelCode, pageNum and pageSize in that order after
 * the parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LeaderNewsContentParams extends BaseParam {

    private String labelCode;
    private int pageNum;
    private int pageSize;

    public LeaderNewsContentParams() {
    }

    public String getLabelCode() {
        return this.labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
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
        if (!TextUtils.isEmpty(labelCode)) {
            map.put("labelCode", labelCode);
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
        dest.writeString(this.labelCode);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public LeaderNewsContentParams(Parcel in) {
        super(in);
        this.labelCode = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<LeaderNewsContentParams> CREATOR = new Creator<LeaderNewsContentParams>() {
        @Override
        public LeaderNewsContentParams createFromParcel(Parcel source) {
            return new LeaderNewsContentParams(source);
        }

        @Override
        public LeaderNewsContentParams[] newArray(int size) {
            return new LeaderNewsContentParams[size];
        }
    };
}
