/*
 * The signed-in user's own posts, paged, for the "my posts" list: the user page list of the
 * repository with the current user's ID (an empty ID when nobody is signed in, which the server
 * answers with an empty list).
 */
package topics.viewmodel

import app.api3.PostRepository
import app.user.UserManager
import com.dravator.basic.dao.model.response.strait.PostListResponse

suspend fun PostRepository.fetchMyContentList(page: Int): PostListResponse =
    getUserPostList(page, UserManager.getInstance().getUserId() ?: "")
