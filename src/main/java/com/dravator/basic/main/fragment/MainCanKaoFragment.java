/*
 * Home page of the white-theme news tab whose status bar follows its title bar. MainActivity calls
 * setStatusMode() when the news foot tab is selected, so the status bar icons are set again from
 * the current title state (light over a transparent header, dark over an opaque one) instead of
 * the activity's plain day/night choice.
 */
package com.dravator.basic.main.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/main/MainCanKaoFragment")
public class MainCanKaoFragment extends MainWhiteFragment {

    public void setStatusMode() {
        setStatusMode(shouldUseLightTheme());
    }
}
