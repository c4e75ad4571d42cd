/*
 * Request parameters for submitting a new question to a government unit: title, content, contact
 * phone, the asker's name and user id, whether it may be published, the complaint type code, the
 * handling unit id, the kind of request and the local paths of attached files. getMap adds every
 * value except the files, which the repository sends as separate multipart parts; all fields are
 * parceled after the parent's data in declaration order.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

public class AddQaParams extends BaseParam {

    private String title;
    private String content;
    private String tel;
    private String speakUserName;
    private String speakUserId;
    /**
     * 1 when the asker allows the question to be shown publicly, else 0.
     */
    private int isPublic;
    /**
     * Code of the selected complaint type.
     */
    private String complainType;
    /**
     * Id of the unit chosen to handle the question.
     */
    private String handleId;
    private int politicType;
    /**
     * Local paths of the pictures and videos to upload.
     */
    private List<String> files;

    public AddQaParams() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setSpeakUserName(String speakUserName) {
        this.speakUserName = speakUserName;
    }

    public void setSpeakUserId(String speakUserId) {
        this.speakUserId = speakUserId;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public void setComplainType(String complainType) {
        this.complainType = complainType;
    }

    public void setHandleId(String handleId) {
        this.handleId = handleId;
    }

    public void setPoliticType(int politicType) {
        this.politicType = politicType;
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
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        if (!TextUtils.isEmpty(tel)) {
            map.put("tel", tel);
        }
        if (!TextUtils.isEmpty(speakUserName)) {
            map.put("speakUserName", speakUserName);
        }
        if (!TextUtils.isEmpty(speakUserId)) {
            map.put("speakUserId", speakUserId);
        }
        map.put("isPublic", String.valueOf(isPublic));
        if (!TextUtils.isEmpty(complainType)) {
            map.put("complainType", complainType);
        }
        if (!TextUtils.isEmpty(handleId)) {
            map.put("handleId", handleId);
        }
        map.put("politicType", String.valueOf(politicType));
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
        dest.writeString(this.content);
        dest.writeString(this.tel);
        dest.writeString(this.speakUserName);
        dest.writeString(this.speakUserId);
        dest.writeInt(this.isPublic);
        dest.writeString(this.complainType);
        dest.writeString(this.handleId);
        dest.writeInt(this.politicType);
        dest.writeStringList(this.files);
    }

    public AddQaParams(Parcel in) {
        super(in);
        this.title = in.readString();
        this.content = in.readString();
        this.tel = in.readString();
        this.speakUserName = in.readString();
        this.speakUserId = in.readString();
        this.isPublic = in.readInt();
        this.complainType = in.readString();
        this.handleId = in.readString();
        this.politicType = in.readInt();
        this.files = in.createStringArrayList();
    }

    public static final Creator<AddQaParams> CREATOR = new Creator<AddQaParams>() {
        @Override
        public AddQaParams createFromParcel(Parcel source) {
            return new AddQaParams(source);
        }

        @Override
        public AddQaParams[] newArray(int size) {
            return new AddQaParams[size];
        }
    };
}
