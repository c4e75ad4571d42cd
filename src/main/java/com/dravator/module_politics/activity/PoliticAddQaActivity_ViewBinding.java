/*
 * Binds PoliticAddQaActivity's 25 annotated view fields to views found under a root view, and
 * sends clicks on 3 views to onViewClicked. unbind clears the fields and detaches the listeners,
 * and may run only once. The one-argument constructor uses the window's decor view as that root,
 * so the content view must already be set.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.module_politics.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PoliticAddQaActivity_ViewBinding implements Unbinder {
  public PoliticAddQaActivity target;

  public View viewLeftBtn;

  public View viewRightTv;

  public View viewTvUnitSelected;

  @UiThread
  public PoliticAddQaActivity_ViewBinding(PoliticAddQaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticAddQaActivity_ViewBinding(final PoliticAddQaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clearPhone = Utils.findRequiredViewAsType(source, R.id.clear_phone, "field 'clearPhone'", ImageView.class);
    target.clearName = Utils.findRequiredViewAsType(source, R.id.clear_name, "field 'clearName'", ImageView.class);
    target.rlPublic = Utils.findRequiredViewAsType(source, R.id.rl_public, "field 'rlPublic'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.openButton = Utils.findRequiredViewAsType(source, R.id.openButton, "field 'openButton'", MyToggleButton.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.clearTitle = Utils.findRequiredViewAsType(source, R.id.clear_title, "field 'clearTitle'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    target.rlComplainType = Utils.findRequiredViewAsType(source, R.id.rl_complain_type, "field 'rlComplainType'", RelativeLayout.class);
    target.rvComplainType = Utils.findRequiredViewAsType(source, R.id.rv_complain_type, "field 'rvComplainType'", RecyclerView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_unit_selected, "field 'tvUnitSelected' and method 'onViewClicked'");
    target.tvUnitSelected = Utils.castView(view, R.id.tv_unit_selected, "field 'tvUnitSelected'", TextView.class);
    viewTvUnitSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tv_public, "field 'tvPublic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticAddQaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.clearPhone = null;
    target.clearName = null;
    target.rlPublic = null;
    target.recyclerView = null;
    target.openButton = null;
    target.tvUnit = null;
    target.etTitle = null;
    target.clearTitle = null;
    target.etContent = null;
    target.tvLength = null;
    target.rlTitle = null;
    target.rlUnit = null;
    target.rlComplainType = null;
    target.rvComplainType = null;
    target.rlName = null;
    target.rlPhone = null;
    target.tvUnitSelected = null;
    target.etName = null;
    target.etPhone = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvPublic = null;

    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewTvUnitSelected.setOnClickListener(null);
    viewTvUnitSelected = null;
  }
}
