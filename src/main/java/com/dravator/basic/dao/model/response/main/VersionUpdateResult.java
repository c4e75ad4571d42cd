/*
 * The answer of the version check request; an empty one stands for a check that failed. Only the
 * common status is read. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class VersionUpdateResult extends BaseResponse {


    public VersionUpdateResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected VersionUpdateResult(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<VersionUpdateResult> CREATOR = new Creator<VersionUpdateResult>() {
        @Override
        public VersionUpdateResult createFromParcel(Parcel source) {
            return new VersionUpdateResult(source);
        }

        @Override
        public VersionUpdateResult[] newArray(int size) {
            return new VersionUpdateResult[size];
        }
    };
}
