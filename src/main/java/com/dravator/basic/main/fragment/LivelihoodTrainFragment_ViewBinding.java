/*
 * Binds LivelihoodTrainFragment's annotated view field to a view found under a root view. unbind
 * clears the field, and may run only once.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class LivelihoodTrainFragment_ViewBinding implements Unbinder {
  public LivelihoodTrainFragment target;

  @UiThread
  public LivelihoodTrainFragment_ViewBinding(LivelihoodTrainFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivelihoodTrainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
