/*
 * Request parameters for a follow-up question on an existing question record: the record id, the
 * text and the local paths of attached files. getMap adds the id and text; the files travel as
 * separate multipart parts. All fields are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

public class AddQuestionParams extends BaseParam {

    private String qaId;
    private String content;
    /**
     * Local paths of the attachments to upload.
     */
    private List<String> files;

    public AddQuestionParams() {
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public void setContent(String content) {
        this.content = content;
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
        if (!TextUtils.isEmpty(qaId)) {
            map.put("qaId", qaId);
        }
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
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
        dest.writeString(this.qaId);
        dest.writeString(this.content);
        dest.writeStringList(this.files);
    }

    public AddQuestionParams(Parcel in) {
        super(in);
        this.qaId = in.readString();
        this.content = in.readString();
        this.files = in.createStringArrayList();
    }

    public static final Creator<AddQuestionParams> CREATOR = new Creator<AddQuestionParams>() {
        @Override
        public AddQuestionParams createFromParcel(Parcel source) {
            return new AddQuestionParams(source);
        }

        @Override
        public AddQuestionParams[] newArray(int size) {
            return new AddQuestionParams[size];
        }
    };
}
