/*
 * One page of the user's sign-ups as the user sign-up list request returns it. Parcelable after
 * the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

@SuppressWarnings("unchecked")
public class EntryListResult extends BaseResponse {

    private List<CloudEntryDetailResult> list;

    public EntryListResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected EntryListResult(Parcel in) {
        super(in);
        this.list = in.readArrayList(CloudEntryDetailResult.class.getClassLoader());
    }

    public List<CloudEntryDetailResult> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
    }

    public static final Creator<EntryListResult> CREATOR = new Creator<EntryListResult>() {
        @Override
        public EntryListResult createFromParcel(Parcel source) {
            return new EntryListResult(source);
        }

        @Override
        public EntryListResult[] newArray(int size) {
            return new EntryListResult[size];
        }
    };
}
