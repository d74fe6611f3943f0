/*
 * Binds a LinearLayout that holds an image view and a text view, with ids toast_img and
 * toast_text. inflate builds R.layout.toast_layout and hands its root to bind. bind checks the
 * image first and then the text, builds the binding only when both exist, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.renrofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrofen.assistant.R;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toastImg;

  @NonNull
  public final TextView toastText;

  /**
   * Private, and reached only from bind after both lookups have succeeded.
   */
  private ToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView toastImg,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastImg = toastImg;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // If toast_img is absent, the block breaks at once with id set to R.id.toast_img, and
    // toast_text is never looked up.
    missingId: {
      id = R.id.toast_img;
      ImageView toastImg = rootView.findViewById(id);
      if (toastImg == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = rootView.findViewById(id);
      if (toastText == null) {
        break missingId;
      }

      // Reached only when both the image view and the text view were found under rootView.
      return new ToastLayoutBinding((LinearLayout) rootView, toastImg, toastText);
    }
    // The id is converted to its resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
