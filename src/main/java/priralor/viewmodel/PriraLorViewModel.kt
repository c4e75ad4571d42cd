/*
 * Turns repository calls into cold Flows of ResultState for the UI to collect. Both request
 * overloads run the call on Dispatchers.IO and emit an optional loading start, then a success or
 * an error. The loading end is posted to loadingState instead of being emitted, and each
 * collection repeats the call.
 */
package priralor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api3.ResultState
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.priralor.PriraLorBaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

open class PriraLorViewModel : ViewModel() {
    private val repository: PriraLorRepository by lazy { PriraLorRepository() }

    /**
     * Every request with hideLoading set posts to this one LiveData.
     */
    val loadingState = MutableLiveData<ResultState.LoadingEnd>()


    // Emits the loading start, then the result or the error; the loading end goes to loadingState.
    fun <T> request(
        showLoading: Boolean = true,
        hideLoading: Boolean = true,
        request: suspend PriraLorRepository.() -> PriraLorBaseResponse<T>
    ): Flow<ResultState<T>> {
        return flow {
            val data = request(repository)
            // A response that is not a success becomes an Error carrying the server message,
            // without any exception.
            if(data.isSuccess())
                emit(ResultState.Success(data.data))
            else
                emit(ResultState.Error(message = data.message))
        }.onStart {
            // Runs before the block above, so collectors always see LoadingStart first.
            if (showLoading) emit(ResultState.LoadingStart)
        }
            .catch { e ->
                emit(ResultState.Error(cause = e))
            }
            .onCompletion {
                // postValue is needed because flowOn moves this operator onto an IO thread. It
                // runs after a success, after an error caught above, and on cancellation.
                if (hideLoading) loadingState.postValue(ResultState.LoadingEnd)
            }.flowOn(Dispatchers.IO)
    }

    fun <T> request(
        showLoading: Boolean = true,
        hideLoading: Boolean = true,
        data: T,
        request: suspend PriraLorRepository.() -> BaseResponse
    ): Flow<ResultState<T>> {
        return flow {
            val response = request(repository)
            if(response.isSuccess())
                // On success the caller's own data is emitted; only isSuccess and msg of the
                // response are used.
                emit(ResultState.Success(data))
            else
                emit(ResultState.Error(message = response.msg))
        }.onStart {
            if (showLoading) emit(ResultState.LoadingStart)
        }
            .catch { e ->
                emit(ResultState.Error(cause = e))
            }
            .onCompletion {
                if (hideLoading) loadingState.postValue(ResultState.LoadingEnd)
            }.flowOn(Dispatchers.IO)
    }


}
