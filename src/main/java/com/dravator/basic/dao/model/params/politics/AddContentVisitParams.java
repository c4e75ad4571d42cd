/*
 * Request parameters that record a visit to a government-affairs content item. Its caller only
 * turns it into a map with getMapNotNull, so it carries BaseParam's common values.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddContentVisitParams extends BaseParam {


    public AddContentVisitParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public AddContentVisitParams(Parcel in) {
        super(in);
    }

    public static final Creator<AddContentVisitParams> CREATOR = new Creator<AddContentVisitParams>() {
        @Override
        public AddContentVisitParams createFromParcel(Parcel source) {
            return new AddContentVisitParams(source);
        }

        @Override
        public AddContentVisitParams[] newArray(int size) {
            return new AddContentVisitParams[size];
        }
    };
}
