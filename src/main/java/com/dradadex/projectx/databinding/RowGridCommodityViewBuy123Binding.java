/*
 * Wraps an inflated grid commodity row so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads inflate the layout and then call bind. bind looks up
 * each required child in a fixed order and binds the two nested sections with their own binding
 * classes before it builds an instance. A missing view stops it with an exception that names that
 * view's id. The constructor is private, so every instance comes from bind, and all of its fields
 * are non-null and set once.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowGridCommodityViewBuy123Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the detail section, built by RowGridCommodityViewItemDetailBinding.bind on
   * the child whose id is itemDetailLayout.
   */
  @NonNull
  public final RowGridCommodityViewItemDetailBinding itemDetailLayout;

  @NonNull
  public final LinearLayoutCompat llServiceTag;

  @NonNull
  public final LinearLayoutCompat llServiceTagParentLayout;

  @NonNull
  public final RowGridCommodityViewBaseBinding rowGridItemBase;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout searchPageConstraintLayout;

  @NonNull
  public final AppCompatImageView tagsHeaderImg;

  private RowGridCommodityViewBuy123Binding(@NonNull ConstraintLayout rootView,
      @NonNull RowGridCommodityViewItemDetailBinding itemDetailLayout,
      @NonNull LinearLayoutCompat llServiceTag,
      @NonNull LinearLayoutCompat llServiceTagParentLayout,
      @NonNull RowGridCommodityViewBaseBinding rowGridItemBase,
      @NonNull ConstraintLayout searchPageConstraintLayout,
      @NonNull AppCompatImageView tagsHeaderImg) {
    this.rootView = rootView;
    this.itemDetailLayout = itemDetailLayout;
    this.llServiceTag = llServiceTag;
    this.llServiceTagParentLayout = llServiceTagParentLayout;
    this.rowGridItemBase = rowGridItemBase;
    this.searchPageConstraintLayout = searchPageConstraintLayout;
    this.tagsHeaderImg = tagsHeaderImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGridCommodityViewBuy123Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridCommodityViewBuy123Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so the inflater can size the root with the parent's layout
    // params without attaching it. Attaching happens through addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.row_grid_commodity_view_buy123, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridCommodityViewBuy123Binding bind(@NonNull View rootView) {
    // Holds the id currently being searched for, so after any break it names the first view that
    // could not be found.
    int id;
    missingId: {
      id = R.id.itemDetailLayout;
      View itemDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailLayout == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups. If the detail view lacks its own
      // itemDetail child, that failure is thrown first, even when llServiceTag is also missing.
      RowGridCommodityViewItemDetailBinding binding_itemDetailLayout = RowGridCommodityViewItemDetailBinding.bind(itemDetailLayout);

      id = R.id.llServiceTag;
      LinearLayoutCompat llServiceTag = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llServiceTag == null) {
        break missingId;
      }

      id = R.id.llServiceTagParentLayout;
      LinearLayoutCompat llServiceTagParentLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llServiceTagParentLayout == null) {
        break missingId;
      }

      id = R.id.rowGridItemBase;
      View rowGridItemBase = ViewBindings.findChildViewById(rootView, id);
      if (rowGridItemBase == null) {
        break missingId;
      }
      RowGridCommodityViewBaseBinding binding_rowGridItemBase = RowGridCommodityViewBaseBinding.bind(rowGridItemBase);

      // The root doubles as this field, and a root that is not a ConstraintLayout throws
      // ClassCastException here, before tagsHeaderImg is checked.
      ConstraintLayout searchPageConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.tagsHeaderImg;
      AppCompatImageView tagsHeaderImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tagsHeaderImg == null) {
        break missingId;
      }

      return new RowGridCommodityViewBuy123Binding((ConstraintLayout) rootView,
          binding_itemDetailLayout, llServiceTag, llServiceTagParentLayout, binding_rowGridItemBase,
          searchPageConstraintLayout, tagsHeaderImg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
