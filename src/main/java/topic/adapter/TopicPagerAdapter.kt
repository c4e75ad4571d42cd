/*
 * Two-page ViewPager2 adapter for one topic: page 0 shows a TopicListFragment of type 1, page 1
 * one of type 2, both for the same topicId.
 */
package topic.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import topic.fragment.TopicListFragment

class TopicPagerAdapter(val topicId: String, val activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return TopicListFragment().newInstance(topicId, if (position == 0) 1 else 2)
    }
}
