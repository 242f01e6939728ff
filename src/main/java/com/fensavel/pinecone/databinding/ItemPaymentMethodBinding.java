/*
 * Binds the payment-method row, whose ConstraintLayout root is itself the choosePayment view, plus
 * a text view and an arrow icon. inflate builds the tree and passes it to bind, which checks the
 * two children by id and throws on the first one missing.
 */
package com.fensavel.pinecone.databinding;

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

import com.fensavel.pinecone.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this field never
   * triggers the missing-view error.
   */
  @NonNull
  public final ConstraintLayout choosePayment;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final ImageView paymentRightArrowIcon;

  /**
   * bind always passes the same reference for rootView and choosePayment.
   */
  private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout choosePayment, @NonNull TextView paymentMethodText,
      @NonNull ImageView paymentRightArrowIcon) {
    this.rootView = rootView;
    this.choosePayment = choosePayment;
    this.paymentMethodText = paymentMethodText;
    this.paymentRightArrowIcon = paymentRightArrowIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No id lookup happens here; the root is reused, and a root that is not a ConstraintLayout
      // fails with ClassCastException before any child is checked.
      ConstraintLayout choosePayment = (ConstraintLayout) rootView;

      // Only two ids are checked, paymentMethodText first; if both are absent the message names
      // paymentMethodText.
      id = R.id.paymentMethodText;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.paymentRightArrowIcon;
      ImageView paymentRightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentRightArrowIcon == null) {
        break missingId;
      }

      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, choosePayment,
          paymentMethodText, paymentRightArrowIcon);
    }
    // id is set on every path reaching this line, because each break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
