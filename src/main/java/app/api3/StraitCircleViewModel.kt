/*
 * Wraps repository calls in flows of ResultState. Each call runs against one lazily created
 * PostRepository. The flow emits Loading first when asked, then Success or Error based on the
 * response's isSuccess flag, turns thrown exceptions into Error, and at the end posts Finished to
 * events.
 */
package app.api3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravator.basic.common.base.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Dispatchers

open class StraitCircleViewModel: ViewModel() {

    fun <T : BaseResponse> requestFlow(
            showLoading: Boolean = true,
            notifyFinished: Boolean = true,
            request: suspend PostRepository.() -> T
    ): Flow<ResultState<T>> = flow<ResultState<T>> {
        // request runs with the repository as its receiver, so the lambda calls its methods
        // directly.
        val response = request(state)
        if (response.isSuccess){
            emit(ResultState.Success(response))
        }else {
            emit(ResultState.Error(response.msg))
        }
    }.onStart {
        // onStart emits before the flow body runs, so collectors see Loading ahead of any result.
        if (showLoading) {
            emit(ResultState.Loading)
        }
    }.catch { emit(ResultState.Error(exception = it)) }
            .onCompletion {
                if (notifyFinished) {
                    // postValue can be called from any thread, and this block runs in the context
                    // given to flowOn. Because catch sits upstream, Finished is posted after
                    // errors as well.
                    events.postValue(ResultState.Finished)
                }
            }
            .flowOn(Dispatchers.IO)


    fun <T> requestDataFlow(
        showLoading: Boolean = true,
        notifyFinished: Boolean = true,
        data: T,
        request: suspend PostRepository.() -> BaseResponse
    ): Flow<ResultState<T>> = flow<ResultState<T>> {
        val response = request(state)
        if (response.isSuccess){
            // Success carries the caller's data rather than the response, so only the response's
            // status is used.
            emit(ResultState.Success(data))
        }else {
            emit(ResultState.Error(response.msg))
        }
    }.onStart {
        if (showLoading) {
            emit(ResultState.Loading)
        }
    }.catch { emit(ResultState.Error(exception = it)) }
            .onCompletion {
                if (notifyFinished) {
                    events.postValue(ResultState.Finished)
                }
            }
            .flowOn(Dispatchers.IO)

    val events: MutableLiveData<ResultState.Finished> = MutableLiveData()


    /**
     * lazy builds one PostRepository on first access to state and reuses it for every request.
     */
    private val stateHolder by lazy {
        PostRepository()
    }

    val state: PostRepository
        get() = stateHolder

}
