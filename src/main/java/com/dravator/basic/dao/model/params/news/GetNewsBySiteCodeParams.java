/*
 * Parameters for one page of a channel's news on another site: the channel code, the site code and
 * paging. pullRefresh and requestStickyNews are local flags for the repository's page cache, which
 * keys the pages by channel code plus site code. getMap adds channelCode, siteCode, pageNum and
 * pageSize to the map the parent builds, leaving out channelCode and siteCode when empty. The
 * Parcel data carries channelCode, siteCode, pageNum, pageSize, pullRefresh and requestStickyNews
 * in that order after the parent's data, and the Parcel constructor reads them back in the same
 * order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetNewsBySiteCodeParams extends BaseParam {

    private String channelCode;
    private String siteCode;
    private int pageNum;
    private int pageSize;
    private boolean pullRefresh;
    private boolean requestStickyNews;

    public GetNewsBySiteCodeParams() {
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getSiteCode() {
        return this.siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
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

    public boolean isPullRefresh() {
        return this.pullRefresh;
    }

    public void setPullRefresh(boolean pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    public boolean isRequestStickyNews() {
        return this.requestStickyNews;
    }

    public void setRequestStickyNews(boolean requestStickyNews) {
        this.requestStickyNews = requestStickyNews;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(channelCode)) {
            map.put("channelCode", channelCode);
        }
        if (!TextUtils.isEmpty(siteCode)) {
            map.put("siteCode", siteCode);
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
        dest.writeString(this.channelCode);
        dest.writeString(this.siteCode);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeByte(this.pullRefresh ? (byte) 1 : (byte) 0);
        dest.writeByte(this.requestStickyNews ? (byte) 1 : (byte) 0);
    }

    public GetNewsBySiteCodeParams(Parcel in) {
        super(in);
        this.channelCode = in.readString();
        this.siteCode = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pullRefresh = in.readByte() != 0;
        this.requestStickyNews = in.readByte() != 0;
    }

    public static final Creator<GetNewsBySiteCodeParams> CREATOR = new Creator<GetNewsBySiteCodeParams>() {
        @Override
        public GetNewsBySiteCodeParams createFromParcel(Parcel source) {
            return new GetNewsBySiteCodeParams(source);
        }

        @Override
        public GetNewsBySiteCodeParams[] newArray(int size) {
            return new GetNewsBySiteCodeParams[size];
        }
    };
}
