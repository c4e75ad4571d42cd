/*
 * Binds the sc_activity_create_dynamics layout of the post editor: the text field (etContent), the
 * grid of chosen media (recyclerView) and the topic label (scTopic). bind looks up each child by id
 * and builds the binding only when every child is found.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dravator.topics.R;

/**
 * Wraps one inflated post-editor layout, exposing its LinearLayout root and three required
 * children as final fields. Both inflate overloads inflate the layout detached, attach it by hand
 * when asked and end in bind; only bind calls the private constructor, so no field is ever null.
 */
public final class ScActivityCreateDynamicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scTopic;

  private ScActivityCreateDynamicsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView scTopic) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.recyclerView = recyclerView;
    this.scTopic = scTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityCreateDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityCreateDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which is what bind needs;
    // attaching to the parent follows on request.
    View root = inflater.inflate(R.layout.sc_activity_create_dynamics, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityCreateDynamicsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing id in the order
    // et_content, recyclerView, sc_topic.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sc_topic;
      TextView scTopic = ViewBindings.findChildViewById(rootView, id);
      if (scTopic == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException even when
      // all children exist.
      return new ScActivityCreateDynamicsBinding((LinearLayout) rootView,
          etContent,
          recyclerView,
          scTopic);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
