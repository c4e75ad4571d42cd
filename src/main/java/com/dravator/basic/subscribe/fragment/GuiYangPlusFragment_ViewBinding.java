/*
 * Binds GuiYangPlusFragment's 5 annotated view fields to views found under a root view, and sends
 * clicks on one view to myClick. unbind clears the fields and detaches the listeners, and may run
 * only once.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.subscribe.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires the fragment's views by id from the root view the caller passes in. There is no
 * constructor that falls back to the decor view, so binding can only happen once the fragment's
 * own view exists. The constructor fills five fields in order and hooks tv_more to myClick. unbind
 * clears target first, then the fields, then detaches the one listener it kept a reference to.
 */
public class GuiYangPlusFragment_ViewBinding implements Unbinder {
  public GuiYangPlusFragment target;

  public View viewTvMore;

  @UiThread
  public GuiYangPlusFragment_ViewBinding(final GuiYangPlusFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    // tv_more is both a field and a click source. It is therefore looked up once as a plain View,
    // cast for the field, and kept in viewTvMore so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'myClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    // The debouncing listener hands the clicked view on. myClick thus receives tv_more itself and
    // can tell it apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.vTitleBackground = Utils.findRequiredViewAsType(source, R.id.v_title_background, "field 'vTitleBackground'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuiYangPlusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.rlRoot = null;
    target.viewPager = null;
    target.tvMore = null;
    target.vTitleBackground = null;

    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
  }
}
