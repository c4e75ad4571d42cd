/*
 * Recommended media accounts in a horizontal strip: each card shows the account's round logo and
 * name; a tap goes to the row listener (the page opens the account). Cards are built in code.
 */
package recommend;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;

import java.util.List;

import news.reporter.BaseAdapter2;

/**
 * Cards have no view ids; bindData finds the logo and the name by child index, so the order in
 * which onCreateViewHolder adds them must not change.
 */
public class RecommendAdapter extends BaseAdapter2<SubscribeBean, XYBaseViewHolder> {

    public RecommendAdapter(Context context, List<SubscribeBean> list) {
        super(context, list);
    }

    @Override
    public int getItemType(int position) {
        // Every row is the same card, so a single view type 0 serves the whole strip.
        return 0;
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All sizes are given in dp and multiplied by density; at density 2 the card is 152px wide
        // and the logo 104px square.
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        // The card is the RecyclerView's direct child, so it needs RecyclerView.LayoutParams; its
        // width is fixed and its height follows the logo and the name.
        card.setLayoutParams(new RecyclerView.LayoutParams(Math.round(76 * density),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView logo = new ImageView(parent.getContext());
        int size = Math.round(52 * density);
        // The logo is child 0 and the name child 1, the indices bindData reads.
        card.addView(logo, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(Color.parseColor("#333333"));
        name.setGravity(Gravity.CENTER);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        // The name fills the card's width, so its centred gravity centres the text within the
        // card; a name that is too long is cut to one line with an ellipsis at the end.
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = Math.round(6 * density);
        card.addView(name, nameParams);
        return new XYBaseViewHolder(card);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, int position, SubscribeBean item) {
        LinearLayout card = (LinearLayout) holder.itemView;
        ImageView logo = (ImageView) card.getChildAt(0);
        // The logo is circle-cropped into a round image; a null item passes null to Glide and sets
        // an empty name, so a reused card does not keep the previous account's name.
        Glide.with(logo).load(item == null ? null : item.getLogo()).apply(RequestOptions.circleCropTransform()).into(logo);
        ((TextView) card.getChildAt(1)).setText(item == null ? "" : item.getName());
    }
}
