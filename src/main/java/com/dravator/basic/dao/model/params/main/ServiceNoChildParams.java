/*
 * Parameters for the services of one group that has no child groups: the group id. getMap adds
 * groupId to the map the parent builds, leaving out groupId when it is empty. The Parcel data
 * carries groupId after the parent's data, and the Parcel constructor reads it back in the same
 * order.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ServiceNoChildParams extends BaseParam {

    private String groupId;

    public ServiceNoChildParams() {
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(groupId)) {
            map.put("groupId", groupId);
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
        dest.writeString(this.groupId);
    }

    public ServiceNoChildParams(Parcel in) {
        super(in);
        this.groupId = in.readString();
    }

    public static final Creator<ServiceNoChildParams> CREATOR = new Creator<ServiceNoChildParams>() {
        @Override
        public ServiceNoChildParams createFromParcel(Parcel source) {
            return new ServiceNoChildParams(source);
        }

        @Override
        public ServiceNoChildParams[] newArray(int size) {
            return new ServiceNoChildParams[size];
        }
    };
}
