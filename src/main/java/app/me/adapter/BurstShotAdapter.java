package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.burst.BurstBean;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.BurstListHolder;
import com.dravator.basic.me.shot.MyShotHolder;
import com.dravator.basic.me.shot.ShotListHolder;

import news.reporter.BaseEntryAdapter;

/**
 * Description：瞬间和爆料的adapter
 */
public class BurstShotAdapter<T> extends BaseEntryAdapter<T, XYBaseViewHolder> {
    public static final int TYPE_BURST = 1;
    public static final int TYPE_SHOT = 2;
    public static final int TYPE_SHOT_VIDEO = 3;
    public String keyword;
    public boolean editable;
    public int defaultItemType;

    public BurstShotAdapter(Context context) {
        super(context);

        addItemType(TYPE_BURST, R.layout.item_burst_bean, BurstListHolder.class);
        addItemType(TYPE_SHOT, R.layout.item_burst_bean, MyShotHolder.class);
        addItemType(TYPE_SHOT_VIDEO, R.layout.item_shot_video, ShotListHolder.class);
    }

    @Override
    public int getDataType(T data) {
        if (data instanceof BurstBean) {
            return TYPE_BURST;
        }
        return defaultItemType;
    }

    @Override
    public String getDataId(T data) {
        if (data instanceof BurstBean) {
            return ((BurstBean) data).getId();
        } else if (data instanceof ShotBean) {
            return ((ShotBean) data).getId();
        }
        return null;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setDefaultItemType(int defaultItemType) {
        this.defaultItemType = defaultItemType;
    }
}
