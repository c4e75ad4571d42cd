/*
 * The outcome of one community-circle request as a screen observes it: Success with the data, or
 * Error with the message to show (and the exception, when one was thrown). The request flows of
 * StraitCircleViewModel emit ResultState, whose Success and Error are these, so a view model can
 * hand such a flow out as LiveData<ApiResult<T>> and the screen tests `is ApiResult.Success`.
 */
package app.api3

sealed interface ApiResult<out T> {

    interface Success<out T> : ApiResult<T> {
        val data: T
    }

    interface Error : ApiResult<Nothing> {
        /** The server's message, or a short text for the exception when there is none. */
        val error: String?
        val exception: Throwable?
    }
}
