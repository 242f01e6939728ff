/*
 * Binds the Pcone variant of a grid commodity row, whose ConstraintLayout root holds a divider, a
 * service tag row and two nested sections. bind checks divider, itemDetailLayout, llServiceTag and
 * rowGridItemBase in that order. It binds each nested section with its own class as soon as that
 * section is found, and throws naming the first id it cannot resolve. Compared with the Buy123
 * row, it has the divider but no service tag parent layout or header image.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowGridCommodityViewPconeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so a view of any type with id divider is accepted without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RowGridCommodityViewItemDetailBinding itemDetailLayout;

  @NonNull
  public final LinearLayoutCompat llServiceTag;

  @NonNull
  public final RowGridCommodityViewBaseBinding rowGridItemBase;

  @NonNull
  public final ConstraintLayout searchPageConstraintLayout;

  private RowGridCommodityViewPconeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RowGridCommodityViewItemDetailBinding itemDetailLayout,
      @NonNull LinearLayoutCompat llServiceTag,
      @NonNull RowGridCommodityViewBaseBinding rowGridItemBase,
      @NonNull ConstraintLayout searchPageConstraintLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemDetailLayout = itemDetailLayout;
    this.llServiceTag = llServiceTag;
    this.rowGridItemBase = rowGridItemBase;
    this.searchPageConstraintLayout = searchPageConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGridCommodityViewPconeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridCommodityViewPconeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and addView attaches the root when asked, which
    // fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.row_grid_commodity_view_pcone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridCommodityViewPconeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. For example, if divider and itemDetailLayout exist but
    // llServiceTag does not, id holds R.id.llServiceTag when the break skips the return.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemDetailLayout;
      View itemDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailLayout == null) {
        break missingId;
      }
      // The nested class throws here if the detail view is not a RelativeLayout with an itemDetail
      // child, before llServiceTag is checked.
      RowGridCommodityViewItemDetailBinding binding_itemDetailLayout = RowGridCommodityViewItemDetailBinding.bind(itemDetailLayout);

      id = R.id.llServiceTag;
      LinearLayoutCompat llServiceTag = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llServiceTag == null) {
        break missingId;
      }

      id = R.id.rowGridItemBase;
      View rowGridItemBase = ViewBindings.findChildViewById(rootView, id);
      if (rowGridItemBase == null) {
        break missingId;
      }
      RowGridCommodityViewBaseBinding binding_rowGridItemBase = RowGridCommodityViewBaseBinding.bind(rowGridItemBase);

      // The root itself is reused as this field and must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      ConstraintLayout searchPageConstraintLayout = (ConstraintLayout) rootView;

      return new RowGridCommodityViewPconeBinding((ConstraintLayout) rootView, divider,
          binding_itemDetailLayout, llServiceTag, binding_rowGridItemBase,
          searchPageConstraintLayout);
    }
    // Converts the last id tried into its resource name, so the message points at the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
