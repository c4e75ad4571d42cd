/*
 * Binds PhotoDetailFragment's 2 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.bluemobi.dylan.photoview.library.PhotoView;
import com.dravator.basic.news.R;

import butterknife.internal.Utils;

/**
 * unbind nulls target first, which is what makes a second call throw instead of clearing the
 * fields again.
 */
public class PhotoDetailFragment_ViewBinding implements Unbinder {
  public PhotoDetailFragment target;

  @UiThread
  public PhotoDetailFragment_ViewBinding(PhotoDetailFragment target, View source) {
    this.target = target;

    // The field name and the id differ here: photoView is looked up as R.id.imageView and must be
    // a PhotoView, or the constructor throws IllegalStateException naming field 'photoView'.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'photoView'", PhotoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling it keeps the fragment reachable for the two
    // clears below.
    PhotoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.progressBar = null;
  }
}
