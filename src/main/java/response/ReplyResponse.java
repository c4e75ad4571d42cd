/*
 * The transport part of every reply the data layer hands to a presenter: whether the HTTP call
 * went through (_success), the HTTP response code (_responseCode) and, when it did not, the raw
 * error text (_response). The request layer fills these after each call; Gson never sees them in
 * the server's JSON. Presenters' handleReply receives replies typed by this class and casts them
 * to BaseResponse or its subclasses to read the server's own status and message.
 */
package response;

public class ReplyResponse {

    /**
     * True when the call reached the server and a body was parsed; false for network errors,
     * non-2xx codes and unparsable bodies.
     */
    public boolean _success;

    /**
     * HTTP status code of the call, or 0 when no response arrived at all.
     */
    public int _responseCode;

    /**
     * Raw error text of a failed call (error body or exception message); null on success.
     */
    public String _response;

    public ReplyResponse() {
    }
}
