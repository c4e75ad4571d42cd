/*
 * The full-screen vertical video feed (NewsItemBean rows), bound by NormalVerticalVideoHolder:
 * it passes the shared detail map (praise and follow states by content id), whether the channel
 * home and "already praised" buttons show, and the page's VideoActionListener for the players'
 * taps and tracking.
 */
package adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.HashMap;
import java.util.List;

import news.reporter.BaseEntryAdapter;

public class VerticalVideoAdapter extends BaseEntryAdapter<NewsItemBean, XYBaseViewHolder> {

    /** What the page does for the players' taps; every method does nothing unless overridden. */
    public interface VideoActionListener {
        default void onFollow(int position) {
        }

        default void onPraise(int position) {
        }

        default void onShare(int position) {
        }

        default void onSecondaryClick(int position) {
        }

        default void onTertiaryClick(int position) {
        }

        default void onSeek(long progress, int position) {
        }

        default void onPlayToggle(String id, XYVerticalPlayer player) {
        }

        default void onBack(int position) {
        }

        default void startTracking() {
        }

        default void stopTracking() {
        }

        default void onMediaClick(int position, long currentPosition) {
        }
    }

    private final HashMap<String, Object> detailMap;
    private final boolean showChannelHomeBtn;
    private final boolean showAlreadyPraiseBtn;
    private VideoActionListener videoActionListener;

    public VerticalVideoAdapter(Context context, List<NewsItemBean> list, HashMap<String, Object> detailMap,
                                boolean showChannelHomeBtn, boolean showAlreadyPraiseBtn) {
        super(context, list);
        this.detailMap = detailMap != null ? detailMap : new HashMap<>();
        this.showChannelHomeBtn = showChannelHomeBtn;
        this.showAlreadyPraiseBtn = showAlreadyPraiseBtn;
        addItemType(0, R.layout.item_normal_vertical_video, NormalVerticalVideoHolder.class);
    }

    public HashMap<String, Object> getDetailMap() {
        return detailMap;
    }

    public boolean isShowChannelHomeBtn() {
        return showChannelHomeBtn;
    }

    public boolean isShowAlreadyPraiseBtn() {
        return showAlreadyPraiseBtn;
    }

    public VideoActionListener getVideoActionListener() {
        return videoActionListener;
    }

    public void setVideoActionListener(VideoActionListener listener) {
        this.videoActionListener = listener;
    }
}
