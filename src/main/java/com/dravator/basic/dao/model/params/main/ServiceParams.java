/*
 * Parameters for the app's service list: pid, the id of the service group whose entries are
 * wanted. Without a pid the top-level list is requested. getMap adds pid to the map the parent
 * builds, leaving out pid when it is empty. The Parcel data carries pid after the parent's data,
 * and the Parcel constructor reads it back in the same order.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ServiceParams extends BaseParam {

    private String pid;

    public ServiceParams() {
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(pid)) {
            map.put("pid", pid);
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
        dest.writeString(this.pid);
    }

    public ServiceParams(Parcel in) {
        super(in);
        this.pid = in.readString();
    }

    public static final Creator<ServiceParams> CREATOR = new Creator<ServiceParams>() {
        @Override
        public ServiceParams createFromParcel(Parcel source) {
            return new ServiceParams(source);
        }

        @Override
        public ServiceParams[] newArray(int size) {
            return new ServiceParams[size];
        }
    };
}
