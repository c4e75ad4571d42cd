/*
 * Describes a channel list request: the channel code or long code, the parent channel id (pid), an
 * optional JSON file path, the known version, and two local flags: useCache (read the stored list
 * first) and useLocalSort (keep the user's saved order). Only pid, code and id are sent; jsonPath,
 * longCode, version and the flags steer how the repository loads the list. getMap adds code, pid
 * and id to the map the parent builds, leaving out code, pid and id when empty. The Parcel data
 * carries code, pid, id, jsonPath, longCode, version, useCache and useLocalSort in that order
 * after the parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ChannelListParams extends BaseParam {

    public String code;
    private String pid;
    private String id;
    public String jsonPath;
    public String longCode;
    private long version;
    public boolean useCache;
    private boolean useLocalSort;

    public ChannelListParams() {
    }

    public ChannelListParams(String pid) {
        this.pid = pid;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJsonPath() {
        return this.jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getLongCode() {
        return this.longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public boolean isUseCache() {
        return this.useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public boolean isUseLocalSort() {
        return this.useLocalSort;
    }

    public void setUseLocalSort(boolean useLocalSort) {
        this.useLocalSort = useLocalSort;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        if (!TextUtils.isEmpty(pid)) {
            map.put("pid", pid);
        }
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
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
        dest.writeString(this.code);
        dest.writeString(this.pid);
        dest.writeString(this.id);
        dest.writeString(this.jsonPath);
        dest.writeString(this.longCode);
        dest.writeLong(this.version);
        dest.writeByte(this.useCache ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useLocalSort ? (byte) 1 : (byte) 0);
    }

    public ChannelListParams(Parcel in) {
        super(in);
        this.code = in.readString();
        this.pid = in.readString();
        this.id = in.readString();
        this.jsonPath = in.readString();
        this.longCode = in.readString();
        this.version = in.readLong();
        this.useCache = in.readByte() != 0;
        this.useLocalSort = in.readByte() != 0;
    }

    public static final Creator<ChannelListParams> CREATOR = new Creator<ChannelListParams>() {
        @Override
        public ChannelListParams createFromParcel(Parcel source) {
            return new ChannelListParams(source);
        }

        @Override
        public ChannelListParams[] newArray(int size) {
            return new ChannelListParams[size];
        }
    };
}
