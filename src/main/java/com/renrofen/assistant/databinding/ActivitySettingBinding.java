/*
 * Inflates or binds the activity_setting layout and keeps typed references to fifteen named child
 * views beneath a LinearLayout root. The views include two DrawableLeftCenterButton widgets,
 * RelativeLayout rows with their TextViews, and an ImageView and a plain View inside the version
 * row. The inflate overloads both call bind, which checks the ids one by one in declaration order
 * and builds the binding only when all fifteen resolve. The first id with no view ends the checks,
 * and bind throws a NullPointerException that carries that resource's name.
 */
package com.renrofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrofen.assistant.R;
import com.renrofen.assistant.view.DrawableLeftCenterButton;

/**
 * Fields are public and final, so callers read views directly and cannot swap them out after bind.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableLeftCenterButton answerGet;

  @NonNull
  public final DrawableLeftCenterButton nowGet;

  @NonNull
  public final RelativeLayout screen;

  @NonNull
  public final TextView screenText;

  @NonNull
  public final RelativeLayout us;

  @NonNull
  public final TextView usText;

  @NonNull
  public final RelativeLayout user;

  @NonNull
  public final TextView userText;

  @NonNull
  public final RelativeLayout version;

  @NonNull
  public final ImageView versionImage;

  /**
   * Typed as a plain View, so any widget with the version_red id satisfies the lookup.
   */
  @NonNull
  public final View versionRed;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView versionTextV;

  @NonNull
  public final RelativeLayout work;

  @NonNull
  public final TextView worksSetting;

  /**
   * Receives views that bind has already checked for null. No checks are repeated here.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableLeftCenterButton answerGet, @NonNull DrawableLeftCenterButton nowGet,
      @NonNull RelativeLayout screen, @NonNull TextView screenText, @NonNull RelativeLayout us,
      @NonNull TextView usText, @NonNull RelativeLayout user, @NonNull TextView userText,
      @NonNull RelativeLayout version, @NonNull ImageView versionImage, @NonNull View versionRed,
      @NonNull TextView versionText, @NonNull TextView versionTextV, @NonNull RelativeLayout work,
      @NonNull TextView worksSetting) {
    this.rootView = rootView;
    this.answerGet = answerGet;
    this.nowGet = nowGet;
    this.screen = screen;
    this.screenText = screenText;
    this.us = us;
    this.usText = usText;
    this.user = user;
    this.userText = userText;
    this.version = version;
    this.versionImage = versionImage;
    this.versionRed = versionRed;
    this.versionText = versionText;
    this.versionTextV = versionTextV;
    this.work = work;
    this.worksSetting = worksSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root. The caller decides where getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent on its own. Attaching is done by the branch below,
    // which keeps bind's argument the layout root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the throw. id holds
    // whichever lookup failed last, for example R.id.us_text when screen, screen_text and us exist
    // but us_text does not.
    missingId: {
      id = R.id.answer_get;
      // DrawableLeftCenterButton is an app view class. The generic findViewById casts to it, so a
      // view with this id but a different class throws ClassCastException here.
      DrawableLeftCenterButton answerGet = rootView.findViewById(id);
      if (answerGet == null) {
        break missingId;
      }

      id = R.id.now_get;
      DrawableLeftCenterButton nowGet = rootView.findViewById(id);
      if (nowGet == null) {
        break missingId;
      }

      id = R.id.screen;
      RelativeLayout screen = rootView.findViewById(id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.screen_text;
      TextView screenText = rootView.findViewById(id);
      if (screenText == null) {
        break missingId;
      }

      id = R.id.us;
      RelativeLayout us = rootView.findViewById(id);
      if (us == null) {
        break missingId;
      }

      id = R.id.us_text;
      TextView usText = rootView.findViewById(id);
      if (usText == null) {
        break missingId;
      }

      id = R.id.user;
      RelativeLayout user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_text;
      TextView userText = rootView.findViewById(id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.version;
      RelativeLayout version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      id = R.id.version_image;
      ImageView versionImage = rootView.findViewById(id);
      if (versionImage == null) {
        break missingId;
      }

      id = R.id.version_red;
      // Lookup succeeds for a view of any class, because the target type is View.
      View versionRed = rootView.findViewById(id);
      if (versionRed == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.version_text_v;
      TextView versionTextV = rootView.findViewById(id);
      if (versionTextV == null) {
        break missingId;
      }

      id = R.id.work;
      RelativeLayout work = rootView.findViewById(id);
      if (work == null) {
        break missingId;
      }

      id = R.id.works_setting;
      TextView worksSetting = rootView.findViewById(id);
      if (worksSetting == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups found views. The cast to LinearLayout throws
      // ClassCastException if the root has another type.
      return new ActivitySettingBinding((LinearLayout) rootView, answerGet, nowGet, screen,
          screenText, us, usText, user, userText, version, versionImage, versionRed, versionText,
          versionTextV, work, worksSetting);
    }
    // Resolves the failing int id to its "package:type/entry" name so the exception identifies the
    // layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
