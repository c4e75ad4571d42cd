/*
 * The leaders card of the first page: the leaders it shows and where in the list it goes
 * (position; beyond the end it is appended, below 0 it goes first). Parcelable after the
 * BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import java.util.List;

@SuppressWarnings("unchecked")
public class LeaderHomeCardBean extends BaseResponse {

    private List<LeaderDetailBean> list;
    private int position;

    public LeaderHomeCardBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected LeaderHomeCardBean(Parcel in) {
        super(in);
        this.list = in.readArrayList(LeaderDetailBean.class.getClassLoader());
        this.position = in.readInt();
    }

    public List<LeaderDetailBean> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
        dest.writeInt(this.position);
    }

    public static final Creator<LeaderHomeCardBean> CREATOR = new Creator<LeaderHomeCardBean>() {
        @Override
        public LeaderHomeCardBean createFromParcel(Parcel source) {
            return new LeaderHomeCardBean(source);
        }

        @Override
        public LeaderHomeCardBean[] newArray(int size) {
            return new LeaderHomeCardBean[size];
        }
    };
}
