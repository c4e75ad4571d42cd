/*
 * Base fragment for screens driven by a presenter of type P: it inflates getLayoutId (or
 * getLayoutRes), binds the ButterKnife views, then runs the setup hooks initWidget, initView,
 * initViews and initData once per view. The subclass creates its presenter (kept in presenter or
 * mPresenter), is handed it back through its view interface's setPresenter and releases it itself;
 * one that creates none before its views are built gets the presenter its type names.
 * EventBus registration happens only when isEventBus returns true.
 * Lazy first loads come from BaseFragment2's visibility hooks.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.permission.BaseFragment2;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ReflectUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Constructor;

public abstract class BasePresenterFragment<P extends BasePresenter> extends BaseFragment2 {

    public P presenter;
    public P mPresenter;
    public View rootView;
    public Activity mActivity;
    /**
     * The host activity and context, under the names some subclasses use; set in onAttach.
     */
    public Activity hostActivity;
    public Context hostContext;
    public Unbinder unbinder;
    public int pageNum = 1;

    /**
     * Layout of the fragment; subclasses override this or getLayoutRes.
     */
    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        throw new IllegalStateException(getClass().getName() + " names no layout");
    }

    public boolean isEventBus() {
        return false;
    }

    // Setup hooks, run in this order once each time the view is built.

    public void initWidget() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        hostActivity = mActivity;
        hostContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (presenter == null && mPresenter == null) {
            presenter = newPresenter();
        }
        initWidget();
        initView();
        initViews();
        initData();
        return rootView;
    }

    /**
     * The presenter the subclass's type names, built with (context, this) as BaseActivity builds a
     * screen's, for a subclass that creates none itself; null when none is named or it fails.
     */
    private P newPresenter() {
        Constructor<P> constructor = ReflectUtils.reflectConstructor(getClass());
        try {
            return constructor == null ? null : constructor.newInstance(getContext(), this);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
