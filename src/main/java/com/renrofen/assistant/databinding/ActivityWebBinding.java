/*
 * Inflates or binds the activity_web layout, exposing its ConstraintLayout root twice, as getRoot
 * and as constraintLayoutId, together with a LinearLayout child. The inflate methods pass the root
 * to bind, which casts it first and then looks up the LinearLayout id. If that id finds nothing,
 * bind throws a NullPointerException that names the resource.
 */
package com.renrofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrofen.assistant.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutId;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Called only from bind, with rootView and constraintLayoutId being one reference.
   */
  private ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutId, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.constraintLayoutId = constraintLayoutId;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The root view itself is the constraintLayoutId view.
    ConstraintLayout constraintLayoutId = (ConstraintLayout) rootView;

    int id;
    // A null lookup breaks out of the block to the throw, with id still holding R.id.linearLayout.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // Passes the same root as both rootView and constraintLayoutId.
      return new ActivityWebBinding((ConstraintLayout) rootView, constraintLayoutId, linearLayout);
    }
    // Resolves the id into its "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
