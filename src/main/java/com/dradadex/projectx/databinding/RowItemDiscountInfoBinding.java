/*
 * Binds the row_item_discount_info layout to six typed child views plus its ConstraintLayout root.
 * inflate creates the row, and bind checks each id in order before building the binding. bind
 * returns only a fully populated binding, or throws an exception naming the first id that could
 * not be found.
 */
package com.dradadex.projectx.databinding;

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

import com.dradadex.projectx.R;

public final class RowItemDiscountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root ConstraintLayout, so the row has two ConstraintLayout
   * levels: rootView and this one.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final TextView tvDiscountTitle;

  /**
   * Declared as plain View despite its tv prefix, so no TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final View tvDivideLine;

  /**
   * The two tag text views are independent fields. Each must exist in the layout even if a caller
   * hides one.
   */
  @NonNull
  public final TextView tvFirstTag;

  @NonNull
  public final TextView tvSecondTag;

  /**
   * Private, so only bind creates instances, and it passes each view only after its null check.
   */
  private RowItemDiscountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull AppCompatImageView ivRightArrow,
      @NonNull TextView tvDiscountTitle, @NonNull View tvDivideLine,
      @NonNull TextView tvFirstTag, @NonNull TextView tvSecondTag) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivRightArrow = ivRightArrow;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvDivideLine = tvDivideLine;
    this.tvFirstTag = tvFirstTag;
    this.tvSecondTag = tvSecondTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout through a covariant
    // override of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static RowItemDiscountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching. The caller must add the row to a container and
    // supply its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemDiscountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can generate LayoutParams. Attach stays false, so the
    // inflated row comes back rather than the parent.
    View root = inflater.inflate(R.layout.row_item_discount_info, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemDiscountInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A break from any failed lookup skips the constructor call and lands at the error path after
    // the block.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_divide_line;
      View tvDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDivideLine == null) {
        break missingId;
      }

      id = R.id.tv_first_tag;
      TextView tvFirstTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTag == null) {
        break missingId;
      }

      // Checked last. If, for example, only tv_second_tag is missing, the five earlier lookups
      // succeed and the error names tv_second_tag.
      id = R.id.tv_second_tag;
      TextView tvSecondTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTag == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown here.
      return new RowItemDiscountInfoBinding((ConstraintLayout) rootView, clItem, ivRightArrow,
          tvDiscountTitle, tvDivideLine, tvFirstTag, tvSecondTag);
    }
    // Reached only through a break, with id still holding the lookup that returned null. The
    // message gets the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
