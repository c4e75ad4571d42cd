/*
 * Parameters for one page of the recommendation service's label list (used for the shield/interest
 * screen): the platform id, the device id, how many labels per page (itemNumber) and the page
 * number (pageNumber). getMap adds platformId (even when empty), devId when set, itemNumber and
 * pageNumber to the map the parent builds. The Parcel data carries platformId, devId, itemNumber
 * and pageNumber in that order after the parent's data, and the Parcel constructor reads them back
 * in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetLabelListParams extends BaseParam {

    private String platformId;
    private String devId;
    private int itemNumber;
    private int pageNumber;

    public GetLabelListParams() {
    }

    public String getPlatformId() {
        return this.platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getDevId() {
        return this.devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getItemNumber() {
        return this.itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("platformId", platformId);
        if (!TextUtils.isEmpty(devId)) {
            map.put("devId", devId);
        }
        map.put("itemNumber", String.valueOf(itemNumber));
        map.put("pageNumber", String.valueOf(pageNumber));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.platformId);
        dest.writeString(this.devId);
        dest.writeInt(this.itemNumber);
        dest.writeInt(this.pageNumber);
    }

    public GetLabelListParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.devId = in.readString();
        this.itemNumber = in.readInt();
        this.pageNumber = in.readInt();
    }

    public static final Creator<GetLabelListParams> CREATOR = new Creator<GetLabelListParams>() {
        @Override
        public GetLabelListParams createFromParcel(Parcel source) {
            return new GetLabelListParams(source);
        }

        @Override
        public GetLabelListParams[] newArray(int size) {
            return new GetLabelListParams[size];
        }
    };
}
