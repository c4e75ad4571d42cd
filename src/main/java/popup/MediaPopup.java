/*
 * A drop-down list of the user's media accounts (their names) under a header: tapping one hands
 * it to the listener, which closes the popup. Built in code.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.user.MediaIdListBean;

import java.util.List;

/**
 * The whole view is built in code, with no layout file: a white vertical column of name rows
 * inside a ScrollView, shown at full width.
 */
public class MediaPopup extends PopupWindow {

    /** The media account tapped in the list. */
    public interface OnMediaSelectedListener {
        void onMediaSelected(MediaIdListBean media);
    }

    /**
     * mediaList may be null, which gives no rows, and null entries in it are skipped. The listener
     * may be null, and then taps do nothing. The popup never dismisses itself on a tap, so closing
     * is up to the listener.
     */
    public MediaPopup(Context context, List<MediaIdListBean> mediaList, OnMediaSelectedListener listener) {
        super(context);
        // Density turns dp into pixels for the 16 dp side padding and the 48 dp row height. For
        // example, at density 3.0 a row is 144 px high with 48 px of padding on each side.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        if (mediaList != null) {
            for (MediaIdListBean media : mediaList) {
                if (media == null) {
                    continue;
                }
                TextView row = new TextView(context);
                row.setText(media.getName());
                row.setTextColor(Color.parseColor("#333333"));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.setGravity(Gravity.CENTER_VERTICAL);
                int pad = Math.round(16 * density);
                row.setPadding(pad, 0, pad, 0);
                // The lambda captures this loop's media, so each row hands its own account to the
                // listener.
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onMediaSelected(media);
                    }
                });
                list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        Math.round(48 * density)));
            }
        }
        // The ScrollView keeps a long list scrollable while the popup's height wraps its content.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that PopupWindow closes
        // on outside taps. Because the drawable is transparent, the white list stays the only
        // visible surface.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
