/*
 * Binds a layout of six rounded image views and six text views under a LinearLayout root, so
 * callers get typed fields instead of repeated findViewById calls. Either inflate overload builds
 * the view tree from R.layout.item_layout and hands its root to bind. bind looks up the twelve
 * children by id in a fixed order and builds the instance only when all twelve are found;
 * otherwise it throws, naming the first missing id. The fields are final and set once in the
 * private constructor, so an instance keeps pointing at the same views for its whole life.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.renrofen.assistant.R;

/**
 * Instances are created only through bind, directly or via inflate, because the constructor is
 * private.
 */
public final class ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView itemImage1;

  @NonNull
  public final RoundedImageView itemImage2;

  @NonNull
  public final RoundedImageView itemImage3;

  @NonNull
  public final RoundedImageView itemImage4;

  @NonNull
  public final RoundedImageView itemImage5;

  @NonNull
  public final RoundedImageView itemImage6;

  @NonNull
  public final TextView itemTextView1;

  @NonNull
  public final TextView itemTextView2;

  @NonNull
  public final TextView itemTextView3;

  @NonNull
  public final TextView itemTextView4;

  @NonNull
  public final TextView itemTextView5;

  @NonNull
  public final TextView itemTextView6;

  /**
   * Takes views that bind has already checked for null; it does no lookups or checks of its own.
   */
  private ItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView itemImage1,
      @NonNull RoundedImageView itemImage2, @NonNull RoundedImageView itemImage3,
      @NonNull RoundedImageView itemImage4, @NonNull RoundedImageView itemImage5,
      @NonNull RoundedImageView itemImage6, @NonNull TextView itemTextView1,
      @NonNull TextView itemTextView2, @NonNull TextView itemTextView3,
      @NonNull TextView itemTextView4, @NonNull TextView itemTextView5,
      @NonNull TextView itemTextView6) {
    this.rootView = rootView;
    this.itemImage1 = itemImage1;
    this.itemImage2 = itemImage2;
    this.itemImage3 = itemImage3;
    this.itemImage4 = itemImage4;
    this.itemImage5 = itemImage5;
    this.itemImage6 = itemImage6;
    this.itemTextView1 = itemTextView1;
    this.itemTextView2 = itemTextView2;
    this.itemTextView3 = itemTextView3;
    this.itemTextView4 = itemTextView4;
    this.itemTextView5 = itemTextView5;
    this.itemTextView6 = itemTextView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached; the
    // caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because attaching here would make
    // inflate return the parent instead of the layout root that bind needs. A given parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw with id still holding the failed id; the lookups after it are not tried.
    missingId: {
      id = R.id.item_image_1;
      // findViewById searches rootView itself and all its descendants for the first view with this
      // id.
      RoundedImageView itemImage1 = rootView.findViewById(id);
      if (itemImage1 == null) {
        break missingId;
      }

      id = R.id.item_image_2;
      RoundedImageView itemImage2 = rootView.findViewById(id);
      if (itemImage2 == null) {
        break missingId;
      }

      id = R.id.item_image_3;
      RoundedImageView itemImage3 = rootView.findViewById(id);
      if (itemImage3 == null) {
        break missingId;
      }

      id = R.id.item_image_4;
      RoundedImageView itemImage4 = rootView.findViewById(id);
      if (itemImage4 == null) {
        break missingId;
      }

      id = R.id.item_image_5;
      RoundedImageView itemImage5 = rootView.findViewById(id);
      if (itemImage5 == null) {
        break missingId;
      }

      id = R.id.item_image_6;
      RoundedImageView itemImage6 = rootView.findViewById(id);
      if (itemImage6 == null) {
        break missingId;
      }

      // For example, if all six images are found but item_TextView_1 is absent, id holds
      // R.id.item_TextView_1 at the break, and the message names that view.
      id = R.id.item_TextView_1;
      TextView itemTextView1 = rootView.findViewById(id);
      if (itemTextView1 == null) {
        break missingId;
      }

      id = R.id.item_TextView_2;
      TextView itemTextView2 = rootView.findViewById(id);
      if (itemTextView2 == null) {
        break missingId;
      }

      id = R.id.item_TextView_3;
      TextView itemTextView3 = rootView.findViewById(id);
      if (itemTextView3 == null) {
        break missingId;
      }

      id = R.id.item_TextView_4;
      TextView itemTextView4 = rootView.findViewById(id);
      if (itemTextView4 == null) {
        break missingId;
      }

      id = R.id.item_TextView_5;
      TextView itemTextView5 = rootView.findViewById(id);
      if (itemTextView5 == null) {
        break missingId;
      }

      id = R.id.item_TextView_6;
      TextView itemTextView6 = rootView.findViewById(id);
      if (itemTextView6 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root's type is not checked until this
      // cast.
      return new ItemLayoutBinding((LinearLayout) rootView, itemImage1, itemImage2, itemImage3,
          itemImage4, itemImage5, itemImage6, itemTextView1, itemTextView2, itemTextView3,
          itemTextView4, itemTextView5, itemTextView6);
    }
    // getResourceName gives the full name, e.g. "com.renrofen.assistant:id/item_TextView_3" when that
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
