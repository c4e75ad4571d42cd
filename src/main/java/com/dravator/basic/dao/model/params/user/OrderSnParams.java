/*
 * Parameters for reading one cash record by order; only the shared base parameters are sent. It
 * adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class OrderSnParams extends BaseParam {

    public OrderSnParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public OrderSnParams(Parcel in) {
        super(in);
    }

    public static final Creator<OrderSnParams> CREATOR = new Creator<OrderSnParams>() {
        @Override
        public OrderSnParams createFromParcel(Parcel source) {
            return new OrderSnParams(source);
        }

        @Override
        public OrderSnParams[] newArray(int size) {
            return new OrderSnParams[size];
        }
    };
}
