/*
 * Collects a title, description, cover and publishing channel for a recorded short video, then
 * uploads and registers it through the presenter. submitForm starts a chain of presenter
 * callbacks. An optional cover upload comes first (handleMediaUploadFile). The video upload
 * follows, either directly (handleMediaConfigResult) or through an OSS config and setUpLoadImg
 * (handleOSSConfigResult), and both routes end in submitPaipai. handleCreatALPaipai then
 * publishes, links the material to a chosen activity, or finishes. Fields such as mediaId,
 * publishable, coverImagePath, uploadedCoverId, videoUrl and coverUrl are filled in that order,
 * and handleError dismisses the loading dialog when a step fails.
 */
package com.dravator.basic.subscribe.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import util.ImageLoader
import util.ToastHelper

import butterknife.BindView
import butterknife.OnClick

import dialog.LoadingDialogUtils
import dialog.MessageDialog

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.base.CommonResponse2
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.logic.material.UploadShotToActivityLogic
import com.dravator.basic.dao.logic.record.CreatALPaipaiLogic
import com.dravator.basic.dao.logic.record.MediaLoadLogic
import com.dravator.basic.dao.logic.record.MediaUploadFileLogic
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic
import com.dravator.basic.dao.logic.subscribe.OSSConfigLogic
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.PaiRefreshEvent
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent
import com.dravator.basic.dao.model.params.alrecord.CreatALPaipaiParams
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams
import com.dravator.basic.dao.model.params.material.UploadMaterialParams
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig
import com.dravator.basic.dao.model.response.material.MaterialBean
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean
import com.dravator.basic.dao.presenter.alrecord.PublishPaipaiPresenter
import com.dravator.basic.dao.wrapper.OnUploadListener
import com.dravator.basic.dao.wrapper.alrecord.PublishPaipaiWrapper
import com.dravator.basic.subscribe.R

import app.user.UserManager

import tracking.TopicTrackingState

import lj.AppFlavorConfig

import org.greenrobot.eventbus.EventBus

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * description 提交短视频信息界面
 */
@Route(path = "/subscribe/shortVideoActivity")
class ShortVideoCommitActivity : BaseActivity<PublishPaipaiPresenter>(), PublishPaipaiWrapper.View {
    /**
     * Filled by ARouter.inject in initView2 from the intent's "bundle" extra. getIntentData reads
     * it right after, so the launching route must carry that bundle and inject must run first, or
     * the lateinit read throws.
     */
    @Autowired(name = "bundle")
    lateinit var routeBundle: Bundle

    /**
     * Request code for MediaChooseActivity; onActivityResult accepts it only together with
     * RESULT_CODE, not RESULT_OK.
     */
    val mediaRequestCode = 10010
    /**
     * Request code for the activity chooser, whose result sets activityId and the linked-activity
     * label.
     */
    val activityRequestCode = 10020

    /**
     * Channel the video is created under. It is cleared to "" when refreshMediaChannels finds
     * several choices, which makes submitForm demand a pick while the channel row is visible.
     */
    var mediaId: String? = null
    var videoUrl: String? = null    // 上传保存视频到应用地址，传给活动接口用
    var coverUrl: String? = null    // 上传保存视频到应用地址，传给活动接口用
    /**
     * Server id of the uploaded cover, set in handleMediaUploadFile and sent as cover by
     * submitPaipai; stays null when no cover file was uploaded.
     */
    var uploadedCoverId: String? = null
    var title: String? = null
    var description: String? = null
    var filePath: String? = null   // 本地视频路径

    override fun getContentView(): Int {
        return R.layout.activity_paipai_commit
    }

    /**
     * Local cover path. It comes from the route bundle, is replaced by getFile when a video frame
     * can be extracted, and is replaced again by the cover editor result. When non-empty,
     * submitForm uploads it before the video.
     */
    var coverImagePath: String? = null
    /**
     * True when the channel's paipaiExamine rule value is 0 or the picker returned MEDIA_PUBLISH
     * 0; it decides whether the submit button is shown.
     */
    var publishable = false//是否自动发送渠道
    /**
     * Set by the save and submit clicks just before submitForm; only value 1 makes
     * handleCreatALPaipai call publishPaiPai.
     */
    var publishType = 0 // 0:保存，1:提交
    /**
     * A non-empty value makes the create or publish success path continue to uploadToActivity
     * instead of finishing the screen.
     */
    var activityId: String? = ""
    var activityName = ""

    /**
     * Order matters: inject fills routeBundle for getIntentData, and refreshMediaChannels then
     * sets channel visibility and button state. These first backgrounds are replaced by selector
     * drawables once updateSubmitState runs.
     */
    override fun initView2() {
        if (AppThemeInstance.getInstance().isBlueTheme) {
            tvSave.setBackgroundResource(R.drawable.btn_blue);tvSubmit.setBackgroundResource(R.drawable.btn_blue)
        } else {
            tvSave.setBackgroundResource(R.drawable.btn_red);tvSubmit.setBackgroundResource(R.drawable.btn_red)
        }
        ARouter.getInstance().inject(this)
        getIntentData()
        updateConnectActivityVisibility()
        addTextWatchers()
        refreshMediaChannels()
    }

    /**
     * 添加文本监听
     */
    fun addTextWatchers() {
        // The counter is rewritten on every change; for example, 12 characters shows "(12/50)".
        edFileName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tvTitleCount.text = "(" + s.length + "/50)"
            }

            override fun afterTextChanged(s: Editable) {}
        })
        edFileDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tvDescCount.text = "(" + s.length + "/300)"
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * 视频提交到应用后台
     */
    fun submitPaipai(url: String?) {
        // Last step of every upload path. It keeps the video url for uploadToActivity and asks the
        // presenter to create the record from the current title, description, mediaId and uploaded
        // cover id; the reply arrives in handleCreatALPaipai.
        videoUrl = url
        if (TextUtils.isEmpty(mediaId)) {
            ToastHelper.showToast(R.string.choose_main)
        }
        val creatALPaipaiParams = CreatALPaipaiParams()
        creatALPaipaiParams.username = UserManager.getInstance().orCreateUserInfo.username
        creatALPaipaiParams.mediaId = mediaId
        creatALPaipaiParams.title = title
        creatALPaipaiParams.setFileUrl(url)
        // Sent as the string "3" in the Paipai flavor and "1" otherwise.
        val channelType = if (AppFlavorConfig.isPaipaiFlavor()) 3 else 1
        creatALPaipaiParams.channelType = channelType.toString()
        creatALPaipaiParams.description = description
        creatALPaipaiParams.cover = uploadedCoverId
        if (presenter != null) {
            presenter.creatALPaipai(creatALPaipaiParams)
        }
    }

    // 封面图处理
    fun loadCoverImage() {
        // Width and height 0 skip scaling in getVideoThumbnail, so the full frame is written by
        // getFile, which also points coverImagePath at the new JPEG. Nothing is shown when no
        // frame can be read.
        val bitmap = getVideoThumbnail(filePath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND, 0, 0)
        val file = getFile(bitmap)
        if (file != null) {
            ImageLoader.load(ImageLoader.TYPE_ROUND, context, ivFileImage, file)
        }

    }

    /**
     * 提交
     */
    fun submitForm() {
        // A channel is required only while the channel row is visible, that is, when
        // refreshMediaChannels found more than one choice; otherwise mediaId was set
        // automatically.
        if (TextUtils.isEmpty(mediaId) && mChannelLayout!!.visibility == View.VISIBLE) {
            ToastHelper.showToast(getString(R.string.string_choose_publisher))
            return
        }
        if (TextUtils.isEmpty(edFileName.text)) {
            ToastHelper.showHintToast(getString(R.string.input_hint_file_name))
            return
        }
        // The trim drops leading and trailing characters up to and including a space, control
        // characters among them. title and description are read again by submitPaipai and
        // uploadToActivity.
        title = edFileName.text.toString().trim { it <= ' ' }
        description = edFileDesc.text.toString().trim { it <= ' ' }
        // The dialog stays up across the whole callback chain and is dismissed by the error
        // handlers, the upload failure callbacks or the final success handlers.
        LoadingDialogUtils.show(this, getString(if (publishType == 0) R.string.inputting else R.string.publishing))
        // The Paipai flavor sends the video through mediaUpload, with the result in
        // handleMediaConfigResult; other flavors fetch an OSS config and upload in
        // handleOSSConfigResult. In both, a present cover goes first and handleMediaUploadFile
        // resumes with the video.
        if (AppFlavorConfig.isPaipaiFlavor()) {    //排排
            if (!TextUtils.isEmpty(coverImagePath)) {//有封面图的先传封面图
                val uploadFileParams = UploadFileParams()
                uploadFileParams.file = File(coverImagePath)
                presenter.mediaUploadFile(uploadFileParams)
            } else {
                val uploadFileParams = UploadFileParams()
                uploadFileParams.file = File(filePath)
                presenter.mediaUpload(uploadFileParams)
            }
        } else {//非排排的流程
            if (!TextUtils.isEmpty(coverImagePath)) {//有封面图的先传封面图
                val uploadFileParams = UploadFileParams()
                uploadFileParams.file = File(coverImagePath)
                presenter.mediaUploadFile(uploadFileParams)
            } else {//视频oss拿去上传
                presenter.setOSSConfig(filePath, 1.toString())
            }
        }
    }

    /**
     * Failures are routed by the failing logic's class name. Create, publish, upload and activity
     * failures show the server message; a cover upload failure shows a fixed retry text. Both
     * dismiss the dialog, and other logic names are ignored here.
     */
    override fun handleError(isStatusError: Boolean, logicName: String?, errorCode: Int, errorMsg: String?) {
        if (OSSConfigLogic::class.java.name == logicName || CreatALPaipaiLogic::class.java.name == logicName || PublishPaiPaiLogic::class.java.name == logicName || MediaLoadLogic::class.java.name == logicName || UploadShotToActivityLogic::class.java.name == logicName) {
            ToastHelper.showToast(errorMsg)
            LoadingDialogUtils.dismiss()
        } else if (MediaUploadFileLogic::class.java.name == logicName) {
            ToastHelper.showToast("封面图上传失败，请重试")
            LoadingDialogUtils.dismiss()
        }
    }

    /**
     * Paipai-flavor video upload result. A null response or null data ends the chain here without
     * a message.
     */
    override fun handleMediaConfigResult(mediaUploadResponse: MediaUploadResponse?) {
        if (mediaUploadResponse == null || mediaUploadResponse.data == null) {
            return
        }
        submitPaipai(mediaUploadResponse.data.url)
    }

    /**
     * The cover is uploaded, so its id is kept for submitPaipai and the video is uploaded the same
     * way submitForm does when there is no cover.
     */
    override fun handleMediaUploadFile(response: InputFileResponse) {//视频oss拿去上传
        uploadedCoverId = response.id
        if (AppFlavorConfig.isPaipaiFlavor()) {//排排
            val uploadFileParams = UploadFileParams()
            uploadFileParams.file = File(filePath)
            presenter.mediaUpload(uploadFileParams)
        } else {//非排排的
            presenter.setOSSConfig(File(filePath).name, 1.toString())
        }
    }

    /**
     * Uploads the local video to the config's first object name (index 0); on success, the
     * config's first fileUrl becomes the video url passed to submitPaipai.
     */
    override fun handleOSSConfigResult(ossConfigBean: OSSConfigBean) {
        presenter.setUpLoadImg(
            ossConfigBean,
            0,
            ossConfigBean.objectName[0] as String?,
            filePath,
            object : OnUploadListener {
                override fun onConfigFailure() {
                    LoadingDialogUtils.dismiss()
                    ToastHelper.showToast("视频上传失败，请重试")
                }

                override fun onProgress(index: Int, currentSize: Long, totalSize: Long) {
                }

                override fun onSuccess(index: Int, objectKey: String?, eTag: String?) {
                    // The success callback is moved onto the UI thread before submitPaipai touches
                    // views and the presenter.
                    this@ShortVideoCommitActivity.runOnUiThread {
                        submitPaipai(ossConfigBean.fileUrl[0] as String?)
                    }
                }

                override fun onFailure(index: Int) {
                    LoadingDialogUtils.dismiss()
                    ToastHelper.showToast("视频上传失败，请重试")
                }
            }, 1
        )
    }

    /**
     * 刷新媒资
     */
    fun refreshMediaChannels() {
        // Chooses the channel. Each media entry's first PAIPAI service is checked for a
        // paipaiExamine rule; each match overwrites mediaId, channelName and publishable and adds
        // one to the count. One more is added when no entry has isOwner 1. Example: a single
        // matching entry that is not owned gives a count of 2, so the picker row appears; a single
        // matching owned entry gives 1 and is used directly.
        val mediaIdListBeans = UserManager.getInstance().orCreateUserInfo.getMediaList()
        // With no media entries the row is hidden, publishing is turned off and the user's own
        // media id is used.
        if (mediaIdListBeans.size <= 0) {
            dividerBelowMedia.visibility = View.GONE
            mChannelLayout.visibility = View.GONE
            publishable = false
            mediaId = UserManager.getInstance().getMediaId2()
            updateSubmitState()
            return
        }
        var channelName = ""
        var paipaiCount = 0
        var containsOwn = false
        for (i in mediaIdListBeans.indices) {
            val mediaIdList = mediaIdListBeans[i]
            if (mediaIdList.isOwner == 1) {
                containsOwn = true
            }
            val list = mediaIdList.serviceList
            var j = 0
            while (j < list.size) {
                if (TextUtils.equals(list[j].getCode(), "PAIPAI")) {
                    val rules = list[j].rule
                    for (rule in rules) {
                        if (TextUtils.equals(rule.code, "paipaiExamine")) {
                            mediaId = mediaIdList.mediaId
                            channelName = mediaIdList.name
                            publishable = rule.value == 0
                            paipaiCount++
                            break
                        }
                    }
                    // Only the first PAIPAI service of each entry is examined, whether or not it
                    // had the rule.
                    break
                }
                j++
            }
        }
        if (!containsOwn) paipaiCount++

        if (paipaiCount > 1) {
            // Cleared so that submitForm forces a choice; updateSubmitState is then deferred until
            // the picker result arrives.
            mediaId = ""
            dividerBelowMedia.visibility = View.VISIBLE
            mChannelLayout.visibility = View.VISIBLE

        } else {
            // A count of 0 or 1 keeps whatever the loop last stored and hides the picker.
            tvSelectChannel.text = channelName
            dividerBelowMedia.visibility = View.GONE
            mChannelLayout.visibility = View.GONE
            updateSubmitState()
        }
    }

    /**
     * 更新提交状态
     */
    fun updateSubmitState() {
        // Both buttons are marked selected and given the theme's selector background; submit stays
        // visible only when publishable is true.
        tvSave.isSelected = true
        tvSubmit.isSelected = true
        if (AppThemeInstance.getInstance().isBlueTheme) {
            tvSave.setBackgroundResource(R.drawable.next_step_selector)
            tvSubmit.setBackgroundResource(R.drawable.next_step_selector)
        } else {
            tvSave.setBackgroundResource(R.drawable.next_step_selector_red)
            tvSubmit.setBackgroundResource(R.drawable.next_step_selector_red)
        }
        if (publishable)
            tvSubmit.visibility = View.VISIBLE
        else
            tvSubmit.visibility = View.GONE

    }

    /**
     * 按个人中心配置显示关联活动入口
     */
    fun updateConnectActivityVisibility() {
        val config: PersonalCenterConfig? = AppThemeInstance.getInstance().personalCenterConfig
        // The row appears only when the config exists and eventMaterial is 1.
        llConnectActivity.visibility = if (config != null && config.eventMaterial == 1) View.VISIBLE else View.GONE
    }

    /**
     * Creation succeeded: an integral event and a list refresh are posted, and the server cover
     * url is kept for the activity material. publishType 1 then publishes, with the reply in
     * handlePublishPaiPai; otherwise the screen finishes or links to the chosen activity.
     */
    override fun handleCreatALPaipai(creatALPaipaiResponse: CreatPaipaiResponse) {
        EventBus.getDefault().post(AddIntegralEvent("", 0, 14))
        EventBus.getDefault().post(PaiRefreshEvent())
        coverUrl = creatALPaipaiResponse.cover
        if (publishType == 1) {
            val publishPaipaiParams = PublishPaipaiParams()
            publishPaipaiParams.id = creatALPaipaiResponse.id
            presenter.publishPaiPai(publishPaipaiParams)
        } else {
            if (TextUtils.isEmpty(activityId)) {
                LoadingDialogUtils.dismiss()
                ToastHelper.showToast(creatALPaipaiResponse._response)
                finishActivity()
            } else {
                uploadToActivity()
            }
        }
    }

    override fun handlePublishPaiPai(commonResponse: CommonResponse) {
        // Same branch as the save path: finish when no activity was chosen, otherwise link the
        // material to it.
        if (TextUtils.isEmpty(activityId)) {
            LoadingDialogUtils.dismiss()
            ToastHelper.showToast(commonResponse._response)
            finishActivity()
        } else {
            uploadToActivity()
        }
    }

    override fun handleUploadShot(response: CommonResponse2) {
        // End of the activity-link path.
        LoadingDialogUtils.dismiss()
        ToastHelper.showToast(R.string.upload_success)
        finishActivity()
    }

    fun finishActivity() {
        //更新个人中心信息
        if (!TextUtils.isEmpty(UserManager.getInstance().getMediaId2())) {
            val refreshUserInfoEvent = RefreshUserInfoEvent()
            refreshUserInfoEvent.setUserId(UserManager.getInstance().getUserId())
            EventBus.getDefault().post(refreshUserInfoEvent)
        }
        finish()
    }

    /**
     * 创建媒资
     */
    fun uploadToActivity() {
        // The material is built from state left by earlier steps: type 3, the title, the video url
        // stored by submitPaipai and the cover url from the create reply. info re-reads the
        // description field. The reply goes to handleUploadShot.
        val params = UploadMaterialParams()
        params.setActivityId(activityId)
        params.setInfo(edFileDesc.text.toString().trim { it <= ' ' })
        params.setSource(getString(R.string.app_name))
        params.setUploaderId(UserManager.getInstance().getUserId())
        params.setUploaderName(UserManager.getInstance().orCreateUserInfo.username)
        params.setOrgId(AppThemeInstance.getInstance().orgId)
        params.setOrgName(AppThemeInstance.getInstance().orgName)
        val materialBean = MaterialBean()
        materialBean.setType(3)
        materialBean.setTitle(title)
        materialBean.setUrl(videoUrl)
        materialBean.setCoverUrl(coverUrl)
        params.attach = materialBean

        presenter.uploadShotToActivity(params)
    }

    fun getFile(bitmap: Bitmap?): File? {
        // Writes the bitmap as a quality-100 JPEG to a timestamped file in the cache directory and
        // stores that path in coverImagePath as a side effect. A null bitmap returns null and
        // leaves coverImagePath unchanged; a write error is only printed, and the File is still
        // returned.
        if (bitmap == null) {
            return null
        }
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        coverImagePath = TopicTrackingState.CACHE_DIR + File.separator + System.currentTimeMillis() + "_temp.jpg"
        val file = File(coverImagePath)
        try {
            file.createNewFile()
            val fos = FileOutputStream(file)
            val isBm = ByteArrayInputStream(baos.toByteArray())
            var len = 0
            val buf = ByteArray(1024 * 100)
            while (isBm.read(buf).also { len = it } != -1) {
                fos.write(buf, 0, len)
            }
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    fun getIntentData() {
        // getInt returns 0 for a missing key, so both FILE_SOURCE 0 and an absent FILE_SOURCE show
        // the change-cover button.
        filePath = routeBundle.getString(FILE_PATH)
        coverImagePath = routeBundle.getString(COVER_IMAGE_PATH)
        loadCoverImage()
        if (routeBundle.getInt(FILE_SOURCE) == 0)
            tvChangeCover.visibility = View.VISIBLE

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 0 is the cover editor: the new path is shown and uploaded on submit.
        // mediaRequestCode with RESULT_CODE is the channel picker. activityRequestCode sets the
        // linked activity.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            coverImagePath = data!!.getStringExtra(COVER_IMAGE_PATH)
            ImageLoader.load(ImageLoader.TYPE_ROUND, context, ivFileImage, coverImagePath)
        } else if (requestCode == mediaRequestCode && resultCode == RESULT_CODE) {
            if (data != null) {
                mediaId = data.getStringExtra(MEDIA_ID)
                tvSelectChannel.text = data.getStringExtra(MEDIA_NAME)
                // A missing extra defaults to 1, which leaves publishable false and hides submit.
                publishable = data.getIntExtra(MEDIA_PUBLISH, 1) == 0
                updateSubmitState()
            }
        } else if (requestCode == activityRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            tvConnectActivity!!.text = data.getStringExtra("ACTIVITY_NAME")
            activityId = data.getStringExtra("ACTIVITY_ID")
        }
    }

    override fun onBackPressed() {
        // Back always asks for confirmation; confirming goes through finishActivity, so the
        // user-info refresh is posted there too.
        val dialog = MessageDialog(this)
            .build()
        dialog
            .setMessage(String.format(resources.getString(R.string.paipai_exit_edit)))
            .setPositiveButton(
                "确定"
            ) { _: View?, _: String? -> onExitConfirmed() }
            .setNegativeButton(
                "取消"
            ) { v -> onExitCancelled(v) }
            .setCancelable(
                true
            )
        dialog.show()
    }

    private fun onExitConfirmed() {
        finishActivity()
    }

    @OnClick(11375, 11414, 11636, 12663, 12690, 12468, 11642)
    fun onViewClicked(view: View) {
        // Handlers are chosen by view.id; save and submit share submitForm and differ only in
        // publishType.
        when (view.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
            R.id.tv_change_cover -> {
                // Navigates with request code 0, which the cover-editor branch of onActivityResult
                // expects; FILE_TYPE is passed as 2.
                ARouter.getInstance().build("/al/CoverEditActivity").withString(FILE_PATH, filePath).withString(COVER_IMAGE_PATH, coverImagePath).withInt(FILE_TYPE, 2).navigation(this, 0)
            }
            R.id.ll_channel_layout -> {
                // The current mediaId goes to the picker, and the result returns under
                // mediaRequestCode.
                MediaChooseActivity.startAction(this, mediaRequestCode, mediaId)
            }
            R.id.tv_save -> {
                publishType = 0
                submitForm()
            }
            R.id.tv_submit -> {
                publishType = 1
                submitForm()
            }
            R.id.iv_file_image -> {
                ARouter.getInstance().build("/subscribe/PaiPreviewActivity").withString("videoPath", filePath).withString("coverPath", coverImagePath).navigation(this)
            }
            R.id.ll_connect_activity -> {
                // The current selection is passed to the chooser, and its reply is read under
                // activityRequestCode.
                val bundle = Bundle()
                bundle.putString("ACTIVITY_ID", activityId)
                bundle.putString("ACTIVITY_NAME", activityName)
                bundle.putBoolean("FROM_PAI", true)
                ARouter.getInstance().build("/material/ActivityChooseActivity")
                    .with(bundle)
                    .navigation(this, activityRequestCode)
            }
        }
    }

    fun onExitCancelled(view: View) {
    }

    override fun setPresenter(presenter: PublishPaipaiWrapper.Presenter) {
        // The cast requires a PublishPaipaiPresenter; any other implementation throws
        // ClassCastException.
        this.presenter = presenter as PublishPaipaiPresenter
    }

    @BindView(11033)
    lateinit var edFileName: EditText

    @BindView(11010)
    lateinit var dividerBelowMedia: View

    @BindView(12665)
    lateinit var tvSelectChannel: TextView

    /**
     * Its visibility, set by refreshMediaChannels, also decides whether submitForm requires a
     * channel.
     */
    @BindView(11636)
    lateinit var mChannelLayout: LinearLayout

    @BindView(12704)
    lateinit var tvTitleCount: TextView

    @BindView(12504)
    lateinit var tvDescCount: TextView

    @BindView(11032)
    lateinit var edFileDesc: EditText

    @BindView(10850)    // 视频卡片
    lateinit var mCardView: CardView

    @BindView(11414)    // 封面
    lateinit var ivFileImage: ImageView

    @BindView(12468)    // 修改封面
    lateinit var tvChangeCover: TextView

    @BindView(11642)
    lateinit var llConnectActivity: LinearLayout

    @BindView(12484)
    lateinit var tvConnectActivity: TextView

    @BindView(12663)    // 保存
    lateinit var tvSave: TextView

    @BindView(12690)    // 提交保存
    lateinit var tvSubmit: TextView

    /**
     * Extra keys shared with the routes and pickers; RESULT_CODE is the channel picker's result
     * code and is checked instead of RESULT_OK.
     */
    companion object {
        const val RESULT_CODE = 10011
        const val FILE_TYPE = "FILE_TYPE"
        const val FILE_PATH = "FILE_PATH"
        const val COVER_IMAGE_PATH = "COVER_IMAGE_PATH"
        const val FILE_SOURCE = "FILE_SOURCE"
        const val MEDIA_ID = "media_id"
        const val MEDIA_NAME = "media_name"
        const val MEDIA_PUBLISH = "media_isPublishable"

        /**
         * 获取静态帧
         */
        @JvmStatic
        fun getVideoThumbnail(file: String?, kind: Int, width: Int, height: Int): Bitmap? {
            // A frame of the given kind is taken from the video, or null when none can be made.
            // Only when both width and height are positive is it scaled to that size, with the
            // first bitmap recycled.
            var bitmap: Bitmap? = null
            bitmap = ThumbnailUtils.createVideoThumbnail(file, kind)
            if (width > 0 && height > 0) {
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
            }
            return bitmap
        }
    }
}
