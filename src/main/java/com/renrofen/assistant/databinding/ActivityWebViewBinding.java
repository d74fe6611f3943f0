/*
 * Wraps the activity_web_view layout so callers get its FrameLayout root and four child views as
 * typed final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind finds each child by id and checks that it exists, and only then calls the
 * private constructor. Code that already holds an inflated tree can call bind directly. If any
 * child is missing, bind throws a NullPointerException that names its id.
 */
package com.renrofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrofen.assistant.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mute;

  @NonNull
  public final ImageView noMute;

  @NonNull
  public final ImageView shuyin;

  @NonNull
  public final FrameLayout webViewLayout;

  private ActivityWebViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView mute,
      @NonNull ImageView noMute, @NonNull ImageView shuyin, @NonNull FrameLayout webViewLayout) {
    this.rootView = rootView;
    this.mute = mute;
    this.noMute = noMute;
    this.shuyin = shuyin;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the new root, and attaching is
    // done in the next step. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are looked up in this order, so when several are missing the error names mute first.
      id = R.id.mute;
      ImageView mute = rootView.findViewById(id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.noMute;
      ImageView noMute = rootView.findViewById(id);
      if (noMute == null) {
        break missingId;
      }

      id = R.id.shuyin;
      ImageView shuyin = rootView.findViewById(id);
      if (shuyin == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      FrameLayout webViewLayout = rootView.findViewById(id);
      if (webViewLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new ActivityWebViewBinding((FrameLayout) rootView, mute, noMute, shuyin,
          webViewLayout);
    }
    // Reached only through a break, while id still holds the id that findViewById returned null
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
