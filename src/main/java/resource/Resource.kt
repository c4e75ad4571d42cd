/*
 * A request's outcome as the comment dialogs observe it: Success with the data, or Error with the
 * message to show. The community-circle request flows (app.api3.ResultState) carry these, so a
 * screen can test `res is Resource.Success<*>` on what a view model hands out.
 */
package resource

interface Resource<out T> {

    interface Success<out T> : Resource<T> {
        val data: T
    }

    interface Error<out T> : Resource<T> {
        /** The server's message, or a short text for the exception when there is none. */
        val error: String?
    }
}
