/*
 * A civic case filed: the department, the question type, the text and the addresses of its
 * uploaded pictures (comma separated), sent as the JSON body with BaseParam's common values.
 */
package com.dravator.basic.dao.model.params.priralor;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * All six values are Strings, and there are no setters or getters. They can only be set through
 * the six-argument constructor.
 */
public class PriraLorAddQuestionParam extends BaseParam {


    /**
     * Department and type each travel as an id plus a display name. The constructor takes them in
     * the order deptId, deptName, typeId, typeName.
     */
    private String deptId;
    private String deptName;
    private String typeId;
    private String typeName;
    private String content;
    /**
     * One string holding the picture addresses already joined by commas; for example, addresses a
     * and b arrive as "a,b". The constructor stores it as given and does no joining itself.
     */
    private String fileUrls;

    public PriraLorAddQuestionParam() {
    }

    /**
     * Stores every argument with no checks. Since all six are Strings, swapped arguments are not
     * caught here and land in the wrong fields.
     */
    public PriraLorAddQuestionParam(String deptId, String deptName, String typeId, String typeName, String content, String fileUrls) {
        this.deptId = deptId;
        this.deptName = deptName;
        this.typeId = typeId;
        this.typeName = typeName;
        this.content = content;
        this.fileUrls = fileUrls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public PriraLorAddQuestionParam(Parcel in) {
        super(in);
    }

    public static final Creator<PriraLorAddQuestionParam> CREATOR = new Creator<PriraLorAddQuestionParam>() {
        @Override
        public PriraLorAddQuestionParam createFromParcel(Parcel source) {
            return new PriraLorAddQuestionParam(source);
        }

        @Override
        public PriraLorAddQuestionParam[] newArray(int size) {
            return new PriraLorAddQuestionParam[size];
        }
    };
}
