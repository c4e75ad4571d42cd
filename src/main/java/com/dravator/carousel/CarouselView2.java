/*
 * Banner carousel of a list of models: bindAdapter shows the models through the given adapter
 * (a BRVAH adapter receives the list), pages turn every playDuration milliseconds and can loop
 * (setInfinite), pages are setItemInterval dp apart, and the dots take the given drawables and
 * colours (normal first, then current). A tap on a page reports its model and position.
 */
package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarouselView2<T> extends LoopingCarousel {

    public final List<T> models = new ArrayList<>();
    public OnItemClickListener<T> onItemClickListener;

    public CarouselView2(Context context) {
        this(context, null);
    }

    public CarouselView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void bindAdapter(RecyclerView.Adapter<?> adapter, List<T> data) {
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter<T, ?>) adapter).setList(new ArrayList<>(models));
        }
        showAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected boolean reportsPageClicks() {
        return true;
    }

    @Override
    protected void onPageClick(int position) {
        if (onItemClickListener != null && position < models.size()) {
            onItemClickListener.onItemClick(models.get(position), position);
        }
    }

    public void setIndicatorRes(int normalRes, int selectedRes) {
        dotNormalRes = normalRes;
        dotSelectedRes = selectedRes;
        updateDots();
    }

    public void setIndicatorColors(int normalColor, int selectedColor) {
        dotNormalColor = normalColor;
        dotSelectedColor = selectedColor;
        updateDots();
    }

    /**
     * Space between pages, in dp.
     */
    public void setItemInterval(float intervalDp) {
        pager.setPageTransformer(new MarginPageTransformer(dp(intervalDp)));
    }

    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
    }
}
