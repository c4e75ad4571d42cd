/*
 * Binds a product card in a live-stream shop list. It shows up to three promotion tags, a hot
 * mark, the list position, the price and a struck-through cost price, and a title that carries a
 * drawn "主推" tag when the product is flagged. The type value from the config decides which
 * explain, buy and replay controls appear, and all clicks go to the config's ShopActionListener.
 * The tag views, the container and the layout listener live in fields shared by every bind of this
 * holder object. initLLView must run after the tags are added so its listener sees them on the
 * next layout pass.
 */
package com.dravator.basic.core.gift.holder;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import span.CenteredImageSpan;
import utils.DensityUtils;
import util.ImageLoader;

import com.dravator.basic.common.widget.ShopTagView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.allive.ShopBean;

import app.support.MySizeTagHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.TagDrawableUtils;

import sh.LiveHolderConfig;

import vh.ShopActionListener;

import itemholder.BaseItemHolder;

public class LiveShopHolder extends BaseItemHolder<LiveHolderConfig, XYBaseViewHolder, ShopBean> {
    /**
     * Tag views created in the most recent bind; the layout listener sums their widths.
     */
    private List<ShopTagView> anchorList = new ArrayList<>();

    /**
     * Pieces of the promotion text after splitting on '?'.
     */
    private List<String> tags = new ArrayList<>();

    /**
     * Reassigned on every bind; each layout listener keeps the container it was registered for.
     */
    private LinearLayout container;

    private ShopActionListener liveShoplistener;

    private ViewTreeObserver.OnGlobalLayoutListener listener;

    /**
     * Latch that lets the layout listener remove at most one tag per pass; initLLView clears it.
     */
    public boolean nextTo;

    /**
     * Read once from config.getShopType(). Values 5, 6 and 7 select the controls below; any other
     * value leaves them as the layout defines them.
     */
    public int type;

    public LiveShopHolder(LiveHolderConfig config) {
        super(config);
        this.type = config.getShopType();
        this.liveShoplistener = config.getShopListener();
    }

    /**
     * Registers a one-shot global layout listener on the container. It adds up tag widths in order
     * and removes the tag at which the running total exactly equals the container width.
     */
    private int initLLView() {
        nextTo = false;
        final int[] marginCount = {0};
        final LinearLayout box = container;
        final List<ShopTagView> views = new ArrayList<>(anchorList);
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int ww = 0;
                boolean removed = false;
                for (int i = 0; i < views.size(); i++) {
                    ww = ww + views.get(i).getWidth();
                    // Example: a 300 px container with tags of 120, 180 and 90 reaches 300 at the
                    // second tag, which is removed, and the latch blocks later matches. A total that
                    // jumps past the width without an exact match removes nothing.
                    if (box.getWidth() == ww && !removed) {
                        removed = true;
                        nextTo = true;
                        box.removeView(views.get(i));
                    }
                }


                // Unregistering after the first call means the check runs once per bind instead of
                // on every later layout.
                box.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };

        box.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return marginCount[0];
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ShopBean item, final int position) {
        // Keeps this row's view out of recycling, since tag views are added to its container on
        // each bind rather than reused.
        holder.setIsRecyclable(false);


        container = (LinearLayout) holder.getView(R.id.container);
        for (int j = container.getChildCount() - 1; j >= 0; j--) {
            if (container.getChildAt(j) instanceof ShopTagView) {
                container.removeViewAt(j);
            }
        }

        if (!TextUtils.isEmpty(item.getPromotionInformation())){
            anchorList.clear();

            // The '?' is escaped because split takes a regex. For example, "A?B?C?D" yields four
            // tags, of which only the first three become views.
            tags = Arrays.asList(item.getPromotionInformation().split("\\?"));

            for (int i = 0; i < tags.size();i++){
                if (i<3){
                    ShopTagView anchorView = new ShopTagView(holder.getContext());
                    anchorView.setShopTag(tags.get(i));
                    anchorList.add(anchorView);
                    container.addView(anchorView);
                }
            }

            initLLView();
        }

        // The hot mark shows only when isHot is exactly 1.
        holder.setViewVisibility(R.id.iv_shop_hot, item.getIsHot() ==1 ? View.VISIBLE : View.GONE);

        holder.setTextOrHide(R.id.tv_postion, String.valueOf(item.getPageSort()));

        holder.setTextOrHide(R.id.tv_price, "¥" + item.getShopPrice());

        if (!TextUtils.isEmpty(item.getCostPrice()))
            holder.setTextOrHide(R.id.tv_cost_price, "¥" + item.getCostPrice());


        // The strike-through flag is set on every bind, whether or not a cost price was written
        // above.
        holder.getTextView(R.id.tv_cost_price).getPaint().setFlags(holder.getTextView(R.id.tv_cost_price).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (item.getIsMainThrust() == 1){
            TextView titleView = holder.getTextView(R.id.tv_title);
            // The title is built in a posted runnable, so it runs from the view's message queue
            // after this bind has returned.
            titleView.post(() -> {
                // Of the two leading spaces, the first is replaced by the image span over range 0
                // to 1 and the second separates the image from the name. The name is parsed as
                // HTML with MySizeTagHandler and cast to SpannableStringBuilder.
                SpannableStringBuilder descSpan = new SpannableStringBuilder("  ");
                String nameHtml = " " + item.getShopName();
                descSpan.append((SpannableStringBuilder) Html.fromHtml(nameHtml, null, new MySizeTagHandler()));
                SpannableString string = new SpannableString(descSpan);
                Drawable tagDrawable = TagDrawableUtils.createTagDrawable(titleView, R.layout.icon_shop_tag, "主推");
                // The tag image is drawn at 30 × 20 dp and centred by CenteredImageSpan.
                tagDrawable.setBounds(0, 0, DensityUtils.dpToPx(30), DensityUtils.dpToPx(20));
                string.setSpan(new CenteredImageSpan(tagDrawable, 1), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                titleView.setText(string);
            });

        }else {
            holder.setTextOrHide(R.id.tv_title, item.getShopName());
        }


        if (type == 5){
            // The live indicator shows only while explainState is 3. The button then switches
            // between a white "取消讲解" style and a red "讲解宝贝" style depending on that same state.
            holder.setViewVisibility(R.id.ll_living, item.getExplainState() == 3 ? View.VISIBLE : View.GONE);

            holder.getTextView(R.id.btn_start_explain).setVisibility(View.VISIBLE);

            if (item.getExplainState() ==3){
                holder.getTextView(R.id.btn_start_explain).setBackgroundResource(R.drawable.shape_shop_write_btn);
                holder.getTextView(R.id.btn_start_explain).setTextColor(holder.getContext().getResources().getColor(R.color.color_22));
                holder.getTextView(R.id.btn_start_explain).setText("取消讲解");
            }else {
                holder.getTextView(R.id.btn_start_explain).setBackgroundResource(R.drawable.shape_shop_red_btn);
                holder.getTextView(R.id.btn_start_explain).setTextColor(holder.getContext().getResources().getColor(R.color.white));
                holder.getTextView(R.id.btn_start_explain).setText("讲解宝贝");
            }
        }else if (type == 6){
            // Uses the same live indicator rule, but the button text is fixed at "马上抢".
            holder.setViewVisibility(R.id.ll_living, item.getExplainState() == 3 ? View.VISIBLE : View.GONE);

            holder.getTextView(R.id.btn_start_explain).setVisibility(View.VISIBLE);

            holder.getTextView(R.id.btn_start_explain).setText("马上抢");
        }else if (type == 7){
            holder.setViewVisibility(R.id.rl_back_bottom, View.VISIBLE);

            holder.setViewVisibility(R.id.btn_start_explain, View.GONE);

            // Hides the explain button and shows the replay bar. The replay entry is visible when
            // explainState is 2 or explainTime is positive; otherwise INVISIBLE keeps its space in
            // the layout.
            holder.setViewVisibility(R.id.ll_back_explain, (item.getExplainState() == 2 || item.getExplainTime() > 0) ? View.VISIBLE : View.INVISIBLE);

        }


        ImageLoader.loadImage(ImageLoader.TYPE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_cover), item.getShopImg());

        // The button routes by type: 5 reports an explain click with the position, 6 opens the
        // shop URL, and any other type does nothing.
        holder.getView(R.id.btn_start_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 5){
                    liveShoplistener.onExplainClick(item,position);
                }else if (type == 6){
                    liveShoplistener.onBuyClick(item.getShopUrl());
                }
            }
        });

        // This listener is attached for every type, whether or not the view is visible.
        holder.getView(R.id.ll_back_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveShoplistener.onShowBackClick(item);
            }
        });

        holder.getView(R.id.btn_back_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveShoplistener.onBuyClick(item.getShopUrl());
            }
        });
    }
}
