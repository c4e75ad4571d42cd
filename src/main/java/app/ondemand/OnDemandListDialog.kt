/*
 * Shows a paged, pull-to-refresh list of on-demand programs in a dialog and reports the tapped one
 * to a listener. Refresh resets pageNum to 1 and load-more increments it; both then call loadData.
 * loadData fetches a page of 10 on an IO thread, then on the main thread replaces or appends the
 * adapter data depending on refreshing. doFinally stops whichever refresh or load-more animation
 * matches that flag. The selected id is kept here and passed to the adapter so it can mark the
 * chosen row.
 */
package app.ondemand

import adapters.ProgramAdapter
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.api2.ChatApiService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.rft.VodProgramListParams
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult
import com.dravator.basic.rft.R
import base.BaseDialog
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import network.HttpClientManager
import lifecycle.LifecycleBinder

class OnDemandListDialog : BaseDialog() {

    private lateinit var emptyLayout: EmptyLayout
    private lateinit var refreshLayout: SmartRefreshLayout
    private val adapter: ProgramAdapter by lazy { ProgramAdapter() }

    /**
     * Page requested by the next loadData call: 1 on open and after pull-to-refresh, incremented
     * by load-more.
     */
    private var pageNum = 1
    /**
     * Tells onNext whether to replace or append, and finishRefresh which animation to stop; it
     * starts true so the first load replaces.
     */
    private var refreshing = true
    private var programId: String? = null
    /**
     * Set by the host before the widgets exist, applied to the adapter in initWidget, and updated
     * on each tap.
     */
    private var selectedId: String? = null
    private var listener: OnDemandListener? = null

    interface OnDemandListener {
        fun onSelected(program: VodProgramBean)
    }

    fun setListener(listener: OnDemandListener) {
        this.listener = listener
    }

    fun getSelectedId(): String? = selectedId

    fun setSelectedId(id: String?) {
        selectedId = id
    }

    fun setProgramId(id: String) {
        programId = id
    }

    override fun getLayoutId(): Int = R.layout.rtf_dialog_layout_on_demand

    override fun getBackgroundColor(): Int = R.color.login_register_bg

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        emptyLayout = findViewById(R.id.empty_view)
        // Tapping the empty view retries loading the current page.
        emptyLayout.setOnLayoutClickListener { loadData() }
        refreshLayout = findViewById(R.id.refresh_layout)
        refreshLayout.setOnRefreshListener {
            pageNum = 1
            refreshing = true
            loadData()
        }
        refreshLayout.setOnLoadMoreListener {
            pageNum++
            refreshing = false
            loadData()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val decoration = HorizontalDividerItemDecoration.Builder(context)
            .sizeResId(R.dimen.dimen6)
            .drawable(R.color.trans)
            .showFirstDivider()
            .showLastDivider()
            .build()
        recyclerView.addItemDecoration(decoration)
        // The listener is notified first, then the tapped item becomes the selection.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as VodProgramBean
            listener?.onSelected(item)
            selectItem(item.getId())
        }
        adapter.selectById(selectedId)
        recyclerView.adapter = adapter
        // Runs the click listener set above, which starts the initial loadData.
        emptyLayout.performClick()
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
    }

    fun getItems(): List<VodProgramBean> {
        return adapter.data
    }

    /**
     * Ignores null ids. When the id matches a loaded item, every row is rebound with the selection
     * payload, so the old and new selections both refresh. The rebind repeats once per matching
     * item.
     */
    fun selectItem(id: String?) {
        if (id != null) {
            adapter.selectById(id)
            if (adapter.itemCount > 0) {
                getItems().forEach {
                    if (TextUtils.equals(id, it.getId())) {
                        adapter.notifyItemRangeChanged(0, adapter.itemCount, ProgramAdapter.SELECTED_PAYLOAD)
                    }
                }
            }
        }
    }

    fun loadData() {
        val param = VodProgramListParams()
        param.setPageNum(pageNum)
        // Fixed page size; page 3, for example, asks for items 21 to 30.
        param.setPageSize(10)
        param.setProgramId(programId)
        HttpClientManager.getInstance()
            .createService(ChatApiService::class.java)
            .getVodProgramList(param.getMapNotNull())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LifecycleBinder.bind(context))
            .doFinally { finishRefresh() }
            .subscribe(object : Observer<VodProgramListResult> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    if (!refreshing) pageNum--
                }

                override fun onComplete() {}

                override fun onNext(result: VodProgramListResult) {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                    if (result.isSuccess) {
                        val list = result.list
                        // Refresh replaces the list with page 1, and load-more appends the new
                        // page to what is shown.
                        if (refreshing) adapter.setNewData(list) else adapter.addData(list)
                        // Checked after merging, so an empty later page does not show the empty
                        // state while earlier items remain.
                        if (adapter.itemCount == 0) {
                            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
                        }
                    } else if (!refreshing) {
                        pageNum--
                    }
                }
            })
    }

    private fun finishRefresh() {
        if (refreshing) refreshLayout.finishRefresh() else refreshLayout.finishLoadMore()
    }
}
