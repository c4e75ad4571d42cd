/*
 * Pages of the "on air" carousel in the alternate-flavor live header. Same pages and tap handling
 * as LiveNewOnLiveCarousel, except that the time always comes from the start time, as in that
 * header's preview carousel.
 */
package app.news.adapter;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.LiveNewBean;

import java.util.List;

import tools.TimeFormatUtils;

public class OnLiveCarousel extends LiveNewOnLiveCarousel {

    public OnLiveCarousel(List<LiveNewBean> data) {
        super(data);
    }

    @Override
    protected String formatTime(LiveNewBean item) {
        String time = item.getStartTime();
        return TextUtils.isEmpty(time) ? "" : TimeFormatUtils.formatRelativeTime(time);
    }
}
