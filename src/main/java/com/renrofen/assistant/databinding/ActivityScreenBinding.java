/*
 * Inflates or binds the activity_screen layout and keeps typed references to its nine named child
 * views: two RelativeLayout rows, each with a pair of TextViews, a RecyclerView, a ScrollView and
 * an inner RelativeLayout. The inflate methods hand the root to bind, which checks the ids one
 * after another and builds the binding only if each one resolves. If any id finds nothing, bind
 * stops and throws a NullPointerException with that id's resource name. getRoot returns the root
 * cast to LinearLayout.
 */
package com.renrofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrofen.assistant.R;

/**
 * Holds the view references fixed at construction time, and bind or inflate is the only way to
 * obtain an instance.
 */
public final class ActivityScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout device;

  @NonNull
  public final TextView deviceTextKey;

  @NonNull
  public final TextView deviceTextValue;

  @NonNull
  public final RelativeLayout mac;

  @NonNull
  public final TextView macTextKey;

  @NonNull
  public final TextView macTextValue;

  @NonNull
  public final RecyclerView screenRecyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout scrollViewR;

  /**
   * Only bind calls this constructor, after it has confirmed that all nine child views exist.
   */
  private ActivityScreenBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout device,
      @NonNull TextView deviceTextKey, @NonNull TextView deviceTextValue,
      @NonNull RelativeLayout mac, @NonNull TextView macTextKey, @NonNull TextView macTextValue,
      @NonNull RecyclerView screenRecyclerView, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout scrollViewR) {
    this.rootView = rootView;
    this.device = device;
    this.deviceTextKey = deviceTextKey;
    this.deviceTextValue = deviceTextValue;
    this.mac = mac;
    this.macTextKey = macTextKey;
    this.macTextValue = macTextValue;
    this.screenRecyclerView = screenRecyclerView;
    this.scrollView = scrollView;
    this.scrollViewR = scrollViewR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent. The caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach as false even when the caller asks to attach, then adds the view separately,
    // so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_screen, parent, false);
    // With attachToParent set to true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks to the throw below with id still set to the failing lookup. For
    // example, if mac_text_key is missing, device, device_text_key, device_text_value and mac
    // resolve first and the message names mac_text_key.
    missingId: {
      id = R.id.device;
      // findViewById searches rootView and its descendants, so these ids may sit anywhere under
      // the root, not only among its direct children.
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

      id = R.id.screen_recyclerView;
      RecyclerView screenRecyclerView = rootView.findViewById(id);
      if (screenRecyclerView == null) {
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

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityScreenBinding((LinearLayout) rootView, device, deviceTextKey,
          deviceTextValue, mac, macTextKey, macTextValue, screenRecyclerView, scrollView,
          scrollViewR);
    }
    // Converts the int id into its "package:type/entry" resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
