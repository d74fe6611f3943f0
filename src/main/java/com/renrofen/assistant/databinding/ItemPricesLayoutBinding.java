/*
 * Binds a price item whose LinearLayout root holds a ConstraintLayout, four price text views, a
 * yuan label and two plain views, middle and viewSelectArrow. inflate builds
 * R.layout.item_prices_layout and passes its root to bind, which looks up the eight views by id in
 * a set order. The binding is built only when all eight are present. One lookup, middle, uses an
 * id from the Material components library's R class instead of the app's own. A missing view stops
 * binding with a NullPointerException naming its resource id.
 */
package com.renrofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrofen.assistant.R;

public final class ItemPricesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final View middle;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDec;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final View viewSelectArrow;

  @NonNull
  public final TextView yuan;

  /**
   * Private, and called only from bind after every lookup has returned a view.
   */
  private ItemPricesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull View middle, @NonNull TextView oldPrice,
      @NonNull TextView price, @NonNull TextView priceDec, @NonNull TextView priceTitle,
      @NonNull View viewSelectArrow, @NonNull TextView yuan) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.middle = middle;
    this.oldPrice = oldPrice;
    this.price = price;
    this.priceDec = priceDec;
    this.priceTitle = priceTitle;
    this.viewSelectArrow = viewSelectArrow;
    this.yuan = yuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent; a given
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_prices_layout, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricesLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // For example, if priceDec is missing, the constraintlayout, middle, oldPrice and price
    // lookups succeed, the break leaves id at R.id.priceDec, and the message names it.
    missingId: {
      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = rootView.findViewById(id);
      if (constraintlayout == null) {
        break missingId;
      }

      // This id resolves from the Material library's R class, so the lookup matches only a view in
      // the layout that carries that library's middle id.
      id = com.google.android.material.R.id.middle;
      View middle = rootView.findViewById(id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = rootView.findViewById(id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceDec;
      TextView priceDec = rootView.findViewById(id);
      if (priceDec == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = rootView.findViewById(id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.view_select_arrow;
      View viewSelectArrow = rootView.findViewById(id);
      if (viewSelectArrow == null) {
        break missingId;
      }

      id = R.id.yuan;
      TextView yuan = rootView.findViewById(id);
      if (yuan == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root type is checked only by this cast.
      return new ItemPricesLayoutBinding((LinearLayout) rootView, constraintlayout, middle, oldPrice,
          price, priceDec, priceTitle, viewSelectArrow, yuan);
    }
    // Converts the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
