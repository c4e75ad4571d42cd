/*
 * Shows exam list entries, switching the whole list to a single view type picked by tab position.
 * The constructor registers four layout and holder pairs keyed by the type constants. `TYPE_EXAM`
 * and `TYPE_SPECIAL` share one layout but bind through different holder classes. `selectTab` sets
 * the shared `viewType` field, and `getItemViewType` then returns that value for every item.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.ExamBarrierListHolder;
import com.dravator.basic.me.holder.ExamListHolder;
import com.dravator.basic.me.holder.ExamScoreListHolder;
import com.dravator.basic.me.holder.ExamSpecialListHolder;

import news.reporter.BaseEntryAdapter;

public class ExamTypeAdapter<T> extends BaseEntryAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_EXAM = 0;
    public static final int TYPE_SPECIAL = 1;
    public static final int TYPE_SCORE = 2;
    public static final int TYPE_BARRIER = 3;

    public ExamTypeAdapter(Context context) {
        super(context);
        addItemType(TYPE_EXAM, R.layout.item_examination_list, ExamListHolder.class);
        addItemType(TYPE_BARRIER, R.layout.item_examination_barrier_list, ExamBarrierListHolder.class);
        addItemType(TYPE_SPECIAL, R.layout.item_examination_list, ExamSpecialListHolder.class);
        addItemType(TYPE_SCORE, R.layout.item_examination_score_list, ExamScoreListHolder.class);
    }

    @Override
    public String getItemTag(T itemData) {
        // No item ever gets a tag.
        return null;
    }

    /**
     * Starts at 0, which is `TYPE_EXAM`, until `selectTab` changes it.
     */
    public int viewType;// 类型

    public int getViewType() {
        return viewType;
    }

    @Override
    public int getItemViewType(T itemData) {
        // `itemData` is ignored, so every row in the list uses the current tab's type.
        return viewType;
    }

    /**
     * Tabs 2 and below, negatives included, map to exam, 3 to barrier, 4 to special and 5 to
     * score. Any tab above 5 leaves the previous `viewType` unchanged.
     */
    public void selectTab(int tabPos) {
        if (tabPos <= 2) {
            viewType = TYPE_EXAM;
        } else if (tabPos == 3) {
            viewType = TYPE_BARRIER;
        } else if (tabPos == 4) {
            viewType = TYPE_SPECIAL;
        } else if (tabPos == 5) {
            viewType = TYPE_SCORE;
        }
    }

}
