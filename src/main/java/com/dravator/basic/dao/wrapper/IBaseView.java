/*
 * Base of the View half of every screen contract (XxxWrapper.View). The screen receives its
 * presenter through setPresenter and every failed request through handleError: isStatusError is
 * true when the server answered with a status other than 200 (code is that status), false when the
 * call did not go through (code is the HTTP code, or -1); logicName is the name of the logic class
 * of the request.
 */
package com.dravator.basic.dao.wrapper;

public interface IBaseView<P> {

    void setPresenter(P presenter);

    void handleError(boolean isStatusError, String logicName, int code, String message);
}
