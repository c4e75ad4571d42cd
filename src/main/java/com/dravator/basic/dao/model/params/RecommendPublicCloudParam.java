/*
 * Base for signed recommendation requests. It adds nothing to PublicCloudBaseParam's fields;
 * subclasses put their own keys into the map before calling getMap, so the signature covers them.
 * The parcel carries only the parent's data.
 */
package com.dravator.basic.dao.model.params;

import android.os.Parcel;

import java.util.HashMap;

public class RecommendPublicCloudParam extends PublicCloudBaseParam {


    public RecommendPublicCloudParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public RecommendPublicCloudParam(Parcel in) {
        super(in);
    }

    public static final Creator<RecommendPublicCloudParam> CREATOR = new Creator<RecommendPublicCloudParam>() {
        @Override
        public RecommendPublicCloudParam createFromParcel(Parcel source) {
            return new RecommendPublicCloudParam(source);
        }

        @Override
        public RecommendPublicCloudParam[] newArray(int size) {
            return new RecommendPublicCloudParam[size];
        }
    };
}
