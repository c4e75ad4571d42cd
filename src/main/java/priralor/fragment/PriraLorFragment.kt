/*
 * The civic cases (the channel of alias xinhua_priralor: innerModule 19, the qmp foot tab): the
 * channel's sub-columns (ChannelPagerAdapter), the statistics of all cases, and the cases with
 * their status, all or those of the status picked, or the cases the user follows. A tap opens the
 * case (PriraLorDetailActivity); 我要反映 files a new one (PriraLorAddActivity), after which the list
 * is read again. Through PriraLorViewModel.
 */
package priralor.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api3.ResultState
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData
import com.dravator.politics.gy.R
import priralor.activity.PriraLorAddActivity
import priralor.activity.PriraLorDetailActivity
import priralor.viewmodel.PriraLorViewModel
import ui.channel.ChannelPagerAdapter
import util.ToastHelper

/**
 * The ARouter path under which this fragment is found.
 */
@Route(path = "/priralor/fragment/PriraLorFragment")
class PriraLorFragment : Fragment() {

    private val viewModel by lazy { ViewModelProvider(this).get(PriraLorViewModel::class.java) }
    val caseAdapter = CaseAdapter()
    /** The status picked (null: all), or the followed cases when followed is set. */
    private var status: Int? = null
    private var followed = false
    /**
     * The last list read from the server, before filtering. The filter is applied only when the
     * list is handed to the adapter.
     */
    private var cases: List<PriraLorEventListData> = emptyList()

    /** A case: its title, department and status. */
    class CaseAdapter : BaseQuickAdapter<PriraLorEventListData, BaseViewHolder>(R.layout.priralor_item_case) {
        override fun convert(holder: BaseViewHolder, item: PriraLorEventListData) {
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_dept, item.deptName)
            holder.setText(R.id.tv_status, item.statusName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.priralor_fragment_cases, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sub-columns come from the "channel" argument. A missing argument or missing list
        // gives no columns.
        val columns = arguments?.getParcelable<ChannelBean>("channel")?.subChannelList.orEmpty()
        view.findViewById<RecyclerView>(R.id.rv_columns).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The columns are split into pages of 10; for example, 23 columns give pages of 10, 10
            // and 3.
            adapter = ChannelPagerAdapter(columns.chunked(10).map { it.toMutableList() }.toMutableList())
        }
        view.findViewById<RecyclerView>(R.id.rv_cases).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = caseAdapter
        }
        // The tapped case is passed whole as an extra under KEY_CASE, and the detail screen casts
        // it back.
        caseAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(context, PriraLorDetailActivity::class.java)
                .putExtra(PriraLorDetailActivity.KEY_CASE, caseAdapter.getItem(position)))
        }
        // The four status tabs map to null (all), 0, 1 and 2. A tap clears followed, sets status
        // and reloads.
        mapOf(R.id.tv_all to null, R.id.tv_pending to 0, R.id.tv_handling to 1, R.id.tv_done to 2).forEach { (id, value) ->
            view.findViewById<View>(id).setOnClickListener { followed = false; status = value; load() }
        }
        // The followed tab leaves status as it is; the filter ignores status while followed is
        // true.
        view.findViewById<View>(R.id.tv_followed).setOnClickListener { followed = true; load() }
        view.findViewById<View>(R.id.tv_add).setOnClickListener {
            // Started for a result, so a case filed with RESULT_OK reloads the list in
            // onActivityResult.
            startActivityForResult(Intent(context, PriraLorAddActivity::class.java), REQUEST_ADD)
        }
        load()
    }

    /** The statistics and the list as picked. */
    private fun load() {
        // Every load also reloads the statistics, and each call adds observers tied to
        // viewLifecycleOwner. view?. skips the text update when the fragment has no view.
        viewModel.request(showLoading = false) { getCaseStat() }.asLiveData().observe(viewLifecycleOwner) { result ->
            if (result is ResultState.Success) {
                view?.findViewById<TextView>(R.id.tv_stat)?.text =
                    getString(R.string.priralor_stat, result.data.total, result.data.count(2))
            }
        }
        // Followed mode reads the flag list and every other mode reads the status list; both calls
        // pass 1.
        val list = if (followed) viewModel.request(showLoading = false) { getEventListWithFlag(1) }
        else viewModel.request(showLoading = false) { getEventListWithStatus(1) }
        list.asLiveData().observe(viewLifecycleOwner) { result ->
            if (result is ResultState.Success) {
                cases = result.data.list.orEmpty()
                // Filtering happens on the device, over one response. In followed mode, or with
                // status null, every case is shown; otherwise only cases with that status are. For
                // example, status 1 over cases with statuses 0, 1, 2, 1 shows two rows.
                caseAdapter.setList(cases.filter { followed || status == null || it.status == status })
            } else if (result is ResultState.Error) {
                ToastHelper.show(result.error)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK) {
            // Only a successful filing reloads the statistics and the list.
            load()
        }
    }

    companion object {
        /**
         * Used to recognize the add screen's result in onActivityResult.
         */
        const val REQUEST_ADD = 19
    }
}
