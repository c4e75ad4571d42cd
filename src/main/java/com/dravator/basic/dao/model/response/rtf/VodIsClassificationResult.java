/*
 * Whether the programs on demand of a site are sorted into categories (isCategory 1) or listed
 * as one list. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class VodIsClassificationResult extends BaseResponse {

    private int isCategory;

    public VodIsClassificationResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected VodIsClassificationResult(Parcel in) {
        super(in);
        this.isCategory = in.readInt();
    }

    public int getIsCategory() {
        return isCategory;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isCategory);
    }

    public static final Creator<VodIsClassificationResult> CREATOR = new Creator<VodIsClassificationResult>() {
        @Override
        public VodIsClassificationResult createFromParcel(Parcel source) {
            return new VodIsClassificationResult(source);
        }

        @Override
        public VodIsClassificationResult[] newArray(int size) {
            return new VodIsClassificationResult[size];
        }
    };
}
