/*
 * Plays one video from a routed URL in a full-screen player and closes itself when playback ends
 * or the player leaves full screen. initView injects the extras, then initVideo configures and
 * starts the player, attaches the closing callbacks and wires the small-window button. That button
 * hands playback to a floating window and finishes the activity; onDestroy then skips releasing
 * players because the float window is showing. Pause, resume and back presses are forwarded to
 * VideoPlayerManager.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.text.TextUtils
import android.view.View
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.dravator.basic.core.CoreApplication
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.media.FloatPlayerView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.news.R
import floatwindow.FloatWindowManager
import utils.AppContext
import utils.DensityUtils
import util.ToastHelper
import ui.VideoPlayerManager
import app.support.NetworkUtils
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

@Route(path = "/news/videoSingleDetail")
class VideoSingleActivity : BaseActivity<Nothing>() {

    /**
     * Required: when it is empty, initVideo shows a toast and sets nothing up. It also serves as
     * the cover fallback and as both identifiers of the floating player.
     */
    @JvmField
    @Autowired var videoUrl: String? = null

    @JvmField
    @Autowired var videoImg: String? = null

    /**
     * Passed straight to the player's setShowSmall; it stays false when the extra is absent.
     */
    @JvmField
    @Autowired  var showSmall: Boolean = false
    @BindView(R.id.video_player)
    lateinit var videoPlayer: XYVideoPlayer

    override fun initView2() {

        ARouter.getInstance().inject(this)
        // A VR article ("/news/VRVideoActivity") comes as "data": its video and cover.
        intent.getParcelableExtra<com.dravator.basic.dao.model.response.news.NewsArticleBean>("data")?.let {
            videoUrl = videoUrl ?: it.playUrl
            videoImg = videoImg ?: it.coverImg
        }

        initVideo()
    }

    override fun getContentView(): Int {
        return R.layout.activity_video_single
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    fun initVideo() {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastHelper.show(R.string.invalid_video_url)
            return
        }
        videoPlayer.setShowSmall(showSmall)
        // When there is no cover image, videoUrl is passed as the cover source instead.
        videoPlayer.loadCoverImage(
            if (TextUtils.isEmpty(videoImg)) videoUrl else videoImg,
            R.drawable.vc_default_image_16_9
        )
        videoPlayer.setPlayButtonPosition(1)
        videoPlayer.setUpLazy(videoUrl, true, null, null, null)
        videoPlayer.backButton.visibility = View.GONE
        videoPlayer.setAutoFullWithSize(true)
        videoPlayer.setShowPauseCover(true)
        videoPlayer.setReleaseWhenLossAudio(false)
        videoPlayer.setShowFullAnimation(false)
        videoPlayer.setIsTouchWiget(true)
        // Resumes from the position stored in CoreApplication only when the stored contentId
        // equals this URL; otherwise playback starts from the beginning.
        if (videoUrl == CoreApplication.instance().contentId) {
            videoPlayer.setSeekOnStart(CoreApplication.instance().currentPosition)
        }
        videoPlayer.startPlayLogic()
        videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {

            // Leaves full screen before finishing, so the player's full-screen state is undone
            // first.
            override fun onAutoComplete(url: String?, vararg objects: Any) {
                super.onAutoComplete(url, *objects)
                if (videoPlayer.isIfCurrentIsFullscreen) {
                    videoPlayer.onBackFullscreen()
                }
                finish()
            }


            // Leaving full screen also ends the activity.
            override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                super.onQuitFullscreen(url, *objects)
                finish()
            }


        })
        videoPlayer.getmIvShowSmall().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Without network the click does nothing. Otherwise all players are released and a
                // floating player is given the manager's currentPosition. Its window is 224 by 126
                // dp, placed against the right edge with its top 226 dp above the bottom; at 3 px
                // per dp on a 1080 px wide screen, x is 1080 - 672 = 408.
                if (NetworkUtils.isAvailable(videoPlayer.getContext())) {
                    VideoPlayerManager.releaseAll()
                    val floatPlayerView = FloatPlayerView(AppContext.get())
                    CoreApplication.instance().setCurrentLiveId(videoUrl)
                    floatPlayerView.setVideoInfo(
                        videoUrl,
                        videoUrl,
                        1000,
                        "", videoPlayer.gsyVideoManager.currentPosition
                    )
                    FloatWindowManager.with(AppContext.get())
                        .setView(floatPlayerView)
                        .setWidth(DensityUtils.dp2px(224f))
                        .setHeight(DensityUtils.dp2px(126f))
                        .setX(DensityUtils.getScreenWidth(AppContext.get()) - DensityUtils.dp2px(224f))
                        .setY(DensityUtils.getScreenHeight(AppContext.get()) - DensityUtils.dp2px(226f))
                        .setMoveType(2)
                        .setDesktopShow(false)
                        .build()
                    FloatWindowManager.get().show()
                    // Finishing after the window is shown means onDestroy finds it showing and
                    // leaves the players alone.
                    finish()
                }
            }
        })
    }

    /**
     * Unlike the topic page, a back press that is not consumed also releases every player before
     * closing.
     */
    override fun onBackPressed() {
        if (VideoPlayerManager.backFromFullScreen(this)) {
            return
        }
        VideoPlayerManager.releaseAll()
        super.onBackPressed()

    }

    override fun onDestroy() {
        super.onDestroy()
        if (!FloatWindowManager.isShowing())
            VideoPlayerManager.releaseAll()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initView2()
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerManager.onPause()
    }


    override fun onResume() {
        super.onResume()

        // Playback resumes automatically only on Wi-Fi; otherwise the player stays paused after
        // onPause.
        if (CommonUtil.isWifiConnected(context)) {
            VideoPlayerManager.onResume()
        }
    }


}
