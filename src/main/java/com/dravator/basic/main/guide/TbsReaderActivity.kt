/*
 * Downloads an office document from officeUrl and shows it in a TbsReaderView placed inside the
 * li_root layout. onCreate sets the layout and calls initView, which wires the close button and
 * progress bar, attaches the reader view, and starts the download as its last step, so officeUrl
 * has to be set by then. Progress updates the bar on the UI thread. On success, openFile prepares
 * a temp folder, builds the reader's parameters, and opens the file. The reader view is stopped in
 * onDestroy.
 */
package com.dravator.basic.main.guide

import android.app.Activity
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import bh.FileDownloader
import bh.MediaUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.smtt.sdk.TbsReaderView
import com.vector.update_app.view.NumberProgressBar
import com.dravator.basic.main.R
import java.io.File
import java.lang.ref.WeakReference
import com.alibaba.android.arouter.launcher.ARouter

/**
 * TBS文档预览页面
 */
@Route(path = "/main/TbsReaderurl")
class TbsReaderActivity : Activity(), TbsReaderView.ReaderCallback {

    @JvmField
    @Autowired
    var officeUrl: String? = null

    /**
     * This folder under external storage is passed to the reader as "tempPath", and openFile
     * creates it when it is missing.
     */
    var tempDirectory = Environment.getExternalStorageDirectory().toString() + "/TbsReaderTemp"
    var readerView: TbsReaderView? = null
    var rootLayout: FrameLayout? = null
    var progressBar: NumberProgressBar? = null
    var closeButton: ImageButton? = null
    /**
     * Holds the last file handed to openFile.
     */
    var currentFile: File? = null

    private fun onCloseClicked(v: View){
        finish()
    }

    fun downloadFile() {
        val activityRef = WeakReference(this)
        FileDownloader.getInstance().download(officeUrl, MediaUtils.getDownloadDir(this), object : FileDownloader.DownloadCallback {
            override fun onSuccess(file: File) {
                val activity = activityRef.get() ?: return
                if (activity.isFinishing || activity.isDestroyed) return
                activity.openFile(file)
            }

            override fun onFailure() {

            }

            // Progress is posted with runOnUiThread because the callback may arrive off the main
            // thread, and the value goes straight to the NumberProgressBar.
            override fun onProgress(progress: Int) {
                val activity = activityRef.get() ?: return
                activity.runOnUiThread { activity.progressBar?.progress = progress }
            }

        })
    }


    override fun onCallBackAction(actionType: Int?, arg1: Any?, arg2: Any?) {

    }

    /**
     * Only openFile uses this, and only as a fallback when readerView is still null; initView
     * builds its instance directly.
     */
    fun createReaderView(): TbsReaderView {
        return TbsReaderView(this, this)
    }

    fun initView() {
        ARouter.getInstance().inject(this)
        closeButton = findViewById(R.id.right_btn)
        closeButton?.setImageResource(R.drawable.ic_url_close)
        closeButton?.visibility = View.VISIBLE
        closeButton?.setOnClickListener(::onCloseClicked)

        progressBar = findViewById(R.id.number_progress_bar)
        readerView = TbsReaderView(this, this)
        rootLayout = findViewById(R.id.li_root)
        rootLayout?.addView(readerView)

        downloadFile()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tbs_reader)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        readerView?.onStop()
    }

    fun openFile(file: File) {
        currentFile = file
        val tempDir = File(tempDirectory)
        if (!tempDir.exists()) {
            // mkdir creates only the last path segment. A failure is only logged, and openFile
            // still goes on to hand the path to the reader.
            if (!tempDir.mkdir()) { //创建文件夹
                Log.d("print", "创建/TbsReaderTemp失败！！！！！")
            }
        }

        val params = Bundle()
        params.putString("filePath", file.toString())
        params.putString("tempPath", tempDirectory)

        if (readerView == null) {
            readerView = createReaderView()
        }

        // The file type comes from MediaUtils.getFileType on the full path. The reader's openFile
        // runs on the UI thread, and only when preOpen returns true; otherwise nothing is shown.
        if (readerView?.preOpen(MediaUtils.getFileType(file.toString()), false) == true) {
            runOnUiThread { readerView?.openFile(params) }
        }
    }

}
