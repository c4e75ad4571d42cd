/*
 * Parameters for the user's media application records; only the shared base parameters are sent.
 * It adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class GetApplyRecordParams extends BaseParam {

    public GetApplyRecordParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public GetApplyRecordParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetApplyRecordParams> CREATOR = new Creator<GetApplyRecordParams>() {
        @Override
        public GetApplyRecordParams createFromParcel(Parcel source) {
            return new GetApplyRecordParams(source);
        }

        @Override
        public GetApplyRecordParams[] newArray(int size) {
            return new GetApplyRecordParams[size];
        }
    };
}
