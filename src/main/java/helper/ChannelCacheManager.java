/*
 * Keeps, per channel id, the floating entry and the pop-up advert last received for that
 * channel, so a channel page opened later can still show them. Held in memory for the app's life.
 */
package helper;

import com.dravator.basic.dao.model.response.news.PopDataBean;

import java.util.HashMap;
import java.util.Map;

public final class ChannelCacheManager {

    private static final ChannelCacheManager INSTANCE = new ChannelCacheManager();

    private final Map<String, PopDataBean> floatNews = new HashMap<>();
    private final Map<String, PopDataBean> popData = new HashMap<>();

    private ChannelCacheManager() {
    }

    public static ChannelCacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized PopDataBean getFloatNews(String channelId) {
        return floatNews.get(channelId);
    }

    public synchronized void putFloatNews(String channelId, PopDataBean bean) {
        floatNews.put(channelId, bean);
    }

    public synchronized PopDataBean getPopData(String channelId) {
        return popData.get(channelId);
    }

    public synchronized void putPopData(String channelId, PopDataBean bean) {
        popData.put(channelId, bean);
    }
}
