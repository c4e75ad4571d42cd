/*
 * The lists of the politics pages: questions (QaBean rows bound by PoliticQaVH) and published
 * contents (PoliticContentBean rows bound by PoliticContentVH); each list holds one kind, the row
 * type follows the item. updateData replaces the rows on the first page and appends otherwise.
 * hideStatus hides the pending/replied status of question rows; loadMoreEnabled tells whether the
 * list pages further (the screen's load-more control reads it).
 */
package politicadapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.module_politics.R;
import com.dravator.module_politics.holder.PoliticContentVH;
import com.dravator.module_politics.holder.PoliticQaVH;

import news.reporter.BaseEntryAdapter;

public class PoliticAdapter<T> extends BaseEntryAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_QA = 0;
    public static final int TYPE_CONTENT = 1;

    public boolean hideStatus;
    public boolean loadMoreEnabled;

    public PoliticAdapter(Context context) {
        super(context);
        addItemType(TYPE_QA, R.layout.item_politic_qa, PoliticQaVH.class);
        addItemType(TYPE_CONTENT, R.layout.item_politic_content, PoliticContentVH.class);
    }

    @Override
    public int getItemType(T item) {
        return item instanceof PoliticContentBean ? TYPE_CONTENT : TYPE_QA;
    }

    public boolean isHideStatus() {
        return hideStatus;
    }

    public void setHideStatus(boolean hideStatus) {
        this.hideStatus = hideStatus;
        notifyDataSetChanged();
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }
}
