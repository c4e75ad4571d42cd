/*
 * The programme cards of a radio/TV channel page (a horizontal strip): each card shows the
 * programme's cover and name, the one being played framed in the theme blue; a tap reports the
 * programme and its position to the ProgramClickListener. setList shares the page's list (so
 * selection flags set on it show after notifyDataSetChanged). Cards are built in code.
 */
package rftcard;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;

import java.util.ArrayList;
import java.util.List;

public class RftProgramAdapter extends RecyclerView.Adapter<RftProgramAdapter.Holder> {

    /** A programme card was tapped. */
    public interface ProgramClickListener {
        /**
         * The position is the card's adapter position at the moment of the tap.
         */
        void onProgramClick(ProgramBean program, int position);
    }

    /**
     * The holder keeps no view fields; onBindViewHolder reaches the cover and the name as the
     * card's children 0 and 1.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull LinearLayout itemView) {
            super(itemView);
        }
    }

    /**
     * Never null, because setList replaces null with an empty list; getItemCount and
     * onBindViewHolder rely on this.
     */
    private List<ProgramBean> list = new ArrayList<>();
    private ProgramClickListener listener;

    /**
     * Returns the very list the adapter reads, so changes made through it show after a notify
     * call.
     */
    public List<ProgramBean> getList() {
        return list;
    }

    public void setList(List<ProgramBean> list) {
        // Keeps the caller's list object itself, which is how selection flags that the page sets
        // later reach the cards.
        this.list = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnProgramClickListener(ProgramClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        // Cards are 128dp wide, and the cover is width * 9 / 16 tall for a 16:9 frame; at density
        // 2 that is 256px by 144px (integer division).
        int width = Math.round(128 * density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The right margin puts 8dp between neighbouring cards.
        params.rightMargin = Math.round(8 * density);
        card.setLayoutParams(params);
        // The 2dp padding matches the frame's stroke width, so the cover sits inside the stroke
        // instead of under it.
        int pad = Math.round(2 * density);
        card.setPadding(pad, pad, pad, pad);
        ImageView cover = new ImageView(parent.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        card.addView(name);
        return new Holder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LinearLayout card = (LinearLayout) holder.itemView;
        float density = card.getResources().getDisplayMetrics().density;
        ProgramBean program = list.get(position);
        ImageView cover = (ImageView) card.getChildAt(0);
        Glide.with(cover).load(program.getCover()).centerCrop().into(cover);
        TextView name = (TextView) card.getChildAt(1);
        name.setText(program.getProgramName());
        // Colour and frame both follow the bean's select flag, so a card rebinds correctly after
        // the flags change and the adapter is notified.
        boolean selected = program.isSelect();
        name.setTextColor(selected ? Color.parseColor("#4385F4") : Color.parseColor("#333333"));
        // A new drawable is made on each bind, so no two cards share one frame whose stroke colour
        // could change under the other.
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(4 * density);
        // The stroke is 2dp but at least 1px, so a density below 0.25 still draws a line; at
        // density 2 it is 4px, and cards that are not selected get a transparent stroke.
        frame.setStroke(Math.max(1, Math.round(2 * density)), selected ? Color.parseColor("#4385F4") : Color.TRANSPARENT);
        card.setBackground(frame);
        card.setOnClickListener(v -> {
            // The position is read when the tap happens, so a card bound earlier still reports its
            // current place; NO_POSITION taps are ignored.
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onProgramClick(list.get(pos), pos);
            }
        });
    }
}
