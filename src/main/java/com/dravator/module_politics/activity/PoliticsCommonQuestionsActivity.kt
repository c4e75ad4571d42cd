/*
 * Shows a paged list of politics questions or letters, chosen by the injected type and loaded
 * twenty at a time through the presenter into the questions list that the CacheMonitor displays.
 * initView2 injects type, builds requestParams and sends the first request, then wires up the
 * list, the refresh layout and the buttons. Refresh and load-more both reuse the single
 * requestParams object and change only its pageNum. handleQuestionList merges each result into
 * questions and records the returned page in loadedPageNum. Tapping an item opens its shareUrl
 * through the web route and posts an AddCountEvent; search opens the search screen with the same type.
 */
package com.dravator.module_politics.activity

import com.dravator.basic.news.widget.header.AreaSelectDialog
import adapters.CacheMonitor
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.politics.GetContentListParams
import com.dravator.basic.dao.model.response.politics.GetContentListResponse
import com.dravator.basic.dao.model.response.politics.PoliticContentBean
import com.dravator.basic.dao.presenter.politics.PoliticCommonQuestionPresenter
import com.dravator.basic.dao.wrapper.politics.PoliticCommonQuestionsWrapper
import com.dravator.module_politics.R
import com.dravator.module_politics.R2
import org.greenrobot.eventbus.EventBus

@Route(path = "/politics/PoliticsCommonQuestionsActivity")
class PoliticsCommonQuestionsActivity : BaseActivity<PoliticCommonQuestionPresenter>(),
    PoliticCommonQuestionsWrapper.View {


    @Autowired
    @JvmField
    var type: Int = 1

    lateinit var questionAdapter: CacheMonitor

    lateinit var requestParams: GetContentListParams

    @BindView(R2.id.emptyView)
    lateinit var emptyLayout: EmptyLayout

    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageView

    @BindView(R2.id.refreshLayout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R2.id.right_btn)
    lateinit var rightBtn: ImageView

    @BindView(R2.id.rl_questions)
    lateinit var rlQuestions: RecyclerView

    @BindView(R2.id.tv_search)
    lateinit var tvSearch: TextView

    @BindView(R2.id.tv_title)
    lateinit var tvTitle: TextView


    private var loadedPageNum: Int = 1

    private val questions: MutableList<PoliticContentBean> = mutableListOf()

    override fun initView2() {
        ARouter.getInstance().inject(this)
        leftBtn.setVisibility(View.VISIBLE)
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        // A type of 1 gives the common-questions title, and any other value gives the letters
        // title.
        tvTitle.setText(if (type == 1) R.string.common_questions else R.string.politics_letter)
        initParams()
        // handleQuestionList uses questionAdapter, which initList creates just after this call, so
        // the response must be delivered after initView2 returns.
        presenter.getQuestionList(requestParams)
        initList()
        initRefreshLayout()
        leftBtn.setOnClickListener { view ->
            onBackClicked(view)
        }
        tvSearch.setOnClickListener { view ->
            onSearchClicked(view)
        }
    }

    /**
     * 初始化参数
     */
    fun initParams() {
        // The keyword is empty for the plain list, and pageNum starts from loadedPageNum, which is 1
        // at this point.
        requestParams = GetContentListParams()
        requestParams.contentType = type
        requestParams.keyword = ""
        requestParams.pageNum = loadedPageNum
        requestParams.pageSize = 20
    }

    fun initList() {
        rlQuestions.setLayoutManager(LinearLayoutManager(this))
        // The rows come from questions, which handleQuestionList refills and passes back in
        // through setList.
        questionAdapter = CacheMonitor(this, questions)
        rlQuestions.setAdapter(questionAdapter)
        questionAdapter.setOnItemClickListener(object : AreaSelectDialog.ItemClickListener<PoliticContentBean> {
            override fun onItemClick(position: Int, bean: PoliticContentBean) {
                val webBean: WebBean =
                    WebBean(1, bean.title, bean.shareUrl)
                ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", webBean).navigation()
                //操作增长
                EventBus.getDefault().post(AddCountEvent(bean.id, 49, 0))
            }
        })
    }


    fun initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // loadedPageNum is reset before the request, and page 1 makes finishRefreshing
                // take the refresh branch even if the request fails.
                loadedPageNum = 1
                requestPage(1)
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Asks for the page after the last one received; for example, loadedPageNum of 3
                // requests page 4. loadedPageNum itself changes only when a response arrives.
                requestPage(loadedPageNum + 1)
            }
        })
    }

    fun  requestPage(page: Int) {
        // The same params object is reused, so contentType, keyword and pageSize from initParams
        // carry over to every page.
        requestParams.pageNum = page
        presenter.getQuestionList(requestParams)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSearchClicked(view: View) {
        openSearch()
    }

    private fun openSearch() {
        ARouter.getInstance().build("/politics/PoliticsQuestionSearchActivity")
            .withInt("type", type)
            .navigation();
    }

    override fun getContentView(): Int {
        return R.layout.activity_common_questions
    }

    /**
     * 请求失败
     */
    override fun handleError(isStatusError: Boolean, className: String?, code: Int, message: String?) {
        // On failure the empty layout is shown, and the indicator is ended according to the
        // requested page.
        emptyLayout.setVisibility(View.VISIBLE)
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        finishRefreshing()
    }

    override fun handleQuestionList(response: GetContentListResponse?) {
        // The empty state holds only when nothing has been loaded yet and this response brings
        // nothing either; a short or empty later page keeps the existing rows on screen.
        val emptyState: Boolean =
            (questions.isEmpty() && (response == null || response.list == null || response.list.size == 0))
        refreshLayout.setVisibility(if (emptyState) View.GONE else View.VISIBLE)
        emptyLayout.setVisibility(if (emptyState) View.VISIBLE else View.GONE)
        if (emptyState) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
        }
        response?.let {
            if (it.list != null) {
                // A page with fewer than the 20 set as pageSize in initParams, for example 7
                // items, leads to the finishLoadMoreWithNoMoreData call on the refresh layout.
                if (it.list != null && it.list.size < 20)
                    refreshLayout.finishLoadMoreWithNoMoreData()
                // loadedPageNum follows the page number the server reports, not the one that was
                // requested.
                this.loadedPageNum = response.pageNum
                // Page 1 replaces the list, and later pages are appended; for example, a second
                // page of 20 items after a first of 20 makes 40 rows.
                if (loadedPageNum == 1) {
                    questions.clear()
                }
                questions.addAll(it.list)
                questionAdapter.setList(questions)
            }
        }
        finishRefreshing()
    }



    override fun setPresenter(presenter: PoliticCommonQuestionsWrapper.Presenter?) {

    }

    /**
     * 刷新结束
     */
    private fun finishRefreshing() {
        // The requested page chooses the call: 1 for the first load or a refresh, higher for a
        // load-more.
        if (requestParams.pageNum == 1) {
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore()
        }
    }


}
