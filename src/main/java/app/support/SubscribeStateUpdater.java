/*
 * After the server confirms a follow or unfollow of a media account, marks every entry of a list
 * that comes from that account (a news item's media part, or a media entry itself) as followed
 * or not and redraws those rows, so every follow button of the list shows the new state.
 */
package app.support;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import java.util.List;

import news.reporter.BaseAdapter2;

public final class SubscribeStateUpdater {

    private SubscribeStateUpdater() {
    }

    public static void update(String mediaId, boolean followed, BaseAdapter2<?, ?> adapter) {
        if (adapter == null || TextUtils.isEmpty(mediaId)) {
            return;
        }
        List<?> items = adapter.getDataList();
        if (items == null) {
            return;
        }
        int state = followed ? 1 : 0;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            MediaBean media = null;
            if (item instanceof NewsItemBean) {
                media = ((NewsItemBean) item).getMediaBean();
            } else if (item instanceof MediaBean) {
                media = (MediaBean) item;
            }
            if (media != null && (mediaId.equals(media.getMediaId()) || mediaId.equals(media.getId()))) {
                media.setIsSubScribe(state);
                adapter.notifyItemChanged(i);
            }
        }
    }

    public static void updateSubscribeState(String mediaId, boolean followed, BaseAdapter2<?, ?> adapter) {
        update(mediaId, followed, adapter);
    }

    public static void updateFollowState(String mediaId, boolean followed, BaseAdapter2<?, ?> adapter) {
        update(mediaId, followed, adapter);
    }
}
