/*
 * Inflates or binds the activity_user_center layout and keeps typed references to thirteen named
 * child views beneath a RelativeLayout root. The views include two Buttons, two LinearLayout
 * sections, a RecyclerView, TextViews, and two RoundedImageView widgets from the makeramen rounded
 * image view library. The inflate overloads hand the root to bind, which looks up each id in
 * declaration order and builds the binding only after all thirteen resolve. A missing id stops the
 * lookups at once, and bind throws a NullPointerException with that resource's name.
 */
package com.renrofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renrofen.assistant.R;

/**
 * An instance can only be built by bind or inflate, and its view fields stay fixed once it is
 * constructed.
 */
public final class ActivityUserCenterBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button agreement;

  @NonNull
  public final Button history;

  /**
   * linearLogin and linearUnlogin are both required, so the layout must contain both sections even
   * if only one is shown at a time.
   */
  @NonNull
  public final LinearLayout linearLogin;

  @NonNull
  public final LinearLayout linearUnlogin;

  @NonNull
  public final RecyclerView payListRecyclerView;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final RoundedImageView payQrcode;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout scrollViewR;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTime;

  /**
   * Only bind calls this constructor, and only after every argument has been checked for null.
   */
  private ActivityUserCenterBinding(@NonNull RelativeLayout rootView, @NonNull Button agreement,
      @NonNull Button history, @NonNull LinearLayout linearLogin,
      @NonNull LinearLayout linearUnlogin, @NonNull RecyclerView payListRecyclerView,
      @NonNull TextView payMoney, @NonNull RoundedImageView payQrcode,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout scrollViewR,
      @NonNull RoundedImageView userIcon, @NonNull TextView userId, @NonNull TextView userName,
      @NonNull TextView userTime) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.history = history;
    this.linearLogin = linearLogin;
    this.linearUnlogin = linearUnlogin;
    this.payListRecyclerView = payListRecyclerView;
    this.payMoney = payMoney;
    this.payQrcode = payQrcode;
    this.scrollView = scrollView;
    this.scrollViewR = scrollViewR;
    this.userIcon = userIcon;
    this.userId = userId;
    this.userName = userName;
    this.userTime = userTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result. The caller must add getRoot to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so the object given to bind is always the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null result breaks out to the throw below, where id identifies the failure. If
    // pay_qrcode is absent, the six ids before it resolve and the message names pay_qrcode.
    missingId: {
      id = R.id.agreement;
      Button agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.history;
      Button history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.linearLogin;
      LinearLayout linearLogin = rootView.findViewById(id);
      if (linearLogin == null) {
        break missingId;
      }

      id = R.id.linearUnlogin;
      LinearLayout linearUnlogin = rootView.findViewById(id);
      if (linearUnlogin == null) {
        break missingId;
      }

      id = R.id.pay_list_recyclerView;
      RecyclerView payListRecyclerView = rootView.findViewById(id);
      if (payListRecyclerView == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = rootView.findViewById(id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.pay_qrcode;
      // The generic findViewById casts to RoundedImageView when assigning, so a plain ImageView
      // with this id throws ClassCastException instead of reaching the missing-view path.
      RoundedImageView payQrcode = rootView.findViewById(id);
      if (payQrcode == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollViewR;
      RelativeLayout scrollViewR = rootView.findViewById(id);
      if (scrollViewR == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_time;
      TextView userTime = rootView.findViewById(id);
      if (userTime == null) {
        break missingId;
      }

      // Reached only when all thirteen views exist. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityUserCenterBinding((RelativeLayout) rootView, agreement, history,
          linearLogin, linearUnlogin, payListRecyclerView, payMoney, payQrcode, scrollView,
          scrollViewR, userIcon, userId, userName, userTime);
    }
    // Builds the exception message from the failing id's "package:type/entry" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
