/*
 * Parameters for the signed-in user's collect list; only the shared base parameters, which carry
 * the user's id, are sent. It adds nothing to the Parcel data, so the parent's Parcel support
 * carries it.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class CollectListParams extends BaseParam {

    public CollectListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public CollectListParams(Parcel in) {
        super(in);
    }

    public static final Creator<CollectListParams> CREATOR = new Creator<CollectListParams>() {
        @Override
        public CollectListParams createFromParcel(Parcel source) {
            return new CollectListParams(source);
        }

        @Override
        public CollectListParams[] newArray(int size) {
            return new CollectListParams[size];
        }
    };
}
