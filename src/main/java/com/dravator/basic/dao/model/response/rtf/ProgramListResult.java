/*
 * One page of the programs of a radio or TV channel with the total number of programs.
 * Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

@SuppressWarnings("unchecked")
public class ProgramListResult extends BaseResponse {

    private List<ProgramBean> list;
    private int total;

    public ProgramListResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ProgramListResult(Parcel in) {
        super(in);
        this.list = in.readArrayList(ProgramBean.class.getClassLoader());
        this.total = in.readInt();
    }

    public List<ProgramBean> getList() {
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

    public static final Creator<ProgramListResult> CREATOR = new Creator<ProgramListResult>() {
        @Override
        public ProgramListResult createFromParcel(Parcel source) {
            return new ProgramListResult(source);
        }

        @Override
        public ProgramListResult[] newArray(int size) {
            return new ProgramListResult[size];
        }
    };
}
