/*
 * Base of the quick adapters that list news items (NewsItemBean rows); getItem gives the item of
 * a row.
 */
package adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public abstract class BaseNewsAdapter<VH extends BaseViewHolder> extends BaseQuickAdapter<NewsItemBean, VH> {

    public BaseNewsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public BaseNewsAdapter(@LayoutRes int layoutResId, List<NewsItemBean> data) {
        super(layoutResId, data);
    }
}
