/*
 * Shows news items as video rows in a single dark style. Every item maps to TYPE_VIDEO_DARK, which
 * is registered with the dark video layout and NewsVideoDarkHolder, and the praise icons are
 * swapped for dark variants.
 */
package news.reporter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsVideoDarkHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class DarkVideoListAdapter extends NewsListAdapter {
    public static final int TYPE_VIDEO_DARK = 109;
    public static final int TYPE_VIDEO_PLAIN = 888;
    public boolean darkMode;

    public DarkVideoListAdapter(Context context) {
        super(context);
        addItemType(TYPE_VIDEO_DARK, R.layout.item_video_list_dark, NewsVideoDarkHolder.class);
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }


    @Override
    public String getItemKey(NewsItemBean item) {
        return super.getItemKey(item);
    }

    @Override
    public void onRowBound(@NonNull View view, int index) {

    }

    @Override
    public int getItemType(NewsItemBean item) {
        return TYPE_VIDEO_DARK;
    }

    @Override
    public Drawable getPraiseSelectedIcon() {
        // The drawable is looked up from mContext on every call; nothing is cached here.
        return ContextCompat.getDrawable(mContext, R.drawable.ic_video_dark_praise_select);
    }

    @Override
    public Drawable getPraiseIcon() {
        return ContextCompat.getDrawable(mContext, R.drawable.ic_video_dark_praise);
    }
}
