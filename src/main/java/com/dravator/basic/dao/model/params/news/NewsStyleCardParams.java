/*
 * Parameters for a channel's style cards. The repository reads them from styleCardJsonPath when
 * set, else by siteCode, else from the general endpoint. version is the style card version the
 * caller knows and pullRefresh marks a pull to refresh; the cached cards are reused without a pull
 * refresh, or when the versions match. Only siteCode is sent. getMap adds siteCode to the map the
 * parent builds, leaving out siteCode when it is empty. The Parcel data carries styleCardJsonPath,
 * siteCode, version and pullRefresh in that order after the parent's data, and the Parcel
 * constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewsStyleCardParams extends BaseParam {

    private String styleCardJsonPath;
    private String siteCode;
    private long version;
    private boolean pullRefresh;

    public NewsStyleCardParams() {
    }

    public String getStyleCardJsonPath() {
        return this.styleCardJsonPath;
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
    }

    public String getSiteCode() {
        return this.siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long version) {
        this.version = version;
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
        if (!TextUtils.isEmpty(siteCode)) {
            map.put("siteCode", siteCode);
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
        dest.writeString(this.styleCardJsonPath);
        dest.writeString(this.siteCode);
        dest.writeLong(this.version);
        dest.writeByte(this.pullRefresh ? (byte) 1 : (byte) 0);
    }

    public NewsStyleCardParams(Parcel in) {
        super(in);
        this.styleCardJsonPath = in.readString();
        this.siteCode = in.readString();
        this.version = in.readLong();
        this.pullRefresh = in.readByte() != 0;
    }

    public static final Creator<NewsStyleCardParams> CREATOR = new Creator<NewsStyleCardParams>() {
        @Override
        public NewsStyleCardParams createFromParcel(Parcel source) {
            return new NewsStyleCardParams(source);
        }

        @Override
        public NewsStyleCardParams[] newArray(int size) {
            return new NewsStyleCardParams[size];
        }
    };
}
