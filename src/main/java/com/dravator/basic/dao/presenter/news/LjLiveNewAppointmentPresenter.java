/*
 * Live list presenter of the custom flavor. It lists, searches and books lives exactly as
 * LiveNewAppointmentPresenter does; the screens pick it by flavor.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;

public class LjLiveNewAppointmentPresenter extends LiveNewAppointmentPresenter {

    public LjLiveNewAppointmentPresenter(Context context, LiveNewAppointWrapper.View view, Fragment fragment) {
        super(context, view, fragment);
    }
}
