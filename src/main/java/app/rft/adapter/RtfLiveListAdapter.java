/*
 * Cards of the live broadcast list (RtfBroadcastFragment): each RTFLiveBean shows its cover at
 * 16:9 across the card width, its title, and below it "正在直播：" with the program now on air,
 * shown only while the channel's shieldStatus is 0 and a program name is present. The small cover
 * (coverImg_s) is used when there is one, the full cover otherwise. Cards are built in code, white
 * with rounded corners, so no layout resource is needed.
 */
package app.rft.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

/**
 * Builds each card in onCreateDefViewHolder as a vertical stack of four children (cover, title,
 * program line, bottom spacer). convert then finds those views again by child index, so both
 * methods depend on that order, and any change to it must be made in both. The views are the only
 * state a holder keeps. Every bind sets the program line's visibility, in either branch, because a
 * recycled card still has whatever the previous item left on it.
 */
public class RtfLiveListAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {

    public RtfLiveListAdapter() {
        // The layout id passed here goes unused, since onCreateDefViewHolder builds the card
        // itself.
        super(0);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp converted to pixels; at density 3, 12 dp gives 36 px, used for the side
        // margins, the text padding and the height of the bottom spacer.
        int margin = Math.round(12 * density);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        card.setBackground(background);
        // Clipping to the rounded background's outline makes the cover's top corners follow the 6
        // dp radius instead of poking out square.
        card.setClipToOutline(true);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = margin;
        params.rightMargin = margin;
        card.setLayoutParams(params);

        // Keeps the cover at 16:9 of whatever width the card gets.
        ImageView cover = new ImageView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // The height is forced to 9/16 of the offered width with integer division, so a
                // width of 1080 gives 9720 / 16 = 607 px.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY));
            }
        };
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#333333"));
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setPadding(margin, margin, margin, 0);
        card.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView program = new TextView(context);
        program.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        program.setTextColor(Color.parseColor("#999999"));
        program.setSingleLine(true);
        program.setEllipsize(TextUtils.TruncateAt.END);
        program.setPadding(margin, Math.round(4 * density), margin, 0);
        card.addView(program, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View bottom = new View(context);
        // A blank view one margin high pads the bottom of the card, and it stays there when the
        // program line is gone.
        card.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, margin));
        return createBaseViewHolder(card);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RTFLiveBean item) {
        LinearLayout card = (LinearLayout) holder.itemView;
        ImageView cover = (ImageView) card.getChildAt(0);
        // A null or empty small cover falls back to the full cover; if both are missing, url stays
        // null or empty.
        String url = TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s();
        // Glide ties the load to this view, so a recycled card's earlier request for it is
        // replaced by this one.
        Glide.with(cover).load(url).into(cover);

        TextView title = (TextView) card.getChildAt(1);
        title.setText(item.getTitle());

        TextView program = (TextView) card.getChildAt(2);
        // The line shows only when both hold; the else branch hides it again on a reused card that
        // showed a program before.
        if (item.getShieldStatus() == 0 && !TextUtils.isEmpty(item.getLiveProgramName())) {
            program.setText("正在直播：" + item.getLiveProgramName());
            program.setVisibility(View.VISIBLE);
        } else {
            program.setVisibility(View.GONE);
        }
    }
}
