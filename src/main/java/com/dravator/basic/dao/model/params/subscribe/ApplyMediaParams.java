/*
 * Parameters for applying for (or changing) a media account. It travels to the permission screen
 * inside an Intent, which is why it is Parcelable. files are the image paths sent as the multipart
 * part "files", serviceAuthority the chosen service permissions, and mediaId the existing account
 * when the application changes one (empty for a new application). getMap adds mediaId and
 * serviceAuthority to the map the parent builds, leaving out mediaId and serviceAuthority when
 * empty. The Parcel data carries mediaId, serviceAuthority and files in that order after the
 * parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApplyMediaParams extends BaseParam {

    private String mediaId;
    private String serviceAuthority;
    private List<String> files = new ArrayList<>();

    public ApplyMediaParams() {
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getServiceAuthority() {
        return this.serviceAuthority;
    }

    public void setServiceAuthority(String serviceAuthority) {
        this.serviceAuthority = serviceAuthority;
    }

    public List<String> getFiles() {
        return this.files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("mediaId", mediaId);
        }
        if (!TextUtils.isEmpty(serviceAuthority)) {
            map.put("serviceAuthority", serviceAuthority);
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
        dest.writeString(this.mediaId);
        dest.writeString(this.serviceAuthority);
        dest.writeStringList(this.files);
    }

    public ApplyMediaParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.serviceAuthority = in.readString();
        this.files = in.createStringArrayList();
    }

    public static final Creator<ApplyMediaParams> CREATOR = new Creator<ApplyMediaParams>() {
        @Override
        public ApplyMediaParams createFromParcel(Parcel source) {
            return new ApplyMediaParams(source);
        }

        @Override
        public ApplyMediaParams[] newArray(int size) {
            return new ApplyMediaParams[size];
        }
    };
}
