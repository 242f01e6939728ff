/*
 * Holds typed references to the views of the item_refund_account_info layout, whose root is a
 * LinearLayout holding five TextViews. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and builds the binding only when every one is found. The first
 * missing child stops the lookup and raises a NullPointerException naming its resource id. The
 * root view is exposed twice, through getRoot and as refundAccountInfo.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemRefundAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountID;

  @NonNull
  public final TextView accountNO;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView bankBranch;

  @NonNull
  public final TextView bankCode;

  /**
   * Not a child view: bind casts the root itself into both this field and rootView, so the two
   * hold the same object.
   */
  @NonNull
  public final LinearLayout refundAccountInfo;

  private ItemRefundAccountInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView accountID,
      @NonNull TextView accountNO, @NonNull TextView accountName, @NonNull TextView bankBranch,
      @NonNull TextView bankCode, @NonNull LinearLayout refundAccountInfo) {
    this.rootView = rootView;
    this.accountID = accountID;
    this.accountNO = accountNO;
    this.accountName = accountName;
    this.bankBranch = bankBranch;
    this.bankCode = bankCode;
    this.refundAccountInfo = refundAccountInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so layout params resolve, and always passes false for attach, so the root
    // is added at most once, by the explicit addView below. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_refund_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundAccountInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each break skips the return and jumps to the error code with id still set to the view not
    // found. For example, if accountNO is absent, id stays R.id.accountNO and accountName onward
    // are never searched.
    missingId: {
      id = R.id.accountID;
      TextView accountID = ViewBindings.findChildViewById(rootView, id);
      if (accountID == null) {
        break missingId;
      }

      id = R.id.accountNO;
      TextView accountNO = ViewBindings.findChildViewById(rootView, id);
      if (accountNO == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.bankBranch;
      TextView bankBranch = ViewBindings.findChildViewById(rootView, id);
      if (bankBranch == null) {
        break missingId;
      }

      id = R.id.bankCode;
      TextView bankCode = ViewBindings.findChildViewById(rootView, id);
      if (bankCode == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
      // here instead of the missing-view exception.
      LinearLayout refundAccountInfo = (LinearLayout) rootView;

      return new ItemRefundAccountInfoBinding((LinearLayout) rootView, accountID, accountNO,
          accountName, bankBranch, bankCode, refundAccountInfo);
    }
    // Reached only through a break, so id is always set. getResourceName turns the int into its
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
