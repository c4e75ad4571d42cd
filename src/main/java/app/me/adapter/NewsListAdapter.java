/*
 * Binds news items into one list with a single item type and a no-picture layout. Each row shows
 * the title and a friendly form of the read time, and setTextOrHide handles empty values.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.R;

import news.reporter.BaseAdapter2;
import app.support.DateUtils;

public class NewsListAdapter extends BaseAdapter2<NewsItemBean, XYBaseViewHolder> {

    public NewsListAdapter(Context activity) {
        super(activity);
    }

    @Override
    public int getItemType(int viewType) {
        return 0;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.news_item_no_pic;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, int position, NewsItemBean newsItemBean) {
        if (newsItemBean != null) {
            holder.setTextOrHide(R.id.tv_news_title, newsItemBean.getTitle());

            // The read time is first turned into a full timestamp string because getFriendlyTime
            // works from that string, not from the raw value.
            String time = DateUtils.formatDate(newsItemBean.getReadTime(), "yyyy-MM-dd HH:mm:ss");
            String simpleTime = DateUtils.getFriendlyTime(time, true);
            holder.setTextOrHide(R.id.tv_news_time, simpleTime);
        }
    }
}
