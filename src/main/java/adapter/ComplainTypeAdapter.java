/*
 * The kinds of complaint a politics question can be filed under, as a grid of chips of which one
 * can be chosen (tapping the chosen one again clears the choice). The listener hears of every
 * change; getSelected / getSelectedPosition give the choice (null / -1 for none). Rows are built
 * in code and read the list the screen passes, so refilling it and notifying redraws them.
 */
package adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.politics.CodeListBean;

import java.util.List;

/**
 * Keeps the choice as one position into the screen's list, with -1 for none. Each chip is a
 * single-line TextView built in onCreateViewHolder and coloured in onBindViewHolder by comparing
 * its position with that field. A tap flips the field, redraws all chips and then tells the
 * listener.
 */
public class ComplainTypeAdapter extends RecyclerView.Adapter<ComplainTypeAdapter.Holder> {

    /** The choice changed. */
    public interface OnSelectChangedListener {
        void onChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }

    private final List<CodeListBean> list;
    /**
     * This is a position, not an item, so after the list is refilled the choice stays on whatever
     * item now sits at that index.
     */
    private int selectedPosition = -1;
    private OnSelectChangedListener listener;

    public ComplainTypeAdapter(List<CodeListBean> list) {
        this.list = list;
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        // Out-of-range values read as none without changing the field. With 5 chosen and the list
        // shrunk to 3 items this gives -1; if the list grows back past 5, that chip is chosen
        // again.
        return selectedPosition >= 0 && selectedPosition < getItemCount() ? selectedPosition : -1;
    }

    public CodeListBean getSelected() {
        int position = getSelectedPosition();
        return position < 0 ? null : list.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        TextView chip = new TextView(parent.getContext());
        chip.setGravity(Gravity.CENTER);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        chip.setSingleLine(true);
        chip.setEllipsize(TextUtils.TruncateAt.END);
        int pad = Math.round(6 * density);
        chip.setPadding(pad, pad, pad, pad);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each chip has 6dp padding and a 4dp margin; at density 3 that is 18 px and 12 px.
        int margin = Math.round(4 * density);
        params.setMargins(margin, margin, margin, margin);
        chip.setLayoutParams(params);
        return new Holder(chip);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView chip = (TextView) holder.itemView;
        float density = chip.getResources().getDisplayMetrics().density;
        boolean selected = position == selectedPosition;
        chip.setText(list.get(position).getName());
        chip.setTextColor(selected ? Color.WHITE : Color.parseColor("#666666"));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(4 * density);
        background.setColor(selected ? Color.parseColor("#4385F4") : Color.parseColor("#F5F5F5"));
        chip.setBackground(background);
        chip.setOnClickListener(v -> {
            // The position is read at tap time, since the bound one can be stale after inserts or
            // removals; NO_POSITION is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // Tapping the chosen chip clears the choice, and any other chip takes it: with 2
            // chosen, tapping 2 gives -1 and tapping 4 gives 4.
            selectedPosition = pos == selectedPosition ? -1 : pos;
            notifyDataSetChanged();
            // The listener runs after the field is updated, so the getters already return the new
            // choice.
            if (listener != null) {
                listener.onChanged();
            }
        });
    }
}
