/*
 * Departments found by a search: the department's name with the search keyword highlighted in
 * blue. Rows are built in code.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.search.SearchDeptBean;

/**
 * Uses SearchKeywordAdapter's row builder and highlighter, so both search lists look and match
 * alike.
 */
public class SearchDeptAdapter extends BaseQuickAdapter<SearchDeptBean, BaseViewHolder> {

    private String keyword;

    public SearchDeptAdapter() {
        // No layout resource is given, because onCreateDefViewHolder builds each row in code.
        super(0);
    }

    /**
     * The keyword applies only to rows bound afterwards. A null or empty keyword shows names
     * without a highlight.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(SearchKeywordAdapter.row(parent));
    }

    /**
     * A null item or a null name shows an empty row, because highlight returns "" for null text.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchDeptBean item) {
        ((TextView) holder.itemView).setText(SearchKeywordAdapter.highlight(item == null ? "" : item.getName(), keyword));
    }
}
