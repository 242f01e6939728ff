/*
 * Binds the item_select_payments layout, exposing a RecyclerView, two text views, a radio button
 * named title and a nested DividerGreyBinding under a ConstraintLayout root. bind resolves the
 * children in order. The divider is found as a plain View and wrapped in its own binding before
 * the remaining lookups continue. Any missing child makes bind throw with its resource name;
 * otherwise all five references are stored.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemSelectPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView advertPromoteRV;

  @NonNull
  public final TextView description;

  /**
   * This field holds a binding object, not a view; the divider view itself is reached through that
   * binding.
   */
  @NonNull
  public final DividerGreyBinding divider;

  @NonNull
  public final TextView paymentFee;

  @NonNull
  public final AppCompatRadioButton title;

  private ItemSelectPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView advertPromoteRV, @NonNull TextView description,
      @NonNull DividerGreyBinding divider, @NonNull TextView paymentFee,
      @NonNull AppCompatRadioButton title) {
    this.rootView = rootView;
    this.advertPromoteRV = advertPromoteRV;
    this.description = description;
    this.divider = divider;
    this.paymentFee = paymentFee;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPaymentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.advertPromoteRV;
      RecyclerView advertPromoteRV = ViewBindings.findChildViewById(rootView, id);
      if (advertPromoteRV == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      // This is found as plain View because it is only passed on to DividerGreyBinding.bind, which
      // does its own typing.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The nested bind runs before paymentFee and title are looked up, so any exception it throws
      // surfaces ahead of a missing-ID error for those later views.
      DividerGreyBinding binding_divider = DividerGreyBinding.bind(divider);

      id = R.id.paymentFee;
      TextView paymentFee = ViewBindings.findChildViewById(rootView, id);
      if (paymentFee == null) {
        break missingId;
      }

      id = R.id.title;
      // title is a radio button despite its name. A different view class under this ID throws
      // ClassCastException at this assignment.
      AppCompatRadioButton title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This stores the nested binding rather than the raw divider view. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemSelectPaymentsBinding((ConstraintLayout) rootView, advertPromoteRV,
          description, binding_divider, paymentFee, title);
    }
    // This is reached only through a break, so id names the first child, in lookup order, that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
