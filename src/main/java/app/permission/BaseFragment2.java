/*
 * Fragment base that records the attach time and keeps the host Context and Activity. It injects
 * routed fields in onCreate and reports page resume and view destruction to StatisticsManager,
 * keyed by this instance's hashCode. It also offers paging defaults, a view-created flag and a
 * soft-keyboard toggle.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import ig.BaseFragmentView;

import com.alibaba.android.arouter.launcher.ARouter;

import statistics.StatisticsManager;

/**
 * description ：fragment基类
 */
public abstract class BaseFragment2 extends LazyLoadFragment implements BaseFragmentView {

    public  Context context;
    public Activity activity;

    public long enterTime;

    /**
     * Full name of the runtime subclass, not of this base class.
     */
    public final String TAG = getClass().getName();

    /**
     * Paging defaults for subclasses: the first page is 1, with ten items per page.
     */
    public int pageIndex=1;

    public int pageSize=10;

    public boolean viewCreated;

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // The same hashCode goes to onPageDestroy in onDestroyView, so the two calls pair up for
        // one fragment instance.
        StatisticsManager.getInstance().onPageResume(this.hashCode());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    /**
     * Requires an attached fragment because getActivity() is dereferenced. When opening with no
     * focused view it force-toggles the input, since showSoftInput needs a target view. When
     * closing with no focused view it does nothing, as there is no window token to hide from.
     */
    public void toggleKeyboard(boolean isOpen) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isOpen) {
            if (getActivity().getCurrentFocus() == null) {//用户未获得焦点
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {//用户获得焦点
                imm.showSoftInput(getActivity().getCurrentFocus(), 0);
            }
        } else {
            if (getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }


    }

    @Override
    public boolean onBackPressed() {return false;}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enterTime=System.currentTimeMillis();
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        activity = (Activity) context;
       this.context=context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        StatisticsManager.getInstance().onPageDestroy(this.hashCode());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;

    }
}
