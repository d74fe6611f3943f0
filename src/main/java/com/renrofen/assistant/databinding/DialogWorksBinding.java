/*
 * Binds the dialog_works layout: a LinearLayout root with cancel and ok Buttons, the LinearLayout
 * buttonLinear and the TextView userName. inflate builds the view tree and hands it to bind, which
 * checks the four children by id in order. bind creates the binding only when all four exist, and
 * otherwise throws a NullPointerException naming the first id that was not found.
 */
package com.renrofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrofen.assistant.R;

public final class DialogWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alterBtnCancel;

  @NonNull
  public final Button alterBtnOk;

  @NonNull
  public final LinearLayout buttonLinear;

  @NonNull
  public final TextView userName;

  private DialogWorksBinding(@NonNull LinearLayout rootView, @NonNull Button alterBtnCancel,
      @NonNull Button alterBtnOk, @NonNull LinearLayout buttonLinear, @NonNull TextView userName) {
    this.rootView = rootView;
    this.alterBtnCancel = alterBtnCancel;
    this.alterBtnOk = alterBtnOk;
    this.buttonLinear = buttonLinear;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither sized by a container nor attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a true attachToParent adds the root below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run cancel, ok, buttonLinear, userName, so the earliest missing view in that order
      // is the one reported.
      id = R.id.alter_btn_cancel;
      Button alterBtnCancel = rootView.findViewById(id);
      if (alterBtnCancel == null) {
        break missingId;
      }

      id = R.id.alter_btn_ok;
      Button alterBtnOk = rootView.findViewById(id);
      if (alterBtnOk == null) {
        break missingId;
      }

      id = R.id.buttonLinear;
      LinearLayout buttonLinear = rootView.findViewById(id);
      if (buttonLinear == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DialogWorksBinding((LinearLayout) rootView, alterBtnCancel, alterBtnOk,
          buttonLinear, userName);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
