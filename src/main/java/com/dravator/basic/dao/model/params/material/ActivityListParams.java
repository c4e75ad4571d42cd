/*
 * Request parameters for the list of material collection activities. It is sent as the JSON request
 * body as it is; no caller sets fields of its own, so it carries BaseParam's common values.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ActivityListParams extends BaseParam {


    public ActivityListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public ActivityListParams(Parcel in) {
        super(in);
    }

    public static final Creator<ActivityListParams> CREATOR = new Creator<ActivityListParams>() {
        @Override
        public ActivityListParams createFromParcel(Parcel source) {
            return new ActivityListParams(source);
        }

        @Override
        public ActivityListParams[] newArray(int size) {
            return new ActivityListParams[size];
        }
    };
}
