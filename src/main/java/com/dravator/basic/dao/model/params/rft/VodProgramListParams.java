/*
 * Request parameters for the episodes on demand of one program: program id and paging. getMap adds
 * them to the parent's map; they are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class VodProgramListParams extends BaseParam {

    /**
     * Skipped in the map when null or empty; paging is still sent in that case.
     */
    private String programId;
    /**
     * No range check; an unset instance sends "0" for both paging keys.
     */
    private int pageNum;
    private int pageSize;

    public VodProgramListParams() {
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Runs before the puts so the parent's entries come first; the inherited map field is
        // filled and returned instead of the parent's return value.
        super.getMap();
        if (!TextUtils.isEmpty(programId)) {
            map.put("programId", programId);
        }
        // For example, setPageNum(2) and setPageSize(20) give "pageNum"="2" and "pageSize"="20".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: parent data, then programId, pageNum and pageSize, exactly as the Parcel
        // constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.programId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public VodProgramListParams(Parcel in) {
        // Reads in the same order as writeToParcel; a programId written as null reads back as
        // null.
        super(in);
        this.programId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Android looks up this static field to recreate instances from a Parcel.
     */
    public static final Creator<VodProgramListParams> CREATOR = new Creator<VodProgramListParams>() {
        @Override
        public VodProgramListParams createFromParcel(Parcel source) {
            return new VodProgramListParams(source);
        }

        @Override
        public VodProgramListParams[] newArray(int size) {
            return new VodProgramListParams[size];
        }
    };
}
