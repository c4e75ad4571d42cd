/*
 * The invitation to bind the user's street (community): the configured cover picture fills a
 * centred dialog; tapping it opens street binding, the close mark below only closes it.
 */
package ek;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

public class BindingStreetDialog extends Dialog {

    public BindingStreetDialog(Activity activity, String coverImageUrl) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        // The cover is 80% of the screen's pixel width, so 1080 gives 864; its height follows the
        // picture because adjustViewBounds keeps the aspect ratio.
        int width = Math.round(activity.getResources().getDisplayMetrics().widthPixels * 0.8f);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView cover = new ImageView(activity);
        cover.setAdjustViewBounds(true);
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide loads the picture asynchronously and ties the request to the activity's lifecycle;
        // the cover stays empty until the picture arrives.
        Glide.with(activity).load(coverImageUrl).into(cover);
        cover.setOnClickListener(v -> {
            // The dialog closes before navigating, so it is no longer showing over the activity
            // when the user comes back from street binding.
            dismiss();
            ARouter.getInstance().build("/me/activity/BindingStreetActivity").navigation(activity);
        });
        root.addView(cover, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> dismiss());
        // The close mark is a 44dp square, which is 132px at density 3, placed 12dp below the
        // picture.
        int size = Math.round(44 * density);
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(size, size);
        closeParams.topMargin = Math.round(12 * density);
        root.addView(close, closeParams);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background leaves only the picture and the white close mark
            // visible; the dialog keeps Dialog's default cancelable setting, so the back key also
            // closes it.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
