/*
 * Binds the main layout: inflate builds R.layout.activity_main, and bind finds its nineteen
 * required children by id and stores them with the RelativeLayout root in public final fields.
 * Besides platform buttons, text views and image views, it holds a Banner from the youth banner
 * library and two RoundedImageViews from the makeramen library, so both libraries must be present
 * for this class to compile. Callers use the fields in place of repeated findViewById calls; the
 * class sets no content and attaches no listeners itself.
 */
package com.renrofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renrofen.assistant.R;
import com.youth.banner.Banner;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed with the library's Banner class; bind's lookup casts to it, so a view of another class
   * under this id fails binding.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerImg;

  /**
   * Both the login and unlogin containers are non-null after binding; nothing here chooses which
   * one is visible.
   */
  @NonNull
  public final LinearLayout linearLogin;

  @NonNull
  public final LinearLayout linearUnlogin;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final Button logout;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageView mainImageTop;

  @NonNull
  public final RoundedImageView qrCode;

  @NonNull
  public final TextView screenName;

  @NonNull
  public final Button setting;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTime;

  @NonNull
  public final Button vip;

  @NonNull
  public final Button vipBuy;

  @NonNull
  public final Button web;

  /**
   * Private: only bind calls this, after each of the twenty views has been checked non-null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout bannerImg, @NonNull LinearLayout linearLogin,
      @NonNull LinearLayout linearUnlogin, @NonNull Button login, @NonNull TextView loginText,
      @NonNull Button logout, @NonNull ImageView mainImage, @NonNull ImageView mainImageTop,
      @NonNull RoundedImageView qrCode, @NonNull TextView screenName, @NonNull Button setting,
      @NonNull RoundedImageView userIcon, @NonNull TextView userId, @NonNull TextView userName,
      @NonNull TextView userTime, @NonNull Button vip, @NonNull Button vipBuy, @NonNull Button web) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerImg = bannerImg;
    this.linearLogin = linearLogin;
    this.linearUnlogin = linearUnlogin;
    this.login = login;
    this.loginText = loginText;
    this.logout = logout;
    this.mainImage = mainImage;
    this.mainImageTop = mainImageTop;
    this.qrCode = qrCode;
    this.screenName = screenName;
    this.setting = setting;
    this.userIcon = userIcon;
    this.userId = userId;
    this.userName = userName;
    this.userTime = userTime;
    this.vip = vip;
    this.vipBuy = vipBuy;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attributes on the XML root that need a parent's LayoutParams are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned View is the layout root, which bind
    // needs; adding to parent happens next, only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, reported below.
    int id;
    // Each step stores the id before looking it up, so on break the id variable still names the
    // view that was missing; for example, if qr_code is absent the block stops there and later ids
    // such as user_icon are never checked.
    missingId: {
      id = R.id.banner;
      // A view found under this id but of a different class throws ClassCastException at this
      // assignment rather than returning null.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_img;
      FrameLayout bannerImg = rootView.findViewById(id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.linear_login;
      LinearLayout linearLogin = rootView.findViewById(id);
      if (linearLogin == null) {
        break missingId;
      }

      id = R.id.linear_unlogin;
      LinearLayout linearUnlogin = rootView.findViewById(id);
      if (linearUnlogin == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.main_image_top;
      ImageView mainImageTop = rootView.findViewById(id);
      if (mainImageTop == null) {
        break missingId;
      }

      id = R.id.qr_code;
      RoundedImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.screen_name;
      TextView screenName = rootView.findViewById(id);
      if (screenName == null) {
        break missingId;
      }

      id = R.id.setting;
      Button setting = rootView.findViewById(id);
      if (setting == null) {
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

      id = R.id.vip;
      Button vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vip_buy;
      Button vipBuy = rootView.findViewById(id);
      if (vipBuy == null) {
        break missingId;
      }

      id = R.id.web;
      Button web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, banner, bannerImg, linearLogin,
          linearUnlogin, login, loginText, logout, mainImage, mainImageTop, qrCode, screenName,
          setting, userIcon, userId, userName, userTime, vip, vipBuy, web);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
