/*
 * Holds the payment methods layout's root ConstraintLayout, its RecyclerView and its wording text
 * view, and fails fast if a required view is missing. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent themselves, and then hand the root to bind.
 * bind looks up each view by id in a fixed order, returns a holder whose getRoot yields the root,
 * or throws on the first missing view.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class FragmentPaymentMethodsPxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView paymentMethodsList;

  @NonNull
  public final AppCompatTextView tvPaymentWording;

  private FragmentPaymentMethodsPxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView paymentMethodsList, @NonNull AppCompatTextView tvPaymentWording) {
    this.rootView = rootView;
    this.paymentMethodsList = paymentMethodsList;
    this.tvPaymentWording = tvPaymentWording;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsPxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the parent only supplies layout parameters; the root is
    // added explicitly below. If attachToParent is true while parent is null, parent.addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_methods_px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsPxBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each failed lookup breaks out of this labeled block with id naming the first missing view.
    // If the list is found but tv_payment_wording is not, the message names tv_payment_wording.
    missingId: {
      id = R.id.paymentMethodsList;
      RecyclerView paymentMethodsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsList == null) {
        break missingId;
      }

      id = R.id.tv_payment_wording;
      AppCompatTextView tvPaymentWording = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentWording == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentPaymentMethodsPxBinding((ConstraintLayout) rootView, paymentMethodsList,
          tvPaymentWording);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
