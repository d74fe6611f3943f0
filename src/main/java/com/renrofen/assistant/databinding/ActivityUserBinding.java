/*
 * Inflates or binds the activity_user layout and keeps typed references to its FrameLayout root,
 * an ImageView with the noUser id, and a RecyclerView. Both inflate methods pass the new root to
 * bind, which looks up the two ids in order and builds the binding only if both resolve. Otherwise
 * it throws a NullPointerException that names the missing id.
 */
package com.renrofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrofen.assistant.R;

public final class ActivityUserBinding implements ViewBinding {
  /**
   * Returned by getRoot with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView noUser;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind once both child views are known to be non-null.
   */
  private ActivityUserBinding(@NonNull FrameLayout rootView, @NonNull ImageView noUser,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noUser = noUser;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent, to be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation. The branch below does the attaching, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup jumps to the throw with id still set to it. If noUser is found but
    // recyclerView is not, the message names recyclerView.
    missingId: {
      id = R.id.noUser;
      ImageView noUser = rootView.findViewById(id);
      if (noUser == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityUserBinding((FrameLayout) rootView, noUser, recyclerView);
    }
    // Turns the failing numeric id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
