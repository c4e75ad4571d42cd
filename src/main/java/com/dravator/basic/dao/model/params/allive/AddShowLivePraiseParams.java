/*
 * Request parameters for praising a live show. Its callers only pass it on or turn it into a map
 * with getMapNotNull and set nothing of their own, so it carries BaseParam's common values in its
 * map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddShowLivePraiseParams extends BaseParam {


    public AddShowLivePraiseParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public AddShowLivePraiseParams(Parcel in) {
        super(in);
    }

    public static final Creator<AddShowLivePraiseParams> CREATOR = new Creator<AddShowLivePraiseParams>() {
        @Override
        public AddShowLivePraiseParams createFromParcel(Parcel source) {
            return new AddShowLivePraiseParams(source);
        }

        @Override
        public AddShowLivePraiseParams[] newArray(int size) {
            return new AddShowLivePraiseParams[size];
        }
    };
}
