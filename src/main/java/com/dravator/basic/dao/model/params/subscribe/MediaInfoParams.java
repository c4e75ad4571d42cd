/*
 * Parameters for reading the signed-in user's media account information; only the shared base
 * parameters are sent. It adds nothing to the Parcel data, so the parent's Parcel support carries
 * it.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class MediaInfoParams extends BaseParam {

    public MediaInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public MediaInfoParams(Parcel in) {
        super(in);
    }

    public static final Creator<MediaInfoParams> CREATOR = new Creator<MediaInfoParams>() {
        @Override
        public MediaInfoParams createFromParcel(Parcel source) {
            return new MediaInfoParams(source);
        }

        @Override
        public MediaInfoParams[] newArray(int size) {
            return new MediaInfoParams[size];
        }
    };
}
