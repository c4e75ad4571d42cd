/*
 * Parameters for a reporter's upload; only the shared base parameters are sent. It adds nothing to
 * the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class ReporterUploadParams extends BaseParam {

    public ReporterUploadParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public ReporterUploadParams(Parcel in) {
        super(in);
    }

    public static final Creator<ReporterUploadParams> CREATOR = new Creator<ReporterUploadParams>() {
        @Override
        public ReporterUploadParams createFromParcel(Parcel source) {
            return new ReporterUploadParams(source);
        }

        @Override
        public ReporterUploadParams[] newArray(int size) {
            return new ReporterUploadParams[size];
        }
    };
}
