/*
 * Wraps a view tree inflated from row_package_detail, exposing its two guidelines and six text
 * views as final fields and its root as a ConstraintLayout. Both inflate overloads end in bind,
 * which looks up each required child by ID. It either builds the wrapper or throws as soon as one
 * child is absent. No data or listeners are held; the object only caches view references for
 * callers.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.AutoResizeText;

public final class RowPackageDetailBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which gives the root the narrower type ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AutoResizeText tvBestPrice;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AutoResizeText tvOriginalPrice;

  @NonNull
  public final AutoResizeText tvUnitBestPrice;

  @NonNull
  public final AutoResizeText tvUnitOriginalPrice;

  @NonNull
  public final AppCompatTextView tvUnitTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private RowPackageDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull AutoResizeText tvBestPrice,
      @NonNull AppCompatTextView tvIndex, @NonNull AutoResizeText tvOriginalPrice,
      @NonNull AutoResizeText tvUnitBestPrice, @NonNull AutoResizeText tvUnitOriginalPrice,
      @NonNull AppCompatTextView tvUnitTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.tvBestPrice = tvBestPrice;
    this.tvIndex = tvIndex;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvUnitBestPrice = tvUnitBestPrice;
    this.tvUnitOriginalPrice = tvUnitOriginalPrice;
    this.tvUnitTitle = tvUnitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so no parent is ever touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the inflater returns the new
    // row itself rather than the parent; a non-null parent still lends layout params, and the row
    // is added by hand below.
    View root = inflater.inflate(R.layout.row_package_detail, parent, false);
    if (attachToParent) {
      // This is the only place parent is dereferenced; calling with attachToParent true and a null
      // parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPackageDetailBinding bind(@NonNull View rootView) {
    // id always holds the ID being searched for, so after a break it names the view that was
    // missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with one break
    // instead of nesting eight checks. Lookups run in field order, so if both tv_index and
    // tv_unit_title are missing, the error reports tv_index.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.tv_best_price;
      AutoResizeText tvBestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBestPrice == null) {
        break missingId;
      }

      id = R.id.tv_index;
      AppCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      AutoResizeText tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_best_price;
      AutoResizeText tvUnitBestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitBestPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_original_price;
      AutoResizeText tvUnitOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_title;
      AppCompatTextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new RowPackageDetailBinding((ConstraintLayout) rootView, guideline, guideline2,
          tvBestPrice, tvIndex, tvOriginalPrice, tvUnitBestPrice, tvUnitOriginalPrice, tvUnitTitle);
    }
    // Turns the numeric ID into its full resource name, one ending in id/tv_best_price for
    // example, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
