/*
 * Request parameters for the list of complaint type codes. The caller sets nothing, so it carries
 * BaseParam's common values.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetCodeListParams extends BaseParam {


    public GetCodeListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public GetCodeListParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetCodeListParams> CREATOR = new Creator<GetCodeListParams>() {
        @Override
        public GetCodeListParams createFromParcel(Parcel source) {
            return new GetCodeListParams(source);
        }

        @Override
        public GetCodeListParams[] newArray(int size) {
            return new GetCodeListParams[size];
        }
    };
}
