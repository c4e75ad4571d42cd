/*
 * Request parameters for the list of units that handle questions. The caller sets nothing, so it
 * carries BaseParam's common values.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetUnitListParams extends BaseParam {


    public GetUnitListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public GetUnitListParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetUnitListParams> CREATOR = new Creator<GetUnitListParams>() {
        @Override
        public GetUnitListParams createFromParcel(Parcel source) {
            return new GetUnitListParams(source);
        }

        @Override
        public GetUnitListParams[] newArray(int size) {
            return new GetUnitListParams[size];
        }
    };
}
