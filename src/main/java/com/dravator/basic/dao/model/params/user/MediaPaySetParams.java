/*
 * Parameters for a media account's payment settings; only the shared base parameters are sent. It
 * adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class MediaPaySetParams extends BaseParam {

    public MediaPaySetParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public MediaPaySetParams(Parcel in) {
        super(in);
    }

    public static final Creator<MediaPaySetParams> CREATOR = new Creator<MediaPaySetParams>() {
        @Override
        public MediaPaySetParams createFromParcel(Parcel source) {
            return new MediaPaySetParams(source);
        }

        @Override
        public MediaPaySetParams[] newArray(int size) {
            return new MediaPaySetParams[size];
        }
    };
}
