/*
 * The server could not be reached or gave no usable answer; shown to the user as
 * "服务器连接失败".
 */
package exceptions;

import java.io.IOException;

public class ServerConnectException extends IOException {

    public ServerConnectException(String message) {
        super(message);
    }

    public ServerConnectException(String message, Throwable cause) {
        super(message, cause);
    }
}
