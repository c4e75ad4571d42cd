/*
 * The public information of another site of the platform, read from that site's config JSON: its
 * name, logo and the download address of its app. Screens show it when a content can only be read
 * in that app. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class OtherSiteResult extends BaseResponse {

    private String name;
    private String logo;
    private String downloadUrl;

    public OtherSiteResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected OtherSiteResult(Parcel in) {
        super(in);
        this.name = in.readString();
        this.logo = in.readString();
        this.downloadUrl = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.downloadUrl);
    }

    public static final Creator<OtherSiteResult> CREATOR = new Creator<OtherSiteResult>() {
        @Override
        public OtherSiteResult createFromParcel(Parcel source) {
            return new OtherSiteResult(source);
        }

        @Override
        public OtherSiteResult[] newArray(int size) {
            return new OtherSiteResult[size];
        }
    };
}
