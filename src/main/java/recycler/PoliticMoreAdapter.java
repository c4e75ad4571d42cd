/*
 * The "more" lists of the politics section: questions (QaBean: title, the unit handling it and
 * whether it is answered) or contents (PoliticContentBean: title and date); each row shows the
 * title over a line of details. Rows are built in code.
 */
package recycler;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.basic.dao.model.response.politics.QaBean;

import news.reporter.BaseAdapter2;

/**
 * Items may be of any type; bindData chooses what to show by testing each item's runtime class.
 */
public class PoliticMoreAdapter<T> extends BaseAdapter2<T, XYBaseViewHolder> {

    public PoliticMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        // Questions, contents and any other items all use the same two-line row, so one view type
        // is enough.
        return 0;
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // 15dp of padding at the sides and 12dp at top and bottom; at density 2 that is 30px and
        // 24px.
        int h = Math.round(15 * density);
        int v = Math.round(12 * density);
        row.setPadding(h, v, h, v);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(Color.parseColor("#333333"));
        // The title may take two lines and is then cut with an ellipsis.
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // The title is child 0 and the details child 1; bindData reads them by these indices.
        row.addView(title);
        TextView details = new TextView(parent.getContext());
        details.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        details.setTextColor(Color.parseColor("#999999"));
        row.addView(details);
        return new XYBaseViewHolder(row);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, int position, T item) {
        LinearLayout row = (LinearLayout) holder.itemView;
        TextView title = (TextView) row.getChildAt(0);
        TextView details = (TextView) row.getChildAt(1);
        // A question builds its details line from up to three parts, each separated by two spaces.
        if (item instanceof QaBean) {
            QaBean qa = (QaBean) item;
            title.setText(qa.getTitle());
            StringBuilder line = new StringBuilder();
            // The unit name and its separator are added only when the name is non-empty, so the
            // line never starts with a gap.
            if (!TextUtils.isEmpty(qa.getHandleUnitName())) line.append(qa.getHandleUnitName()).append("  ");
            // A handle state of 1 shows as replied; any other value shows as awaiting a reply.
            line.append(qa.getHandleState() == 1 ? "已回复" : "待回复");
            // With unit "A", state 1 and time "T" the line reads "A  已回复  T"; with no unit and no
            // time it holds only the state text.
            if (!TextUtils.isEmpty(qa.getCreatetime())) line.append("  ").append(qa.getCreatetime());
            details.setText(line);
        } else if (item instanceof PoliticContentBean) {
            PoliticContentBean content = (PoliticContentBean) item;
            title.setText(content.getTitle());
            // A content row shows only its creation time under the title.
            details.setText(content.getCreatetime());
        } else {
            // Other items show their toString (empty for null), and the details are cleared so a
            // reused row does not keep old text.
            title.setText(item == null ? "" : item.toString());
            details.setText("");
        }
    }
}
