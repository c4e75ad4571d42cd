/*
 * The posts of one user (KEY_USER_ID) on the user's page, in PostListAdapter2 rows without the
 * follow button (the page has its own): the signed-in user's own posts come through
 * MyReleaseViewModel.getMyContentList, anyone else's through getUserPostList. Paging and taps as
 * in TopicListFragment.
 */
package net.dravator.topics.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.api3.ApiResult
import app.user.UserManager
import com.dravator.basic.dao.model.response.strait.PostListResponse
import topic.adapter.PostListAdapter2
import topic.fragment.TopicListFragment
import topics.viewmodel.MyReleaseViewModel

class UserPostListFragment : TopicListFragment() {

    override val postAdapter = PostListAdapter2("UserPostListFragment", false)

    private val userId by lazy { arguments?.getString("KEY_USER_ID") ?: "" }

    override fun posts(page: Int): LiveData<ApiResult<PostListResponse>> =
        if (userId == UserManager.getInstance().userId) {
            ViewModelProvider(this).get(MyReleaseViewModel::class.java).getMyContentList(page)
        } else {
            viewModel.requestFlow(showLoading = false) { getUserPostList(page, userId) }.asLiveData()
        }
}
