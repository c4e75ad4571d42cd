/*
 * Request body for submitting material to the material library or to a collection activity:
 * activity id, description, source app, uploader id and name, organisation id and name, and the
 * attached material. The repository sends the object itself as the JSON body; getMap also adds the
 * text values to the parent's map. The fields except the attached material are parceled after the
 * parent's data; attach is not, because MaterialBean is not known to be Parcelable.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.material.MaterialBean;

import java.util.HashMap;

public class UploadMaterialParams extends BaseParam {

    private String activityId;
    /**
     * Description the uploader typed.
     */
    private String info;
    /**
     * Name of the app the material comes from.
     */
    private String source;
    private String uploaderId;
    private String uploaderName;
    private String orgId;
    private String orgName;
    /**
     * The uploaded video or picture: type, title, URL and cover URL.
     */
    private MaterialBean attach;

    public UploadMaterialParams() {
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUploaderId(String uploaderId) {
        this.uploaderId = uploaderId;
    }

    public void setUploaderName(String uploaderName) {
        this.uploaderName = uploaderName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public MaterialBean getAttach() {
        return attach;
    }

    public void setAttach(MaterialBean attach) {
        this.attach = attach;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(activityId)) {
            map.put("activityId", activityId);
        }
        if (!TextUtils.isEmpty(info)) {
            map.put("info", info);
        }
        if (!TextUtils.isEmpty(source)) {
            map.put("source", source);
        }
        if (!TextUtils.isEmpty(uploaderId)) {
            map.put("uploaderId", uploaderId);
        }
        if (!TextUtils.isEmpty(uploaderName)) {
            map.put("uploaderName", uploaderName);
        }
        if (!TextUtils.isEmpty(orgId)) {
            map.put("orgId", orgId);
        }
        if (!TextUtils.isEmpty(orgName)) {
            map.put("orgName", orgName);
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
        dest.writeString(this.activityId);
        dest.writeString(this.info);
        dest.writeString(this.source);
        dest.writeString(this.uploaderId);
        dest.writeString(this.uploaderName);
        dest.writeString(this.orgId);
        dest.writeString(this.orgName);
    }

    public UploadMaterialParams(Parcel in) {
        super(in);
        this.activityId = in.readString();
        this.info = in.readString();
        this.source = in.readString();
        this.uploaderId = in.readString();
        this.uploaderName = in.readString();
        this.orgId = in.readString();
        this.orgName = in.readString();
    }

    public static final Creator<UploadMaterialParams> CREATOR = new Creator<UploadMaterialParams>() {
        @Override
        public UploadMaterialParams createFromParcel(Parcel source) {
            return new UploadMaterialParams(source);
        }

        @Override
        public UploadMaterialParams[] newArray(int size) {
            return new UploadMaterialParams[size];
        }
    };
}
