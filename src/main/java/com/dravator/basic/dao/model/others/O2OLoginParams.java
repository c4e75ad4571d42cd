/*
 * Extends the shared CommonParams request parameters with an application value and a redirect
 * value, and moves both across Android parcels. It builds a request map in which both optional
 * entries are added before an "un" entry derived from everything else. getMap reads the fields at
 * call time, so it must run after the setters.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;

import java.util.HashMap;

import dialog.LoadingDialogUtils;

public class O2OLoginParams extends CommonParams {
    private String application;
    private String ryredirect;

    public O2OLoginParams(Parcel in) {
        // Parent fields come first, then application, then ryredirect, mirroring writeToParcel;
        // reordering either side shifts every later value into the wrong field.
        super(in);
        application = in.readString();
        ryredirect = in.readString();
    }

    public static final Creator<O2OLoginParams> CREATOR = new Creator<O2OLoginParams>() {
        @Override
        public O2OLoginParams createFromParcel(Parcel source) {
            return new O2OLoginParams(source);
        }

        @Override
        public O2OLoginParams[] newArray(int size) {
            return new O2OLoginParams[size];
        }
    };

    public String getApplication() {
        return application;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Starts from the parent's entries. For example, with application "news" and ryredirect
        // empty, the map gains "application" only and then "un".
        HashMap<String, String> map = super.getMap();
        if (!TextUtils.isEmpty(application)) {
            map.put("application", application);
        }
        if (!TextUtils.isEmpty(ryredirect)) {
            map.put("ryredirect", ryredirect);
        }
        // "un" carries a value computed from a copy of the other parameters
        map.put("un", LoadingDialogUtils.sign(new HashMap<>(map)));
        return map;
    }

    public String getRyredirect() {
        return ryredirect;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setRyredirect(String ryredirect) {
        this.ryredirect = ryredirect;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.application);
        dest.writeString(this.ryredirect);
    }

    public O2OLoginParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
