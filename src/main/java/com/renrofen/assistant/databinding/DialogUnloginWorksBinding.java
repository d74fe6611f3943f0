/*
 * Binds the dialog_unlogin_works layout: a LinearLayout root with cancel and ok Buttons, the
 * LinearLayout buttonLinear and the TextView userName. inflate builds the tree and calls bind,
 * which looks up the four children in that order. bind constructs the binding only when none is
 * null, and otherwise throws a NullPointerException with the first missing id.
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

public final class DialogUnloginWorksBinding implements ViewBinding {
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

  private DialogUnloginWorksBinding(@NonNull LinearLayout rootView, @NonNull Button alterBtnCancel,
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
  public static DialogUnloginWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned on its own for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnloginWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_unlogin_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnloginWorksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The Button ids use snake_case (alter_btn_cancel, alter_btn_ok), while the other ids match
      // their field names.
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

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new DialogUnloginWorksBinding((LinearLayout) rootView, alterBtnCancel, alterBtnOk,
          buttonLinear, userName);
    }
    // Only a break reaches this point, and id then names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
