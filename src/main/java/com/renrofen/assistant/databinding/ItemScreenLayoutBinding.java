/*
 * Binds a RelativeLayout item holding three text views, with ids screen_works_author,
 * screen_works_name and screen_works_time. inflate builds R.layout.item_screen_layout and passes
 * its root to bind. bind finds the three views in that order and builds the binding only if each
 * one exists; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.renrofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrofen.assistant.R;

public final class ItemScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView screenWorksAuthor;

  @NonNull
  public final TextView screenWorksName;

  @NonNull
  public final TextView screenWorksTime;

  /**
   * Private, and reached only from bind once all three lookups have succeeded.
   */
  private ItemScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView screenWorksAuthor, @NonNull TextView screenWorksName,
      @NonNull TextView screenWorksTime) {
    this.rootView = rootView;
    this.screenWorksAuthor = screenWorksAuthor;
    this.screenWorksName = screenWorksName;
    this.screenWorksTime = screenWorksTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated RelativeLayout itself, not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_screen_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // If screen_works_name is missing, the author lookup succeeds, the name lookup breaks with id
    // set to its id, and the time lookup is never tried.
    missingId: {
      id = R.id.screen_works_author;
      TextView screenWorksAuthor = rootView.findViewById(id);
      if (screenWorksAuthor == null) {
        break missingId;
      }

      id = R.id.screen_works_name;
      TextView screenWorksName = rootView.findViewById(id);
      if (screenWorksName == null) {
        break missingId;
      }

      id = R.id.screen_works_time;
      TextView screenWorksTime = rootView.findViewById(id);
      if (screenWorksTime == null) {
        break missingId;
      }

      return new ItemScreenLayoutBinding((RelativeLayout) rootView, screenWorksAuthor,
          screenWorksName, screenWorksTime);
    }
    // The exception message carries the resolved resource name of the view that failed, not its
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
