/*
 * Searches media accounts by keyword and lets the user follow or unfollow them from the result
 * list. The keyboard search action starts a refresh on the LRecyclerView. Its refresh listener
 * resets pageNum to 1 and calls searchMedia, while load-more moves pageNum forward. Both send the
 * trimmed keyword, page size 20 and the routed code to the presenter, which calls back
 * handleMediaList. isRefresh is set before each request and read in that callback to decide
 * between replacing and appending results. Follow buttons and SubscribeEvent posts become add or
 * delete requests, and the matching callbacks update each matching row's isSubscribe flag.
 */
package com.dravator.basic.subscribe.activity

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import util.ToastHelper

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.SubscribeEvent
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import com.dravator.basic.dao.presenter.subscribe.SubscribeSearchKeywordPresenter
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper
import com.dravator.basic.subscribe.R

import app.support.NavigationHelper
import app.support.SearchKeywordRecorder

import app.user.UserManager

import java.util.Timer
import java.util.TimerTask

import news.reporter.BaseAdapter2

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import media.SubscribeMediaAdapter

@Route(path = "/subscribe/SubsSearchActivity")
class SubsSearchActivity : BaseActivity<Nothing>(), SubscribeSearchKeywordWrapper.View,
    BaseAdapter2.ItemClickListener {


    /**
     * Filled from the "code" extra when initView2 calls inject, then sent unchanged with every
     * search.
     */
    @JvmField
    @Autowired
    var code: String? = null

    @BindView(12134)
    lateinit var rv_subs: LRecyclerView

    @BindView(11393)
    lateinit var delete_key: ImageView

    @BindView(12180)
    lateinit var searchkey: EditText

    @BindView(11045)
    lateinit var emptyLayout: EmptyLayout

    lateinit var adapter: SubscribeMediaAdapter

    /**
     * true while a refresh response is expected and false for load-more; handleMediaList reads it
     * to replace or append rows.
     */
    var isRefresh = false

    private var listLoading = false

    lateinit var subscribePresenter: SubscribeSearchKeywordPresenter

    lateinit var inputMethodManager: InputMethodManager

    override fun getContentView(): Int {
        return R.layout.activity_subs_search
    }

    override fun initView2() {
        ARouter.getInstance().inject(this)
        // The presenter is created only once, so a second call to initView2 keeps the same one.
        if (!::subscribePresenter.isInitialized) {
            subscribePresenter = SubscribeSearchKeywordPresenter(this, this)
        }
        rv_subs.layoutManager = LinearLayoutManager(context)
        val list: MutableList<SubscribeBean> = ArrayList()
        adapter = SubscribeMediaAdapter(this, 0)
        val headerAdapter = LRecyclerViewAdapter(adapter)
        rv_subs.adapter = headerAdapter
        // Starts the adapter with an empty list before any search runs.
        adapter.updateData(false, list)
        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }
        rv_subs.setPullRefreshEnabled(true)
        rv_subs.setLoadMoreEnabled(true)
        rv_subs.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                isRefresh = true
                // A refresh always asks for page one: after two load-mores pageNum is 3, and it
                // drops back to 1 here.
                pageNum = 1
                searchMedia()
            }
        })
        rv_subs.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                isRefresh = false
                // Moves to the next page before the request, so the first load-more after a
                // refresh asks for page 2.
                pageNum++
                searchMedia()
            }
        })
        inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initSearchListeners()
        initData()
        focusSearchInput()
        emptyLayout.setErrorType(EmptyLayout.NO_SEARCH_HISTORY)
    }

    /**
     * Acts only on events whose target is 0 and throws NullPointerException on a null event. These
     * params carry only the media id, with no user id; isSubs true means follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SubscribeHandle(event: SubscribeEvent?) {
        if (event!!.target == 0) {
            val position = event.position
            val mediaId = event.itemId.toString()
            val params = FollowMediaParams()
            params.setMediaId(mediaId)
            if (event.isSubs) {
                subscribePresenter.requestAddSubscribe(params)
            } else {
                subscribePresenter.requestDelSubscribe(params)
            }
        }
    }

    fun initData() {

    }

    /**
     * Requests the opposite of the current state: hasSubscribed true sends a delete and false
     * sends an add, each with the current user id.
     */
    fun requestSubscribe(subId: String, hasSubscribed: Boolean) {
        val params = FollowMediaParams()
        params.setMediaId(subId)
        params.setUserId(UserManager.getInstance().userId)
        if (hasSubscribed) {
            subscribePresenter.requestDelSubscribe(params)
        } else {
            subscribePresenter.requestAddSubscribe(params)
        }
    }

    /**
     * Uses the media id echoed back in the request params to find the rows to update.
     */
    override fun handleAddSubscribe(response: CommonResponse, params: FollowMediaParams) {
        updateSubscribeState(params.mediaId, true)
    }

    override fun handleDelSubscribe(response: CommonResponse, params: FollowMediaParams) {
        updateSubscribeState(params.mediaId, false)
    }

    /**
     * Shows the toast first, then scans every row, so duplicate entries with the same id all
     * change; each match gets isSubscribe 1 or 0 and a change notification at its own index.
     */
    fun updateSubscribeState(mediaId: String?, state: Boolean) {
        ToastHelper.show(getString(if (state) R.string.string_focus else R.string.cancle_focus))
        if (adapter.getDataList() != null && !adapter.getDataList()
                .isEmpty()
        ) {
            for (i in 0 until adapter.getDataList()
                .size) {
                val data: SubscribeBean = adapter.getDataList()[i] as SubscribeBean
                if (mediaId == data!!.id) {
                    data.isSubscribe = if (state) 1 else 0
                    adapter!!.notifyItemChanged(i)
                }
            }
        }
    }

    override fun handleError(isStatusError: Boolean, logicName: String?, errorCode: Int, detail: String?) {
        if (listLoading) {
            listLoading = false
            rv_subs.refreshComplete(pageSize)
            if (!isRefresh && pageNum > 1) pageNum--
        }
        if (!TextUtils.isEmpty(detail)) ToastHelper.show(detail)
    }

    /**
     * refreshComplete ends the refresh or load-more indicator. A non-empty page replaces or
     * appends according to isRefresh; an empty page clears the list only on refresh, and an empty
     * load-more leaves the current rows as they are.
     */
    override fun handleMediaList(result: SubscribeRecommendListResult) {
        listLoading = false
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        rv_subs.refreshComplete(pageSize)
        val adds: List<SubscribeBean>? = result.list
        if (adds != null && !adds.isEmpty()) {
            rv_subs.setVisibility(View.VISIBLE)
            adapter.updateData(isRefresh, adds)
        } else {
            if (isRefresh) {
                adapter.clearData()
                if (adapter.getItemCount() == 0) emptyLayout.setErrorType(EmptyLayout.NO_SEARCH_RESULT)
            }
        }
    }

    override fun handleStyleCardMediaResult(result: NewsContentResult?) {

    }

    override fun setPresenter(presenter: SubscribeSearchKeywordWrapper.Presenter?) {
    }

    @OnClick(11587)
    fun cancel() {
        // The keyboard is hidden before finish so it does not stay open over the previous screen.
        inputMethodManager.hideSoftInputFromWindow(
            searchkey.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
        finish()
    }

    /**
     * Reads the box's current text on every call, so a load-more searches for whatever is typed at
     * that moment, not for the text of the first search.
     */
    fun searchMedia() {
        val params = SearchMediaItemParams()
        params.setKeyword(searchkey.text.toString().trim())
        params.setPageNum(pageNum)
        params.setPageSize(20)
        params.setCode(code)
        listLoading = true
        subscribePresenter.requestMediaList(params)
    }

    /**
     * Empties the box and hides the clear icon and the list, then refocuses and reopens the
     * keyboard; the adapter's rows are kept.
     */
    @OnClick(11393)
    fun delete() {
        searchkey.setText(null)
        delete_key.visibility = View.GONE
        rv_subs.visibility = View.GONE
        focusSearchInput()
    }

    fun initSearchListeners() {
        searchkey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Trims before checking, so spaces alone do not show the clear icon.
                if (!TextUtils.isEmpty(searchkey.text.toString().trim())) {
                    delete_key.visibility = View.VISIBLE
                }
            }
        })
        searchkey.setOnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Pull refresh is turned on only around refresh(), so the search runs through
                    // the refresh listener as a page-1 request, and the list cannot be pulled to
                    // refresh afterwards.
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                    rv_subs.setPullRefreshEnabled(true)
                    rv_subs.refresh()
                    rv_subs.setPullRefreshEnabled(false)
                    inputMethodManager.hideSoftInputFromWindow(
                        searchkey.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    // false leaves the search action unconsumed; other actions return true.
                    return@setOnEditorActionListener false
                }
            return@setOnEditorActionListener true
        }
    }

    fun focusSearchInput() {
        // 第一次获取焦点不可见，强制获取焦点
        searchkey.setFocusable(true)
        searchkey.setFocusableInTouchMode(true)
        searchkey.requestFocus()
        // The keyboard request runs once, 500 ms after requestFocus, on the main thread.
        searchkey.postDelayed({
            val inputManager =
                searchkey.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(searchkey, 0)
        }, 500)
    }

    /**
     * Uses position directly as an index into the adapter's data to choose which detail screen to
     * open.
     */
    override fun itemClick(position: Int, item: Any?, view: View?) {
        val bean = adapter.getDataList()[position] as SubscribeBean
        NavigationHelper.openSubscribeDetail(bean)
    }

    /**
     * Handles only the follow button. A logged-in user sends a toggle request and records the
     * intended new state (true when about to follow), based on the flag before the server replies.
     * Otherwise the login screen opens and no request is sent.
     */
    private fun onItemChildClick(adapter: BaseAdapter2<*, *>, view: View, position: Int) {
        val bean = this.adapter.getItem(position)
        val id = view.id
        if (id == R.id.btn_subs) {
            if (UserManager.getInstance().hasUserId()) {
                requestSubscribe(bean.id, bean.isSubscribe == 1)
                SearchKeywordRecorder.record(
                    bean.isSubscribe != 1,
                    1,
                    bean.getId()
                )
            } else {
                NavigationHelper.startLogin(activity)
            }
        }
    }
}
