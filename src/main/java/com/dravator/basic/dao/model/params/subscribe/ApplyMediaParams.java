/*
 * Parameters for applying for (or changing) a media account. It travels to the permission screen
 * inside an Intent, which is why it is Parcelable. files are the image paths sent as the multipart
 * part "files", serviceAuthority the chosen service permissions, and mediaId the existing account
 * when the application changes one (empty for a new application); mediaName, mediaIconUrl (the
 * uploaded icon), mediaType (1 company, 2 person, 3 government), area and groups (group codes
 * joined by ",") describe the account applied for. getMap adds the set ones to the map the parent
 * builds. The Parcel data carries them in field order after the parent's data.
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
    private String mediaName;
    private String mediaIconUrl;
    private int mediaType;
    private String area;
    private String groups;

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

    public void setAccount(String mediaName, String mediaIconUrl, int mediaType, String area, String groups) {
        this.mediaName = mediaName;
        this.mediaIconUrl = mediaIconUrl;
        this.mediaType = mediaType;
        this.area = area;
        this.groups = groups;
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
        String[] account = {"mediaName", mediaName, "mediaIconUrl", mediaIconUrl, "area", area, "groups", groups,
                "mediaType", mediaType == 0 ? null : String.valueOf(mediaType)};
        for (int i = 0; i < account.length; i += 2) {
            if (!TextUtils.isEmpty(account[i + 1])) {
                map.put(account[i], account[i + 1]);
            }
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
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaIconUrl);
        dest.writeInt(this.mediaType);
        dest.writeString(this.area);
        dest.writeString(this.groups);
    }

    public ApplyMediaParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.serviceAuthority = in.readString();
        this.files = in.createStringArrayList();
        this.mediaName = in.readString();
        this.mediaIconUrl = in.readString();
        this.mediaType = in.readInt();
        this.area = in.readString();
        this.groups = in.readString();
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
