/*
 * Parameters for counting one share of a content item: its id and type as a string. getMap adds id
 * and type to the map the parent builds, leaving out id and type when empty. The Parcel data
 * carries id and type in that order after the parent's data, and the Parcel constructor reads them
 * back in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AddShareCountParams extends BaseParam {

    private String id;
    private String type;

    public AddShareCountParams() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.type);
    }

    public AddShareCountParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.type = in.readString();
    }

    public static final Creator<AddShareCountParams> CREATOR = new Creator<AddShareCountParams>() {
        @Override
        public AddShareCountParams createFromParcel(Parcel source) {
            return new AddShareCountParams(source);
        }

        @Override
        public AddShareCountParams[] newArray(int size) {
            return new AddShareCountParams[size];
        }
    };
}
