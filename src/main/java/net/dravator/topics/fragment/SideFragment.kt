/*
 * The posts of one plate of the community circle, newest first, in PostListAdapter2 rows: the
 * first page of the bbs tab shows the "shenbian" plate (where that tab's publish button posts),
 * PlateDetailActivity the plate it is given (PLATE_CODE). Paging, taps and follows as in
 * TopicListFragment.
 */
package net.dravator.topics.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.ApiResult
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.strait.PostListResponse
import topic.adapter.PostListAdapter2
import topic.fragment.TopicListFragment

@Route(path = "/topics/SideFragment")
class SideFragment : TopicListFragment() {

    override val postAdapter = PostListAdapter2("SideFragment")

    private val plateCode by lazy { arguments?.getString("PLATE_CODE") ?: "shenbian" }

    override fun posts(page: Int): LiveData<ApiResult<PostListResponse>> = viewModel.requestFlow(showLoading = false) { getPostListByCode(page, plateCode) }.asLiveData()
}
