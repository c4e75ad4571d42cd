/*
 * State of a request a screen observes: Loading while it runs, Success with its reply, or Error
 * with a message (or the exception). handleError shows the error to the user as a toast.
 */
package state;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import app.api3.ErrorMessageMapper;

public abstract class RequestState {

    public static final RequestState Loading = new RequestState() {
        @Override
        public String toString() {
            return "Loading";
        }
    };

    private RequestState() {
    }

    /** The reply; screens test it with a plain `is RequestState.Success` and read data as they need. */
    public static final class Success extends RequestState {
        private final Object data;

        public Success(Object data) {
            this.data = data;
        }

        public Object getData() {
            return data;
        }
    }

    public static final class Error extends RequestState {
        private final String message;
        private final Throwable exception;

        public Error(String message) {
            this(message, null);
        }

        public Error(String message, Throwable exception) {
            this.message = message;
            this.exception = exception;
        }

        public String getMessage() {
            return message;
        }

        public Throwable getException() {
            return exception;
        }

        /** Shows the message, or one that fits the exception, as a toast. */
        public void handleError() {
            String text = message;
            if (TextUtils.isEmpty(text) && exception != null) {
                text = ErrorMessageMapper.INSTANCE.toErrorMessage(exception);
            }
            if (!TextUtils.isEmpty(text)) {
                ToastUtils.showShort(text);
            }
        }
    }
}
