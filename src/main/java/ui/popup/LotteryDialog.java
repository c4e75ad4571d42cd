/*
 * Shows a dialog with a fixed cover image that, when tapped, opens a link given at creation and
 * then closes. newInstance stores the link in the arguments, initBundle copies it into the url
 * field, and initWidget loads the cover with Glide and wires the close and cover taps. setupWindow
 * makes the window transparent and full width.
 */
package ui.popup;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.me.R;

import base.BaseDialog;

import auth.redirect.RedirectNavigator;

public class LotteryDialog extends BaseDialog {

    /**
     * Null until initBundle reads it, and stays null if the bundle was null.
     */
    public String url;

    public static String getUrl(LotteryDialog dialog) {
        return dialog.url;
    }

    /**
     * The link travels in the arguments bundle under KEY_URL, which initBundle reads back into the
     * url field.
     */
    public static LotteryDialog newInstance(String url) {
        LotteryDialog dialog = new LotteryDialog();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", url);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.translucent_background;
    }

    @Override
    public void initBundle(@Nullable Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            url = bundle.getString("KEY_URL");
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        ImageView cover = (ImageView) findViewById(R.id.iv_cover);
        ImageView closeButton = (ImageView) findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Disk caching is turned off, so no disk copy of the cover is kept between shows.
        Glide.with(context)
                .load("https://lottery.example/image/newUserLotteryCover.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .addListener(new RequestListener<Drawable>() {
                    // Both callbacks return false so that Glide still handles the result itself,
                    // placing the image or its error handling into the cover view.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The close button is made visible only after the cover loads; on failure
                        // its visibility stays as the layout sets it.
                        closeButton.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(cover);
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the link given to newInstance and then dismisses; a null url is passed on
                // unchanged.
                RedirectNavigator.openUrl(v.getContext(), getUrl(LotteryDialog.this));
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_new_account_lottery;
    }

    @Override
    public void setupWindow(@NonNull Window window) {
        // A transparent background leaves all drawing to the layout while dimAmount dims the
        // screen behind it; the width fills the screen and the height wraps the content.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = getDimAmount();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }
}
