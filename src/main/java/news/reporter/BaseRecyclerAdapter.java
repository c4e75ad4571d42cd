/*
 * Base of the app's item-holder lists (a BaseEntryAdapter with a context and optional first data).
 * Used on its own it lists a live room's or radio/TV channel's activities (votes, lotteries,
 * surveys): style 1 (the default) shows live-room activities (LiveActivityListResult,
 * ActivityHolder), style 2 the radio/TV channel activities (RftActivityListResult,
 * ActivityRftHolder); setStyle, setItemStyle and setItemType are the same setting, made before
 * the rows bind. Subclasses register their own row types with addItemType and getViewType.
 */
package news.reporter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ActivityHolder;
import com.dravator.basic.core.holder.ActivityRftHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.util.List;

public class BaseRecyclerAdapter<T> extends BaseEntryAdapter<T, XYBaseViewHolder> {

    public static final int STYLE_LIVE = 1;
    public static final int STYLE_RFT = 2;

    private int style = STYLE_LIVE;

    public BaseRecyclerAdapter(Context context) {
        super(context);
        registerActivityTypes();
    }

    public BaseRecyclerAdapter(Context context, List<T> list) {
        super(context, list);
        registerActivityTypes();
    }

    private void registerActivityTypes() {
        addItemType(STYLE_LIVE, R.layout.item_live_activity, ActivityHolder.class);
        addItemType(STYLE_RFT, R.layout.item_live_activity, ActivityRftHolder.class);
    }

    @Override
    public int getViewType(T item) {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setItemStyle(int style) {
        setStyle(style);
    }

    public void setItemType(int type) {
        setStyle(type);
    }
}
