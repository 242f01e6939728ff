/*
 * Holds typed references to the fourteen child views of the coupon list item layout and to its
 * ConstraintLayout root, so callers read fields instead of calling findViewById. Both inflate
 * overloads end in bind, which looks up every child by ID and passes them to the private
 * constructor, so a binding exists only when all of them were found. A missing child stops
 * construction with a NullPointerException naming its resource. Every field is final, so a binding
 * always points at the one view tree it was built from.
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

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ItemDialogCouponListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtonLayout;

  @NonNull
  public final MaterialButton couponActionBtn;

  @NonNull
  public final TextView couponActionDescTv;

  @NonNull
  public final TextView couponDiscountTag;

  @NonNull
  public final ConstraintLayout couponIdLayout;

  @NonNull
  public final TextView couponIdTitleTv;

  @NonNull
  public final TextView couponIdTv;

  @NonNull
  public final AppCompatImageView couponItemCancelApplyBtn;

  @NonNull
  public final TextView couponItemDescriptionTv;

  @NonNull
  public final ConstraintLayout couponItemTitleLayout;

  @NonNull
  public final TextView couponItemTitleTv;

  @NonNull
  public final ConstraintLayout expirationLayout;

  @NonNull
  public final TextView expirationTitleTv;

  @NonNull
  public final TextView expirationTv;

  private ItemDialogCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionButtonLayout, @NonNull MaterialButton couponActionBtn,
      @NonNull TextView couponActionDescTv, @NonNull TextView couponDiscountTag,
      @NonNull ConstraintLayout couponIdLayout, @NonNull TextView couponIdTitleTv,
      @NonNull TextView couponIdTv, @NonNull AppCompatImageView couponItemCancelApplyBtn,
      @NonNull TextView couponItemDescriptionTv, @NonNull ConstraintLayout couponItemTitleLayout,
      @NonNull TextView couponItemTitleTv, @NonNull ConstraintLayout expirationLayout,
      @NonNull TextView expirationTitleTv, @NonNull TextView expirationTv) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.couponActionBtn = couponActionBtn;
    this.couponActionDescTv = couponActionDescTv;
    this.couponDiscountTag = couponDiscountTag;
    this.couponIdLayout = couponIdLayout;
    this.couponIdTitleTv = couponIdTitleTv;
    this.couponIdTv = couponIdTv;
    this.couponItemCancelApplyBtn = couponItemCancelApplyBtn;
    this.couponItemDescriptionTv = couponItemDescriptionTv;
    this.couponItemTitleLayout = couponItemTitleLayout;
    this.couponItemTitleTv = couponItemTitleTv;
    this.expirationLayout = expirationLayout;
    this.expirationTitleTv = expirationTitleTv;
    this.expirationTv = expirationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed when not attaching, so the inflater can build layout params for
    // the root from it; attaching is done by hand below instead of by the inflater.
    View root = inflater.inflate(R.layout.item_dialog_coupon_list, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCouponListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the throw below, leaving id set to the view that was not
    // found; for example, if couponActionBtn is absent, id still equals R.id.couponActionBtn and
    // the lookup of couponActionDescTv never runs.
    missingId: {
      id = R.id.actionButtonLayout;
      // findChildViewById returns a generic type, so the assignment casts it; a view with this ID
      // but another class fails here with ClassCastException rather than reaching the missing-ID
      // path.
      ConstraintLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayout == null) {
        break missingId;
      }

      id = R.id.couponActionBtn;
      MaterialButton couponActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponActionBtn == null) {
        break missingId;
      }

      id = R.id.couponActionDescTv;
      TextView couponActionDescTv = ViewBindings.findChildViewById(rootView, id);
      if (couponActionDescTv == null) {
        break missingId;
      }

      id = R.id.couponDiscountTag;
      TextView couponDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountTag == null) {
        break missingId;
      }

      id = R.id.couponIdLayout;
      ConstraintLayout couponIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponIdLayout == null) {
        break missingId;
      }

      id = R.id.couponIdTitleTv;
      TextView couponIdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (couponIdTitleTv == null) {
        break missingId;
      }

      id = R.id.couponIdTv;
      TextView couponIdTv = ViewBindings.findChildViewById(rootView, id);
      if (couponIdTv == null) {
        break missingId;
      }

      id = R.id.couponItemCancelApplyBtn;
      AppCompatImageView couponItemCancelApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponItemCancelApplyBtn == null) {
        break missingId;
      }

      id = R.id.couponItemDescriptionTv;
      TextView couponItemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (couponItemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.couponItemTitleLayout;
      ConstraintLayout couponItemTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponItemTitleLayout == null) {
        break missingId;
      }

      id = R.id.couponItemTitleTv;
      TextView couponItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (couponItemTitleTv == null) {
        break missingId;
      }

      id = R.id.expirationLayout;
      ConstraintLayout expirationLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirationLayout == null) {
        break missingId;
      }

      id = R.id.expirationTitleTv;
      TextView expirationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (expirationTitleTv == null) {
        break missingId;
      }

      id = R.id.expirationTv;
      TextView expirationTv = ViewBindings.findChildViewById(rootView, id);
      if (expirationTv == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast; if the layout's root is not a
      // ConstraintLayout this throws ClassCastException, and that happens only after all children
      // were found.
      return new ItemDialogCouponListBinding((ConstraintLayout) rootView, actionButtonLayout,
          couponActionBtn, couponActionDescTv, couponDiscountTag, couponIdLayout, couponIdTitleTv,
          couponIdTv, couponItemCancelApplyBtn, couponItemDescriptionTv, couponItemTitleLayout,
          couponItemTitleTv, expirationLayout, expirationTitleTv, expirationTv);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/expirationTv, so the message points at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
