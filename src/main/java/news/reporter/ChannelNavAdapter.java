/*
 * Adapter of the header rows above a channel's news list. Each row is a ChannelHeaderData whose
 * item type picks its holder: 20000 and 20011 a channel navigation grid (MiddleNav1Holder), 20005
 * the daily headlines ticker (NewsTodayHolder) and 20012 a list of pinned news
 * (HeaderLeaderTopicHolder). bindChannel records the channel the header belongs to,
 * setHeaderData shows a single header row and setProperties brings in the news items' counts.
 */
package news.reporter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.HeaderLeaderTopicHolder;
import com.dravator.basic.core.holder.MiddleNav1Holder;
import com.dravator.basic.core.holder.NewsTodayHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import java.util.Collections;

public class ChannelNavAdapter extends BaseEntryAdapter<ChannelHeaderData, XYBaseViewHolder> {

    public static final int TYPE_CHANNEL_NAV = 20000;
    public static final int TYPE_DAILY_HEADLINES = 20005;
    public static final int TYPE_CHANNEL_LIST = 20011;
    public static final int TYPE_TOP_NEWS = 20012;

    public ChannelBean channel;

    public ChannelNavAdapter(Context context) {
        super(context);
        addItemType(TYPE_CHANNEL_NAV, R.layout.header_channel_nav, MiddleNav1Holder.class);
        addItemType(TYPE_CHANNEL_LIST, R.layout.header_channel_nav, MiddleNav1Holder.class);
        addItemType(TYPE_DAILY_HEADLINES, R.layout.header_news_today, NewsTodayHolder.class);
        addItemType(TYPE_TOP_NEWS, R.layout.header_leader_topic, HeaderLeaderTopicHolder.class);
    }

    public void bindChannel(ChannelBean channel) {
        this.channel = channel;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    /**
     * Shows this one header row in place of any other.
     */
    public void setHeaderData(ChannelHeaderData headerData) {
        setData(Collections.singletonList(headerData));
    }

    /**
     * Copies the praise and comment counts of the answer onto the header's news items with the
     * same ids and redraws the rows.
     */
    public void setProperties(NewsPropertiesResult result) {
        if (result == null || result.getList() == null) {
            return;
        }
        for (ChannelHeaderData header : dataList) {
            if (header == null || header.getItemData() == null) {
                continue;
            }
            for (Object data : header.getItemData()) {
                if (!(data instanceof NewsItemBean)) {
                    continue;
                }
                NewsItemBean item = (NewsItemBean) data;
                for (NewsPropertiesBean properties : result.getList()) {
                    if (properties.getId() != null && properties.getId().equals(item.getId())) {
                        item.setPraiseCount(properties.getPraiseCount());
                        item.setCommentCount(properties.getCommentCount());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getViewType(ChannelHeaderData item) {
        return item.getItemType();
    }
}
