/*
 * The news list of a channel whose covers use the channel's own aspect ratio (e.g. "4:3"): rows
 * that would show one big picture are drawn by NewsCustomRatioHolder with that ratio and the
 * channel's cover of each item; every other row is drawn as in the shared news list.
 */
package adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsCustomRatioHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import news.reporter.NewsListAdapter;

public class NewsChannelAdapter extends NewsListAdapter {

    public static final int TYPE_CUSTOM_RATIO = 201;

    private final String channelId;
    private final String customRatio;

    public NewsChannelAdapter(Context context, String channelId, String customRatio) {
        super(context);
        this.channelId = channelId;
        this.customRatio = customRatio;
        addItemType(TYPE_CUSTOM_RATIO, R.layout.news_item_custom_ratio, NewsCustomRatioHolder.class);
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCustomRatio() {
        return customRatio;
    }

    @Override
    public int getItemType(NewsItemBean item) {
        int type = super.getItemType(item);
        return type == TYPE_BIG_PIC && customRatio != null ? TYPE_CUSTOM_RATIO : type;
    }
}
