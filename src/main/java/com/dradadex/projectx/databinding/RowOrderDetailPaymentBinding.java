/*
 * Gives typed access to the row_order_detail_payment layout: a body TextView, a subtitle TextView
 * and a note ImageView, all under a ConstraintLayout root. Control flows from either inflate
 * overload into bind, which checks the three children in the order body, note, subtitle. It builds
 * the binding only if all three exist.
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

public final class RowOrderDetailPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderDetailPaymentBody;

  @NonNull
  public final ImageView orderDetailPaymentNote;

  @NonNull
  public final TextView orderDetailPaymentSubTitle;

  /**
   * Private, so instances come only from bind, which guarantees every field is non-null.
   */
  private RowOrderDetailPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderDetailPaymentBody, @NonNull ImageView orderDetailPaymentNote,
      @NonNull TextView orderDetailPaymentSubTitle) {
    this.rootView = rootView;
    this.orderDetailPaymentBody = orderDetailPaymentBody;
    this.orderDetailPaymentNote = orderDetailPaymentNote;
    this.orderDetailPaymentSubTitle = orderDetailPaymentSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderDetailPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderDetailPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_order_detail_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderDetailPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.order_detail_payment_body;
      TextView orderDetailPaymentBody = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentBody == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_note;
      // The lookup is typed by the variable it is assigned to. If the view with this id is not an
      // ImageView, the assignment throws ClassCastException instead of reaching the missing-id
      // path.
      ImageView orderDetailPaymentNote = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentNote == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_sub_title;
      TextView orderDetailPaymentSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentSubTitle == null) {
        break missingId;
      }

      return new RowOrderDetailPaymentBinding((ConstraintLayout) rootView, orderDetailPaymentBody,
          orderDetailPaymentNote, orderDetailPaymentSubTitle);
    }
    // If the body exists but the note does not, id still equals order_detail_payment_note here.
    // The subtitle is then never checked, and the message names the note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
