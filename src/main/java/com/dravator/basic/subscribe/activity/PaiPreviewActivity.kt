/*
 * Plays one video, given by videoPath with coverPath as its cover image, in a vertical player with
 * custom play/pause icons, time labels and a seek bar. initView2 wires everything together: player
 * progress feeds updateProgress, the seek bar drives the player back, and touches on the player
 * show the overlay while hideHandler hides it again. The seeking flag is shared by both directions
 * so player progress does not fight a user drag. Lifecycle hooks pause, resume and release
 * playback through VideoPlayerManager and clear pending hide tasks.
 */
package com.dravator.basic.subscribe.activity

import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import utils.DensityUtils
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.media.XYVerticalVideoPlayer
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.presenter.BasePresenter
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.R2
import monitor.MonitorRegistry
import helper.PlayerMonitor
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.alibaba.android.arouter.launcher.ARouter
import ui.VideoPlayerManager

@Route(path = "/subscribe/PaiPreviewActivity")
class PaiPreviewActivity : BaseActivity<Nothing>() {
    @JvmField
    @Autowired(name = "videoPath")
    var videoPath: String? = null

    @JvmField
    @Autowired(name = "coverPath")
    var coverPath: String? = null

    @JvmField
    @BindView(R2.id.videoPlayer)
    var videoPlayer: XYVerticalVideoPlayer? = null

    @JvmField
    @BindView(R2.id.iv_p_state)
    var videoBtn: ImageView? = null

    @JvmField
    @BindView(R2.id.iv_p_state_big)
    var iv_p_state_big: ImageView? = null

    @JvmField
    @BindView(R2.id.toalTime)
    var toalTime: TextView? = null

    @JvmField
    @BindView(R2.id.currentTime)
    var currentTime: TextView? = null

    @JvmField
    @BindView(R2.id.video_seekBar)
    var video_seekBar: SeekBar? = null

    @JvmField
    @BindView(R2.id.ll_detail_comment)
    var ll_detail_comment: LinearLayout? = null

    @JvmField
    @BindView(R2.id.left_btn)
    var leftBtn: ImageView? = null

    /**
     * True only while the user's finger is on the seek bar. The seek bar listener sets and clears
     * it, and updateProgress and onProgressChanged read it.
     */
    @JvmField
    var seeking = false

    /**
     * Created while the activity is constructed, so it posts to the main thread; onDestroy removes
     * all of its pending tasks.
     */
    @JvmField
    val hideHandler = Handler()

    /**
     * Hides the control overlay and the big state icon. It is posted 3 s after the video is
     * prepared and cancelled whenever a touch shows the overlay again.
     */
    @JvmField
    val hideRunnable = Runnable {
        ll_detail_comment!!.visibility = View.GONE
        iv_p_state_big!!.visibility = View.GONE
    }

    private fun updateProgress(
        buffered: Long,
        progress: Long,
        currentPosition: Long,
        duration: Long
    ) {
        // The time labels always update, but the bar is left alone during a drag so player
        // callbacks do not pull the thumb away from the user's finger. Max and progress are both
        // in milliseconds, matching seekTo.
        toalTime!!.text = formatTime(duration)
        currentTime!!.text = formatTime(currentPosition)
        if (!seeking) {
            video_seekBar!!.max = duration.toInt()
            video_seekBar!!.progress = currentPosition.toInt()
        }
    }

    override fun initView2() {
        ARouter.getInstance().inject(this)
        initVideoPlayer()
        // Theme type 0 gets one progress and thumb drawable pair; every other theme type gets the
        // red pair.
        if (AppThemeInstance.getInstance().getThemeType() == 0) {
            video_seekBar!!.progressDrawable =
                context.resources.getDrawable(R.drawable.video_seek_progress)
            video_seekBar!!.thumb =
                context.resources.getDrawable(R.drawable.simple_player_control_selector_holo_dark)
        } else {
            video_seekBar!!.progressDrawable =
                context.resources.getDrawable(R.drawable.red_simple_player_progress_horizontal_holo_dark)
            video_seekBar!!.thumb =
                context.resources.getDrawable(R.drawable.shape_red_seekbar_btn)
        }
        try {
            // Force the progress track height through ProgressBar's private fields
            val superclass: Class<*> = video_seekBar!!.javaClass.superclass.superclass
            val mMaxHeightField = superclass.getDeclaredField("mMaxHeight")
            mMaxHeightField.isAccessible = true
            mMaxHeightField[video_seekBar] = DensityUtils.dpToPx(2f)
            val mMinHeightField = superclass.getDeclaredField("mMinHeight")
            mMinHeightField.isAccessible = true
            mMinHeightField[video_seekBar] = DensityUtils.dpToPx(2f)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Splits whole seconds into hours, minutes and seconds, and drops the hour field when it is
     * zero. For example, 125000 ms gives 125 s, shown as "02:05", and 3725000 ms gives 3725 s,
     * which is 1 h 2 min 5 s, shown as "01:02:05". Any part below a whole second is dropped.
     */
    fun formatTime(millis: Long): String {
        val second = (millis / 1000).toInt() % 60
        val minute = (millis / 1000).toInt() / 60 % 60
        val hour = (millis / 1000).toInt() / 3600
        return if (hour > 0) {
            String.format("%02d:%02d:%02d", hour, minute, second)
        } else {
            String.format("%02d:%02d", minute, second)
        }
    }

    fun initVideoPlayer() {
        // Both icons start as the stop icon because startPlayLogic, at the end of this method,
        // begins playback; the player's own start button is hidden in favour of these icons.
        videoBtn!!.setImageResource(R.drawable.video_vertical_stop)
        iv_p_state_big!!.setImageResource(R.drawable.video_vertical_stop)
        videoPlayer!!.startButton.visibility = View.GONE
        videoPlayer!!.setTouchCallBack(object : XYVerticalVideoPlayer.TouchCallBack {
            override fun onTouch(event: MotionEvent) {
                // On finger lift, the icons are set from the current playing state, any pending
                // hide is cancelled and the overlay is shown. Since the hide is only posted on
                // prepare, the overlay then stays until onTap hides it.
                if (event.action == MotionEvent.ACTION_UP) {
                    if (videoPlayer!!.gsyVideoManager.isPlaying) {
                        videoBtn!!.setImageResource(R.drawable.video_vertical_stop)
                        iv_p_state_big!!.setImageResource(R.drawable.video_vertical_stop)
                    } else {
                        videoBtn!!.setImageResource(R.drawable.video_vertical_start)
                        iv_p_state_big!!.setImageResource(R.drawable.video_vertical_start)
                    }
                    hideHandler.removeCallbacks(hideRunnable)
                    ll_detail_comment!!.visibility = View.VISIBLE
                    iv_p_state_big!!.visibility = View.VISIBLE
                }
            }

            override fun onTap() {
                ll_detail_comment!!.visibility = View.GONE
                iv_p_state_big!!.visibility = View.GONE
            }
        })
        videoPlayer!!.setVideoAllCallBack(object : VideoAllCallBack {
            override fun onStartPrepared(url: String, vararg objects: Any) {}
            override fun onPrepared(url: String, vararg objects: Any) {
                // Starts the 3 s countdown that hides the overlay once the video is ready.
                hideHandler.postDelayed(hideRunnable, 3000)
            }

            override fun onClickStartIcon(url: String, vararg objects: Any) {}
            override fun onClickStartError(url: String, vararg objects: Any) {}
            override fun onClickStop(url: String, vararg objects: Any) {}
            override fun onClickStopFullscreen(url: String, vararg objects: Any) {}
            override fun onClickResume(url: String, vararg objects: Any) {}
            override fun onClickResumeFullscreen(url: String, vararg objects: Any) {}
            override fun onClickSeekbar(url: String, vararg objects: Any) {}
            override fun onClickSeekbarFullscreen(url: String, vararg objects: Any) {}
            // At the end of playback, the icons switch to start, the bar returns to 0 and the
            // overlay is shown again.
            override fun onAutoComplete(url: String, vararg objects: Any) {
                videoBtn!!.setImageResource(R.drawable.video_vertical_start)
                iv_p_state_big!!.setImageResource(R.drawable.video_vertical_start)
                video_seekBar!!.progress = 0
                ll_detail_comment!!.visibility = View.VISIBLE
                iv_p_state_big!!.visibility = View.VISIBLE
            }

            override fun onComplete(url: String, vararg objects: Any) {}
            override fun onEnterFullscreen(url: String, vararg objects: Any) {}
            override fun onClickStartThumb(url: String, vararg objects: Any) {}
            override fun onClickBlank(url: String, vararg objects: Any) {}
            override fun onClickBlankFullscreen(url: String, vararg objects: Any) {}
            override fun onTouchScreenSeekVolume(url: String, vararg objects: Any) {}
            override fun onTouchScreenSeekPosition(url: String, vararg objects: Any) {}
            override fun onTouchScreenSeekLight(url: String, vararg objects: Any) {}
            override fun onPlayError(url: String, vararg objects: Any) {}
            override fun onQuitFullscreen(url: String, vararg objects: Any) {}
            override fun onEnterSmallWidget(url: String, vararg objects: Any) {}
            override fun onQuitSmallWidget(url: String, vararg objects: Any) {}
        })

        // Every progress report from the player goes through updateProgress, which honours the
        // seeking flag.
        videoPlayer!!.setVideoProgressListener { buffered: Long, progress: Long, currentPosition: Long, duration: Long ->
            updateProgress(
                buffered,
                progress,
                currentPosition,
                duration
            )
        }

        video_seekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags seek the player. When updateProgress sets the progress, seeking is
                // false, so that change never triggers a seek.
                if (seeking) {
                    videoPlayer!!.seekTo(progress.toLong())
                    currentTime!!.text = formatTime(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seeking = false
                // Releasing the thumb clears seeking first, so player progress updates resume, and
                // then, when the video is not playing, simulates a tap on the player's start button.
                if (!videoPlayer!!.gsyVideoManager.isPlaying) {
                    videoBtn!!.setImageResource(R.drawable.video_vertical_stop)
                    iv_p_state_big!!.setImageResource(R.drawable.video_vertical_stop)
                    videoPlayer!!.startButton.performClick()
                }
            }
        })
        videoPlayer!!.setCoverImage(coverPath, R.drawable.vc_default_image_9_16)
        // The player is set up lazily with videoPath and tagged with it; playback only begins with
        // startPlayLogic further down.
        videoPlayer!!.setUpLazy(
            videoPath,
            true,
            null,
            null,
            null
        )
        videoPlayer!!.playTag = videoPath
        videoPlayer!!.backButton.visibility = View.GONE
        videoPlayer!!.fullscreenButton.setOnClickListener {
            videoPlayer!!.startWindowFullscreen(
                context,
                false,
                true
            )
        }
        videoPlayer!!.setupUi()
        videoPlayer!!.setAutoFullWithSize(true)
        videoPlayer!!.setShowPauseCover(true)
        videoPlayer!!.setReleaseWhenLossAudio(false)
        videoPlayer!!.setShowFullAnimation(false)
        videoPlayer!!.setIsTouchWiget(false)
        videoPlayer!!.startPlayLogic()
        videoPlayer!!.tvTotalTime.visibility = View.VISIBLE
    }

    override fun getContentView(): Int {
        return R.layout.activity_pai_preview
    }

    @OnClick(R2.id.left_btn, R2.id.iv_p_state, R2.id.iv_p_state_big)
    fun onViewClicked(view: View) {
        if (view.id == R.id.left_btn) {
            onBackPressed()
        } else if (view.id == R.id.iv_p_state || R.id.iv_p_state_big == view.id) {
            // The icons are chosen from the state before the toggle: a paused player gets the stop
            // icon and a playing one gets the start icon, ahead of the start-button click that
            // follows.
            if (!videoPlayer!!.gsyVideoManager.isPlaying) {
                videoBtn!!.setImageResource(R.drawable.video_vertical_stop)
                iv_p_state_big!!.setImageResource(R.drawable.video_vertical_stop)
            } else {
                videoBtn!!.setImageResource(R.drawable.video_vertical_start)
                iv_p_state_big!!.setImageResource(R.drawable.video_vertical_start)
            }
            videoPlayer!!.startButton.performClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MonitorRegistry.register(PlayerMonitor::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        VideoPlayerManager.release()
        // Pending hide tasks are dropped so hideRunnable cannot touch views after destruction; the
        // presenter is also destroyed and cleared.
        hideHandler.removeCallbacksAndMessages(null)
        if (presenter != null) {
            (presenter as BasePresenter<*>).destroy()
            presenter = null
        }
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerManager.pause()
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes automatically only on Wi-Fi; otherwise it stays paused as onPause left
        // it.
        if (CommonUtil.isWifiConnected(context)) {
            VideoPlayerManager.resume()
        }
    }
}
