/*
 * Wraps a subclass's own view binding inside a shared title-bar layout. onBindViewBefore inflates
 * the outer layout and adds the subclass root into its content area, then initContentView hands
 * that outer root to the base fragment, and initWidget styles the title bar and sets its text.
 */
package app.permission;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseTitleVBinding;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

import tp.LoadLayout;

import vp.LoadStateHelper;

public abstract class BaseTitleFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB>  {

    public FragmentBaseTitleVBinding baseTitleBinding;
    public TitleBar titleBar;
    public View viewDivider;


    @Override
    public LoadStateHelper getEmptyLoadX() {
        // Wraps only viewContent, so the title bar stays outside the load-state layout.
        // baseTitleBinding already exists here because the base onCreateView calls
        // onBindViewBefore before getEmptyLoadX.
        return LoadStateHelper.builder()
                .wrap(baseTitleBinding.viewContent)
                .setOnEmptyClickListener(new LoadLayout.OnEmptyClickListener() {
                    @Override
                    public void onEmptyClick(View view) {
                        onClickEmptyLayout();
                    }
                })
                .build();
    }


    @Override
    public View initContentView() {
        return baseTitleBinding.getRoot();
    }

    /**
     * Empty by default, so the title is blank unless a subclass overrides this.
     */
    public String getTitleName() {
        return "";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar = baseTitleBinding.navTitleBar;
        titleBar.setTitleBarBackgroundRes(R.color.login_register_bg);
        titleBar.setTitleColor(ContextCompat.getColor(context, R.color.color_tit_33_dd));
        titleBar.setTitle(getTitleName());
        viewDivider = baseTitleBinding.viewGradientDivider;
    }

    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
        // Must run after viewBinding is inflated and before initContentView reads
        // baseTitleBinding, which is the order the base onCreateView uses. A null viewBinding
        // would throw here.
        baseTitleBinding = FragmentBaseTitleVBinding.inflate(getLayoutInflater());
        baseTitleBinding.layContent.addView(viewBinding.getRoot());
    }

}
