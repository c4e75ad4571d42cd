/*
 * Parameters for sending and verifying the SMS code of a media account application; only the
 * shared base parameters are sent. It adds nothing to the Parcel data, so the parent's Parcel
 * support carries it.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class MediaSendAuthCodeParams extends BaseParam {

    public MediaSendAuthCodeParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public MediaSendAuthCodeParams(Parcel in) {
        super(in);
    }

    public static final Creator<MediaSendAuthCodeParams> CREATOR = new Creator<MediaSendAuthCodeParams>() {
        @Override
        public MediaSendAuthCodeParams createFromParcel(Parcel source) {
            return new MediaSendAuthCodeParams(source);
        }

        @Override
        public MediaSendAuthCodeParams[] newArray(int size) {
            return new MediaSendAuthCodeParams[size];
        }
    };
}
