/*
 * Cards of the vertical card feed (TorviLixListFragment's ViewPager2): each NewsItemBean fills one
 * full-height card with its title, a 16:9 media area and, below it, the summary and the source
 * with the relative publish time. Video items get an inline CardVideoPlayer; all other items get
 * their cover image. Players carry the feed's play tag and their position, so the screen can tell
 * its own playback from other screens'. A partial update with payload 999 (PAYLOAD_AUTO_PLAY)
 * starts the card's video unless it already plays. The player's fullscreen button hands the
 * player and its URL to the listener, which opens the detail screen with a shared-element
 * transition and later calls CardVideoPlayer.resumePlayback. Cards are built in code, so no
 * layout resource is needed.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import tools.TimeFormatUtils;

public class FlyCardAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    /** Payload of notifyItemChanged that asks the card at that position to start its video. */
    public static final int PAYLOAD_AUTO_PLAY = 999;

    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_VIDEO = 1;

    /** Told when the fullscreen button of a card's player is tapped. */
    public interface OnPlayerSwitchListener {
        void onPlayerSwitch(CardVideoPlayer player, String url);
    }

    private final String playTag;
    private final OnPlayerSwitchListener switchListener;

    public FlyCardAdapter(String playTag, OnPlayerSwitchListener switchListener) {
        super(0);
        this.playTag = playTag;
        this.switchListener = switchListener;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).isVideo() ? TYPE_VIDEO : TYPE_PICTURE;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);

        // ViewPager2 pages must fill the pager.
        FrameLayout page = new FrameLayout(context);
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        page.setPadding(pad, 0, pad, 0);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        card.setBackground(background);
        card.setClipToOutline(true);
        card.setElevation(4 * density);
        page.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.parseColor("#222222"));
        title.setMaxLines(3);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setPadding(pad, pad, pad, pad / 2);
        card.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View media;
        if (viewType == TYPE_VIDEO) {
            media = new CardVideoPlayer(context);
        } else {
            ImageView cover = new RatioImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            media = cover;
        }
        card.addView(media, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView summary = new TextView(context);
        summary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        summary.setTextColor(Color.parseColor("#666666"));
        summary.setEllipsize(TextUtils.TruncateAt.END);
        summary.setPadding(pad, pad / 2, pad, 0);
        LinearLayout.LayoutParams summaryParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        card.addView(summary, summaryParams);

        TextView source = new TextView(context);
        source.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        source.setTextColor(Color.parseColor("#999999"));
        source.setSingleLine(true);
        source.setPadding(pad, pad / 2, pad, pad);
        card.addView(source, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(page);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        LinearLayout card = (LinearLayout) ((FrameLayout) holder.itemView).getChildAt(0);
        ((TextView) card.getChildAt(0)).setText(item.getTitle());

        View media = card.getChildAt(1);
        String cover = item.getMCoverImg_s();
        if (media instanceof CardVideoPlayer) {
            CardVideoPlayer player = (CardVideoPlayer) media;
            String url = item.getPlayUrl();
            player.setUpLazy(url, true, null, null, item.getTitle());
            player.setPlayTag(playTag);
            player.setPlayPosition(holder.getLayoutPosition());
            player.setContentId(item.getId());
            player.setContentType(item.getContentType());
            player.loadCoverImage(cover, 0);
            player.getFullscreenButton().setOnClickListener(v -> {
                if (switchListener != null) {
                    switchListener.onPlayerSwitch(player, url);
                }
            });
        } else {
            ImageView image = (ImageView) media;
            Glide.with(image).load(cover).into(image);
        }

        ((TextView) card.getChildAt(2)).setText(item.getSummary());

        StringBuilder source = new StringBuilder();
        if (!TextUtils.isEmpty(item.getSourceName())) {
            source.append(item.getSourceName());
        }
        if (!TextUtils.isEmpty(item.getPublishTime())) {
            if (source.length() > 0) {
                source.append("  ");
            }
            source.append(TimeFormatUtils.formatRelativeTime(item.getPublishTime()));
        }
        ((TextView) card.getChildAt(3)).setText(source);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item, @NonNull List<?> payloads) {
        for (Object payload : payloads) {
            if (payload instanceof Integer && (Integer) payload == PAYLOAD_AUTO_PLAY) {
                LinearLayout card = (LinearLayout) ((FrameLayout) holder.itemView).getChildAt(0);
                View media = card.getChildAt(1);
                if (media instanceof CardVideoPlayer && !((CardVideoPlayer) media).isInPlayingState()) {
                    ((CardVideoPlayer) media).startPlayLogic();
                }
            }
        }
    }

    /** The inline player of a video card, kept at 16:9 of its width. */
    public static class CardVideoPlayer extends XYVideoPlayer {

        public CardVideoPlayer(Context context) {
            super(context);
        }

        public CardVideoPlayer(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY));
        }

        /**
         * Continues the card's video after the detail screen handed it back: a paused video
         * resumes where it stopped, anything else starts again from the set-up URL.
         */
        public void resumePlayback() {
            if (getCurrentState() == CURRENT_STATE_PAUSE) {
                onVideoResume(false);
            } else if (!isInPlayingState()) {
                startPlayLogic();
            }
        }
    }

    /** The cover of a picture card, kept at 16:9 of its width. */
    private static final class RatioImageView extends ImageView {

        RatioImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY));
        }
    }
}
