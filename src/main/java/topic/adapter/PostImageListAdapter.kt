/*
 * Shows each file of a post as an image in an sc_item_post_image_list cell. The given list is
 * copied into a mutable one at construction, and each item's path is loaded with Glide over a
 * square placeholder.
 */
package topic.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostFileData
import com.chad.library.adapter.base.BaseQuickAdapter
import net.dravator.topics.R

class PostImageListAdapter(fileList: List<PostFileData>) :
    BaseQuickAdapter<PostFileData, BaseViewHolderKt>(R.layout.sc_item_post_image_list, fileList.toMutableList()) {

    override fun convert(holder: BaseViewHolderKt, item: PostFileData) {
        Glide.with(context).load(item.path).placeholder(R.drawable.vc_default_image_1_1)
            .into(holder.getView<ImageView>(R.id.sc_image))
    }
}
