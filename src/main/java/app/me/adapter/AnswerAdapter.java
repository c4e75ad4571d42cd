/*
 * Lists AnswerBean entries with one item type, bound through AnswerHolder and item_answer. Each
 * item is keyed by its own id.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.AnswerBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.AnswerHolder;

import news.reporter.BaseEntryAdapter;

public class AnswerAdapter extends BaseEntryAdapter<AnswerBean, XYBaseViewHolder> {
    public static final int TYPE_ANSWER = 0;

    public AnswerAdapter(Context context) {
        super(context);
        addItemType(TYPE_ANSWER, R.layout.item_answer, AnswerHolder.class);
    }

    @Override
    public int getDataType(AnswerBean data) {
        return TYPE_ANSWER;
    }

    @Override
    public String getDataId(AnswerBean data) {
        // Assumes data is non-null; a null entry would throw a NullPointerException here.
        return data.getId();
    }
}
