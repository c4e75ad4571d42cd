/*
 * Parameters for paying for content or a content order; only the shared base parameters are sent.
 * It adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class ContentPayParams extends BaseParam {

    public ContentPayParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public ContentPayParams(Parcel in) {
        super(in);
    }

    public static final Creator<ContentPayParams> CREATOR = new Creator<ContentPayParams>() {
        @Override
        public ContentPayParams createFromParcel(Parcel source) {
            return new ContentPayParams(source);
        }

        @Override
        public ContentPayParams[] newArray(int size) {
            return new ContentPayParams[size];
        }
    };
}
