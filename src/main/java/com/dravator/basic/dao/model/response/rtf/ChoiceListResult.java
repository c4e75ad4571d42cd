/*
 * One page of chosen (featured) radio and TV programs with the paging figures. Parcelable after
 * the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/**
 * The suppression covers the raw result of readArrayList being assigned to the typed list in the
 * Parcel constructor.
 */
@SuppressWarnings("unchecked")
public class ChoiceListResult extends BaseResponse {

    private List<ProgramBean> list;
    private int pageNum;
    private int pages;

    public ChoiceListResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ChoiceListResult(Parcel in) {
        super(in);
        // readArrayList needs ProgramBean's class loader to rebuild the items writeList stored; a
        // null list written by writeList comes back null.
        this.list = in.readArrayList(ProgramBean.class.getClassLoader());
        // The two ints must be read after the list, as writeToParcel writes them, or the values
        // shift.
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public List<ProgramBean> getList() {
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
        // The BaseResponse part goes first because the Parcel constructor reads it first through
        // super(in).
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    public static final Creator<ChoiceListResult> CREATOR = new Creator<ChoiceListResult>() {
        @Override
        public ChoiceListResult createFromParcel(Parcel source) {
            return new ChoiceListResult(source);
        }

        @Override
        public ChoiceListResult[] newArray(int size) {
            return new ChoiceListResult[size];
        }
    };
}
