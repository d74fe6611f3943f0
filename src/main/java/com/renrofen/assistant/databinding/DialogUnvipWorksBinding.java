/*
 * Binds the dialog_unvip_works layout, whose LinearLayout root holds cancel and ok Buttons, the
 * LinearLayout buttonLinear and the TextView userName. inflate produces the tree and passes it to
 * bind, which resolves the four children by id in declaration order. bind returns a binding only
 * when all of them are present; otherwise it throws a NullPointerException naming the first
 * missing one.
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

public final class DialogUnvipWorksBinding implements ViewBinding {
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

  private DialogUnvipWorksBinding(@NonNull LinearLayout rootView, @NonNull Button alterBtnCancel,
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
  public static DialogUnvipWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnvipWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; a true attachToParent adds the root below,
    // and a null parent then throws in addView.
    View root = inflater.inflate(R.layout.dialog_unvip_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnvipWorksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because lookups run in this order, a layout missing both buttonLinear and userName reports
      // buttonLinear.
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

      // The root is cast to LinearLayout; any other root type throws ClassCastException here
      // instead of returning.
      return new DialogUnvipWorksBinding((LinearLayout) rootView, alterBtnCancel, alterBtnOk,
          buttonLinear, userName);
    }
    // id was set just before the lookup that returned null, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
