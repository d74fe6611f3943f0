/*
 * Binds the info layout: inflate builds R.layout.activity_info and passes the tree to bind, which
 * finds seventeen required children by id and keeps them in public final fields beside the
 * LinearLayout root. The children form four rows, channel, device, ip and mac, each a
 * RelativeLayout with a key and a value TextView, plus a version row with an image, a plain View
 * and two TextViews. Nothing here sets text or listens for clicks; callers fill the TextViews
 * through the fields after binding.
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

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row's RelativeLayout is kept alongside its key and value TextViews, so the row itself is
   * reachable without a second lookup.
   */
  @NonNull
  public final RelativeLayout channel;

  @NonNull
  public final TextView channelTextKey;

  @NonNull
  public final TextView channelTextValue;

  @NonNull
  public final RelativeLayout device;

  @NonNull
  public final TextView deviceTextKey;

  @NonNull
  public final TextView deviceTextValue;

  @NonNull
  public final RelativeLayout ip;

  @NonNull
  public final TextView ipTextKey;

  @NonNull
  public final TextView ipTextValue;

  @NonNull
  public final RelativeLayout mac;

  @NonNull
  public final TextView macTextKey;

  @NonNull
  public final TextView macTextValue;

  @NonNull
  public final RelativeLayout version;

  @NonNull
  public final ImageView versionImage;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View versionRed;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView versionTextV;

  /**
   * Private: instances come only from bind, which has checked every argument non-null.
   */
  private ActivityInfoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout channel,
      @NonNull TextView channelTextKey, @NonNull TextView channelTextValue,
      @NonNull RelativeLayout device, @NonNull TextView deviceTextKey,
      @NonNull TextView deviceTextValue, @NonNull RelativeLayout ip, @NonNull TextView ipTextKey,
      @NonNull TextView ipTextValue, @NonNull RelativeLayout mac, @NonNull TextView macTextKey,
      @NonNull TextView macTextValue, @NonNull RelativeLayout version,
      @NonNull ImageView versionImage, @NonNull View versionRed, @NonNull TextView versionText,
      @NonNull TextView versionTextV) {
    this.rootView = rootView;
    this.channel = channel;
    this.channelTextKey = channelTextKey;
    this.channelTextValue = channelTextValue;
    this.device = device;
    this.deviceTextKey = deviceTextKey;
    this.deviceTextValue = deviceTextValue;
    this.ip = ip;
    this.ipTextKey = ipTextKey;
    this.ipTextValue = ipTextValue;
    this.mac = mac;
    this.macTextKey = macTextKey;
    this.macTextValue = macTextValue;
    this.version = version;
    this.versionImage = versionImage;
    this.versionRed = versionRed;
    this.versionText = versionText;
    this.versionTextV = versionTextV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so layout attributes on the XML root are not turned into
    // LayoutParams and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout root itself; attachment, if asked, is
    // done by hand just below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, reported below.
    int id;
    // Lookups run in field order, so when several ids are absent the first in this order is the
    // one reported; for example, with both ip_text_key and mac missing, ip_text_key is named.
    missingId: {
      id = R.id.channel;
      // findViewById infers the target type, so a view that exists under this id but is not a
      // RelativeLayout throws ClassCastException instead of yielding null.
      RelativeLayout channel = rootView.findViewById(id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.channel_text_key;
      TextView channelTextKey = rootView.findViewById(id);
      if (channelTextKey == null) {
        break missingId;
      }

      id = R.id.channel_text_value;
      TextView channelTextValue = rootView.findViewById(id);
      if (channelTextValue == null) {
        break missingId;
      }

      id = R.id.device;
      RelativeLayout device = rootView.findViewById(id);
      if (device == null) {
        break missingId;
      }

      id = R.id.device_text_key;
      TextView deviceTextKey = rootView.findViewById(id);
      if (deviceTextKey == null) {
        break missingId;
      }

      id = R.id.device_text_value;
      TextView deviceTextValue = rootView.findViewById(id);
      if (deviceTextValue == null) {
        break missingId;
      }

      id = R.id.ip;
      RelativeLayout ip = rootView.findViewById(id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.ip_text_key;
      TextView ipTextKey = rootView.findViewById(id);
      if (ipTextKey == null) {
        break missingId;
      }

      id = R.id.ip_text_value;
      TextView ipTextValue = rootView.findViewById(id);
      if (ipTextValue == null) {
        break missingId;
      }

      id = R.id.mac;
      RelativeLayout mac = rootView.findViewById(id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.mac_text_key;
      TextView macTextKey = rootView.findViewById(id);
      if (macTextKey == null) {
        break missingId;
      }

      id = R.id.mac_text_value;
      TextView macTextValue = rootView.findViewById(id);
      if (macTextValue == null) {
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

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ActivityInfoBinding((LinearLayout) rootView, channel, channelTextKey,
          channelTextValue, device, deviceTextKey, deviceTextValue, ip, ipTextKey, ipTextValue, mac,
          macTextKey, macTextValue, version, versionImage, versionRed, versionText, versionTextV);
    }
    // Converts the int id of the missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
