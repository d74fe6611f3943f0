/*
 * Inflates or binds the activity_pay_vip_history layout and keeps typed references to its nine
 * named child views and its LinearLayout root, so callers can reach them without repeated lookups.
 * Both inflate overloads end in bind, which looks up each view by id in a fixed order and builds
 * an instance only when every lookup finds a view. The first id that finds nothing stops the
 * lookups, and bind throws a NullPointerException that names that resource. The root is cast to
 * LinearLayout, so the layout's top-level element must be one.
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
 * All view fields are final and set only by the private constructor, so an instance can only come
 * from bind or one of the inflate methods, and its references never change afterward.
 */
public final class ActivityPayVipHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView payContent;

  @NonNull
  public final RecyclerView payHistoryRecyclerView;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView payResult;

  @NonNull
  public final TextView paySource;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout scrollViewR;

  /**
   * Every argument has already passed a non-null check in bind, so the constructor only stores
   * them.
   */
  private ActivityPayVipHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView endTime,
      @NonNull TextView payContent, @NonNull RecyclerView payHistoryRecyclerView,
      @NonNull TextView payPrice, @NonNull TextView payResult, @NonNull TextView paySource,
      @NonNull TextView payTime, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout scrollViewR) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.payContent = payContent;
    this.payHistoryRecyclerView = payHistoryRecyclerView;
    this.payPrice = payPrice;
    this.payResult = payResult;
    this.paySource = paySource;
    this.payTime = payTime;
    this.scrollView = scrollView;
    this.scrollViewR = scrollViewR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayVipHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent gives a detached view, and its root layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayVipHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so the same root object
    // is passed to bind either way. A non-null parent still supplies layout parameters during
    // inflation.
    View root = inflater.inflate(R.layout.activity_pay_vip_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayVipHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor call. At that point
    // id still holds the failing id: if pay_price is absent, endTime, pay_content and
    // pay_history_recyclerView are found first and the error names pay_price.
    missingId: {
      id = R.id.endTime;
      // The generic findViewById casts its result to the local variable's type, so a view that has
      // the right id but the wrong class throws ClassCastException here instead of taking the
      // missing-view path.
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.pay_content;
      TextView payContent = rootView.findViewById(id);
      if (payContent == null) {
        break missingId;
      }

      id = R.id.pay_history_recyclerView;
      RecyclerView payHistoryRecyclerView = rootView.findViewById(id);
      if (payHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = rootView.findViewById(id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.pay_result;
      TextView payResult = rootView.findViewById(id);
      if (payResult == null) {
        break missingId;
      }

      id = R.id.pay_source;
      TextView paySource = rootView.findViewById(id);
      if (paySource == null) {
        break missingId;
      }

      id = R.id.payTime;
      TextView payTime = rootView.findViewById(id);
      if (payTime == null) {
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

      // Reached only when all nine lookups returned views. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityPayVipHistoryBinding((LinearLayout) rootView, endTime, payContent,
          payHistoryRecyclerView, payPrice, payResult, paySource, payTime, scrollView, scrollViewR);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // points to the layout id and not to a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
