/*
 * Base fragment that inflates its layout once, wraps it in an EmptyLayout for empty and retry
 * states, and reuses the same view when the fragment's view is recreated. initBundle runs from
 * onCreate, initWidget and initData run only on the first onCreateView, and onRestartInstance runs
 * from onViewCreated when saved state exists. EventBus registration spans onCreate to onDestroy,
 * and attachedContext is non-null only between onAttach and onDetach.
 */
package com.dravator.basic.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.ThreadMode;

import po.BackPressHandler;

import app.permission.BaseFragment2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.dravator.basic.common.widget.EmptyLayout;

import tp.EmptyLayoutOptions;

public abstract class BaseFragment extends BaseFragment2 implements BackPressHandler {
    public View rootView;
    public EmptyLayout emptyLayout;
    public Context attachedContext;

    /**
     * Gives every instance a Bundle, so initBundle receives a non-null arguments object unless a
     * caller replaces it.
     */
    public BaseFragment() {
        setArguments(new Bundle());
    }

    public abstract int getLayoutId();

    public void initBundle(Bundle args) {
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On later calls the cached view is detached from its old parent, because a view can have
        // only one parent. It is then returned without re-running initWidget or initData.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);                //绑定view
            // getEmptyLoadX targets rootView, so it must run after inflation. When the EmptyLayout
            // root holds rootView as its first child, that root becomes the returned view, and it
            // is what the container receives.
            emptyLayout = getEmptyLoadX();
            View view = emptyLayout.getRootLayout().getChildAt(0);
            if(view == rootView) {
                rootView = emptyLayout.getRootLayout();
            }
            initWidget(savedInstanceState);
            initData(savedInstanceState);
        }
        return rootView;
    }

    public EmptyLayout getEmptyLoadX() {
        return EmptyLayout
                .builder()
                .target(rootView)
                .retryListener(new EmptyLayoutOptions.OnRetryClickListener() {
                    @Override
                    public void onRetryClick(View view) {
                        // The retry tap is forwarded to onClickEmptyLayout, which subclasses
                        // override to reload.
                        onClickEmptyLayout();
                    }
                })
                .build();
    }

    public void onClickEmptyLayout() {
    }

    /**
     * Searches rootView, so it works only after onCreateView has run; before that rootView is
     * null.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //eventBus
        if (isEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attachedContext = null;
    }

    /**
     * 设置是否能够使用eventBus，默认true
     */
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {//eventBus
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 视图生成后，有保存的状态时调用此方法
     */
    public void onRestartInstance(Bundle bundle) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            onRestartInstance(savedInstanceState);
        }
    }

    /**
     * A main-thread subscriber declared on the base, so every registered subclass has one. It
     * ignores all events unless overridden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//订阅
    public void onMessageEvent(Object object) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
