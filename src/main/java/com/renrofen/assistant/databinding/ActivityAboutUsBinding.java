/*
 * Binds the about-us layout to typed fields: inflate builds the view tree from
 * R.layout.activity_about_us and hands it to bind, which looks up five required children by id and
 * stores them with the root. A caller creates the binding once, then reads the public final fields
 * or getRoot instead of calling findViewById itself. Binding fails with a NullPointerException
 * naming the first id, in lookup order, that the tree lacks.
 */
package com.renrofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrofen.assistant.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aboutUs;

  @NonNull
  public final Button softwareAgreement;

  @NonNull
  public final Button userAgreement;

  @NonNull
  public final LinearLayout webLinearlayout;

  @NonNull
  public final FrameLayout webViewFrame;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull Button aboutUs,
      @NonNull Button softwareAgreement, @NonNull Button userAgreement,
      @NonNull LinearLayout webLinearlayout, @NonNull FrameLayout webViewFrame) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.softwareAgreement = softwareAgreement;
    this.userAgreement = userAgreement;
    this.webLinearlayout = webLinearlayout;
    this.webViewFrame = webViewFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout's own root rather than the
    // parent, while the parent still supplies layout parameters. When attaching, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, reported below.
    int id;
    missingId: {
      id = R.id.about_us;
      Button aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.software_agreement;
      Button softwareAgreement = rootView.findViewById(id);
      if (softwareAgreement == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      Button userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.web_linearlayout;
      LinearLayout webLinearlayout = rootView.findViewById(id);
      if (webLinearlayout == null) {
        break missingId;
      }

      id = R.id.web_view_frame;
      FrameLayout webViewFrame = rootView.findViewById(id);
      if (webViewFrame == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUs, softwareAgreement,
          userAgreement, webLinearlayout, webViewFrame);
    }
    // Turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
