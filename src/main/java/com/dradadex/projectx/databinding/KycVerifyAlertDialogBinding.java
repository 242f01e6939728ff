/*
 * Binds the KYC verify alert dialog layout, whose root is a CardView, to typed fields for its
 * close button, title, description, divider and the negative and positive buttons. The inflate
 * methods inflate the layout, attach it to a parent when asked, and pass the root to bind. bind
 * looks up each required child by ID and builds the object through the private constructor. If any
 * child is missing it throws a NullPointerException naming the absent view's resource.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dradadex.projectx.R;

public final class KycVerifyAlertDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root view itself and passes it
   * for both fields.
   */
  @NonNull
  public final CardView kycVerifyAlertDialogCardView;

  @NonNull
  public final AppCompatImageButton kycVerifyAlertDialogCloseButton;

  @NonNull
  public final AppCompatTextView kycVerifyAlertDialogDescTv;

  @NonNull
  public final ConstraintLayout kycVerifyAlertDialogDivider;

  @NonNull
  public final MaterialButton kycVerifyAlertDialogNegativeBtn;

  @NonNull
  public final MaterialButton kycVerifyAlertDialogPositiveBtn;

  @NonNull
  public final TextView kycVerifyAlertDialogTitleTv;

  /**
   * Private, so instances are built only by bind after every child view has been found.
   */
  private KycVerifyAlertDialogBinding(@NonNull CardView rootView,
      @NonNull CardView kycVerifyAlertDialogCardView,
      @NonNull AppCompatImageButton kycVerifyAlertDialogCloseButton,
      @NonNull AppCompatTextView kycVerifyAlertDialogDescTv,
      @NonNull ConstraintLayout kycVerifyAlertDialogDivider,
      @NonNull MaterialButton kycVerifyAlertDialogNegativeBtn,
      @NonNull MaterialButton kycVerifyAlertDialogPositiveBtn,
      @NonNull TextView kycVerifyAlertDialogTitleTv) {
    this.rootView = rootView;
    this.kycVerifyAlertDialogCardView = kycVerifyAlertDialogCardView;
    this.kycVerifyAlertDialogCloseButton = kycVerifyAlertDialogCloseButton;
    this.kycVerifyAlertDialogDescTv = kycVerifyAlertDialogDescTv;
    this.kycVerifyAlertDialogDivider = kycVerifyAlertDialogDivider;
    this.kycVerifyAlertDialogNegativeBtn = kycVerifyAlertDialogNegativeBtn;
    this.kycVerifyAlertDialogPositiveBtn = kycVerifyAlertDialogPositiveBtn;
    this.kycVerifyAlertDialogTitleTv = kycVerifyAlertDialogTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root receives no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static KycVerifyAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false, so the parent only supplies layout parameters.
   * Attaching is then done with addView when requested, and bind runs after that step.
   */
  @NonNull
  public static KycVerifyAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kyc_verify_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be a CardView, or the cast throws ClassCastException. Children are looked
   * up in a fixed order, and the first one that is missing ends the search.
   */
  @NonNull
  public static KycVerifyAlertDialogBinding bind(@NonNull View rootView) {
    CardView kycVerifyAlertDialogCardView = (CardView) rootView;

    // id holds the last looked-up view ID so a missing view can be reported
    int id;
    // Each break leaves the block with id still holding the view that was not found. The binding
    // is returned only when all six lookups succeed.
    missingId: {
      id = R.id.kycVerifyAlertDialogCloseButton;
      AppCompatImageButton kycVerifyAlertDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (kycVerifyAlertDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.kycVerifyAlertDialogDescTv;
      AppCompatTextView kycVerifyAlertDialogDescTv = ViewBindings.findChildViewById(rootView, id);
      if (kycVerifyAlertDialogDescTv == null) {
        break missingId;
      }

      id = R.id.kycVerifyAlertDialogDivider;
      ConstraintLayout kycVerifyAlertDialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (kycVerifyAlertDialogDivider == null) {
        break missingId;
      }

      id = R.id.kycVerifyAlertDialogNegativeBtn;
      MaterialButton kycVerifyAlertDialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (kycVerifyAlertDialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.kycVerifyAlertDialogPositiveBtn;
      MaterialButton kycVerifyAlertDialogPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (kycVerifyAlertDialogPositiveBtn == null) {
        break missingId;
      }

      id = R.id.kycVerifyAlertDialogTitleTv;
      TextView kycVerifyAlertDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (kycVerifyAlertDialogTitleTv == null) {
        break missingId;
      }

      return new KycVerifyAlertDialogBinding((CardView) rootView, kycVerifyAlertDialogCardView,
          kycVerifyAlertDialogCloseButton, kycVerifyAlertDialogDescTv, kycVerifyAlertDialogDivider,
          kycVerifyAlertDialogNegativeBtn, kycVerifyAlertDialogPositiveBtn,
          kycVerifyAlertDialogTitleTv);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the exception
    // message identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
