/*
 * Parameters for a channel's carousel (banner) list. The repository reads the carousel from
 * carouselJsonPath when set, else by siteCode, else from the general list endpoint; version is the
 * carousel version the caller knows, and the cache is only reused when it matches. Only siteCode
 * is sent. getMap adds siteCode to the map the parent builds, leaving out siteCode when it is
 * empty. The Parcel data carries carouselJsonPath, siteCode and version in that order after the
 * parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class CarouseListParams extends BaseParam {

    private String carouselJsonPath;
    private String siteCode;
    private long version;

    public CarouseListParams() {
    }

    public String getCarouselJsonPath() {
        return this.carouselJsonPath;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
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
        dest.writeString(this.carouselJsonPath);
        dest.writeString(this.siteCode);
        dest.writeLong(this.version);
    }

    public CarouseListParams(Parcel in) {
        super(in);
        this.carouselJsonPath = in.readString();
        this.siteCode = in.readString();
        this.version = in.readLong();
    }

    public static final Creator<CarouseListParams> CREATOR = new Creator<CarouseListParams>() {
        @Override
        public CarouseListParams createFromParcel(Parcel source) {
            return new CarouseListParams(source);
        }

        @Override
        public CarouseListParams[] newArray(int size) {
            return new CarouseListParams[size];
        }
    };
}
