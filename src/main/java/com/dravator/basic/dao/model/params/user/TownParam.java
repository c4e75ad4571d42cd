/*
 * Parameters for the list of towns and streets that match a template, given to the constructor.
 * getMap adds template to the map the parent builds, leaving out template when it is empty. The
 * Parcel data carries template after the parent's data, and the Parcel constructor reads it back
 * in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class TownParam extends BaseParam {

    private String template;

    public TownParam() {
    }

    public TownParam(String template) {
        this.template = template;
    }

    public String getTemplate() {
        return this.template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(template)) {
            map.put("template", template);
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
        dest.writeString(this.template);
    }

    public TownParam(Parcel in) {
        super(in);
        this.template = in.readString();
    }

    public static final Creator<TownParam> CREATOR = new Creator<TownParam>() {
        @Override
        public TownParam createFromParcel(Parcel source) {
            return new TownParam(source);
        }

        @Override
        public TownParam[] newArray(int size) {
            return new TownParam[size];
        }
    };
}
