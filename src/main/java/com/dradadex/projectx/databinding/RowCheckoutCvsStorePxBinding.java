/*
 * Binds one store row that holds a check icon, a store address text and a store name text, all
 * found by id after its layout is inflated. Both inflate overloads end in bind, which checks the
 * three children in that order and throws with the first missing id. As a result, a binding that
 * gets built never holds a null view.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowCheckoutCvsStorePxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCvsStoreAddress;

  @NonNull
  public final TextView tvCvsStoreName;

  private RowCheckoutCvsStorePxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvCvsStoreAddress, @NonNull TextView tvCvsStoreName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvCvsStoreAddress = tvCvsStoreAddress;
    this.tvCvsStoreName = tvCvsStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckoutCvsStorePxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the row detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckoutCvsStorePxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand. If attachToParent is true and parent is null, the
    // call fails at addView.
    View root = inflater.inflate(R.layout.row_checkout_cvs_store_px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckoutCvsStorePxBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_cvs_store_address;
      TextView tvCvsStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCvsStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_cvs_store_name;
      TextView tvCvsStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvCvsStoreName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other type throws ClassCastException
      // here.
      return new RowCheckoutCvsStorePxBinding((ConstraintLayout) rootView, ivCheck,
          tvCvsStoreAddress, tvCvsStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
