/*
 * One category of programs on demand: its id and name, the total number of its programs and the
 * first of them, which the category row shows. Parcelable; the Parcel constructor reads the fields
 * in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

@SuppressWarnings("unchecked")
public class VodCategoryListResult implements Parcelable {

    private String categoryId;
    private String category;
    private int total;
    private List<ProgramBean> programList;

    public VodCategoryListResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected VodCategoryListResult(Parcel in) {
        this.categoryId = in.readString();
        this.category = in.readString();
        this.total = in.readInt();
        this.programList = in.readArrayList(ProgramBean.class.getClassLoader());
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategory() {
        return category;
    }

    public int getTotal() {
        return total;
    }

    public List<ProgramBean> getProgramList() {
        return programList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.category);
        dest.writeInt(this.total);
        dest.writeList(this.programList);
    }

    public static final Creator<VodCategoryListResult> CREATOR = new Creator<VodCategoryListResult>() {
        @Override
        public VodCategoryListResult createFromParcel(Parcel source) {
            return new VodCategoryListResult(source);
        }

        @Override
        public VodCategoryListResult[] newArray(int size) {
            return new VodCategoryListResult[size];
        }
    };
}
