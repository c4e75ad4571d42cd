/*
 * The states a request flow of the community circle passes through: Loading before the call,
 * then Success with the data or Error with the server's message or the exception, and Finished
 * once the flow has ended, whatever its outcome. The priralor requests use LoadingStart and
 * LoadingEnd around the call instead, and may report the exception of an Error as its cause.
 * Every state is an ApiResult (and a Resource), so screens that only look at Success and Error
 * can observe it as one.
 */
package app.api3

import resource.Resource

sealed class ResultState<out T> : ApiResult<T>, Resource<T> {

    data class Success<out T>(override val data: T) : ResultState<T>(), ApiResult.Success<T>,
        Resource.Success<T>

    data class Error(
        val message: String? = null,
        override val exception: Throwable? = null,
        val cause: Throwable? = exception
    ) : ResultState<Nothing>(), ApiResult.Error, Resource.Error<Nothing> {
        override val error: String?
            get() = message ?: (exception ?: cause)?.let { ErrorMessageMapper.toErrorMessage(it) }
    }

    object Loading : ResultState<Nothing>()

    object Finished : ResultState<Nothing>()

    /** The request started and wants a loading indicator (priralor requests). */
    object LoadingStart : ResultState<Nothing>()

    /** The request ended and the loading indicator goes away (priralor requests). */
    object LoadingEnd : ResultState<Nothing>()
}
