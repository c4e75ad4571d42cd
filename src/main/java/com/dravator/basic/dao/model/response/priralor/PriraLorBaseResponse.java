/*
 * The common reply of the problem-report (grid service) server: a code, a message and the payload
 * in data, of whatever type the request returns. isSuccess tells whether the server accepted the
 * request; otherwise message says why not.
 */
package com.dravator.basic.dao.model.response.priralor;

public class PriraLorBaseResponse<T> {
    /**
     * 200 when the request succeeded.
     */
    private int code;
    private String message;
    private T data;

    public PriraLorBaseResponse() {
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
