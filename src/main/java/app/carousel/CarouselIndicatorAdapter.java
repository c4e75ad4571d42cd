/*
 * Draws one indicator dot per carousel page, with the dot at selectedPosition using the selected
 * drawable and the rest the unselected one, all tinted in the app theme colour. The page count is
 * fixed at construction, and setSelectedPosition moves the highlight by rebinding every dot.
 */
package app.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

public class CarouselIndicatorAdapter extends RecyclerView.Adapter<CarouselIndicatorAdapter.IndicatorViewHolder> {

    public int selectedPosition;
    public int itemCount;

    public CarouselIndicatorAdapter(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorViewHolder holder, int position) {
        ImageView indicator = holder.indicator;
        if (position == selectedPosition) {
            indicator.setImageResource(R.drawable.ic_dialog_carousel_indicator_selected);
        } else {
            indicator.setImageResource(R.drawable.ic_dialog_carousel_indicator_unselect);
        }
        // The tint applies to both drawables, so selected and unselected dots differ only by
        // drawable, not by colour.
        indicator.setColorFilter(AppThemeInstance.getInstance().getThemeColor());
    }

    @NonNull
    @Override
    public IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IndicatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_carousel_indicators, parent, false));
    }

    public void setSelectedPosition(int selectedPosition) {
        // Negative positions and positions at or above itemCount are ignored and leave the current
        // highlight in place.
        if (selectedPosition < 0) {
            return;
        }
        if (selectedPosition >= itemCount) {
            return;
        }
        this.selectedPosition = selectedPosition;
        // Rebinds all dots because both the old and the new selected dot must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public class IndicatorViewHolder extends RecyclerView.ViewHolder {
        public ImageView indicator;

        public IndicatorViewHolder(@NonNull View itemView) {
            super(itemView);
            // The indicator id comes from the carousel module's R class, not the core R used for
            // layouts and drawables.
            indicator = itemView.findViewById(com.dravator.carousel.R.id.iv_carousel_indicator);
        }
    }
}
