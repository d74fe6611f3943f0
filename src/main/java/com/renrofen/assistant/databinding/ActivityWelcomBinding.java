/*
 * Holds typed references to the four Buttons of the activity_welcom layout, together with its
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. bind resolves
 * allow, noAllow, personal and software by id in that order and builds the binding only when all
 * four are found. Otherwise it throws a NullPointerException naming the first id that failed.
 */
package com.renrofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrofen.assistant.R;

public final class ActivityWelcomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allow;

  @NonNull
  public final Button noAllow;

  @NonNull
  public final Button personal;

  @NonNull
  public final Button software;

  private ActivityWelcomBinding(@NonNull LinearLayout rootView, @NonNull Button allow,
      @NonNull Button noAllow, @NonNull Button personal, @NonNull Button software) {
    this.rootView = rootView;
    this.allow = allow;
    this.noAllow = noAllow;
    this.personal = personal;
    this.software = software;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.allow;
      Button allow = rootView.findViewById(id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.noAllow;
      Button noAllow = rootView.findViewById(id);
      if (noAllow == null) {
        break missingId;
      }

      id = R.id.personal;
      Button personal = rootView.findViewById(id);
      if (personal == null) {
        break missingId;
      }

      id = R.id.software;
      Button software = rootView.findViewById(id);
      if (software == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivityWelcomBinding((LinearLayout) rootView, allow, noAllow, personal, software);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the name
    // of the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
