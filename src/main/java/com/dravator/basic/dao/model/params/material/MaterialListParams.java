/*
 * Request parameters for the list of materials in the material library. It is sent as the JSON
 * request body as it is; no caller sets fields of its own, so it carries BaseParam's common values.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class MaterialListParams extends BaseParam {


    public MaterialListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public MaterialListParams(Parcel in) {
        super(in);
    }

    public static final Creator<MaterialListParams> CREATOR = new Creator<MaterialListParams>() {
        @Override
        public MaterialListParams createFromParcel(Parcel source) {
            return new MaterialListParams(source);
        }

        @Override
        public MaterialListParams[] newArray(int size) {
            return new MaterialListParams[size];
        }
    };
}
