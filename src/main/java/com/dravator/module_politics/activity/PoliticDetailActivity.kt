/*
 * Shows one question-and-answer record, fetched by contentId through the presenter, with a title
 * header above the reply list and a praise button for marking satisfaction. initView2 injects
 * contentId from the intent, builds the list, starts the load and registers on EventBus.
 * Pull-to-refresh, tapping the empty layout, a successful AddPoliticEvent and onNewIntent all run
 * the load again. Results come back through handleGetQaDetail, handleSatisfy and handleError, and
 * handleError tells the two requests apart by the failing logic class name. The shared
 * VideoPlayerManager is paused, resumed and released along with the activity's lifecycle.
 */
package com.dravator.module_politics.activity

import rn.PlayerDialog
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.logic.politics.SetSatisfyLogic
import com.dravator.basic.dao.model.events.DetailVerticalPlayStateEvent
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse
import com.dravator.basic.dao.model.response.politics.QaDetailBean
import com.dravator.basic.dao.presenter.politics.PoliticDetailPresenter
import com.dravator.basic.dao.wrapper.politics.PoliticDetailWrapper
import com.dravator.module_politics.R
import com.dravator.module_politics.R2
import com.dravator.module_politics.event.AddPoliticEvent
import floatwindow.FloatWindowManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.VideoPlayerManager

@Route(path = "/politics/politicDetailActivity")
class PoliticDetailActivity : BaseActivity<PoliticDetailPresenter>(), PoliticDetailWrapper.View {


    @Autowired
    @JvmField
    var contentId: String? = null

    @JvmField
    @BindView(R2.id.left_btn)
    var leftBtn: ImageButton? = null

    @JvmField
    @BindView(R2.id.recyclerView)
    var recyclerView: LRecyclerView? = null

    @JvmField
    @BindView(R2.id.emptyView)
    var emptyView: EmptyLayout? = null

    @JvmField
    @BindView(R2.id.iv_praise)
    var ivPraise: ImageView? = null

    @JvmField
    @BindView(R2.id.tv_praise_text)
    var tv_praise_text: TextView? = null

    private var adapter: PlayerDialog? = null
    private lateinit var qaDetailResponse: GetQaDetailResponse
    private lateinit var titleText: TextView
    private lateinit var titleView: View


    override fun setPresenter(presenter: PoliticDetailWrapper.Presenter?) {


    }

    override fun initView2() {
        // Must run before loadQaDetail, which reads contentId; it copies the contentId extra from
        // getIntent().
        ARouter.getInstance().inject(this)
        leftBtn!!.setVisibility(View.VISIBLE)
        emptyView!!.setErrorType(EmptyLayout.NETWORK_LOADING)
        setupRecyclerView()
        loadQaDetail()
        // The check stops a repeated call from onNewIntent from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this)
        }
    }

    private fun loadQaDetail() {
        val getQaDetailParams = GetQaDetailParams()
        getQaDetailParams.qaId = contentId
        presenter.getQaDetail(getQaDetailParams)
    }

    private fun setupRecyclerView() {
        // The title view goes ahead of the adapter's rows as a header, and titleText is filled
        // from the first item of each response.
        titleView = View.inflate(activity, R.layout.item_layout_politic_title, null)
        titleText = titleView.findViewById(R.id.tv_politic_title)
        adapter = PlayerDialog(context)
        val headerAdapter = LRecyclerViewAdapter(adapter)
        headerAdapter.addHeaderView(titleView)
        recyclerView!!.setAdapter(headerAdapter)
        recyclerView!!.setLayoutManager(LinearLayoutManager(context))
        // The list starts with no further pages; handleGetQaDetail later sets this from the
        // response's pageNum and pages.
        recyclerView!!.setNoMore(true)
        recyclerView!!.setPullRefreshEnabled(true)
        recyclerView!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                loadQaDetail()
            }
        })
        emptyView!!.setOnLayoutClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                loadQaDetail()
            }

        })

    }

    override fun getContentView(): Int {
        return R.layout.activity_politic_detail
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initView2()
    }

    override fun handleError(isStatusError: Boolean, className: String?, code: Int, message: String?) {
        // Only a failed satisfy request takes the first branch, which re-enables the praise button
        // that onViewClicked disabled so the user can try again. Any other failure is shown in the
        // empty layout.
        if (className!!.equals(SetSatisfyLogic::class.java.name, true)) {
            ivPraise!!.isEnabled = true
        } else {
            emptyView!!.setErrorType(EmptyLayout.NETWORK_ERROR)
        }
    }

    override fun handleGetQaDetail(qaDetailResponse: GetQaDetailResponse) {
        this.qaDetailResponse = qaDetailResponse
        emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        // A null or empty list leaves the adapter, the title and the praise button unchanged, but
        // the paging state below is still updated.
        if (qaDetailResponse.list != null && qaDetailResponse.list.size > 0) {
            adapter!!.setData(true, qaDetailResponse.list as MutableList<QaDetailBean>)
            titleText.setText((qaDetailResponse.list as MutableList<QaDetailBean>)[0].title)
            // When the first item's satisfy is 1, the praised icon is shown and the button is
            // disabled so it cannot be sent twice. Otherwise the default icon is shown and the
            // button's enabled state stays as it was.
            if ((qaDetailResponse.list as MutableList<QaDetailBean>)[0].satisfy == 1) {
                ivPraise!!.setBackgroundResource(R.mipmap.ic_detail_praised)
                ivPraise!!.isEnabled = false
            } else {
                ivPraise!!.setBackgroundResource(R.mipmap.ic_detail_praise)
            }
            // This is the only place in this class that shows the praise button and its label, and
            // only when handleState is 2; nothing here hides them again.
            if ((qaDetailResponse.list as MutableList<QaDetailBean>)[0].handleState == 2) {
                ivPraise!!.visibility = View.VISIBLE
                tv_praise_text!!.visibility = View.VISIBLE
            }
        }
        recyclerView!!.refreshComplete(pageSize, qaDetailResponse.total)
        // For example, pageNum 2 of 2 pages marks the list as having no more pages, while pageNum
        // 1 of 3 leaves more to load.
        recyclerView!!.setNoMore(qaDetailResponse.pageNum >= qaDetailResponse.pages)
    }


    override fun handleSatisfy(volunteerManageResponse: CommonResponse?) {
        // After a successful satisfy request the button keeps the praised icon and stays disabled.
        ivPraise!!.setBackgroundResource(R.mipmap.ic_detail_praised)
        ivPraise!!.isEnabled = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddPolitic(addPoliticEvent: AddPoliticEvent) {
        // The recyclerView null check skips the reload when the view is not bound.
        if (addPoliticEvent.isSuccess() && recyclerView != null) {
            pageNum = 1
            loadQaDetail()
        }
    }

    @OnClick(R2.id.left_btn, R2.id.iv_praise)
    fun onViewClicked(view: View?) {
        when (view!!.id) {
            R.id.left_btn -> finish()
            R.id.iv_praise -> {
                // The button is disabled before the request so repeated taps cannot send
                // duplicates, and handleError re-enables it if the request fails.
                ivPraise!!.isEnabled = false
                val setSatisfyParams = SetSatisfyParams()
                setSatisfyParams.qaId = contentId
                presenter.setSatisfy(setSatisfyParams)
            }
        }
    }


    override fun onBackPressed() {
        // If the manager handles back and returns true, the activity stays open; otherwise all
        // videos are released before the activity finishes.
        if (ui.VideoPlayerManager.handleBackPressed(this)) {
            return
        }
        ui.VideoPlayerManager.releaseAllVideos()
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        ui.VideoPlayerManager.onPause()
    }

    override fun onResume() {
        super.onResume()
       ui.VideoPlayerManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Videos are kept when FloatWindowManager reports a showing window; otherwise they are all
        // released.
        if (!FloatWindowManager.isShowing()) {
            ui.VideoPlayerManager.releaseAllVideos()
        }
        // This pairs with the guarded register in initView2.
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaying(event: DetailVerticalPlayStateEvent) {
        if (event != null) {
            // Only a play-state event of type 2 releases all videos; events of other types are
            // ignored.
            if (event.type == 2) {
                ui.VideoPlayerManager.releaseAllVideos()
            }
        }
    }

}
