/*
 * Ties a list fragment to the shared VideoPlayerManager player, acting only when the player's tag
 * equals getVideoPlayerTag. Scrolling releases the player once its row leaves the visible range
 * outside full screen. onPause pauses playback and records whether it was running, so onResume can
 * resume it. Refresh and destroy release the player, and back first leaves full screen.
 */
package app.permission;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ui.VideoPlayerManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * description ：带视频播放的列表基类
 */
public abstract class VideoListFragment<VB extends ViewBinding> extends BaseListFragment<VB> {
    /**
     * Written in onPause and read in onResume, so playback resumes only if it was running when the
     * fragment paused.
     */
    private boolean isPlaying = false;

    /**
     * Defaults to the simple class name, so instances of the same class share a tag.
     */
    public String getVideoPlayerTag() {
        return getClass().getSimpleName();
    }


    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int firstVisiblePosition;
            public int lastVisiblePosition;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager){
                    int headerCount = recyclerView.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter) recyclerView.getAdapter()).getHeaderLayoutCount() : 0;
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Header rows are subtracted from both positions: with two headers and first
                    // visible row 5, it becomes 3.
                    firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition() - headerCount;
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition() - headerCount;
                }
                else {
                    // With any other layout manager the release check is skipped entirely.
                    return;
                }

                // 正在播放的条目滑出屏幕且非全屏时释放播放器
                if (VideoPlayerManager.instance().getPlayPosition() >= 0) {
                    int currentPosition  = VideoPlayerManager.instance().getPlayPosition();
                    if (TextUtils.equals(VideoPlayerManager.instance().getPlayTag(), getVideoPlayerTag())) {
                        // Release happens only outside full screen, when the play position lies
                        // before the first or after the last visible position, for example playing
                        // 1 with visible range 3 to 8.
                        if ((currentPosition < firstVisiblePosition || currentPosition > lastVisiblePosition)
                                && !VideoPlayerManager.isFullScreen((Activity)context)) {
                            VideoPlayerManager.releaseAll();
                        }
                    }
                }
            }
        });
    }


    @Override
    public boolean onBackPressed() {
        // When backFromFullScreen returns true, the back press is consumed here.
        if (VideoPlayerManager.backFromFullScreen(this.context)) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (VideoPlayerManager.instance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.releaseAll();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        com.shuyu.gsyvideoplayer.GSYVideoBaseManager videoPlayer = VideoPlayerManager.instance();
        isPlaying = videoPlayer.isPlaying();
        // isPlaying is recorded even when another tag is playing, but only this fragment's
        // playback is paused here and resumed later.
        if (isPlaying && videoPlayer.getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.pauseAll();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        com.shuyu.gsyvideoplayer.GSYVideoBaseManager videoPlayer = VideoPlayerManager.instance();
        // Refresh releases the player rather than pausing it, so nothing resumes after the list
        // reloads.
        if (videoPlayer.isPlaying() && videoPlayer.getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.releaseAll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPlaying && VideoPlayerManager.instance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.resumeAll();
        }
    }


}
