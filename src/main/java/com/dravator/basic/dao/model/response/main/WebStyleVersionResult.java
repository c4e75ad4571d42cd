/*
 * The version of the web pages' style package (v); an empty version means the file did not load.
 * Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class WebStyleVersionResult extends BaseResponse {

    private String v;

    public WebStyleVersionResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected WebStyleVersionResult(Parcel in) {
        super(in);
        this.v = in.readString();
    }

    public String getV() {
        return v;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.v);
    }

    public static final Creator<WebStyleVersionResult> CREATOR = new Creator<WebStyleVersionResult>() {
        @Override
        public WebStyleVersionResult createFromParcel(Parcel source) {
            return new WebStyleVersionResult(source);
        }

        @Override
        public WebStyleVersionResult[] newArray(int size) {
            return new WebStyleVersionResult[size];
        }
    };
}
