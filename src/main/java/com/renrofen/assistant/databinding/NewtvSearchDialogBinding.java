/*
 * Binds a dialog-style layout with a LinearLayout root, title and content text views, and cancel
 * and OK buttons. inflate builds R.layout.newtv_search_dialog and bind resolves the four views in
 * this order: cancel, OK, content, title. The binding exists only when all four are found;
 * otherwise a NullPointerException names the first missing id.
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

public final class NewtvSearchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the view in the layout with this id must be a Button or subclass; the same
   * holds for alterBtnOk.
   */
  @NonNull
  public final Button alterBtnCancel;

  @NonNull
  public final Button alterBtnOk;

  @NonNull
  public final TextView alterContent;

  @NonNull
  public final TextView alterTitle;

  /**
   * Private, and called only from bind after every lookup has returned a view.
   */
  private NewtvSearchDialogBinding(@NonNull LinearLayout rootView, @NonNull Button alterBtnCancel,
      @NonNull Button alterBtnOk, @NonNull TextView alterContent, @NonNull TextView alterTitle) {
    this.rootView = rootView;
    this.alterBtnCancel = alterBtnCancel;
    this.alterBtnOk = alterBtnOk;
    this.alterContent = alterContent;
    this.alterTitle = alterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewtvSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the dialog root has no parent layout params and is left unattached, for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewtvSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog's own root for bind rather than
    // parent.
    View root = inflater.inflate(R.layout.newtv_search_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewtvSearchDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Each failed lookup breaks here with id left at that view's id; the views after it are not
    // looked up.
    missingId: {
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

      id = R.id.alter_content;
      TextView alterContent = rootView.findViewById(id);
      if (alterContent == null) {
        break missingId;
      }

      id = R.id.alter_title;
      TextView alterTitle = rootView.findViewById(id);
      if (alterTitle == null) {
        break missingId;
      }

      // Reached only when the two buttons and both text views were all found.
      return new NewtvSearchDialogBinding((LinearLayout) rootView, alterBtnCancel, alterBtnOk,
          alterContent, alterTitle);
    }
    // getResourceName gives e.g. "com.renrofen.assistant:id/alter_title" when only the title is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
