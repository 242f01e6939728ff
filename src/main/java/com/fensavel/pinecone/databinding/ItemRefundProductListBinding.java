/*
 * Exposes the eleven child views of a refund product list item through final fields, with its
 * ConstraintLayout root kept private behind getRoot. Inflation and lookup are split: the inflate
 * overloads produce the view tree, and bind finds each child once, in declaration order, failing
 * on the first absent id. A successful bind yields a holder that does not change and whose fields
 * need no null checks.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

/**
 * ViewBinding wrapper for R.layout.item_refund_product_list.
 */
public final class ItemRefundProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id like the other children; bind does not create a separate
   * binding object for it.
   */
  @NonNull
  public final ConstraintLayout refundAmountLayout;

  @NonNull
  public final TextView refundAmountTitle;

  @NonNull
  public final TextView refundAmountTv;

  @NonNull
  public final ConstraintLayout refundCountLayout;

  @NonNull
  public final TextView refundCountTitle;

  @NonNull
  public final TextView refundCountTv;

  @NonNull
  public final TextView refundHeaderTitle;

  @NonNull
  public final AppCompatImageView refundProductIcon;

  @NonNull
  public final LinearLayout refundProductInfoLayout;

  @NonNull
  public final TextView refundProductTitle;

  @NonNull
  public final TextView refundVolumeName;

  /**
   * Reached only from bind, after every one of the eleven lookups has succeeded.
   */
  private ItemRefundProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout refundAmountLayout, @NonNull TextView refundAmountTitle,
      @NonNull TextView refundAmountTv, @NonNull ConstraintLayout refundCountLayout,
      @NonNull TextView refundCountTitle, @NonNull TextView refundCountTv,
      @NonNull TextView refundHeaderTitle, @NonNull AppCompatImageView refundProductIcon,
      @NonNull LinearLayout refundProductInfoLayout, @NonNull TextView refundProductTitle,
      @NonNull TextView refundVolumeName) {
    this.rootView = rootView;
    this.refundAmountLayout = refundAmountLayout;
    this.refundAmountTitle = refundAmountTitle;
    this.refundAmountTv = refundAmountTv;
    this.refundCountLayout = refundCountLayout;
    this.refundCountTitle = refundCountTitle;
    this.refundCountTv = refundCountTv;
    this.refundHeaderTitle = refundHeaderTitle;
    this.refundProductIcon = refundProductIcon;
    this.refundProductInfoLayout = refundProductInfoLayout;
    this.refundProductTitle = refundProductTitle;
    this.refundVolumeName = refundVolumeName;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * constraint-specific APIs without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller must add the result
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated item instead of parent.
    // addView then attaches when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_refund_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundProductListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block turns each null lookup into a jump past the constructor. The code after it
    // therefore runs only on failure, with id still naming the failed lookup.
    missingId: {
      id = R.id.refundAmountLayout;
      ConstraintLayout refundAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountLayout == null) {
        break missingId;
      }

      id = R.id.refundAmountTitle;
      TextView refundAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountTitle == null) {
        break missingId;
      }

      id = R.id.refundAmountTv;
      TextView refundAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountTv == null) {
        break missingId;
      }

      id = R.id.refundCountLayout;
      ConstraintLayout refundCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundCountLayout == null) {
        break missingId;
      }

      id = R.id.refundCountTitle;
      TextView refundCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundCountTitle == null) {
        break missingId;
      }

      id = R.id.refundCountTv;
      TextView refundCountTv = ViewBindings.findChildViewById(rootView, id);
      if (refundCountTv == null) {
        break missingId;
      }

      id = R.id.refundHeaderTitle;
      TextView refundHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundHeaderTitle == null) {
        break missingId;
      }

      id = R.id.refundProductIcon;
      AppCompatImageView refundProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (refundProductIcon == null) {
        break missingId;
      }

      id = R.id.refundProductInfoLayout;
      LinearLayout refundProductInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundProductInfoLayout == null) {
        break missingId;
      }

      id = R.id.refundProductTitle;
      TextView refundProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundProductTitle == null) {
        break missingId;
      }

      id = R.id.refundVolumeName;
      TextView refundVolumeName = ViewBindings.findChildViewById(rootView, id);
      if (refundVolumeName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new ItemRefundProductListBinding((ConstraintLayout) rootView, refundAmountLayout,
          refundAmountTitle, refundAmountTv, refundCountLayout, refundCountTitle, refundCountTv,
          refundHeaderTitle, refundProductIcon, refundProductInfoLayout, refundProductTitle,
          refundVolumeName);
    }
    // With refundCountTv and refundVolumeName both absent, the message would name only
    // refundCountTv, because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
