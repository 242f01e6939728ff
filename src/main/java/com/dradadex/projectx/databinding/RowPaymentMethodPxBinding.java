/*
 * Wraps a view tree of the row_payment_method_px layout whose root is a ConstraintLayout, and
 * exposes eighteen of its descendant views as final fields. inflate builds the tree and hands it
 * to bind. bind looks up each view by id in a fixed order and constructs the binding only when all
 * of them are found. The first id that yields no view is turned into its resource name and thrown
 * as a NullPointerException, so callers get either a fully populated binding or none.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowPaymentMethodPxBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView creditcardIcon;

  @NonNull
  public final RelativeLayout creditcardInfoLayout;

  @NonNull
  public final TextView creditcardNo;

  @NonNull
  public final ImageView creditcardSelectArrow;

  @NonNull
  public final TextView firstVerifiedCreditcard;

  @NonNull
  public final ImageView methodCheckbox;

  @NonNull
  public final TextView methodCreditcardInstallmentHint;

  @NonNull
  public final TextView methodCreditcardTermWording;

  @NonNull
  public final ImageView methodCreditcardTermWordingCheckbox;

  @NonNull
  public final RelativeLayout methodCreditcardTermWordingLayout;

  @NonNull
  public final TextView methodDialogHint;

  @NonNull
  public final ImageView methodIcon;

  @NonNull
  public final TextView methodName;

  @NonNull
  public final RelativeLayout methodTopLayout;

  /**
   * Looked up by id among the root's descendants, so it is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvClickNotice;

  @NonNull
  public final TextView tvFeeNotice;

  private RowPaymentMethodPxBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView creditcardIcon, @NonNull RelativeLayout creditcardInfoLayout,
      @NonNull TextView creditcardNo, @NonNull ImageView creditcardSelectArrow,
      @NonNull TextView firstVerifiedCreditcard, @NonNull ImageView methodCheckbox,
      @NonNull TextView methodCreditcardInstallmentHint,
      @NonNull TextView methodCreditcardTermWording,
      @NonNull ImageView methodCreditcardTermWordingCheckbox,
      @NonNull RelativeLayout methodCreditcardTermWordingLayout,
      @NonNull TextView methodDialogHint, @NonNull ImageView methodIcon,
      @NonNull TextView methodName, @NonNull RelativeLayout methodTopLayout,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvClickNotice,
      @NonNull TextView tvFeeNotice) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.creditcardIcon = creditcardIcon;
    this.creditcardInfoLayout = creditcardInfoLayout;
    this.creditcardNo = creditcardNo;
    this.creditcardSelectArrow = creditcardSelectArrow;
    this.firstVerifiedCreditcard = firstVerifiedCreditcard;
    this.methodCheckbox = methodCheckbox;
    this.methodCreditcardInstallmentHint = methodCreditcardInstallmentHint;
    this.methodCreditcardTermWording = methodCreditcardTermWording;
    this.methodCreditcardTermWordingCheckbox = methodCreditcardTermWordingCheckbox;
    this.methodCreditcardTermWordingLayout = methodCreditcardTermWordingLayout;
    this.methodDialogHint = methodDialogHint;
    this.methodIcon = methodIcon;
    this.methodName = methodName;
    this.methodTopLayout = methodTopLayout;
    this.rlParent = rlParent;
    this.tvClickNotice = tvClickNotice;
    this.tvFeeNotice = tvFeeNotice;
  }

  /**
   * Narrows ViewBinding's View return type to the ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentMethodPxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentMethodPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always using false lets the parent shape the root's layout params
    // without attaching it; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.row_payment_method_px, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static RowPaymentMethodPxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break id still holds the one that
    // failed. For example, if creditcard_no is absent, the three earlier lookups succeed and id
    // equals R.id.creditcard_no.
    missingId: {
      id = R.id.bottom_line;
      // findChildViewById searches the children of rootView and skips rootView itself, so an id
      // set on the root would not be found here.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.creditcard_icon;
      ImageView creditcardIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditcardIcon == null) {
        break missingId;
      }

      id = R.id.creditcard_info_layout;
      RelativeLayout creditcardInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditcardInfoLayout == null) {
        break missingId;
      }

      id = R.id.creditcard_no;
      TextView creditcardNo = ViewBindings.findChildViewById(rootView, id);
      if (creditcardNo == null) {
        break missingId;
      }

      id = R.id.creditcard_select_arrow;
      ImageView creditcardSelectArrow = ViewBindings.findChildViewById(rootView, id);
      if (creditcardSelectArrow == null) {
        break missingId;
      }

      id = R.id.first_verified_creditcard;
      TextView firstVerifiedCreditcard = ViewBindings.findChildViewById(rootView, id);
      if (firstVerifiedCreditcard == null) {
        break missingId;
      }

      id = R.id.method_checkbox;
      ImageView methodCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (methodCheckbox == null) {
        break missingId;
      }

      id = R.id.method_creditcard_installment_hint;
      TextView methodCreditcardInstallmentHint = ViewBindings.findChildViewById(rootView, id);
      if (methodCreditcardInstallmentHint == null) {
        break missingId;
      }

      id = R.id.method_creditcard_term_wording;
      TextView methodCreditcardTermWording = ViewBindings.findChildViewById(rootView, id);
      if (methodCreditcardTermWording == null) {
        break missingId;
      }

      id = R.id.method_creditcard_term_wording_checkbox;
      ImageView methodCreditcardTermWordingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (methodCreditcardTermWordingCheckbox == null) {
        break missingId;
      }

      id = R.id.method_creditcard_term_wording_layout;
      RelativeLayout methodCreditcardTermWordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (methodCreditcardTermWordingLayout == null) {
        break missingId;
      }

      id = R.id.method_dialog_hint;
      TextView methodDialogHint = ViewBindings.findChildViewById(rootView, id);
      if (methodDialogHint == null) {
        break missingId;
      }

      id = R.id.method_icon;
      ImageView methodIcon = ViewBindings.findChildViewById(rootView, id);
      if (methodIcon == null) {
        break missingId;
      }

      id = R.id.method_name;
      TextView methodName = ViewBindings.findChildViewById(rootView, id);
      if (methodName == null) {
        break missingId;
      }

      id = R.id.method_top_layout;
      RelativeLayout methodTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (methodTopLayout == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tv_click_notice;
      TextView tvClickNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvClickNotice == null) {
        break missingId;
      }

      id = R.id.tv_fee_notice;
      TextView tvFeeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeNotice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. Each
      // typed assignment above fails the same way if the view found by id is of another type.
      return new RowPaymentMethodPxBinding((ConstraintLayout) rootView, bottomLine, creditcardIcon,
          creditcardInfoLayout, creditcardNo, creditcardSelectArrow, firstVerifiedCreditcard,
          methodCheckbox, methodCreditcardInstallmentHint, methodCreditcardTermWording,
          methodCreditcardTermWordingCheckbox, methodCreditcardTermWordingLayout, methodDialogHint,
          methodIcon, methodName, methodTopLayout, rlParent, tvClickNotice, tvFeeNotice);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
