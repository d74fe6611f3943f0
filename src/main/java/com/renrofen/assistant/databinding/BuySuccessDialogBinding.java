/*
 * Binds the buy_success_dialog layout: a LinearLayout root holding a cancel Button and three
 * TextViews, alterTitle, countTime and endTime. inflate creates the tree and delegates to bind,
 * which finds the four children by id. bind stops at the first one that findViewById returns null
 * for. Otherwise it builds an immutable binding whose public fields callers use to fill in the
 * texts and wire up the button.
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

public final class BuySuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alterBtnCancel;

  @NonNull
  public final TextView alterTitle;

  @NonNull
  public final TextView countTime;

  @NonNull
  public final TextView endTime;

  private BuySuccessDialogBinding(@NonNull LinearLayout rootView, @NonNull Button alterBtnCancel,
      @NonNull TextView alterTitle, @NonNull TextView countTime, @NonNull TextView endTime) {
    this.rootView = rootView;
    this.alterBtnCancel = alterBtnCancel;
    this.alterTitle = alterTitle;
    this.countTime = countTime;
    this.endTime = endTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuySuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching happens in the next step, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuySuccessDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cancel button is looked up through the id alter_btn_cancel, while its field is named
      // alterBtnCancel. The layout must keep that id, or bind fails here first.
      id = R.id.alter_btn_cancel;
      Button alterBtnCancel = rootView.findViewById(id);
      if (alterBtnCancel == null) {
        break missingId;
      }

      id = R.id.alterTitle;
      TextView alterTitle = rootView.findViewById(id);
      if (alterTitle == null) {
        break missingId;
      }

      id = R.id.countTime;
      TextView countTime = rootView.findViewById(id);
      if (countTime == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast to LinearLayout, so a
      // different root type throws ClassCastException.
      return new BuySuccessDialogBinding((LinearLayout) rootView, alterBtnCancel, alterTitle,
          countTime, endTime);
    }
    // id still holds the value set just before the failing lookup. For example, if countTime and
    // endTime are both absent, the message names countTime, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
