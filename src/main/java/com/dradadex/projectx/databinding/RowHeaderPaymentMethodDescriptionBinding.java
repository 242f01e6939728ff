/*
 * Binds the header row of a payment method description: a ConstraintLayout root with a description
 * TextView, a divider view, an ImageView and a LinearLayout. The inflate overloads inflate the
 * layout and pass the root to bind. bind checks the four children in a fixed order and throws an
 * exception naming the first id it cannot find. The constructor is private, so every instance
 * comes from bind with all four views present.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowHeaderPaymentMethodDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetPaymentDescription;

  @NonNull
  public final View divisionBelow;

  @NonNull
  public final ImageView icSecure;

  @NonNull
  public final LinearLayout innerConstraint;

  private RowHeaderPaymentMethodDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetPaymentDescription, @NonNull View divisionBelow,
      @NonNull ImageView icSecure, @NonNull LinearLayout innerConstraint) {
    this.rootView = rootView;
    this.bottomSheetPaymentDescription = bottomSheetPaymentDescription;
    this.divisionBelow = divisionBelow;
    this.icSecure = icSecure;
    this.innerConstraint = innerConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHeaderPaymentMethodDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHeaderPaymentMethodDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false only for layout params. addView attaches the root
    // afterwards, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.row_header_payment_method_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHeaderPaymentMethodDescriptionBinding bind(@NonNull View rootView) {
    // Tracks the id being searched for, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet_payment_description;
      TextView bottomSheetPaymentDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPaymentDescription == null) {
        break missingId;
      }

      id = R.id.division_below;
      // Kept as a plain View, so any view type with id division_below passes without a cast.
      View divisionBelow = ViewBindings.findChildViewById(rootView, id);
      if (divisionBelow == null) {
        break missingId;
      }

      id = R.id.ic_secure;
      ImageView icSecure = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icSecure == null) {
        break missingId;
      }

      id = R.id.innerConstraint;
      // The cast throws ClassCastException if the view with this id is not a LinearLayout.
      LinearLayout innerConstraint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerConstraint == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than with the missing-id
      // message.
      return new RowHeaderPaymentMethodDescriptionBinding((ConstraintLayout) rootView,
          bottomSheetPaymentDescription, divisionBelow, icSecure, innerConstraint);
    }
    // Reached only after a break. For example, if ic_secure is missing, id still holds
    // R.id.ic_secure and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
