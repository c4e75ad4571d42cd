/*
 * Request body that reports a finished video upload to the material library. It is sent as the JSON
 * request body as it is; no caller sets fields of its own, so it carries BaseParam's common values.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class UploadVideoCallbackParams extends BaseParam {


    public UploadVideoCallbackParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public UploadVideoCallbackParams(Parcel in) {
        super(in);
    }

    public static final Creator<UploadVideoCallbackParams> CREATOR = new Creator<UploadVideoCallbackParams>() {
        @Override
        public UploadVideoCallbackParams createFromParcel(Parcel source) {
            return new UploadVideoCallbackParams(source);
        }

        @Override
        public UploadVideoCallbackParams[] newArray(int size) {
            return new UploadVideoCallbackParams[size];
        }
    };
}
