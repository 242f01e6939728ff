/*
 * Binds a checkout item row: it inflates the layout and exposes the icon card, the icon image and
 * five text views for name, options, package, price and a see-more label. Every inflate path ends
 * in bind, which looks up the seven children in declared order and throws on the first missing
 * one, naming its resource. The constructor only stores the views it is given, so any binding
 * built this way holds non-null references for all of them.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowCheckoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItemIcon;

  @NonNull
  public final AppCompatImageView ivItemIcon;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvItemOptions;

  @NonNull
  public final AppCompatTextView tvItemPackage;

  @NonNull
  public final AppCompatTextView tvItemPrice;

  @NonNull
  public final AppCompatTextView tvSeeMoreItem;

  private RowCheckoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvItemIcon, @NonNull AppCompatImageView ivItemIcon,
      @NonNull AppCompatTextView tvItemName, @NonNull AppCompatTextView tvItemOptions,
      @NonNull AppCompatTextView tvItemPackage, @NonNull AppCompatTextView tvItemPrice,
      @NonNull AppCompatTextView tvSeeMoreItem) {
    this.rootView = rootView;
    this.cvItemIcon = cvItemIcon;
    this.ivItemIcon = ivItemIcon;
    this.tvItemName = tvItemName;
    this.tvItemOptions = tvItemOptions;
    this.tvItemPackage = tvItemPackage;
    this.tvItemPrice = tvItemPrice;
    this.tvSeeMoreItem = tvSeeMoreItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the row detached; callers attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation instead of being passed to the inflater, so bind
    // always receives the row's own root rather than the parent. If the flag is true and parent is
    // null, the call fails at addView.
    View root = inflater.inflate(R.layout.row_checkout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckoutItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, the error names the card
      // first.
      id = R.id.cv_item_icon;
      CardView cvItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_icon;
      AppCompatImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_options;
      AppCompatTextView tvItemOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOptions == null) {
        break missingId;
      }

      id = R.id.tv_item_package;
      AppCompatTextView tvItemPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPackage == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      AppCompatTextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_see_more_item;
      AppCompatTextView tvSeeMoreItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreItem == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a ConstraintLayout or this line throws
      // ClassCastException.
      return new RowCheckoutItemBinding((ConstraintLayout) rootView, cvItemIcon, ivItemIcon,
          tvItemName, tvItemOptions, tvItemPackage, tvItemPrice, tvSeeMoreItem);
    }
    // Example: a layout that lacks tv_item_price but holds the five earlier views breaks out with
    // id set to that price id. The message then ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
