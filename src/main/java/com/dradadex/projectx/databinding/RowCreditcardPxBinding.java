/*
 * Gives direct references to nine child views of the credit-card row layout and to its
 * RelativeLayout root, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each child by id in a fixed order
 * and builds the object only when every lookup succeeds. If a view is missing, bind stops at that
 * view and throws with its resource name, so an id that is removed or renamed in the layout fails
 * as soon as the row is bound rather than at first use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowCreditcardPxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView creditcardBankName;

  @NonNull
  public final ImageView creditcardIcon;

  @NonNull
  public final TextView creditcardNo;

  @NonNull
  public final ImageView methodCheckbox;

  @NonNull
  public final TextView methodCreditcardTermWording;

  @NonNull
  public final ImageView methodCreditcardTermWordingCheckbox;

  @NonNull
  public final RelativeLayout methodCreditcardTermWordingLayout;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view argument is non-null.
   */
  private RowCreditcardPxBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull TextView creditcardBankName, @NonNull ImageView creditcardIcon,
      @NonNull TextView creditcardNo, @NonNull ImageView methodCheckbox,
      @NonNull TextView methodCreditcardTermWording,
      @NonNull ImageView methodCreditcardTermWordingCheckbox,
      @NonNull RelativeLayout methodCreditcardTermWordingLayout,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.creditcardBankName = creditcardBankName;
    this.creditcardIcon = creditcardIcon;
    this.creditcardNo = creditcardNo;
    this.methodCheckbox = methodCheckbox;
    this.methodCreditcardTermWording = methodCreditcardTermWording;
    this.methodCreditcardTermWordingCheckbox = methodCreditcardTermWordingCheckbox;
    this.methodCreditcardTermWordingLayout = methodCreditcardTermWordingLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCreditcardPxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's XML layout params are then not resolved against any
    // container, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCreditcardPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the
    // parent's type while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.row_creditcard_px, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so passing true with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCreditcardPxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each failed lookup breaks out of this labelled block, with id still holding the missing
    // view's id. A full success returns from inside the block, so the lines after it run only on
    // failure.
    missingId: {
      id = R.id.bottom_line;
      // findChildViewById searches the views below the root for this id and returns null when none
      // matches.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.creditcard_bank_name;
      TextView creditcardBankName = ViewBindings.findChildViewById(rootView, id);
      if (creditcardBankName == null) {
        break missingId;
      }

      id = R.id.creditcard_icon;
      ImageView creditcardIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditcardIcon == null) {
        break missingId;
      }

      id = R.id.creditcard_no;
      TextView creditcardNo = ViewBindings.findChildViewById(rootView, id);
      if (creditcardNo == null) {
        break missingId;
      }

      id = R.id.method_checkbox;
      ImageView methodCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (methodCheckbox == null) {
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

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new RowCreditcardPxBinding((RelativeLayout) rootView, bottomLine, creditcardBankName,
          creditcardIcon, creditcardNo, methodCheckbox, methodCreditcardTermWording,
          methodCreditcardTermWordingCheckbox, methodCreditcardTermWordingLayout, topLayout);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no catch. For example, a layout without
    // top_layout produces "Missing required view with ID: " followed by that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
