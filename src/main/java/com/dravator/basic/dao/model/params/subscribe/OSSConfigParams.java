/*
 * Parameters for getting the object storage upload configuration: the file names to upload, the
 * channel type of the requesting feature, and the resource type (1 image, 2 voice). getMap adds
 * fileNames, channelType and resourceType to the map the parent builds, leaving out fileNames and
 * channelType when empty. The Parcel data carries fileNames, channelType and resourceType in that
 * order after the parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class OSSConfigParams extends BaseParam {

    private String fileNames;
    private String channelType;
    private int resourceType;

    public OSSConfigParams() {
    }

    public String getFileNames() {
        return this.fileNames;
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }

    public String getChannelType() {
        return this.channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public int getResourceType() {
        return this.resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(fileNames)) {
            map.put("fileNames", fileNames);
        }
        if (!TextUtils.isEmpty(channelType)) {
            map.put("channelType", channelType);
        }
        map.put("resourceType", String.valueOf(resourceType));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.fileNames);
        dest.writeString(this.channelType);
        dest.writeInt(this.resourceType);
    }

    public OSSConfigParams(Parcel in) {
        super(in);
        this.fileNames = in.readString();
        this.channelType = in.readString();
        this.resourceType = in.readInt();
    }

    public static final Creator<OSSConfigParams> CREATOR = new Creator<OSSConfigParams>() {
        @Override
        public OSSConfigParams createFromParcel(Parcel source) {
            return new OSSConfigParams(source);
        }

        @Override
        public OSSConfigParams[] newArray(int size) {
            return new OSSConfigParams[size];
        }
    };
}
