/*
 * A list-row view holder that caches child views by id and offers chainable setters for text,
 * images, backgrounds, visibility and checkboxes. Nearly every helper starts with findView: the
 * first lookup of an id walks the item view tree, and later lookups hit the cache. Image helpers
 * go through ImageLoader with an integer loader type. Rounding depends on an application-wide flag
 * and the mutable radius field. Most setters return this so calls can be chained, and getActivity
 * assumes the item's context is a FragmentActivity.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import utils.CornerTransform;
import util.ImageLoader;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import common.ChannelTypeMapper;

public class XYBaseViewHolder extends BaseViewHolderKt {


    /**
     * Root view of the row. findView searches it, and it is set once in the constructor.
     */
    public final View itemView;

    /**
     * Maps view id to child view and is filled lazily by findView. When findViewById returns null,
     * null is stored, and SparseArray.get then gives null again, so that id is looked up afresh on
     * each call.
     */
    public SparseArray<View> views;

    public Context context;

    public String tag;
    /**
     * Passed through SizeUtils.dp2px for RCImageView corners when rounding is on. Defaults to 3 and can be
     * changed with setRadius before binding.
     */
    public int radius = 3;

    private final SparseArray<CustomTarget<Drawable>> backgroundTargets = new SparseArray<>();

    public XYBaseViewHolder(@NonNull View view) {
        super(view);
        // The context comes from the item view, so getActivity works only if that view was
        // inflated with an activity context.
        context = view.getContext();
        itemView = view;
        views = new SparseArray<>();
    }

    public XYBaseViewHolder loadImage(int loader_type, int viewId, String resource) {
        ImageView view = findView(viewId);
        ImageLoader.load(loader_type, context, view, resource);
        return this;
    }

    public XYBaseViewHolder loadImageSized(int loader_type, int viewId, String resource, int size) {
        ImageView view = findView(viewId);
        ImageLoader.loadSized(loader_type, context, view, resource, size, size);
        return this;
    }

    public XYBaseViewHolder setImageDefault(int viewId, Object url) {
        return setImage(viewId, url, R.drawable.vc_default_image_3_2);
    }

    public XYBaseViewHolder setImageVertical(int viewId, Object url) {
        return setImage(viewId, url, R.drawable.vc_default_image_9_16);
    }

    public XYBaseViewHolder setImage(int viewId, Object url, int placeholder) {
        // The same drawable serves as both placeholder and error image.
        return setImageWithPlaceholder(viewId, url, placeholder, placeholder);
    }

    public XYBaseViewHolder setImageWithPlaceholder(int viewId, Object url, int placeholder, int errorImg) {
        ImageView view = findView(viewId);
        // The rounding choice depends on view type. An RCImageView gets its own radius and loader
        // type 0. A plain ImageView gets loader type 2 when the global round flag is on, and 0
        // otherwise.
        boolean isRoundImg = BaseApplication.instance().isRoundImg();
        if (view instanceof RCImageView) {
            RCImageView rcImageView = (RCImageView) view;
            if (isRoundImg) {
                rcImageView.setRadius(SizeUtils.dp2px(radius));
            } else {
                // The radius is reset explicitly because a recycled RCImageView keeps the radius
                // from its previous bind.
                rcImageView.setRadius(0);
            }
            ImageLoader.loadSized(0, context, view, url, placeholder, errorImg);

        } else {
            if (isRoundImg) {
                ImageLoader.loadSized(2, context, view, url, placeholder, errorImg);
            } else {
                ImageLoader.loadSized(0, context, view, url, placeholder, errorImg);
            }
        }
        return this;
    }

    public XYBaseViewHolder loadCircleImage(int viewId, String resId) {
        ImageView view = findView(viewId);
        ImageLoader.load(ImageLoader.TYPE_CIRCLE, context, view, resId);
        return this;
    }

    public XYBaseViewHolder loadCircleImageSized(int viewId, String resId, int size) {
        ImageView view = findView(viewId);
        ImageLoader.loadSized(3, context, view, resId, size, size);
        return this;
    }


    public XYBaseViewHolder showImageResource(int viewId, int imgResId) {
        ImageView view = findView(viewId);
        // An id missing from this layout is ignored. A found view is also forced visible, undoing
        // any earlier hide.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(imgResId);
        }
        return this;

    }

    public XYBaseViewHolder setImageDrawableFromRes(int viewId, @DrawableRes int resId) {
        ImageView view = findView(viewId);
        if (view != null) {
            view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), resId));
        }
        return this;
    }

    /**
     * Looks up a view by id, caching the result.
     */
    public <T extends View> T findView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so the caller's target type decides T and a wrong type fails with
        // ClassCastException at the call site.
        return (T) view;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public XYBaseViewHolder highlightText(int viewId, String content, String tag) {
        final TextView titleTv = this.findView(viewId);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        SpannableString newsTitle = new SpannableString(content);
        // Only the first occurrence of tag is colored red, and an empty or absent tag leaves plain
        // text. For example, content "news today" with tag "today" gives start 5 and end 10. The
        // parameter tag shadows the field.
        if (!TextUtils.isEmpty(tag) && content.contains(tag)) {
            int startIndex = content.indexOf(tag);
            int endIndex = startIndex + tag.length();
            // INCLUSIVE_EXCLUSIVE makes text inserted at the start index take the color, while
            // text inserted at the end does not.
            newsTitle.setSpan(span, startIndex,
                    endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        titleTv.setText(newsTitle);
        return this;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public XYBaseViewHolder setHtmlText(int viewId, SpannableString htmlContent) {
        TextView textView = this.findView(viewId);
        // String.valueOf flattens the spannable and drops its spans before Html.fromHtml parses
        // the markup.
        textView.setText(Html.fromHtml(String.valueOf(htmlContent)));
        return this;
    }

    public FragmentActivity getActivity() {
        // Throws ClassCastException if the context is not a FragmentActivity.
        return (FragmentActivity) context;
    }

    public Button getButton(int viewId) {
        return getView(viewId);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public <T extends View> T getView(int viewId) {
        // Base-class callers of getView share the same cache as findView.
        return findView(viewId);
    }

    public EditText getEditText(int viewId) {
        return getView(viewId);
    }

    public FrameLayout getFrameLayout(int viewId) {
        return getView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public int getRadius() {
        return radius;
    }

    public String getTag() {
        return tag;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public View getItemView() {
        return itemView;
    }

    public XYBaseViewHolder setTextOrHide(int viewId, String text) {
        TextView textView = this.findView(viewId);
        if (!TextUtils.isEmpty(text)) {
            // Text containing "<font" is parsed as HTML, and anything else is shown as is.
            if (text.contains("<font")) {
                textView.setText(Html.fromHtml(text));
            } else {
                textView.setText(text);
            }
            textView.setVisibility(View.VISIBLE);
        } else {
            // Empty or null text still clears the view before hiding it, so a recycled row shows
            // no stale text.
            textView.setText(text);
            textView.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public XYBaseViewHolder setTextColor(int viewId, int colorInt) {
        TextView textView = this.findView(viewId);
        // A missing view is skipped rather than throwing.
        if (textView != null)
            textView.setTextColor(colorInt);
        return this;
    }

    public XYVideoPlayer getVideoPlayer(int viewId) {
        return getView(viewId);
    }

    public XYBaseViewHolder setViewVisibility(int viewId, int visibility) {
        // Tolerates ids absent from the layout. The background, checkbox and click setters below
        // do no null check.
        View view = this.findView(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public XYBaseViewHolder setViewVisible(int viewId, boolean isVisible) {
        setViewVisibility(viewId, isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    public void setUnlimitedLines(TextView tv) {
        // Integer.MAX_VALUE removes the line cap set by the layout or an earlier bind.
        tv.setMaxLines(Integer.MAX_VALUE);
    }

    public XYBaseViewHolder setBackgroundColor2(int viewId, @ColorInt int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public XYBaseViewHolder setBackgroundDrawable(int viewId, @DrawableRes int resId) {
        View view = findView(viewId);
        view.setBackground(ContextCompat.getDrawable(view.getContext(), resId));
        return this;
    }

    @Override
    public XYBaseViewHolder setBackgroundResource(int viewId, @DrawableRes int resId) {
        View view = findView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public XYBaseViewHolder setChecked2(int viewId, boolean isChecked) {
        CheckBox checkBox = findView(viewId);
        checkBox.setChecked(isChecked);
        return this;
    }

    public XYBaseViewHolder setCheckBoxText(int viewId, String text) {
        CheckBox checkBox = findView(viewId);
        checkBox.setText(text);
        return this;
    }

    public XYBaseViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }


    public XYBaseViewHolder setTextWithLeftIcon(int viewId, int drawableResId, int nameId) {
        TextView tv = getTextView(viewId);
        tv.setText(context.getResources().getString(nameId));
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        // setCompoundDrawables draws only within the bounds set here, so without them the icon
        // would have zero size. The bounds use the drawable's minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
        return this;
    }


    public XYBaseViewHolder loadCircleAvatar(int viewId, String url) {
        ImageView iv = findView(viewId);
        // An empty or null url skips the loader and shows the circle placeholder directly.
        // Otherwise loader type 3 loads the url with that same placeholder.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadWithPlaceholder(3, context, iv, url, R.drawable.ic_circle_replace);
        } else {
            iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_replace));
        }
        return this;
    }

    /**
     * Loads the image at the given url as the view's background.
     */
    public XYBaseViewHolder setBackgroundImage(int viewId, String url) {
        final ImageView imageView = findView(viewId);

        // The corner transform receives both the url and the current channel type from
        // ChannelTypeMapper.
        RequestOptions options = RequestOptions.bitmapTransform(new CornerTransform(url, ChannelTypeMapper.getChannelType()));
        // Glide loads into a CustomTarget instead of the ImageView, so the result becomes the
        // background and the foreground image is left unchanged.
        CustomTarget<Drawable> previous = backgroundTargets.get(viewId);
        if (previous != null) {
            Glide.with(context).clear(previous);
        }
        backgroundTargets.put(viewId, Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(options)
                .into(new CustomTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        imageView.setBackground(drawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // When Glide clears the request, the background switches to the empty
                        // placeholder so the released drawable is no longer shown.
                        imageView.setBackgroundResource(R.drawable.vc_default_image_empty);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load gets the same empty placeholder, so a recycled row never
                        // keeps a previous item's background.
                        imageView.setBackgroundResource(R.drawable.vc_default_image_empty);
                    }
                }));
        return this;
    }

}
