/*
 * The reply of the device number request; only the common status is read. Parcelable after the
 * BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class AuxiliaryData extends BaseResponse {


    public AuxiliaryData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected AuxiliaryData(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<AuxiliaryData> CREATOR = new Creator<AuxiliaryData>() {
        @Override
        public AuxiliaryData createFromParcel(Parcel source) {
            return new AuxiliaryData(source);
        }

        @Override
        public AuxiliaryData[] newArray(int size) {
            return new AuxiliaryData[size];
        }
    };
}
