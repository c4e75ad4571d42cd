/*
 * Base fragment that picks the root background from the app theme: list style 2 uses color_card_bg
 * and every other style uses login_register_bg. It relies on the superclass onCreateView having
 * already set rootView. loadData, the first load, runs when the page first becomes visible.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.news.R;

/**
 * 卡片样式
 */
public abstract class TopicCardFragment extends BasePresenterFragment {

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (AppThemeInstance.getInstance().getThemeConfig().getListStyle() == 2) {
            rootView.setBackgroundResource(R.color.color_card_bg);
        } else {
            rootView.setBackgroundResource(R.color.login_register_bg);
        }
        return view;
    }

    /** The first load of the page; runs when the page first becomes visible. */
    public void loadData() {
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        loadData();
    }
}
