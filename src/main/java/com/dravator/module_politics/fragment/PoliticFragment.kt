/*
 * Builds one politics tab whose layout depends on politicType. Consult (1) and letter (3) show
 * five-row previews of questions and of articles, each with a "more" link, while question (2)
 * shows only the question list, paged twenty at a time with load-more. onCreateView binds the
 * views, injects route arguments and registers with EventBus, then initViews themes and wires both
 * lists before the first loadData. loadData sends one or two presenter requests, and
 * handleGetQaList and handleGetContentList fill the matching adapter and toggle the "more" links
 * and per-section empty views. handleError replaces the whole page with the error layout, and an
 * AddPoliticEvent for the same type reloads from page 1.
 */
package com.dravator.module_politics.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.permission.BaseFragment2
import app.support.NavigationHelper
import app.user.UserManager
import utils.BackgroundDrawables
import util.ToastHelper
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.politics.GetContentListParams
import com.dravator.basic.dao.model.params.politics.GetQaListParams
import com.dravator.basic.dao.model.response.politics.GetContentListResponse
import com.dravator.basic.dao.model.response.politics.GetQaListResponse
import com.dravator.basic.dao.model.response.politics.PoliticContentBean
import com.dravator.basic.dao.model.response.politics.QaBean
import com.dravator.basic.dao.presenter.politics.PoliticListPresenter
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper
import com.dravator.luck.picture.lib.decoration.RecycleViewDivider
import com.dravator.module_politics.R
import com.dravator.module_politics.R2
import com.dravator.module_politics.event.AddPoliticEvent
import politicadapter.PoliticAdapter
import news.reporter.BaseAdapter2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/politics/politicFragment")
class PoliticFragment : BaseFragment2(), PoliticListWrapper.View {
    /**
     * Stores whatever presenter is supplied; loadData creates its own PoliticListPresenter only
     * while this field is still null.
     */
    override fun setPresenter(presenter: PoliticListWrapper.Presenter?) {
        this.presenter = presenter
    }

    companion object {

        /**
         * Bundle key under which the two "more" click handlers send the type to the more screen.
         */
        @JvmField
        val POLITIC_TYPE_KEY = "POLITIC_TYPE"

        /**
         * The type values choose the 1-based label index, the requests loadData sends and the
         * empty-view wording.
         */
        @JvmField
        val TYPE_CONSULT = 1

        @JvmField
        val TYPE_QUESTION = 2

        @JvmField
        val TYPE_LETTER = 3

        /**
         * QUESTION_PAGE_SIZE sizes each page of the question list; PREVIEW_PAGE_SIZE sizes the
         * preview requests and is also the row count at which a "more" link appears.
         */
        const val QUESTION_PAGE_SIZE = 20
        const val PREVIEW_PAGE_SIZE = 5

        @JvmStatic
        fun newInstance(type: Int): PoliticFragment {
            val fragment = PoliticFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * emptyLayout covers the whole page, for errors and for an empty question list, while
     * emptyLayoutQa and emptyLayoutContent cover only their own preview section.
     */
    @BindView(R2.id.emptyLayout)
    lateinit var emptyLayout: EmptyLayout

    @BindView(R2.id.empty_layout_qa)
    lateinit var emptyLayoutQa: EmptyLayout

    @BindView(R2.id.empty_layout_content)
    lateinit var emptyLayoutContent: EmptyLayout

    @BindView(R2.id.ll_add_qa)
    lateinit var llAddQa: LinearLayout

    @BindView(R2.id.recycler_qa)
    lateinit var recyclerQa: RecyclerView

    @BindView(R2.id.recycler_content)
    lateinit var recyclerContent: RecyclerView

    @BindView(R2.id.refreshLayout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R2.id.tv_qa)
    lateinit var tvQa: TextView
    @BindView(R2.id.tv_content)
    lateinit var tvContent: TextView
    @BindView(R2.id.tv_add_qa)
    lateinit var tvAddQa: TextView
    @BindView(R2.id.tv_more_content)
    lateinit var tvMoreContent: TextView
    @BindView(R2.id.tv_more_qa)
    lateinit var tvMoreQa: TextView


    /**
     * Filled from the "type" argument (the route's and newInstance's key) by ARouter injection in
     * onCreateView; a value of 0 matches no type, so the labels stay unchanged and loadData sends
     * no request.
     */
    @JvmField
    @Autowired(name = "type")
    var politicType: Int = 0
    /**
     * Bound in onCreateView and released in onDestroyView.
     */
    lateinit var unbinder: Unbinder

    /**
     * Created lazily by loadData, then destroyed and cleared in onDestroy.
     */
    @JvmField
    var presenter: PoliticListWrapper.Presenter? = null
    lateinit var qaAdapter: PoliticAdapter<QaBean>
    lateinit var contentAdapter: PoliticAdapter<PoliticContentBean>
    /**
     * One divider instance is added to both lists.
     */
    lateinit var divider: RecycleViewDivider

    /**
     * A failed request for either list ends both refresh and load-more and swaps the page for
     * emptyLayout; the error type set to 4 here is then overwritten with 1 by
     * showEmptyLayout(false).
     */
    override fun handleError(isStatusError: Boolean, logicName: String?, code: Int, message: String) {
        ToastHelper.show(code.toString() + message)

        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        showEmptyLayout(false)
    }

    override fun handleGetContentList(response: GetContentListResponse) {
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
        // Rows change only on status 200, but the visibility updates below still run, so any other
        // status keeps the old rows.
        if (response.status == 200) {
            // This reply does not set pageIndex, so replace versus append follows the page last
            // set by the Q&A reply, a refresh or an add event.
            contentAdapter.updateData(pageIndex == 1,response.list)
        }
        // Example: 5 rows against PREVIEW_PAGE_SIZE 5 shows the more link, and 4 rows hides it.
        if (contentAdapter.itemCount < PREVIEW_PAGE_SIZE) {
            tvMoreContent.visibility = View.GONE
        } else {
            tvMoreContent.visibility = View.VISIBLE
        }
        emptyLayout.visibility = View.GONE
        emptyLayoutContent.visibility= View.GONE
        refreshLayout.visibility = View.VISIBLE
        if (contentAdapter.itemCount == 0) {
            showContentEmpty()
        }
    }

    override fun handleGetQaList(response: GetQaListResponse) {
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
        if (response.status == 200) {
            // The server's pageNum becomes the current page, so the next load-more asks for
            // pageNum + 1.
            pageIndex = response.pageNum
            qaAdapter.updateData(pageIndex == 1,response.list)
            // Only the question type turns on load-more, and only while pages remain; for example,
            // page 2 of 3 enables it.
            if (politicType == TYPE_QUESTION && pageIndex < response.pages) {
                refreshLayout.setEnableLoadMore(true)
            }
        }
        // The question type never shows this link because its own list pages.
        if (qaAdapter.itemCount < PREVIEW_PAGE_SIZE || politicType == TYPE_QUESTION) {
            tvMoreQa.visibility = View.GONE
        } else {
            tvMoreQa.visibility = View.VISIBLE
        }
        emptyLayout.visibility = View.GONE
        emptyLayoutQa.visibility= View.GONE
        refreshLayout.visibility = View.VISIBLE
        // showQaEmpty picks the whole-page empty layout for the question type and the section
        // layout for the others.
        if (qaAdapter.itemCount == 0) {
            showQaEmpty()
        }
    }

    fun initViews() {

        // All three arrays are indexed by politicType - 1, so type 1 reads element 0; the bounds
        // check uses only the size of qa.
        val qa = resources.getStringArray(R.array.politic_string_array_qa)
        val content = resources.getStringArray(R.array.politic_string_array_content)
        val share = resources.getStringArray(R.array.politic_string_array_add)
        if (politicType <= qa.size && politicType >= 1) {
            tvQa.text = qa[politicType - 1]
            tvContent.text = content[politicType - 1]
            tvAddQa.text = share[politicType - 1]
        }
        // The question type hides both section titles because it shows a single list.
        if(politicType == TYPE_QUESTION){
            tvQa.visibility = View.GONE
            tvContent.visibility = View.GONE
        }
        // When a floatActionBar colour is configured, it tints the add button, selected-state and
        // selected-border drawables and recolours the add button's background, which the cast
        // requires to be a GradientDrawable.
        val politicTheme = AppThemeInstance.getInstance().getConfig().style.politic
        if (null != politicTheme && !TextUtils.isEmpty(politicTheme.floatActionBar)) {
            // 添加列按钮背景
            DrawableCompat.setTint(
                ContextCompat.getDrawable(hostActivity, R.drawable.politic_shape_add_qa)!!,
                BackgroundDrawables.parseColor(politicTheme.floatActionBar)
            )
            // 选中状态背景
            DrawableCompat.setTint(
                ContextCompat.getDrawable(
                    hostActivity,
                    R.drawable.politic_shape_complain_type_selected_red
                )!!,
                BackgroundDrawables.parseColor(politicTheme.floatActionBar)
            )
            // 选中状态边框
            val selectDrawable =
                ContextCompat.getDrawable(hostActivity, R.drawable.politic_shape_unit_selected)!!
            DrawableCompat.setTint(
                selectDrawable,
                BackgroundDrawables.parseColor(politicTheme.floatActionBar)
            )

            val drawable = llAddQa.background as GradientDrawable
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            drawable.setColor(Color.parseColor(politicTheme.floatActionBar))
        }

        recyclerQa.layoutManager = LinearLayoutManager(hostActivity)
        qaAdapter = PoliticAdapter(context)
        // Tapping a question opens the detail screen with the item's id as contentId.
        qaAdapter.setOnItemClickListener(object : BaseAdapter2.ItemClickListener{
            override fun itemClick(type: Int, content: Any?, view: View?) {
                val qaBean = content as QaBean
                ARouter.getInstance()
                    .build("/politics/politicDetailActivity")
                    .withString("contentId",qaBean.id)
                    .navigation()
            }
        })
        divider = RecycleViewDivider(context, 0, 0, resources.getColor(R.color.white))
        recyclerQa.addItemDecoration(divider)
        recyclerQa.adapter = qaAdapter

        recyclerContent.layoutManager = LinearLayoutManager(hostActivity)
        contentAdapter = PoliticAdapter(context)
        // Tapping an article opens the web route with a WebBean built from its title and shareUrl.
        contentAdapter.setOnItemClickListener(object :BaseAdapter2.ItemClickListener{
            override fun itemClick(type: Int, content: Any?, view: View?) {
                val politicContentBean = content as PoliticContentBean
                ARouter.getInstance()
                    .build("/main/url")
                    .withParcelable("web_bean", WebBean(1, politicContentBean.title, politicContentBean.shareUrl))
                    .navigation()
            }
        })
        recyclerContent.addItemDecoration(divider)
        recyclerContent.adapter = contentAdapter

        // Load-more starts off and only handleGetQaList turns it on, for the question type;
        // pull-to-refresh stays on for every type.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(true)

        // Load-more requests pageIndex + 1 without changing pageIndex, which the reply's pageNum
        // then updates; refresh resets to page 1 first.
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(pageIndex + 1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                loadData(pageIndex)
            }
        })
        // Tapping the error layout brings back the lists and retries the current page.
        emptyLayout.setOnLayoutClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                refreshLayout.visibility = View.VISIBLE
                emptyLayout.visibility = View.GONE
                loadData(pageIndex)
            }
        })
        // pageIndex is inherited and is not set here before this first request.
        loadData(pageIndex)
    }

    /**
     * Builds both parameter objects for the given page, then sends requests by type: consult and
     * letter ask for PREVIEW_PAGE_SIZE questions and PREVIEW_PAGE_SIZE articles, with content type
     * 1 or 2, while question asks only for QUESTION_PAGE_SIZE questions.
     */
    fun loadData(page: Int) {
        if (presenter == null) presenter = PoliticListPresenter(hostActivity, this)

        val qaParams = GetQaListParams()
        qaParams.pageNum = page
        qaParams.politicType = politicType
        val contentParams = GetContentListParams()
        contentParams.pageNum = page

        // Any other politicType value sends no request.
        when (politicType) {
            TYPE_CONSULT -> {
                qaParams.pageSize = PREVIEW_PAGE_SIZE
                presenter!!.getQaList(qaParams)
                contentParams.contentType = 1
                contentParams.pageSize = PREVIEW_PAGE_SIZE
                presenter!!.getContentList(contentParams)
            }
            TYPE_LETTER -> {
                qaParams.pageSize = PREVIEW_PAGE_SIZE
                presenter!!.getQaList(qaParams)
                contentParams.contentType = 2
                contentParams.pageSize = PREVIEW_PAGE_SIZE
                presenter!!.getContentList(contentParams)
            }
            TYPE_QUESTION -> {
                qaParams.pageSize = QUESTION_PAGE_SIZE
                presenter!!.getQaList(qaParams)
            }
        }
    }

    /**
     * Reloads from page 1 only when an add succeeds for this fragment's own type; delivery on the
     * main thread lets the handlers touch the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddPolitic(event: AddPoliticEvent) {
        if (politicType == event.politicType && !event.isFailed) {
            pageIndex = 1
            loadData(pageIndex)
        }
    }

    /**
     * Order matters here: views must be bound and politicType injected before initViews reads them
     * and sends the first request.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_politic, container, false);
        unbinder = ButterKnife.bind(this, rootView)
        ARouter.getInstance().inject(this)
        // The check avoids EventBus throwing on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initViews()
        return rootView
    }

    /**
     * The presenter lives as long as the fragment, not its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.let {
            it.destroy()
            presenter = null
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Undoes the EventBus registration and view binding made in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        unbinder.unbind()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * noData true gives error type 9 and false gives 1; callers may override this afterwards, as
     * showQaEmpty and handleError do.
     */
    fun showEmptyLayout(noData: Boolean) {
        refreshLayout.visibility = View.GONE
        emptyLayout.visibility = View.VISIBLE
        if (noData) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        }
    }

    /**
     * Only consult and letter have an article section; any other type does nothing.
     */
    fun showContentEmpty() {
        if (politicType == TYPE_CONSULT) {
            emptyLayoutContent.visibility = View.VISIBLE
            emptyLayoutContent.setErrorType(EmptyLayout.NO_CONTENT)
            emptyLayoutContent.setErrorImag(R.mipmap.politic_no_content_qestion)
            emptyLayoutContent.setErrorMessage("暂无内容")
        } else if (politicType == TYPE_LETTER) {
            emptyLayoutContent.visibility= View.VISIBLE
            emptyLayoutContent.setErrorType(EmptyLayout.NO_CONTENT)
            emptyLayoutContent.setErrorImag(R.mipmap.politic_no_content_letter)
            emptyLayoutContent.setErrorMessage("暂无内容")
        }
    }

    /**
     * The question type has no second section, so its empty state takes the whole page; consult
     * and letter show it only in the Q&A section.
     */
    fun showQaEmpty() {
        if (politicType == TYPE_QUESTION) {
            showEmptyLayout(true)
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
            emptyLayout.setErrorImag(R.mipmap.politic_no_content_qa)
            emptyLayout.setErrorMessage("暂无内容,快来投诉吧～")
        } else if (politicType == TYPE_CONSULT) {
            emptyLayoutQa.visibility= View.VISIBLE
            emptyLayoutQa.setErrorType(EmptyLayout.NO_CONTENT)
            emptyLayoutQa.setErrorImag(R.mipmap.politic_no_content_qa)
            emptyLayoutQa.setErrorMessage("暂无内容，快来咨询吧～")
        } else if (politicType == TYPE_LETTER) {
            emptyLayoutQa.visibility= View.VISIBLE
            emptyLayoutQa.setErrorType(EmptyLayout.NO_CONTENT)
            emptyLayoutQa.setErrorImag(R.mipmap.politic_no_content_qa)
            emptyLayoutQa.setErrorMessage("暂无内容，快来写信吧～")
        }
    }

    /**
     * Opens the more screen with CONTENT_TYPE set to this fragment's type and POLITIC_TYPE set to
     * TYPE_CONSULT; the article link below sends TYPE_QUESTION instead.
     */
    @OnClick(R2.id.tv_more_qa)
    fun consultMoreClick(v: View) {
        val bundle = Bundle()
        bundle.putInt("CONTENT_TYPE", politicType)
        bundle.putInt(POLITIC_TYPE_KEY, TYPE_CONSULT)
        NavigationHelper.openActivity("/politics/PoliticMoreActivity", bundle)
    }

    @OnClick(R2.id.tv_more_content)
    fun questionMoreClick(v: View) {
        val bundle = Bundle()
        bundle.putInt("CONTENT_TYPE", politicType)
        bundle.putInt(POLITIC_TYPE_KEY, TYPE_QUESTION)
        NavigationHelper.openActivity("/politics/PoliticMoreActivity", bundle)
    }

    @OnClick(R2.id.ll_add_qa)
    fun addQa(v: View) {
        // Without a logged-in user, the login screen opens instead of the add screen.
        if (UserManager.getInstance().hasUserId()) {
            val bundle = Bundle()
            bundle.putInt("type", politicType)
            bundle.putBoolean("reply", false)
            NavigationHelper.openActivity("/politics/PoliticAddQaActivity", bundle)
        } else {
            NavigationHelper.openLogin(hostActivity)
        }
    }

    interface QaClickListener {
        fun onQaClick(content: QaBean?)
    }

    interface ContentClickListener {
        fun onContentClick(content: PoliticContentBean?)
    }
}
