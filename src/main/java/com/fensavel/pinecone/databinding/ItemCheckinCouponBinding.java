/*
 * Binds item_checkin_coupon, a ConstraintLayout root, to eight named views. These are five
 * TextViews, a plain divider View, a MaterialCardView and an image. inflate creates the view tree
 * and passes it to bind, which checks the ids one after another. bind returns a binding only if
 * all eight are present, else it throws naming the first gap.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fensavel.pinecone.R;

public final class ItemCheckinCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyChip;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView disableChip;

  /**
   * Held as a plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView duedate;

  @NonNull
  public final MaterialCardView leftLayout;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView title;

  private ItemCheckinCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyChip, @NonNull TextView coupon, @NonNull TextView disableChip,
      @NonNull View divider, @NonNull TextView duedate, @NonNull MaterialCardView leftLayout,
      @NonNull AppCompatImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.copyChip = copyChip;
    this.coupon = coupon;
    this.disableChip = disableChip;
    this.divider = divider;
    this.duedate = duedate;
    this.leftLayout = leftLayout;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckinCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckinCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. When attachToParent is true, parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_checkin_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order copyChip, coupon, disableChip, divider, duedate, leftLayout,
   * thumbnail, title; that order decides which id is reported when several are missing.
   */
  @NonNull
  public static ItemCheckinCouponBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block and report its id.
    int id;
    missingId: {
      // id is overwritten before every lookup, so at the break it names the view that was not
      // found.
      id = R.id.copyChip;
      TextView copyChip = ViewBindings.findChildViewById(rootView, id);
      if (copyChip == null) {
        break missingId;
      }

      id = R.id.coupon;
      TextView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.disableChip;
      TextView disableChip = ViewBindings.findChildViewById(rootView, id);
      if (disableChip == null) {
        break missingId;
      }

      // Any view type matches here, since the target is View; the other lookups also need the
      // found view to have the declared class.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.duedate;
      TextView duedate = ViewBindings.findChildViewById(rootView, id);
      if (duedate == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      MaterialCardView leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight children are non-null at this point; the cast to ConstraintLayout is the last
      // check.
      return new ItemCheckinCouponBinding((ConstraintLayout) rootView, copyChip, coupon,
          disableChip, divider, duedate, leftLayout, thumbnail, title);
    }
    // For a missing duedate view, the message ends with a resource name whose entry is duedate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
