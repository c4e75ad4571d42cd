/*
 * Shows one of several exam-related lists in a paged recycler view. The list kind comes from the
 * routed "type" argument. onRefresh resets the page to 1, and loadData sends the presenter request
 * that matches the kind. The presenter answers through one of the handle* callbacks, and each of
 * them passes the rows to appendItems, which merges the page, advances mPageNum and sets the
 * no-more and empty states. Row taps read a redirect link from the row bean and pass it to
 * RedirectNavigator. The presenter exists only from initViews until onDestroy, so loadData may
 * only run between those two calls.
 */
package com.dravator.basic.me.fragment

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import utils.DensityUtils
import util.ToastHelper

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.dao.logic.user.CancelNewsCollectionLogic
import com.dravator.basic.dao.model.params.user.ExamListParams
import com.dravator.basic.dao.model.params.user.ExamParams
import com.dravator.basic.dao.model.response.user.ExamBean
import com.dravator.basic.dao.model.response.user.ExamListBean
import com.dravator.basic.dao.model.response.user.ExamScoreListBean
import com.dravator.basic.dao.model.response.user.ExamSpecialBean
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean
import com.dravator.basic.dao.presenter.user.ExamListPresenter
import com.dravator.basic.dao.wrapper.user.ExamListWrapper
import com.dravator.basic.me.R

import app.me.adapter.ExamTypeAdapter
import auth.redirect.RedirectNavigator
import news.reporter.BaseAdapter2
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/me/activity/ExaminationListFragment")
class ExaminationListFragment : BaseLRecyclerViewFragment(), ExamListWrapper.View {

    /**
     * Score description label, shown only by handleQuestionAndAnswer when the type is 5 and the
     * adapter holds rows.
     */
    @BindView(R.id.tv_score_desc)
    lateinit var tvScoreDesc: TextView

    /**
     * 考试列表类型：1、2、3 试卷列表，4 专项考试，5 更多问答
     */
    @JvmField
    @Autowired(name = "type")
    var examType = 0

    /**
     * Nullable so onDestroy can drop it. loadData dereferences it with !!, so it is only valid
     * after initViews and before onDestroy. setPresenter can replace it.
     */
    var presenter: ExamListPresenter? = null

    var dataList = mutableListOf<Any>()

    override fun getContentView() = R.layout.fragment_exam_list

    override fun initViews() {
        ARouter.getInstance().inject(this)
        super.initViews()
        // The same NETWORK_LOADING is set again before the retry in the empty-layout click handler.
        mEmptyLayout.errorType = EmptyLayout.NETWORK_LOADING
        // Removes the decoration the base class installed, so rows are drawn without it.
        mRecyclerView.removeItemDecoration(mItemDecoration)
        presenter = ExamListPresenter(activity, this)
        // Tapping the empty layout resets its state and reloads from page 1 through onRefresh.
        mEmptyLayout.setOnLayoutClickListener {
            mEmptyLayout.errorType = EmptyLayout.NETWORK_LOADING
            onRefresh()
        }

        mAdapter.setOnItemClickListener(this)
        mEmptyLayout.setBackgroundColor(resources.getColor(R.color.color_bg_f6_1d1d1e))
        // For type 5 the list gets a 35dp top margin and a page size of 20. appendItems compares
        // each page against mPageSize, so the end-of-list check also uses 20 for this type.
        if (examType == 5) {
            val marginLayoutParams = mRecyclerView.layoutParams as ConstraintLayout.LayoutParams
            marginLayoutParams.topMargin = DensityUtils.dp2px(35.0f)
            mRecyclerView.layoutParams = marginLayoutParams
            mPageSize = 20
        }
        // #00000000 has zero alpha, so the root draws no background of its own.
        mEmptyLayout.rootLayout.setBackgroundColor(Color.parseColor("#00000000"))
    }

    override fun onBackPressed() = false

    override fun onDestroy() {
        super.onDestroy()
        presenter?.run {
            destroy()
            presenter = null
        }
    }

    /**
     * The adapter receives the list kind before any data arrives.
     */
    override fun createAdapter(): BaseAdapter2<*, *> = ExamTypeAdapter<Any>(activity).apply {
        selectTab(examType)
    }

    override fun onRefresh() {
        mPageNum = 1
        loadData()
    }

    /**
     * Types 1 to 3 send the type plus paging values. Type 4 sends a bare ExamParams with no
     * paging. Type 5 sends paging values without a type. Any other type sends no request.
     */
    override fun loadData() {
        when (examType) {
            1, 2, 3 -> {
                val params = ExamListParams().apply {
                    type = examType
                    pageNum = mPageNum
                    pageSize = mPageSize
                }
                presenter!!.getExamList(params)
            }
            4 -> {
                val params = ExamParams()
                presenter!!.getExamSpecialList(params)
            }
            5 -> {
                val params = ExamListParams().apply {
                    pageNum = mPageNum
                    pageSize = mPageSize
                }
                presenter!!.getQuestionAndAnswer(params)
            }
        }
    }

    /**
     * mPageNum was already advanced by appendItems, so this asks for the next page. For example,
     * after page 1 arrives, mPageNum is 2.
     */
    override fun onLoadMore() {
        loadData()
    }

    /**
     * Any type up to 3, including 0, casts the row to ExamBean, and type 4 casts it to
     * ExamSpecialBean. Type 5 leaves redirect null, so its taps do nothing.
     */
    override fun itemClick(position: Int, item: Any?, view: View?) {
        var redirect: String? = null
        when {
            examType <= 3 -> {
                redirect = (item as ExamBean).ryredirect
            }
            examType == 4 -> {
                redirect = (item as ExamSpecialBean).url
            }
        }
        // A null link, whether from type 5 or from a bean without one, returns without navigating.
        redirect ?: return
        RedirectNavigator.handleClientUrl(mContext, redirect)
    }

    override fun handleExamList(bean: ExamListBean) {
        appendItems(bean.list as MutableList<Any>?)
    }

    override fun handleExamSpecialList(bean: ExamSpecialListBean) {
        appendItems(bean.list as MutableList<Any>?)
        // The special list is not paged, so one response holds every row.
        mRecyclerView.setNoMore(true)
    }

    override fun handleQuestionAndAnswer(bean: ExamScoreListBean) {
        appendItems(bean.list as MutableList<Any>?)
        if (mAdapter.itemCount > 0) {
            tvScoreDesc.visibility = if (examType == 5) View.VISIBLE else View.GONE
        } else {
            tvScoreDesc.visibility = View.GONE
        }
    }

    /**
     * Always runs the base handler with the code and message. A toast is added only when the
     * failing logic class is CancelNewsCollectionLogic.
     */
    override fun handleError(isStatusError: Boolean, className: String, code: Int, message: String) {
        super.handleError(code, message)
        when (className) {
            CancelNewsCollectionLogic::class.java.name -> ToastHelper.show(message)
        }
    }

    /**
     * Tells the adapter whether this is page 1, then increments mPageNum so the next load asks for
     * the following page.
     */
    private fun appendItems(items: MutableList<Any>?) {
        mAdapter.updateData(mPageNum == 1, items)
        mPageNum++
        mRecyclerView.refreshComplete(items!!.size)
        // A short page marks the end of the list. With mPageSize 20, a 13-row page stops
        // load-more. A full 20-row page leaves load-more on, even if the next page comes back
        // empty.
        if (items.size < mPageSize) {
            mRecyclerView.setNoMore(true)
        }
        // An adapter with no rows at all gets NO_CONTENT, and any rows give HIDE_LAYOUT.
        if (mAdapter.data
                .size == 0
        ) {
            mEmptyLayout.errorType = EmptyLayout.NO_CONTENT
        } else {
            mEmptyLayout.errorType = EmptyLayout.HIDE_LAYOUT
        }
    }

    /**
     * The cast means any Presenter other than ExamListPresenter throws ClassCastException.
     */
    override fun setPresenter(presenter: ExamListWrapper.Presenter) {
        this.presenter = presenter as ExamListPresenter
    }

}
