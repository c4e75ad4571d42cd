/*
 * Binds AuthGroupActivity's 6 annotated view fields to views found under a root view, and sends
 * clicks on 2 views to onClick. unbind clears the fields and detaches the listeners, and may run
 * only once. The one-argument constructor uses the window's decor view as that root, so the
 * content view must already be set.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.modle_media_certification.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The constructor fills the target's fields and click listeners. The two clickable views are also
 * kept here, because unbind needs them to detach those listeners after the target's fields are
 * cleared.
 */
public class AuthGroupActivity_ViewBinding implements Unbinder {
  public AuthGroupActivity target;

  /**
   * Held only so unbind can remove the click listener, since target.left_btn is nulled first.
   */
  public View viewLeftBtn;

  public View viewRightTv;

  @UiThread
  public AuthGroupActivity_ViewBinding(AuthGroupActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthGroupActivity_ViewBinding(final AuthGroupActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has another
    // type. The text passed in names the field in that error.
    target.elvGroup = Utils.findRequiredViewAsType(source, R.id.elv_group, "field 'elvGroup'", ExpandableListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    viewLeftBtn = view;
    // Butter Knife's debouncing listener drops a click that arrives right after another, so
    // onClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    viewRightTv = view;
    // Clicks on right_tv go to the same onClick as left_btn, so onClick has to tell the two apart
    // by view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthGroupActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvGroup = null;
    target.emptyView = null;
    target.left_btn = null;
    target.title_tv = null;
    target.vLine = null;
    target.right_tv = null;

    // The listeners are removed so the views no longer call the activity's onClick after
    // unbinding.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
  }
}
