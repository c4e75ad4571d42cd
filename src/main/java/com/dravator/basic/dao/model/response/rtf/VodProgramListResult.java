/*
 * One page of the programs on demand of a channel or category with the total number of programs.
 * Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

@SuppressWarnings("unchecked")
public class VodProgramListResult extends BaseResponse {

    private List<VodProgramBean> list;
    private int total;

    public VodProgramListResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected VodProgramListResult(Parcel in) {
        super(in);
        this.list = in.readArrayList(VodProgramBean.class.getClassLoader());
        this.total = in.readInt();
    }

    public List<VodProgramBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
        dest.writeInt(this.total);
    }

    public static final Creator<VodProgramListResult> CREATOR = new Creator<VodProgramListResult>() {
        @Override
        public VodProgramListResult createFromParcel(Parcel source) {
            return new VodProgramListResult(source);
        }

        @Override
        public VodProgramListResult[] newArray(int size) {
            return new VodProgramListResult[size];
        }
    };
}
