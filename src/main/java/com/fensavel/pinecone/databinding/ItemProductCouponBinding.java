/*
 * Wraps one inflated coupon item layout and gives typed, non-null access to its root
 * ConstraintLayout and eleven required child views. Code either inflates the layout through one of
 * the two inflate methods or passes an existing view to bind. Both paths end in bind, which looks
 * up each child by id in a fixed order. It returns a binding only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.fensavel.pinecone.R;

/**
 * Instances exist only once all eleven children were found, because the private constructor is
 * called from bind alone and every field is final.
 */
public final class ItemProductCouponBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip copyChip;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView dateLabelText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView dollarText;

  @NonNull
  public final AppCompatImageView leftBg;

  /**
   * The guideline draws nothing, yet it is looked up and null-checked like the visible views, so
   * removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final AppCompatImageView rightBg;

  @NonNull
  public final TextView valueText;

  private ItemProductCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Chip copyChip,
      @NonNull TextView couponText, @NonNull TextView dateLabelText, @NonNull TextView dateText,
      @NonNull TextView descText, @NonNull TextView dollarText,
      @NonNull AppCompatImageView leftBg, @NonNull Guideline leftGuideline,
      @NonNull TextView percentText, @NonNull AppCompatImageView rightBg,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.copyChip = copyChip;
    this.couponText = couponText;
    this.dateLabelText = dateLabelText;
    this.dateText = dateText;
    this.descText = descText;
    this.dollarText = dollarText;
    this.leftBg = leftBg;
    this.leftGuideline = leftGuideline;
    this.percentText = percentText;
    this.rightBg = rightBg;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item's own root rather than the
    // parent, which bind needs. The parent, when given, still supplies layout params, and addView
    // then attaches the root by hand. If attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_product_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first view
    // that was not found. The order of the checks decides which missing view gets reported.
    missingId: {
      id = R.id.copyChip;
      Chip copyChip = ViewBindings.findChildViewById(rootView, id);
      if (copyChip == null) {
        break missingId;
      }

      id = R.id.couponText;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.dateLabelText;
      TextView dateLabelText = ViewBindings.findChildViewById(rootView, id);
      if (dateLabelText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.dollarText;
      TextView dollarText = ViewBindings.findChildViewById(rootView, id);
      if (dollarText == null) {
        break missingId;
      }

      id = R.id.leftBg;
      AppCompatImageView leftBg = ViewBindings.findChildViewById(rootView, id);
      if (leftBg == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.percentText;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.rightBg;
      AppCompatImageView rightBg = ViewBindings.findChildViewById(rootView, id);
      if (rightBg == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException, not with the missing-view message.
      return new ItemProductCouponBinding((ConstraintLayout) rootView, copyChip, couponText,
          dateLabelText, dateText, descText, dollarText, leftBg, leftGuideline, percentText,
          rightBg, valueText);
    }
    // For example, if descText is absent, the first four lookups pass and the fifth breaks with id
    // set to R.id.descText. The message then ends in a resource name of the form
    // "<package>:id/descText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
