/*
 * Request parameters for the user's own lives. Its callers only pass it on or turn it into a map
 * with getMapNotNull and set nothing of their own, so it carries BaseParam's common values in its
 * map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetAlMyLiveListParams extends BaseParam {


    public GetAlMyLiveListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public GetAlMyLiveListParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetAlMyLiveListParams> CREATOR = new Creator<GetAlMyLiveListParams>() {
        @Override
        public GetAlMyLiveListParams createFromParcel(Parcel source) {
            return new GetAlMyLiveListParams(source);
        }

        @Override
        public GetAlMyLiveListParams[] newArray(int size) {
            return new GetAlMyLiveListParams[size];
        }
    };
}
