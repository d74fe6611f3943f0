/*
 * Binds a LinearLayout row of six text views whose ids are end_time, pay_content, pay_price,
 * pay_result, pay_source and pay_time. inflate builds R.layout.item_order_layout and passes its
 * root to bind, which finds the six views by id in that order. The binding is built only if every
 * view exists; otherwise a NullPointerException names the first missing resource id, so no partial
 * instance is produced.
 */
package com.renrofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrofen.assistant.R;

public final class ItemOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView payContent;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView payResult;

  @NonNull
  public final TextView paySource;

  @NonNull
  public final TextView payTime;

  /**
   * Private, and reached only from bind after all six lookups have succeeded.
   */
  private ItemOrderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView endTime,
      @NonNull TextView payContent, @NonNull TextView payPrice, @NonNull TextView payResult,
      @NonNull TextView paySource, @NonNull TextView payTime) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.payContent = payContent;
    this.payPrice = payPrice;
    this.payResult = payResult;
    this.paySource = paySource;
    this.payTime = payTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, which bind
    // expects; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_order_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // For example, if pay_price is absent, end_time and pay_content are found, the third lookup
    // breaks with id still R.id.pay_price, and the throw names pay_price.
    missingId: {
      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.pay_content;
      TextView payContent = rootView.findViewById(id);
      if (payContent == null) {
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

      id = R.id.pay_time;
      TextView payTime = rootView.findViewById(id);
      if (payTime == null) {
        break missingId;
      }

      return new ItemOrderLayoutBinding((LinearLayout) rootView, endTime, payContent, payPrice,
          payResult, paySource, payTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if rootView's resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
