/*
 * Parameters for the content related to an item; only the shared base parameters are sent. It adds
 * nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class RelatedContentParams extends BaseParam {

    public RelatedContentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public RelatedContentParams(Parcel in) {
        super(in);
    }

    public static final Creator<RelatedContentParams> CREATOR = new Creator<RelatedContentParams>() {
        @Override
        public RelatedContentParams createFromParcel(Parcel source) {
            return new RelatedContentParams(source);
        }

        @Override
        public RelatedContentParams[] newArray(int size) {
            return new RelatedContentParams[size];
        }
    };
}
