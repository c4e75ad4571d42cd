/*
 * Shows each page of channels as a nested grid. Every inner list gets a fresh SubColumnAdapter
 * inside the page's RecyclerView, and tapping a cell opens the matching channel through
 * NavigationHelper.
 */
package ui.channel

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.politics.gy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import app.support.NavigationHelper

class ChannelPagerAdapter constructor(channelBeans: MutableList<MutableList<ChannelBean>>) :
    BaseQuickAdapter<List<ChannelBean>, BaseViewHolder>(
        R.layout.recycler_item_child_channel_pager,
        channelBeans as MutableList<List<ChannelBean>>
    ) {

    override fun convert(holder: BaseViewHolder, item: List<ChannelBean>) {
        val rv = holder.getView<RecyclerView>(R.id.recycler_view)
        // The grid is created on the first bind and its column count is updated on every bind.
        // For example, 3 channels give 3 columns and 8 give 5.
        if (rv.layoutManager == null) {
            // At most five columns per row
            rv.layoutManager = GridLayoutManager(context, item.size.coerceAtMost(5))
        } else {
            (rv.layoutManager as GridLayoutManager).spanCount = item.size.coerceAtMost(5)
        }

        val mSubColumnAdapter = SubColumnAdapter()
        rv.adapter = mSubColumnAdapter

        mSubColumnAdapter.setList(item)

        // The click position indexes the same list handed to the sub-adapter, so each cell maps to
        // its own channel.
        mSubColumnAdapter.setOnItemClickListener { _, _, position -> NavigationHelper.openChannel(context, item[position]) }
    }
}
