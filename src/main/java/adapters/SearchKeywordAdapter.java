/*
 * Suggested search words for what the user is typing, the typed keyword highlighted in blue.
 * Rows are built in code.
 */
package adapters;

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

import java.util.Locale;

public class SearchKeywordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String keyword;

    public SearchKeywordAdapter() {
        // The layout id 0 is never inflated, because onCreateDefViewHolder builds the row in code.
        super(0);
    }

    /**
     * Takes effect as rows are bound; rows already on screen keep their old highlight until they
     * are rebound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(row(parent));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        ((TextView) holder.itemView).setText(highlight(item, keyword));
    }

    /**
     * Package-level so SearchDeptAdapter can reuse it. The returned TextView is the whole row,
     * which both adapters' convert methods cast back to TextView.
     */
    static TextView row(ViewGroup parent) {
        float density = parent.getResources().getDisplayMetrics().density;
        TextView row = new TextView(parent.getContext());
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setTextColor(Color.parseColor("#333333"));
        // Padding is given in dp. At density 3, 15dp becomes 45px at the sides and 13dp becomes
        // 39px above and below.
        int h = Math.round(15 * density);
        int v = Math.round(13 * density);
        row.setPadding(h, v, h, v);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    static CharSequence highlight(String text, String keyword) {
        if (text == null) {
            return "";
        }
        // Also guards the loop below: an empty key would match at the same index forever.
        if (TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        // Both strings are lowercased with Locale.ROOT, so matching ignores case while the spans
        // are placed on the original text.
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        int from = 0;
        int index;
        while ((index = lower.indexOf(key, from)) >= 0) {
            // Each match needs its own span object, because setting an already attached span again
            // would only move it.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4385F4")), index, index + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after each match, so matches never overlap. "hello hello" with
            // "LL" marks 2–4 and 8–10; "aaa" with "aa" marks only 0–2.
            from = index + key.length();
        }
        return spannable;
    }
}
