/*
 * Builds a fragment's view from a ViewBinding type found by reflection on the generic superclass
 * chain. onCreateView then runs a fixed setup order: inflate the binding, onBindViewBefore,
 * initContentView, wrap in a LoadStateHelper, initWidget and initData. The first root is kept, so
 * a later view creation detaches and reuses it and skips every setup hook. Between onCreate and
 * onDestroy the instance is registered with EventBus when isEventBus returns true.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.ThreadMode;

import po.BindingFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tp.LoadLayout;

import vp.LoadStateHelper;

import androidx.annotation.NonNull;

public class BaseViewBindingFragment<VB extends ViewBinding>  extends LazyLoadFragment
        implements BindingFragmentView {
    public VB viewBinding;
    public  Context context;
    public Activity activity;
    public View rootView;
    public LoadStateHelper emptyLoad;
    public BaseViewBindingFragment(){
        // Starts with an empty Bundle, so getArguments() passed to initBundle is non-null unless a
        // caller replaces it.
        this.setArguments(new Bundle());
    }
    public <T extends View> T findViewById(int id){
        return viewBinding.getRoot().findViewById(id);
    }

    /**
     * Walks up from the given class. At each parameterized superclass it returns the first type
     * argument that is a Class whose name ends in "Binding"; otherwise it recurses into the
     * superclass, returning null past Object. For example, for a subclass of
     * BaseTitleFragment<FooBinding>, the first step yields FooBinding, while a type variable such
     * as VB is skipped because it is not a Class.
     */
    private Type getBindingBaseClass(Class<?> poClass) {
        if (poClass == null) {
            return null;
        }

        Type type = poClass.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type childType : types) {
                if (childType instanceof Class) {
                    String name = ((Class) childType).getName();
                    if (name.endsWith("Binding")) {
                        return childType;
                    }
                }
            }
            return getBindingBaseClass(poClass.getSuperclass());
        }

        return getBindingBaseClass(poClass.getSuperclass());
    }

    /**
     * Invokes the binding's static inflate(LayoutInflater) reflectively and returns null when no
     * binding type is found. Reflection exceptions propagate to onCreateView.
     */
    public VB getViewBinding() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Type type = getBindingBaseClass(getClass());
        if (type == null) {
            return null;
        }
        Class<VB> bindingClass = (Class<VB>) type;
        Method method = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class);
        return (VB) method.invoke(null, getLayoutInflater());
    }
    public void initBundle(Bundle bundle) {
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
       this.context=context;
       this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
        // The isRegistered check keeps a second onCreate on the same instance from registering
        // twice.
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    public void onBindViewBefore() {

    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained root may still belong to the previous parent. It must be removed before being
        // returned again, since a view can have only one parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            try {
                viewBinding = getViewBinding();
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ignored) {
                ignored.printStackTrace();
            }
            onBindViewBefore();
            rootView= initContentView();
            emptyLoad = getEmptyLoadX();
            // If the helper wrapped rootView, that view is now the first child of the helper's
            // container, so the container becomes the root. For BaseTitleFragment the wrapped view
            // is the inner content, the check fails, and the outer root is kept.
            if (emptyLoad.getContainer().getChildAt(0) == rootView) {
                rootView = emptyLoad.getContainer();
            }
            initWidget(savedInstanceState);
            initData(savedInstanceState);
        }
        return rootView;
    }
    public View initContentView() {
        return viewBinding.getRoot();
    }
    public boolean isEventBus() {
        return true;
    }
    /**
     * 加载空数据的页面
     */
    public LoadStateHelper getEmptyLoadX() {
        return LoadStateHelper.builder()
                .wrap(rootView)
                .setOnEmptyClickListener(new LoadLayout.OnEmptyClickListener() {
                    @Override
                    public void onEmptyClick(View view) {
                        onClickEmptyLayout();
                    }
                })
                .build();
    }

    public void onClickEmptyLayout() {

    }

    public void initWidget(Bundle savedInstanceState) {

    }

    public void initData(Bundle bundle) {

    }
    /**
     * 恢复内容
     *
     * @param saveInstanceState
     */
    public void onRestartInstance(Bundle saveInstanceState) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The restore hook runs only when saved state exists, after the view has been created.
        if (null != savedInstanceState){
            onRestartInstance(savedInstanceState);
        }
    }

    /**
     * Catch-all subscriber delivered on the main thread. It ensures registration in onCreate
     * always finds at least one subscriber method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void onDetach(){
        super.onDetach();
        // Both references are null after detach, so later callbacks must not rely on them.
        this.context=null;
        this.activity = null;

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
