/*
 * Lets the user write a text post with up to nine images or one video, either new or as an edit of
 * an existing post passed in the intent. The screen keeps the chosen media in mediaAdapter, where
 * an item flagged isAddBtn acts as the "+" tile. Picker and camera results come back through
 * onActivityResult and rebuild or extend that list. Publishing first uploads only media that have
 * no server ID yet through viewModel.uploadFiles. It then calls submitDynamic with the
 * comma-joined file IDs, and submitDynamic drives the loading dialog and closes the screen on
 * success.
 */
package net.dravator.topics.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import androidx.activity.viewModels

import app.user.UserManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.CommonDialogFragment
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.SelectedMediaData
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia

import ralreno.SpaceItemDecoration
import bh.CommentDialogHelper
import com.dravator.basic.news.widget.header.AreaSelectDialog
import dialog.LoadingDialogUtils
import media.SelectedMediaAdapter
import app.support.NavigationHelper
import net.dravator.topics.R
import net.dravator.topics.databinding.ScActivityCreateDynamicsBinding
import org.jetbrains.anko.intentFor
import app.permission.ActivityResultHelper
import state.RequestState
import viewmodel.CacheMonitor
import java.util.UUID

/**
 * 创建动态
 */
@Route(path = "/topics/CreateDynamicsActivity")
class CreateDynamicsActivity : BaseTitleActivity<ScActivityCreateDynamicsBinding>() {

    /**
     * Intent extra keys that callers use to pass the topic, plate, hint text and an existing post
     * to edit.
     */
    companion object {
        const val TOPIC_ID = "TOPIC_ID"
        const val TOPIC_NAME = "TOPIC_NAME"
        const val TOPIC_BBS_NAME = "TOPIC_BBS_NAME"
        const val PLATE_CODE = "PLATE_CODE"
        const val EDIT_HINT = "EDIT_HINT"
        const val EDIT_POST_DATA = "EDIT_POST_DATA"

        /** 帖子最大可选择 9 个媒体文件。XXX_NUM 用于配置不同媒体文件可选个数。 */
        const val MAX_SELECT_IMG_NUM = 9

        /**
         * One video per post; choosing a video removes the "+" tile, so images and a video are
         * never mixed through the picker.
         */
        const val MAX_SELECT_VIDEO_NUM = 1
    }

    /**
     * Supplies the upload and submit calls; each returns an observable whose result this screen
     * watches.
     */
    val viewModel: CacheMonitor by viewModels()

    /**
     * These read their extras lazily on first access, so they are null when the caller did not put
     * the key in the intent.
     */
    val editHint by lazy { intent.getStringExtra(EDIT_HINT) }
    val topicId by lazy { intent.getStringExtra(TOPIC_ID) }
    val topicName by lazy { intent.getStringExtra(TOPIC_NAME) }
    val plateCode by lazy { intent.getStringExtra(PLATE_CODE) }
    /**
     * When this is non-null the screen is in edit mode: initData fills the text and media from it,
     * and submitDynamic sends its id.
     */
    val editPostData by lazy { intent.getParcelableExtra<PostData>(EDIT_POST_DATA) }

    /** 已上传图片与 ID 映射，key 为路径，value 为 ID */
    val uploadedPathIds = hashMapOf<String, String>()

    /**
     * Holds the selected media plus at most one "+" tile, and handles taps on the delete icon and
     * on the thumbnail.
     */
    val mediaAdapter = SelectedMediaAdapter().apply {
        addChildClickViewIds(R.id.iv_del, R.id.iv_image)
        setOnItemChildClickListener { adapter, view, position ->
            val selectedAdapter = adapter as SelectedMediaAdapter
            // Paths are read before any removal, so the preview receives the list as it was when
            // tapped.
            val mediaPaths = selectedAdapter.getPathList()
            when (view.id) {
                R.id.iv_del -> {
                    adapter.removeAt(position)
                    // After a delete the list drops below the limit, so a "+" tile with mediaType
                    // 0 is appended if none is left. For example, deleting the only video leaves
                    // an empty list, and a "+" tile is added back.
                    if (selectedAdapter.data.none { it.isAddBtn }) {
                        // 没有 “+” 了就补上
                        selectedAdapter.addData(
                            SelectedMediaData(mediaType = 0)
                        )
                    }
                }

                else -> {
                    // The same click id serves both the "+" tile and real thumbnails, and the
                    // item's isAddBtn flag decides which action runs.
                    val item = selectedAdapter.getItem(position)
                    if (item.isAddBtn) {
                        // 添加图片
                        showMediaChooser()
                    } else {
                        // 预览
                        ActivityResultHelper.startForResult(
                            this@CreateDynamicsActivity,
                            this@CreateDynamicsActivity.intentFor<MediaPreviewActivity>(
                                "MEDIA_LIST" to mediaPaths,
                                "MEDIA_TYPE" to item.mediaType,
                                "SELECT_INDEX" to position,
                                "SHOW_DEL_BTN" to true
                            ),
                            MediaPreviewResultCallback(adapter)
                        )
                    }
                }
            }
        }
    }

    /**
     * 选择媒体的对话框
     */
    lateinit var selectMediaDialog: CommonDialogFragment

    /**
     * Confirmation shown on back: the left button only closes the dialog and the right button
     * finishes the activity and discards the draft.
     */
    val exitDialog: CommonDialogFragment by lazy {
        CommonDialogFragment.Builder().setLayoutId(R.layout.sc_dialog_layout_exit).build { root ->
            root.findViewById<View>(R.id.tv_left).setOnClickListener {
                exitDialog.dismiss()
            }
            root.findViewById<View>(R.id.tv_right).setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Kept so that showLoading does not stack a second dialog and dismissLoading can close the
     * current one.
     */
    var loadingDialog: Dialog? = null

    /**
     * A new post starts with just the "+" tile. An edited post rebuilds its media list from the
     * server files.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (editPostData == null) {
            mediaAdapter.setChooseImageList(
                listOf(
                    SelectedMediaData(mediaType = 0)
                )
            )
        } else {
            editPostData?.let { data ->
                if (!topicName.isNullOrEmpty()) {
                    viewBinding.scTopic.visibility = View.VISIBLE
                    viewBinding.scTopic.text = getString(R.string.topic_name_format, topicName)
                } else {
                    viewBinding.scTopic.visibility = View.GONE
                }
                viewBinding.etContent.setText(data.content)
                var containVideo = false
                val localMediaList = ArrayList<SelectedMediaData>()
                data.files?.forEach {
                    // Records path to server ID so that files picked again from the gallery keep
                    // their ID and are not uploaded a second time.
                    uploadedPathIds[it.path!!] = it.id!!
                    val mediaType =
                        if (it.fileType == 1) PictureMimeType.ofImage() else PictureMimeType.ofVideo()
                    // fileType 1 maps to image; any other value is treated as video.
                    val localMedia = LocalMedia().apply {
                        setPath(it.path)
                        setMimeType(if (it.fileType == 1) PictureMimeType.ofImage() else PictureMimeType.ofVideo())
                    }
                    localMediaList.add(
                        SelectedMediaData(
                            mediaType = mediaType, localMedia = localMedia, id = it.id
                        )
                    )
                    if (mediaType == PictureMimeType.ofVideo()) {
                        containVideo = true
                    }
                }
                mediaAdapter.setChooseImageList(localMediaList)
                // The "+" tile is added only when there is no video and there is room. For
                // example, 3 server images give 3 items, which is under 9, so the tile is added
                // and the list has 4 items.
                if (!containVideo && mediaAdapter.itemCount < MAX_SELECT_IMG_NUM) {
                    mediaAdapter.addData(
                        SelectedMediaData(mediaType = 0)
                    )
                }
            }
        }

    }

    /**
     * Sets up the title bar actions, the content watcher, the media grid and the topic label.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleLine.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2)
        titleBar.run {
            visibility = View.VISIBLE
            setLeftBtn(0, R.mipmap.ic_back_black) {
                showExitDialog()
            }
            // The publish button checks login first, then ignores blank text, and then splits the
            // media into items already on the server and items still to be uploaded.
            setRightBtn(getString(R.string.short_public_tv), 0) {
                if (!UserManager.getInstance().hasUserId()) {
                    NavigationHelper.startLogin(this@CreateDynamicsActivity.context)
                    return@setRightBtn
                }
                val contentLength = viewBinding.etContent.text.toString().trim().length
                // Whitespace-only content counts as empty because the text is trimmed, and the tap
                // does nothing.
                if (contentLength == 0) {
                    return@setRightBtn
                }
                val allMedia = mediaAdapter.getPathList()
                if (allMedia.isEmpty()) {
                    submitDynamic()
                    return@setRightBtn
                }
                // An item without an ID has not been uploaded yet; items with an ID are reused by
                // their existing ID.
                val pickedMedia =
                    mediaAdapter.data.filter { !it.isAddBtn && TextUtils.isEmpty(it.id) }
                val uploadedMedia =
                    mediaAdapter.data.filter { !it.isAddBtn && !TextUtils.isEmpty(it.id) }
                val uploadedIdList = uploadedMedia.map { it.id.toString() }
                // When every item already has an ID, nothing is uploaded and the existing IDs go
                // straight to submitDynamic.
                if (pickedMedia.isEmpty()) {
                    submitDynamic(uploadedIdList.joinToString(","))
                    return@setRightBtn
                }
                val pathList = ArrayList<String>()
                pickedMedia.forEach { media ->
                    val path = media.path
                    // Videos given as content URIs are copied to a file path under a random UUID
                    // name before upload. All other items are uploaded by their path as it is.
                    if (!(media.mediaType == PictureMimeType.ofVideo() && PictureMimeType.isContent(
                            path
                        ))
                    ) {
                        pathList.add(media.path)
                    } else {
                        pathList.add(
                            AreaSelectDialog.uriToPath(
                                context, Uri.parse(path), UUID.randomUUID().toString()
                            )
                        )
                    }
                }
                // If plateCode is null the tap ends here and nothing is uploaded. Otherwise
                // UploadResultHandler receives the upload result together with the IDs of the
                // media already on the server.
                viewModel.uploadFiles(
                    pathList, plateCode ?: return@setRightBtn
                ).observe(this@CreateDynamicsActivity, UploadResultHandler(
                    this@CreateDynamicsActivity,
                    uploadedIdList.joinToString(",")
                ))
            }
            // The publish text starts light gray.
            setRightBtnTextColor(Color.LTGRAY)
        }
        viewBinding.etContent.addTextChangedListener(ContentTextWatcher(viewBinding, this))
        viewBinding.recyclerView.adapter = mediaAdapter
        // The count check keeps a repeated initWidget call from adding the 9dp spacing twice.
        if (viewBinding.recyclerView.itemDecorationCount == 0) {
            viewBinding.recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    CommentDialogHelper.dp2px(
                        viewBinding.recyclerView.context, 9f
                    ).toInt(),
                    CommentDialogHelper.dp2px(
                        viewBinding.recyclerView.context, 9f
                    ).toInt(),
                )
            )
        }
        if (!TextUtils.isEmpty(editHint)) {
            viewBinding.etContent.hint = editHint
        }
        viewBinding.scTopic.run {
            if (!topicName.isNullOrEmpty()) {
                visibility = View.VISIBLE
                text = getString(R.string.topic_name_format, topicName)
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * 绑定选择媒体对话框中的按钮
     */
    fun bindChooseMediaButtons(layout: View) {
        // Connects the four buttons of the chooser sheet; each action also dismisses the sheet.
        layout.findViewById<Button>(R.id.btn_take).setOnClickListener(::onTakePhotoClick)
        layout.findViewById<Button>(R.id.line_two).setOnClickListener(::onPickImageClick)
        layout.findViewById<Button>(R.id.line_three).setOnClickListener(::onPickVideoClick)
        layout.findViewById<View>(R.id.btnCancel).setOnClickListener(::onCancelMediaClick)
    }

    fun onTakePhotoClick(v: View) {
        openCamera2()
        selectMediaDialog.dismiss()
    }

    /**
     * The current local media are passed as the preselection. The result with code 188 then
     * replaces the whole list with whatever stays selected.
     */
    fun onPickImageClick(v: View) {
        openGallery2(
            PictureMimeType.ofImage(), maxSelectNum = MAX_SELECT_IMG_NUM, dataList = mediaAdapter.getLocalMediaList()
        )
        selectMediaDialog.dismiss()
    }

    fun onPickVideoClick(v: View) {
        // The video picker starts with an empty selection, so picking a video replaces any images
        // that were chosen.
        openGallery2(
            PictureMimeType.ofVideo(), maxSelectNum = MAX_SELECT_VIDEO_NUM, dataList = arrayListOf()
        )
        selectMediaDialog.dismiss()
    }

    fun onCancelMediaClick(v: View) {
        selectMediaDialog.dismiss()
    }

    fun openCamera2() {
        // Camera results come back with request code 909 and are appended to the grid rather than
        // replacing it.
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage()) // 图片选择模式，也可单独只拍照。ofVideo
            .compress(true)
            .forResult(909)
    }

    fun showMediaChooser() {
        // When the first item is an image, the image-only sheet layout is used; otherwise the
        // sheet that also offers video is shown.
        val isImg =
            mediaAdapter.data.isNotEmpty() && mediaAdapter.data[0].mediaType == PictureMimeType.ofImage()
        selectMediaDialog = CommonDialogFragment.Builder()
            .setLayoutId(if (isImg) R.layout.sc_dialog_layout_choose_image else R.layout.sc_dialog_layout_choose_media)
            .setCancelOutside(true).setGravity(android.view.Gravity.BOTTOM).setAnimStyle(R.style.ActionSheetDialogAnimation)
            .setFullWidth(true).build(::bindChooseMediaButtons)
        selectMediaDialog.show(supportFragmentManager)
    }

    /**
     * Multi-select gallery with compression and a 120-second recording limit. The result returns
     * with request code 188.
     */
    fun openGallery2(mimeType: Int, maxSelectNum: Int, dataList: List<LocalMedia>) {
        PictureSelector.create(this).openGallery(mimeType)
            .maxSelectNum(maxSelectNum)// 最大选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(2)// 多选
            .previewImage(true)// 是否可预览图片
            .previewVideo(true)// 是否可预览视频
            .enablePreviewAudio(true) // 是否可播放音频
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true)
            .enableCrop(false)// 是否裁剪 多图模式下关闭
            .compress(true)// 是否压缩
            .synOrAsy(true)
            .glideOverride(160, 160)
            .hideBottomControls(true)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .selectionMedia(dataList)
            .previewEggs(true)
            .minimumCompressSize(1000)
            .recordVideoSecond(120)
            .forResult(188)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Cancelled or failed pickers return without a RESULT_OK code and leave the list
            // unchanged.
            when (requestCode) {
                188 -> {
                    val mediaList = PictureSelector.obtainMultipleResult(data)
                    val list = arrayListOf<SelectedMediaData>()
                    var containVideo = false
                    mediaList.forEach {
                        list.add(
                            SelectedMediaData(
                                mediaType = it.mimeType, localMedia = it, id = uploadedPathIds[it.path]
                            )
                        )
                        containVideo = it.mimeType == PictureMimeType.ofVideo()
                    }
                    // The "+" tile is appended only when the new list has fewer than 9 items and
                    // no video.
                    if (list.size < MAX_SELECT_IMG_NUM && !containVideo) {
                        list.add(
                            SelectedMediaData(mediaType = 0)
                        )
                    }
                    mediaAdapter.setChooseImageList(list)
                }

                909 -> {
                    val mediaList = PictureSelector.obtainMultipleResult(data)
                    mediaList.forEach {
                        // Each photo is inserted before the last item, which is where the "+" tile
                        // sits. For example, 8 images plus the tile make 9 items. Inserting a
                        // photo gives 10, and removing index 9 drops the tile, leaving 9 images.
                        mediaAdapter.addData(
                            mediaAdapter.itemCount - 1, SelectedMediaData(
                                mediaType = it.mimeType, localMedia = it
                            )
                        )
                        if (mediaAdapter.itemCount > MAX_SELECT_IMG_NUM) {
                            mediaAdapter.removeAt(MAX_SELECT_IMG_NUM)
                        }
                    }
                }
            }

        }
    }

    fun showExitDialog() {
        // Skips the show call while the dialog is already visible, so repeated back presses do not
        // show it twice.
        if (!exitDialog.isVisible) {
            exitDialog.show(supportFragmentManager)
        }
    }

    fun showLoading() {
        // Creates a new dialog only when none is currently showing, because each Loading emission
        // calls this method.
        if (loadingDialog?.isShowing != true) {
            loadingDialog = LoadingDialogUtils.showLoadingDialog(
                this@CreateDynamicsActivity, "正在提交...", false
            ) {
            }
        }
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * The ids parameter is the comma-joined list of server file IDs and is empty for text-only
     * posts. The post id is null for a new post.
     */
    fun submitDynamic(ids: String = "") {
        val title = viewModel.editArticle(
            editPostData?.id,
            plateCode,
            topicId,
            viewBinding.etContent.text.toString().trim(),
            viewBinding.etContent.text.toString().trim(),
            fileId = ids
        )
        // Success sets RESULT_OK and closes the screen. Error hands the error to handleError and
        // keeps the draft on screen so the user can try again.
        title.observe(this) {
            when (it) {
                RequestState.Loading -> {
                    showLoading()
                }

                is RequestState.Success -> {
                    setResult(RESULT_OK)
                    dismissLoading()
                    finish()
                }

                is RequestState.Error -> {
                    it.handleError()
                    dismissLoading()
                }
            }
        }
    }
}
