package app.support;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import utils.AppContext;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import news.reporter.ExtraHeaderAdapter;
import news.reporter.NewsListAdapter;
import news.reporter.SectionHeaderAdapter;

import utils.DensityUtils;

import ralreno.ItemOffsetDecoration;

public class ListDecorations {
    public static RecyclerView.ItemDecoration createListDivider(Context context) {
        // This is checked first, so the card-gap style wins over the split-line setting.
        if(AppThemeInstance.getInstance().getThemeConfig().getListStyle() == 2){
            return createGroupDivider(context);
        }
        int color = context.getResources().getColor(R.color.color_card_bg);
        if(AppThemeInstance.getInstance().getThemeConfig().getSplitLine() == 1){
            // Thick separator: dimen4 height in color_card_bg, with the last item also getting
            // one.
            return new HorizontalDividerItemDecoration.Builder(context).showLastDivider()
                    .sizeResId(R.dimen.dimen4)
                    .color( color)

                    .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                        @Override
                        public boolean shouldHideDivider(int position, RecyclerView parent) {
                            // The position counts from the first adapter row, so subtracting the
                            // header count makes header rows negative. The predicate is true only
                            // for header rows of a NewsListAdapter and false for every row of any
                            // other adapter.
                            RecyclerView.Adapter adapter = parent.getAdapter();
                            if (adapter instanceof NewsListAdapter) {
                                int headCount = ((NewsListAdapter) adapter).getHeaderCount();
                                int trueHeadCount = position - headCount;
                                if (trueHeadCount < 0) {
                                    return true;
                                }
                                return false;
                            } else {
                                return false;
                            }
                        }
                    }).build();
        }
        // Default: a 0.5 line inset by list_item_margin in theme_small_bg_color, using the same
        // header predicate as above.
        return new HorizontalDividerItemDecoration.Builder(context).showLastDivider()
                .marginResId(R.dimen.list_item_margin)
                .colorResId(R.color.theme_small_bg_color)
                .sizeResId(R.dimen.dimen0_5)

                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        RecyclerView.Adapter adapter = parent.getAdapter();
                        if (adapter instanceof NewsListAdapter) {
                            int headCount = ((NewsListAdapter) adapter).getHeaderCount();
                            int trueHeadCount = position - headCount;
                            if (trueHeadCount < 0) {
                                return true;
                            }
                            return false;
                        } else {
                            return false;
                        }
                    }
                }).build();
    }

    /**
     * A thin black_p6 line with no theme lookup and no margin; its predicate marks NewsListAdapter
     * header rows exactly as createListDivider does.
     */
    public static RecyclerView.ItemDecoration createNoHeaderDivider(Context context) {
        int color = context.getResources().getColor(R.color.black_p6);
        return new HorizontalDividerItemDecoration.Builder(context).showLastDivider()
                .sizeResId(R.dimen.dimen0_5)
                .color(
                        color)

                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        RecyclerView.Adapter adapter = parent.getAdapter();
                        if (adapter instanceof NewsListAdapter) {
                            int headCount = ((NewsListAdapter) adapter).getHeaderCount();
                            int trueHeadCount = position - headCount;
                            if (trueHeadCount < 0) {
                                return true;
                            }
                            return false;
                        } else {
                            return false;
                        }
                    }
                }).build();
    }

    /**
     * A thin card-coloured line inset by 12dp converted to pixels. Unlike the others it calls
     * neither showLastDivider nor visibilityProvider.
     */
    public static RecyclerView.ItemDecoration createCardDivider(Context context) {
        int color = context.getResources().getColor(R.color.color_card_bg);
        return new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .margin(DensityUtils.dp2px(context, 12.0F))
                .color(color).build();
    }

    public static RecyclerView.ItemDecoration createGroupDivider(Context context) {
        return new ItemOffsetDecoration() {
            // Read once, when the decoration is created, and reused for every row.
            public final int cardDividerSize = context.getResources().getDimensionPixelSize(R.dimen.list_item_card_divider);

            @Override
            public ItemOffsetDecoration.DecorationSpec getSpec(int position, RecyclerView parent) {
                int headCount = 0;
                RecyclerView.Adapter adapter = parent.getAdapter();
                // 去掉头部后的位置
                if (adapter instanceof NewsListAdapter) {
                    headCount = ((NewsListAdapter) adapter).getHeaderCount();
                    position = position - headCount;
                } else if (adapter instanceof ExtraHeaderAdapter) {
                    headCount = ((ExtraHeaderAdapter) adapter).getHeaderCount();
                    position = position - headCount;
                } else if (adapter instanceof SectionHeaderAdapter) {
                    headCount = ((SectionHeaderAdapter) adapter).getHeaderCount();
                    position = position - headCount;
                }
                // For an adapter of none of these three types the position stays raw, so its first
                // row is treated as the first content row and gets the top gap.
                ItemOffsetDecoration.DecorationSpec decorationSpec = new ItemOffsetDecoration.FillDecoration();
                // Header rows get no space. The first content row gets the gap above and below,
                // and every later row only below, so adjacent cards are separated by exactly one
                // gap. With two headers, positions 0 and 1 get nothing, position 2 gets top and
                // bottom, and position 3 gets bottom only.
                if (position < 0) {
                    decorationSpec.top = 0;
                    decorationSpec.bottom = 0;
                } else {
                    if (position == 0) {
                        decorationSpec.top = cardDividerSize;
                        decorationSpec.bottom = cardDividerSize;
                    }else{
                        decorationSpec.top = 0;
                        decorationSpec.bottom = cardDividerSize;
                    }
                }
                return decorationSpec;
            }
        };
    }

    /**
     * Makes the same theme choice as createListDivider, expressed as a DividerDecoration. Heights and
     * padding are passed as resource ids, while colours are passed as resolved ints.
     */
    public static DividerDecoration createDividerConfig(Context context) {
        if(AppThemeInstance.getInstance().getThemeConfig().getListStyle() == 2){
            // Card style: a transparent gap of list_item_card_divider height, hidden after the
            // last item.
            return new DividerDecoration.Builder(AppContext.getContext())
                    .setHeight(R.dimen.list_item_card_divider)
                    .setColor(Color.TRANSPARENT)
                    .setHideLastDivider(true)
                    .build();
        }else{
            // The builders are created from AppContext.getContext(), while the colours are still
            // resolved from the context passed in.
            int color = context.getResources().getColor(R.color.color_card_bg);
            if(AppThemeInstance.getInstance().getThemeConfig().getSplitLine() == 1){
                return new DividerDecoration.Builder(AppContext.getContext())
                        .setHeight(R.dimen.lrecyclerview_divider_height_crude)
                        .setColor( color)
                        .build();
            }
            return new DividerDecoration.Builder(AppContext.getContext())
                    .setHeight(R.dimen.lrecyclerview_divider_height)
                    .setPadding(R.dimen.lrecyclerview_divider_padding)
                    .setColor( context.getResources().getColor(R.color.black_p6))
                    .build();
        }

    }

}
