/*
 * One street (a ranked area) the user can bind to: id, display name, the template it belongs to and
 * its cottages (CottagesBean), from which the user picks one when there are any. The street picker
 * hands it to the cottage picker in a Bundle, so it is Parcelable; the Parcel constructor reads the
 * fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

@SuppressWarnings("unchecked")
public class RankModilarData implements Parcelable {
    private int id;
    private String displayName;
    private String template;
    private List<CottagesBean> modilarrankCottageVos;

    public RankModilarData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected RankModilarData(Parcel in) {
        this.id = in.readInt();
        this.displayName = in.readString();
        this.template = in.readString();
        this.modilarrankCottageVos = in.readArrayList(CottagesBean.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTemplate() {
        return template;
    }

    public List<CottagesBean> getModilarrankCottageVos() {
        return modilarrankCottageVos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.displayName);
        dest.writeString(this.template);
        dest.writeList(this.modilarrankCottageVos);
    }

    public static final Creator<RankModilarData> CREATOR = new Creator<RankModilarData>() {
        @Override
        public RankModilarData createFromParcel(Parcel source) {
            return new RankModilarData(source);
        }

        @Override
        public RankModilarData[] newArray(int size) {
            return new RankModilarData[size];
        }
    };

    /**
     * One cottage of a street: its id and title. It is parceled with the street.
     */
    public static class CottagesBean implements Parcelable {
        private int id;
        private String title;

        public CottagesBean() {
        }

        protected CottagesBean(Parcel in) {
            id = in.readInt();
            title = in.readString();
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
        }

        public static final Creator<CottagesBean> CREATOR = new Creator<CottagesBean>() {
            @Override
            public CottagesBean createFromParcel(Parcel source) {
                return new CottagesBean(source);
            }

            @Override
            public CottagesBean[] newArray(int size) {
                return new CottagesBean[size];
            }
        };
    }
}
