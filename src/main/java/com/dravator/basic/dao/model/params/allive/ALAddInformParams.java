/*
 * Request parameters for reporting a live, a media account or another content item: title, the
 * reported id, the report type, the selected reasons, the written reason and the local paths of
 * picture evidence. getMap adds every value except the files, which the repository sends as
 * separate multipart parts; all fields are parceled after the parent's data in declaration order.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

public class ALAddInformParams extends BaseParam {

    private String title;
    /**
     * Id of the reported item; a media account sends its media id here.
     */
    private String contentId;
    /**
     * Kind of item reported, mapped from the content type by the report screen.
     */
    private int type;
    /**
     * The selected report reasons, joined by the reason list.
     */
    private String accusationType;
    private String accusationReason;
    /**
     * Local paths of the pictures to upload.
     */
    private List<String> files;

    public ALAddInformParams() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAccusationType(String accusationType) {
        this.accusationType = accusationType;
    }

    public void setAccusationReason(String accusationReason) {
        this.accusationReason = accusationReason;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        if (!TextUtils.isEmpty(contentId)) {
            map.put("contentId", contentId);
        }
        map.put("type", String.valueOf(type));
        if (!TextUtils.isEmpty(accusationType)) {
            map.put("accusationType", accusationType);
        }
        if (!TextUtils.isEmpty(accusationReason)) {
            map.put("accusationReason", accusationReason);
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
        dest.writeString(this.title);
        dest.writeString(this.contentId);
        dest.writeInt(this.type);
        dest.writeString(this.accusationType);
        dest.writeString(this.accusationReason);
        dest.writeStringList(this.files);
    }

    public ALAddInformParams(Parcel in) {
        super(in);
        this.title = in.readString();
        this.contentId = in.readString();
        this.type = in.readInt();
        this.accusationType = in.readString();
        this.accusationReason = in.readString();
        this.files = in.createStringArrayList();
    }

    public static final Creator<ALAddInformParams> CREATOR = new Creator<ALAddInformParams>() {
        @Override
        public ALAddInformParams createFromParcel(Parcel source) {
            return new ALAddInformParams(source);
        }

        @Override
        public ALAddInformParams[] newArray(int size) {
            return new ALAddInformParams[size];
        }
    };
}
