/*
 * Renders one channel cell of a sub-column grid with its name and thumbnail image.
 */
package ui.channel

import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.politics.gy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import util.ImageLoader

class SubColumnAdapter : BaseQuickAdapter<ChannelBean, BaseViewHolderKt>(R.layout.priralor_item_sub_column) {

    override fun convert(holder: BaseViewHolderKt, item: ChannelBean) {
        holder.setText(R.id.tv_title, item.getName())
        // The same 1:1 default drawable is passed in both drawable argument slots.
        ImageLoader.load(ImageLoader.TYPE_ORIGINAL, context, holder.getView(R.id.iv_img), item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1)
    }
}
