/*
 * One page of the categories of programs on demand with the paging figures. Parcelable after the
 * BaseResponse part.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/**
 * Carries a page of VodCategoryListResult items plus pageNum and pages across a Parcel:
 * writeToParcel lets BaseResponse write its part first, then the list and both ints, and CREATOR
 * rebuilds the object through the Parcel constructor, which must read in that same sequence.
 */
@SuppressWarnings("unchecked")
public class VodProgramBaseResult extends BaseResponse {

    private List<VodCategoryListResult> list;
    private int pageNum;
    private int pages;

    public VodProgramBaseResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected VodProgramBaseResult(Parcel in) {
        // The BaseResponse fields come first in the parcel, so the superclass must consume them
        // before this class reads its own.
        super(in);
        // readArrayList returns a raw list, hence the class-level unchecked suppression; the
        // category class loader lets the list's elements be rebuilt.
        this.list = in.readArrayList(VodCategoryListResult.class.getClassLoader());
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public List<VodCategoryListResult> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    public static final Creator<VodProgramBaseResult> CREATOR = new Creator<VodProgramBaseResult>() {
        @Override
        public VodProgramBaseResult createFromParcel(Parcel source) {
            return new VodProgramBaseResult(source);
        }

        @Override
        public VodProgramBaseResult[] newArray(int size) {
            return new VodProgramBaseResult[size];
        }
    };
}
