/*
 * Parameters for the personalized recommendation list; only the shared base parameters are sent.
 * It adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class GetNewsRecommmentDataParams extends BaseParam {

    public GetNewsRecommmentDataParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public GetNewsRecommmentDataParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetNewsRecommmentDataParams> CREATOR = new Creator<GetNewsRecommmentDataParams>() {
        @Override
        public GetNewsRecommmentDataParams createFromParcel(Parcel source) {
            return new GetNewsRecommmentDataParams(source);
        }

        @Override
        public GetNewsRecommmentDataParams[] newArray(int size) {
            return new GetNewsRecommmentDataParams[size];
        }
    };
}
