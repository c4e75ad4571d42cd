/*
 * List of related news under an article: each row shows the title, source and publish time, and
 * a picture when the item has one and displayMode is 1 (pictures shown); displayMode 0 shows text
 * rows only. A tap goes to the item click listener with the news item.
 */
package news.reporter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class ItemAdapter extends BaseAdapter2<NewsItemBean, XYBaseViewHolder> {

    /**
     * 1 shows the item's picture when it has one, 0 shows text rows only.
     */
    public int displayMode;

    public ItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_related_news;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, int position, NewsItemBean item) {
        holder.setTextOrHide(R.id.tv_title, item.getTitle());
        holder.setTextOrHide(R.id.tv_source, item.getSourceName());
        holder.setTextOrHide(R.id.tv_time, item.getPublishTime());
        String picture = item.getMCoverImg_s();
        boolean showPicture = displayMode == 1 && !TextUtils.isEmpty(picture);
        holder.getView(R.id.iv_pic).setVisibility(showPicture ? View.VISIBLE : View.GONE);
        if (showPicture) {
            holder.setImageDefault(R.id.iv_pic, picture);
        }
    }
}
