/*
 * Binds a small dialog layout that has a LinearLayout root and three TextViews: a close control
 * and two bank entries. Inflate creates the layout detached, optionally adds it to a parent, and
 * then calls bind. bind fails with a NullPointerException naming the first missing id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class DialogBankListPxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView tvSixBank;

  @NonNull
  public final TextView tvThreeBank;

  /**
   * Only bind constructs instances, after confirming all three views exist.
   */
  private DialogBankListPxBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBtn,
      @NonNull TextView tvSixBank, @NonNull TextView tvThreeBank) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.tvSixBank = tvSixBank;
    this.tvThreeBank = tvThreeBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankListPxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankListPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the LinearLayout rather than the parent. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bank_list_px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankListPxBinding bind(@NonNull View rootView) {
    // id keeps the most recent lookup, so a break leaves the id of the first absent view. For
    // example, if tv_six_bank is missing, the message names tv_six_bank and tv_three_bank is never
    // looked up.
    int id;
    missingId: {
      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.tv_six_bank;
      TextView tvSixBank = ViewBindings.findChildViewById(rootView, id);
      if (tvSixBank == null) {
        break missingId;
      }

      id = R.id.tv_three_bank;
      TextView tvThreeBank = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeBank == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new DialogBankListPxBinding((LinearLayout) rootView, closeBtn, tvSixBank, tvThreeBank);
    }
    // Reached only through break. It turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
