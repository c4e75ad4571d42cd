/*
 * Results of the local service search: services (by service name) and channels (by name), the
 * search keyword highlighted in blue. Rows are built in code.
 */
package uj;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import java.util.Locale;

public class LocalSearchAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    private String keyword;

    public LocalSearchAdapter(Context context) {
        super(0);
    }

    /** The keyword to highlight (compared without case). */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        TextView row = new TextView(parent.getContext());
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setTextColor(Color.parseColor("#333333"));
        int h = Math.round(15 * density);
        int v = Math.round(14 * density);
        row.setPadding(h, v, h, v);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(row);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object item) {
        String name;
        if (item instanceof ServiceBean) {
            name = ((ServiceBean) item).getServicename();
        } else if (item instanceof ChannelBean) {
            name = ((ChannelBean) item).getName();
        } else {
            name = item == null ? "" : item.toString();
        }
        ((TextView) holder.itemView).setText(highlight(name == null ? "" : name, keyword));
    }

    static CharSequence highlight(String text, String keyword) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(text)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        int from = 0;
        int index;
        while ((index = lower.indexOf(key, from)) >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4385F4")), index, index + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = index + key.length();
        }
        return spannable;
    }
}
