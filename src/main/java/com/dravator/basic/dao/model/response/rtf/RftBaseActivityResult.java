/*
 * One page of the activities of a radio or TV channel. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/**
 * The warning is silenced for the raw ArrayList that readArrayList returns and that is stored in
 * the typed list.
 */
@SuppressWarnings("unchecked")
public class RftBaseActivityResult extends BaseResponse {

    private List<RftActivityListResult> list;
    /**
     * pages follows the list in both directions, so it is read only after every list element has
     * been decoded.
     */
    private int pages;

    public RftBaseActivityResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected RftBaseActivityResult(Parcel in) {
        super(in);
        // The class loader of RftActivityListResult lets the Parcel find that class's CREATOR for
        // each element.
        this.list = in.readArrayList(RftActivityListResult.class.getClassLoader());
        this.pages = in.readInt();
    }

    public List<RftActivityListResult> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
        // Writing pages after the list mirrors the constructor; moving it before the list on one
        // side only would misread both values.
        dest.writeInt(this.pages);
    }

    public static final Creator<RftBaseActivityResult> CREATOR = new Creator<RftBaseActivityResult>() {
        @Override
        public RftBaseActivityResult createFromParcel(Parcel source) {
            return new RftBaseActivityResult(source);
        }

        @Override
        public RftBaseActivityResult[] newArray(int size) {
            return new RftBaseActivityResult[size];
        }
    };
}
