/*
 * Shows a paged list of open question-and-answer items, filtered by an injected keyword and
 * politic type, with rows loaded through NewPoliticListPresenter and shown by a PoliticAdapter.
 * onFirstLoad injects the route arguments before the first getData so the first request carries
 * them. Refresh and load-more both call getData again with the base class's pageIndex and
 * pageSize. handleGetPublicPolitic takes the server's page number, replaces or appends rows and
 * closes the matching refresh or load-more state. handleError only closes load-more and shows the
 * empty view when there are no rows.
 */
package com.dravator.module_politics.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseSmartRefreshFragment
import com.dravator.basic.dao.logic.politics.GetOpenQaListLogic
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse
import com.dravator.basic.dao.model.response.politics.QaBean
import com.dravator.basic.dao.presenter.politics.NewPoliticListPresenter
import com.dravator.basic.dao.wrapper.politics.NewPoliticListWrapper
import politicadapter.PoliticAdapter
import news.reporter.BaseAdapter2
import org.greenrobot.eventbus.EventBus

@Route(path = "/politics/NewPoliticListFragment")
class NewPoliticListFragment : BaseSmartRefreshFragment<Nothing>(),
    NewPoliticListWrapper.View,  BaseAdapter2.ItemClickListener{
     /**
      * getData creates this lazily if setPresenter has not supplied one; setPresenter casts to
      * NewPoliticListPresenter, so any other presenter type throws.
      */
     var presenter: NewPoliticListPresenter? = null
    /**
     * Assigned in createAdapter, which the response and error handlers rely on having run.
     */
    lateinit var adapter:PoliticAdapter<QaBean>
    @JvmField
    @Autowired
    var keyword: String?=null
    @JvmField
    @Autowired
    var politicType:Int=0
    fun getData() {
        if (presenter == null) presenter = NewPoliticListPresenter(context, this)
        val params = GetOpenQaListParams()
        params.keyword = keyword
        // getData never changes pageIndex, so the page it requests is whatever the base-class
        // refresh or load-more step left there.
        params.pageNum = pageIndex
        params.pageSize=pageSize
        params.politicType=politicType
        presenter!!.getPublicPolitic(params)
    }


    override fun handleError(isStatusError: Boolean,logicName: String, errorCode: Int, errorMessage: String) {
        refreshLayout.finishLoadMore()
        // Only a failure of GetOpenQaListLogic can show the empty view, and only when no rows are
        // shown, so a failed load-more keeps the existing rows.
        if (GetOpenQaListLogic::class.java.name == logicName) {
            if (adapter.itemCount<=0){
                showNoContent()
            }
        }
    }

    override fun handleGetPublicPolitic(response: GetOpenQaListResponse?) {
        // The server's pageNum decides replace versus append: page 1 clears the adapter and any
        // later page is appended.
        pageIndex=response!!.pageNum
        adapter.updateData(pageIndex==1,response.list)
        hideEmptyLayout()
        // Example: with pages = 3, pageNum 3 ends load-more with no more data, while pageNum 2
        // only finishes the current load-more.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh()
        } else if (pageIndex >= response.pages) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout.finishLoadMore()
        }
        if (adapter.itemCount == 0) {
            showNoContent()
        }
    }

    override fun onFirstLoad() {
        // Injection must come before getData so that keyword and politicType come from the
        // fragment arguments.
        ARouter.getInstance().inject(this)
        super.onFirstLoad()
        showLoading()
        refreshLayout.setEnableRefresh(false)
        getData()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    fun onItemClick(adapter: BaseAdapter2<*, *>?, view: View?, position: Int) {
        val item=adapter?.getItem(position) as QaBean
        ARouter.getInstance()
            .build("/politics/politicDetailActivity")
            .withString("contentId",item.id)
            .navigation()
        EventBus.getDefault().post(
            AddCountEvent(
            item.id,
            49, 0)
        )
    }

    override fun onRefresh() {
        super.onRefresh()
        noMoreData(false)
        getData()
    }

    override fun onLoadMore() {
        super.onLoadMore()
        getData()
    }

    override fun createAdapter(): BaseAdapter2<*, *>{
        adapter=PoliticAdapter(context)
        adapter.setLoadMoreEnabled(true)
        adapter.setItemClickListener(this)
        return  adapter
    }

    override fun setPresenter(presenter: NewPoliticListWrapper.Presenter?) {
        this.presenter = presenter as NewPoliticListPresenter
    }

    override fun itemClick(type: Int, content: Any?, view: View?) {
        onItemClick(adapter, view, type)
    }
}
