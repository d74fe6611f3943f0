/*
 * Binds the dialog_progress layout: a LinearLayout root with two Buttons, an inner LinearLayout
 * buttonLinear, a ProgressBar and three TextViews named versionName, updateContent and
 * updateMemory. inflate creates the view tree and passes it to bind, which resolves the seven
 * children by id in a fixed order. The binding is built only if every lookup succeeds, so code
 * holding a DialogProgressBinding can use all its fields without null checks. A missing child ends
 * bind with a NullPointerException naming that child's id.
 */
package com.renrofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrofen.assistant.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alterBtnCancel;

  @NonNull
  public final Button alterBtnOk;

  @NonNull
  public final LinearLayout buttonLinear;

  @NonNull
  public final ProgressBar idProgress;

  @NonNull
  public final TextView updateContent;

  @NonNull
  public final TextView updateMemory;

  @NonNull
  public final TextView versionName;

  private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull Button alterBtnCancel,
      @NonNull Button alterBtnOk, @NonNull LinearLayout buttonLinear,
      @NonNull ProgressBar idProgress, @NonNull TextView updateContent,
      @NonNull TextView updateMemory, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.alterBtnCancel = alterBtnCancel;
    this.alterBtnOk = alterBtnOk;
    this.buttonLinear = buttonLinear;
    this.idProgress = idProgress;
    this.updateContent = updateContent;
    this.updateMemory = updateMemory;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot() to a container or
    // dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, but the parent's layout parameters still
    // apply to the root. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is cancel, ok, buttonLinear, idProgress, updateContent, updateMemory,
      // versionName. If updateMemory and versionName are both absent, only updateMemory is
      // reported.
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

      id = R.id.idProgress;
      ProgressBar idProgress = rootView.findViewById(id);
      if (idProgress == null) {
        break missingId;
      }

      id = R.id.updateContent;
      TextView updateContent = rootView.findViewById(id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.updateMemory;
      TextView updateMemory = rootView.findViewById(id);
      if (updateMemory == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      // All seven views are known to be non-null here; the root is cast to LinearLayout, and a
      // different root type throws ClassCastException.
      return new DialogProgressBinding((LinearLayout) rootView, alterBtnCancel, alterBtnOk,
          buttonLinear, idProgress, updateContent, updateMemory, versionName);
    }
    // id holds the id whose lookup returned null, since each step assigns id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
