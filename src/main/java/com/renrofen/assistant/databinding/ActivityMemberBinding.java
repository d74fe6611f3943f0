/*
 * Binds the member layout, whose only required child is a RoundedImageView with id vip_code under
 * a RelativeLayout root; inflate builds R.layout.activity_member and bind checks and stores that
 * one view.
 */
package com.renrofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renrofen.assistant.R;

public final class ActivityMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView vipCode;

  private ActivityMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView vipCode) {
    this.rootView = rootView;
    this.vipCode = vipCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root comes back itself; if attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, reported below.
    int id;
    missingId: {
      id = R.id.vip_code;
      RoundedImageView vipCode = rootView.findViewById(id);
      if (vipCode == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the layout root is a RelativeLayout.
      return new ActivityMemberBinding((RelativeLayout) rootView, vipCode);
    }
    // Reached only when vip_code is missing; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
