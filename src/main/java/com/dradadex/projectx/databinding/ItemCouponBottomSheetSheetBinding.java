/*
 * Gives typed access to the item_coupon_bottom_sheet_sheet layout: a ConstraintLayout root holding
 * a RecyclerView and two TextViews for description and type. inflate inflates the layout detached,
 * adds it to parent only when attachToParent is true, and passes the root to bind. bind looks up
 * the three children in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

/**
 * A view binding class for the layout file `res/layout/item_coupon_bottom_sheet_sheet.xml`.
 * <p>
 * To create an instance of this class, use {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}, or
 * {@link #bind(android.view.View)} for an already inflated view.
 */
public final class ItemCouponBottomSheetSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested list inside the item; this class only exposes it and sets neither an adapter nor a
   * layout manager.
   */
  @NonNull
  public final RecyclerView itemCouponBottomSheetAmountRecy;

  @NonNull
  public final TextView itemCouponBottomSheetDescription;

  @NonNull
  public final TextView itemCouponBottomSheetType;

  private ItemCouponBottomSheetSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemCouponBottomSheetAmountRecy,
      @NonNull TextView itemCouponBottomSheetDescription,
      @NonNull TextView itemCouponBottomSheetType) {
    this.rootView = rootView;
    this.itemCouponBottomSheetAmountRecy = itemCouponBottomSheetAmountRecy;
    this.itemCouponBottomSheetDescription = itemCouponBottomSheetDescription;
    this.itemCouponBottomSheetType = itemCouponBottomSheetType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBottomSheetSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBottomSheetSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. The addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon_bottom_sheet_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBottomSheetSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: amount list, description, type. Example: if only the type view
      // is absent, the first two lookups succeed and the message names
      // item_coupon_bottom_sheet_type.
      id = R.id.item_coupon_bottom_sheet_amount_recy;
      RecyclerView itemCouponBottomSheetAmountRecy = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponBottomSheetAmountRecy == null) {
        break missingId;
      }

      id = R.id.item_coupon_bottom_sheet_description;
      TextView itemCouponBottomSheetDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponBottomSheetDescription == null) {
        break missingId;
      }

      id = R.id.item_coupon_bottom_sheet_type;
      TextView itemCouponBottomSheetType = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponBottomSheetType == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast requires a
      // ConstraintLayout root.
      return new ItemCouponBottomSheetSheetBinding((ConstraintLayout) rootView,
          itemCouponBottomSheetAmountRecy, itemCouponBottomSheetDescription,
          itemCouponBottomSheetType);
    }
    // id holds the failed lookup's id, because each assignment comes before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
