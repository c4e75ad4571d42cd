/*
 * Filing a civic case: the department (DeptAdapter, the one picked shown red) and the question
 * type (ValueAdapter) picked from the server's lists, the text, and pictures from the gallery,
 * each uploaded at once (uploadFile); 提交 sends the case (addQuestion) with the addresses of the
 * uploaded pictures and closes the screen with RESULT_OK. Through PriraLorViewModel.
 */
package priralor.activity

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api3.ResultState
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.params.priralor.PriraLorAddQuestionParam
import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData
import com.dravator.basic.dao.model.response.priralor.PriraLorValueData
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.politics.gy.R
import priralor.viewmodel.PriraLorViewModel
import ui.channel.DeptAdapter
import ui.channel.ValueAdapter
import util.ToastHelper

/**
 * The picks, the upload counter and the uploaded addresses live in fields. submit() checks
 * pendingUploads, so a case is not sent while a picture upload is still unanswered.
 */
class PriraLorAddActivity : BaseActivity<Nothing>() {

    private val viewModel by lazy { ViewModelProvider(this).get(PriraLorViewModel::class.java) }
    val deptAdapter = DeptAdapter()
    val typeAdapter = ValueAdapter()
    /**
     * Both fields are null until a row is tapped, and submit() refuses to send while either is
     * null.
     */
    private var dept: PriraLorDeptData? = null
    private var type: PriraLorValueData? = null
    /** Addresses of the pictures uploaded so far. */
    val fileUrls = mutableListOf<String>()
    /**
     * Counts uploads that have started but not yet been answered with Success or Error.
     * onActivityResult raises it once per picture and uploadDone lowers it.
     */
    private var pendingUploads = 0
    /**
     * Set when submit is tapped while uploads are running, so that the last upload to finish sends
     * the case.
     */
    private var submitWhenUploaded = false

    override fun getContentView(): Int = R.layout.priralor_activity_add

    override fun initView2() {
        list(R.id.rv_depts, deptAdapter)
        list(R.id.rv_types, typeAdapter)
        // isSelect is cleared on every item before the tapped one is marked, so only one
        // department is marked at a time. notifyDataSetChanged then redraws all rows.
        deptAdapter.setOnItemClickListener { _, _, position ->
            deptAdapter.data.forEach { it.isSelect = false }
            dept = deptAdapter.getItem(position).also { it.isSelect = true }
            deptAdapter.notifyDataSetChanged()
        }
        typeAdapter.setOnItemClickListener { _, _, position ->
            type = typeAdapter.getItem(position)
            findViewById<TextView>(R.id.tv_type).text = type?.value
        }
        // The department and type lists load independently, with no loading dialog. A failed load
        // is ignored and leaves that list as it was.
        viewModel.request(showLoading = false) { getDepts() }.asLiveData().observe(this) { result ->
            if (result is ResultState.Success) deptAdapter.setList(result.data)
        }
        viewModel.request(showLoading = false) { getQuestionType() }.asLiveData().observe(this) { result ->
            if (result is ResultState.Success) typeAdapter.setList(result.data.list)
        }
        findViewById<TextView>(R.id.tv_pick).setOnClickListener {
            // Up to 9 images can be picked at once. They come back in onActivityResult under
            // REQUEST_PICTURES.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(9).forResult(REQUEST_PICTURES)
        }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener { submit() }
    }

    private fun list(id: Int, adapter: RecyclerView.Adapter<*>) {
        findViewById<RecyclerView>(id).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    private fun submit() {
        val content = findViewById<EditText>(R.id.et_content).text.toString().trim()
        // The checks run in order: department, then type, then text. The first one missing picks
        // the toast, and 0 means all three are present. For example, with no department and empty
        // text, only priralor_pick_dept is shown.
        val hint = when {
            dept == null -> R.string.priralor_pick_dept
            type == null -> R.string.priralor_pick_type
            content.isEmpty() -> R.string.priralor_content_hint
            else -> 0
        }
        if (hint != 0) {
            ToastHelper.show(getString(hint))
            return
        }
        // The input is valid but uploads are still running, so the tap is remembered and the
        // method returns. uploadDone calls submit() again when the count reaches 0, and the checks
        // run again then.
        if (pendingUploads > 0) {
            submitWhenUploaded = true
            return
        }
        // The !! operators hold because the checks above returned on null. The addresses are
        // comma-joined in the order their uploads succeeded; for example, two uploads give "a,b".
        val param = PriraLorAddQuestionParam(dept!!.id, dept!!.name, type!!.id, type!!.value, content, fileUrls.joinToString(","))
        // Each tap that passes the checks starts a new request with its own observer.
        viewModel.request(showLoading = false) { addQuestion(param) }.asLiveData().observe(this) { result ->
            if (result is ResultState.Success) {
                ToastHelper.show(getString(R.string.priralor_added))
                setResult(Activity.RESULT_OK)
                finish()
            } else if (result is ResultState.Error) {
                ToastHelper.show(result.error)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICTURES || resultCode != Activity.RESULT_OK) return
        // Each picked image is uploaded at once in its own request. The counter is raised before
        // the request starts, so submit() already sees the upload as pending.
        PictureSelector.obtainMultipleResult(data).forEach { media ->
            pendingUploads++
            viewModel.request(showLoading = false) { uploadFile(media.path) }.asLiveData().observe(this) { result ->
                if (result is ResultState.Success) {
                    // Only a successful upload adds an address. A failed upload shows its error
                    // and is not retried, so the picture count shown covers successes only.
                    fileUrls.add(result.data.url)
                    findViewById<TextView>(R.id.tv_pictures).text = getString(R.string.priralor_pictures, fileUrls.size)
                } else if (result is ResultState.Error) {
                    ToastHelper.show(result.error)
                }
                // Only Success or Error finishes an upload; any other state leaves the counter
                // unchanged.
                if (result is ResultState.Success || result is ResultState.Error) uploadDone()
            }
        }
    }

    private fun uploadDone() {
        pendingUploads--
        if (pendingUploads == 0 && submitWhenUploaded) {
            submitWhenUploaded = false
            submit()
        }
    }

    companion object {
        /**
         * This request code is shared by the gallery launch and the check in onActivityResult.
         */
        const val REQUEST_PICTURES = 188
    }
}
