/*
 * Base of the Presenter half of every screen contract (XxxWrapper.Presenter): start once the
 * screen has built it, destroy when the screen goes away. BasePresenter implements both.
 */
package com.dravator.basic.dao.wrapper;

public interface IBasePresenter {

    void start();

    void destroy();
}
