/*
 * Pages through a list of media URLs with ViewPager2, one fragment per URL. The single mediaType
 * sets the kind for the whole list: when it equals PictureMimeType.ofVideo() every page is a
 * VideoFragment, otherwise every page is an ImageFragment.
 */
package topic.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravator.luck.picture.lib.config.PictureMimeType
import topic.fragment.ImageFragment
import topic.fragment.VideoFragment

/**
 * 通用媒体Pager适配器
 * 根据mediaType自动切换图片/视频Fragment
 */
class MediaPagerAdapter(
    val activity: FragmentActivity,
    val mediaType: Int,
    val mediaList: ArrayList<String>
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = mediaList.size

    override fun createFragment(position: Int): Fragment {
        val url = mediaList[position]
        return if (mediaType == PictureMimeType.ofVideo()) {
            VideoFragment.newInstance(url)
        } else {
            ImageFragment.newInstance(url)
        }
    }

    /**
     * Ids come from the URL text, so a page keeps its id when the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        // 对于相同的URL，hashCode会相同，满足稳定ID要求
        val url = mediaList[position]
        val occurrence = mediaList.subList(0, position).count { it == url }
        return (url.hashCode().toLong() shl 32) or occurrence.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return mediaList.indices.any { getItemId(it) == itemId }
    }
}
