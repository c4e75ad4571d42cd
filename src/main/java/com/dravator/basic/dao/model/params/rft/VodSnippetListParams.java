/*
 * Request parameters for the snippets cut from one episode on demand: the episode id (pid), its
 * program id and paging. getMap adds them to the parent's map; they are parceled after the parent's
 * data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class VodSnippetListParams extends BaseParam {

    /**
     * Optional episode id; null or empty leaves "pid" out of the map.
     */
    private String pid;
    /**
     * Independent of pid: each of the two ids is added only when it is non-empty, so a request may
     * carry either, both or neither.
     */
    private String programId;
    /**
     * Both paging values are sent on every call as decimal strings, "0" when unset.
     */
    private int pageNum;
    private int pageSize;

    public VodSnippetListParams() {
    }

    public void setPid(String pid) {
        this.pid = pid;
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
        // Parent first; the returned map is the inherited field filled here, and these puts
        // replace any parent key of the same name.
        super.getMap();
        if (!TextUtils.isEmpty(pid)) {
            map.put("pid", pid);
        }
        if (!TextUtils.isEmpty(programId)) {
            map.put("programId", programId);
        }
        // For example, pageNum 1 and pageSize 10 add "pageNum"="1" and "pageSize"="10" next to
        // whichever ids are present.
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
        // Parent data, then pid, programId, pageNum and pageSize, which is the order the Parcel
        // constructor expects; two adjacent strings swapped on one side would exchange the ids
        // silently.
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.programId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public VodSnippetListParams(Parcel in) {
        // Mirrors writeToParcel step for step.
        super(in);
        this.pid = in.readString();
        this.programId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Static CREATOR that Android needs to unparcel this type.
     */
    public static final Creator<VodSnippetListParams> CREATOR = new Creator<VodSnippetListParams>() {
        @Override
        public VodSnippetListParams createFromParcel(Parcel source) {
            return new VodSnippetListParams(source);
        }

        @Override
        public VodSnippetListParams[] newArray(int size) {
            return new VodSnippetListParams[size];
        }
    };
}
