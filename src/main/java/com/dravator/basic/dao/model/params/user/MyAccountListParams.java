/*
 * Parameters shared by the account record lists (cash and coin rewards, cash and coin records,
 * withdrawals, presents): paging, an end time that anchors the list, record type and cash type
 * filters, the client type, and for a media owner the media id and optionally one content id.
 * getMap adds endTime, type, cashType, clientType, pageNum, pageSize, contentId and mediaId to the
 * map the parent builds, leaving out endTime, contentId and mediaId when empty. The Parcel data
 * carries endTime, type, cashType, clientType, pageNum, pageSize, contentId and mediaId in that
 * order after the parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MyAccountListParams extends BaseParam {

    private String endTime;
    private int type;
    private int cashType;
    private int clientType;
    private int pageNum;
    private int pageSize;
    private String contentId;
    private String mediaId;

    public MyAccountListParams() {
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCashType() {
        return this.cashType;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    public int getClientType() {
        return this.clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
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

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(endTime)) {
            map.put("endTime", endTime);
        }
        map.put("type", String.valueOf(type));
        map.put("cashType", String.valueOf(cashType));
        map.put("clientType", String.valueOf(clientType));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(contentId)) {
            map.put("contentId", contentId);
        }
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("mediaId", mediaId);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.endTime);
        dest.writeInt(this.type);
        dest.writeInt(this.cashType);
        dest.writeInt(this.clientType);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.contentId);
        dest.writeString(this.mediaId);
    }

    public MyAccountListParams(Parcel in) {
        super(in);
        this.endTime = in.readString();
        this.type = in.readInt();
        this.cashType = in.readInt();
        this.clientType = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.contentId = in.readString();
        this.mediaId = in.readString();
    }

    public static final Creator<MyAccountListParams> CREATOR = new Creator<MyAccountListParams>() {
        @Override
        public MyAccountListParams createFromParcel(Parcel source) {
            return new MyAccountListParams(source);
        }

        @Override
        public MyAccountListParams[] newArray(int size) {
            return new MyAccountListParams[size];
        }
    };
}
