/*
 * Collects a report against a piece of content: the user ticks reasons from a fixed grid, types a
 * description and attaches up to three compressed images, then submits them through the presenter.
 * initView2 injects the routed extras first, then builds the title bar, the two grids and the
 * character counter. Each reason tap calls updateSubmitState to toggle the confirm button. The
 * picker returns through onActivityResult, which replaces selectedMedia, the list that
 * getPicPaths, openPreview and the picker itself all read. submitReport disables the button until
 * handleError enables it again or handlePostReportInfo closes the screen.
 */
package com.dravator.basic.main.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.ToastHelper
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.params.allive.ALAddInformParams
import com.dravator.basic.dao.presenter.allive.ALLiveReportPresenter
import com.dravator.basic.dao.wrapper.allive.ALLiveReportWrapper
import com.dravator.basic.main.R
import com.dravator.luck.picture.lib.PictureExternalPreviewActivity
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import app.support.NavigationHelper
import app.user.UserManager
import adapter.BaseAdapter
import adapter.PicAdapter
import adapter.ReasonAdapter
import entity.ReportReasonItem

@Route(path = "/main/LiveReportActivity")
class LiveReportActivity : BaseActivity<ALLiveReportPresenter>(), ALLiveReportWrapper.View {
    /**
     * ButterKnife binds these views by resource id; as lateinit properties they throw if read
     * before that binding has happened.
     */
    @BindView(12999)
    lateinit var tvNum: TextView

    @BindView(12790)
    lateinit var titleTv: TextView

    @BindView(11997)
    lateinit var leftBtn: ImageButton

    @BindView(12473)
    lateinit var rlReason: RecyclerView

    @BindView(11445)
    lateinit var etReason: EditText

    @BindView(12470)
    lateinit var rlPics: RecyclerView

    /**
     * The confirm button in the title bar; its enabled flag also keeps a report from being sent
     * twice while a request is in flight.
     */
    @BindView(12429)
    lateinit var rightTv: TextView

    /**
     * Both adapters are created in initAdapters, so nothing may touch them before initView2 has
     * run it.
     */
    lateinit var reasonAdapter: ReasonAdapter
    lateinit var picAdapter: PicAdapter

    /**
     * Routed extras that ARouter injection fills in initView2 under the same key names; any key
     * that is absent keeps the value declared here.
     */
    @Autowired
    @JvmField
    var title: String? = null

    @Autowired
    @JvmField
    var mediaId: String? = null

    @Autowired
    @JvmField
    var contentId: String? = null

    /**
     * Decides whether mediaId or contentId is reported, and mapReportType turns it into the report
     * type; it stays 0 when not passed, which maps to type 1.
     */
    @Autowired
    @JvmField
    var contentType: Int = 0

    /**
     * Images picked so far. It is passed to the picker as its preselection, to the preview screen
     * and to getPicPaths, and each picker result replaces it wholesale.
     */
    var selectedMedia: ArrayList<LocalMedia>? = ArrayList()
    override fun getContentView(): Int {
        return R.layout.activity_report
    }

    /**
     * Injection must come first so that title, the ids and contentType are set before anything
     * reads them; the adapters must exist before any click reaches updateSubmitState.
     */
    override fun initView2() {
        ARouter.getInstance().inject(this)
        initTitleBar()
        initAdapters()
        bindReasonTextWatcher()
    }
    /**
     * Refreshes the counter label after every edit with the description's current length, e.g.
     * typing "abc" formats report_reason_text_num with 3.
     */
    fun bindReasonTextWatcher() {
        etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                tvNum.text = getString(R.string.report_reason_text_num, etReason.text.toString().length)
            }
        })


    }
    /**
     * Confirm is enabled when at least one of a ticked reason, a non-empty description or an
     * attached image is present, and is greyed out with the disabled colour only when all three
     * are missing.
     */
    fun updateSubmitState() {
        val hasReason = !TextUtils.isEmpty(reasonAdapter.getSelectedReasons())
        val hasDesc = !TextUtils.isEmpty(etReason.text.toString())
        val hasPic = getPicPaths().isNotEmpty()
        if (!hasReason && !hasDesc && !hasPic) {
            rightTv.isEnabled = false
            rightTv.setTextColor(context.resources.getColor(R.color.color_center_bg_c0_99))
        } else {
            rightTv.isEnabled = true
            rightTv.setTextColor(context.resources.getColor(R.color.common_title))
        }
    }
    /**
     * Maps each selected item to its compressed file path in selection order; an empty selection
     * yields an empty list, and a null compressPath is kept as a null entry.
     */
    fun getPicPaths(): List<String?> {
        val list: MutableList<String?> = ArrayList()
        for (localMedia in selectedMedia!!) {
            list.add(localMedia.compressPath)
        }
        return list
    }
    /**
     * Sets up two three-column grids: the reason grid built from five fixed labels in the order
     * given, and the picture grid whose add tile opens the picker.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun initAdapters() {
        rlReason.isNestedScrollingEnabled = false
        val reasonLayoutManager = GridLayoutManager(this, 3)
        rlReason.layoutManager = reasonLayoutManager
        rlPics.isNestedScrollingEnabled = false
        val picLayoutManager = GridLayoutManager(this, 3)
        rlPics.layoutManager = picLayoutManager
        val reasons = arrayOf("低俗色情", "广告", "虚假新闻", "暴力", "其他")
        val reasonsViewData: MutableList<ReportReasonItem> = ArrayList()
        for (i in reasons.indices) {
            val item = reasons[i]
            val reportReasonItem = ReportReasonItem()
            reportReasonItem.setReason(item)
            reasonsViewData.add(reportReasonItem)
        }
        reasonAdapter = ReasonAdapter(this, reasonsViewData)
        rlReason.adapter = reasonAdapter
        picAdapter = PicAdapter(this, object : PicAdapter.OnAddPicClickListener {
            override fun onAddPicClick() {
                openPictureSelector()
            }
        })
        rlPics.adapter = picAdapter
        // The toggle works on the item fetched from the adapter's data at the clicked position, so
        // a second tap on the same reason deselects it; the whole grid is then redrawn and confirm
        // is re-evaluated.
        reasonAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<ReportReasonItem> {
            override fun onItemClick(position: Int, data: ReportReasonItem) {
                val isSelect = data.isSelected()
                val reportReasonItem = reasonAdapter.getData()[position] as ReportReasonItem
                reportReasonItem.setSelected(!isSelect)
                reasonAdapter.notifyDataSetChanged()
                updateSubmitState()
            }
        })
        // A tap on any picture opens the preview of the whole selection rather than of the tapped
        // one.
        picAdapter.setOnPicClickListener(object : PicAdapter.OnPicClickListener {
            override fun onPicClick(position: Int, view: View) {
                openPreview()
            }
        })
    }
    /**
     * Confirm starts disabled and grey, the same state updateSubmitState gives when nothing has
     * been entered.
     */
    fun initTitleBar() {
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        titleTv.visibility = View.VISIBLE
        titleTv.text = getString(R.string.al_live_report)
        rightTv.visibility = View.VISIBLE
        rightTv.isEnabled = false
        rightTv.text = "确认"
        rightTv.setTextColor(context.resources.getColor(R.color.color_center_bg_c0_99))
        leftBtn.setOnClickListener {
            onBackClick(it)
        }
        rightTv.setOnClickListener {
            onSubmitClick(it)
        }
    }
    private fun onBackClick(view: View) {
        finish()
    }
    /**
     * A signed-in user submits at once; otherwise the login screen opens and nothing is sent, so
     * confirm must be tapped again after signing in.
     */
    private fun onSubmitClick(view: View) {
        if (UserManager.getInstance().hasUserId()) {
            submitReport()
        } else {
            NavigationHelper.toLogin(activity)
        }
    }
    /**
     * Shows the failure text and enables the confirm button that submitReport disabled, so the
     * user can try again.
     */
    override fun handleError(isStatusError: Boolean, tag: String?, code: Int, message: String?) {
        ToastHelper.show(message)
        rightTv.isEnabled = true
    }
    /**
     * Only a non-null response shows the success message and closes the screen.
     */
    override fun handlePostReportInfo(response: CommonResponse?) {
        if (response != null) {
            ToastHelper.show(getString(R.string.report_success))
            finish()
        }
    }
    /**
     * Disables confirm before building the request so that a second tap cannot send it again while
     * the first is pending.
     */
    fun submitReport() {
        rightTv.isEnabled = false
        val params = ALAddInformParams()
        params.setTitle(title)
        // For example contentType 46 sends mediaId with type 2, while contentType 14 sends
        // contentId with type 3.
        params.setContentId(if (contentType == 46) mediaId else contentId)
        params.setType(mapReportType(contentType))
        params.setAccusationType(reasonAdapter.getSelectedReasons())
        params.setAccusationReason(etReason.text.toString())
        val pics = getPicPaths()
        if (pics != null && pics.size > 0) {
            params.setFiles(getPicPaths())
        }
        presenter.postReportInfo(params)
    }
    /**
     * Opens the gallery for images only, allowing one to three picks with a camera tile,
     * compression on and the current selection preselected; the result returns to onActivityResult
     * under request code 188.
     */
    fun openPictureSelector() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(3)
            .minSelectNum(1)
            .imageSpanCount(3)
            .selectionMode(2)
            .previewImage(true)
            .previewVideo(false)
            .enablePreviewAudio(false)
            .isCamera(true)
            .isZoomAnim(true)
            .enableCrop(false)// 是否裁剪
            .withAspectRatio(1, 1)// 裁剪比例
            .circleDimmedLayer(false)// 是否是圆形裁剪
            .compress(true)// 是否压缩
            .synOrAsy(true)
            .glideOverride(160, 160)// int glideOverrideX, int glideOverrideY
            .hideBottomControls(true)
            .isGif(false)// 是否显示gif图片
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .selectionMedia(selectedMedia)
            .previewEggs(true)
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .recordVideoSecond(10)
            .forResult(188)
    }
    /**
     * Hands the whole current selection to the external preview screen under the
     * "previewSelectList" extra.
     */
    fun openPreview() {
        val intent = Intent(this, PictureExternalPreviewActivity::class.java)
        intent.putParcelableArrayListExtra("previewSelectList", selectedMedia)
        startActivity(intent)
    }
    /**
     * Only a successful result for request 188 is handled. selectedMedia takes the returned list
     * as it is, and the picture grid is given the new list and redrawn only when that list is
     * non-empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    val list = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>?
                    selectedMedia = list
                    if (list != null && !list.isEmpty()) {
                        picAdapter.setList(selectedMedia)
                        picAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Casts the wrapper presenter to the concrete type that submitReport calls postReportInfo on.
     */
    override fun setPresenter(presenter: ALLiveReportWrapper.Presenter) {
        this.presenter = presenter as ALLiveReportPresenter?
    }

    /**
     * Groups content types into report types by fixed sets; any value not listed, including the
     * default 0, gives 1. For example 14 gives 3, 22 gives 4, 17 gives 5 and 9 gives 6.
     */
    fun mapReportType(contentType: Int): Int {
        return when (contentType) {
            46 -> {
                2
            }
            11, 13, 14, 15, 42, 43 -> {
                3
            }
            22, 23 -> {
                4
            }
            7, 17, 18 -> {
                5
            }
            8, 9, 10 -> {
                6
            }
            41 -> {
                7
            }
            else -> {
                1
            }
        }
    }
}
