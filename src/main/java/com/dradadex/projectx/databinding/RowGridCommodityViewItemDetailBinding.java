/*
 * Binds the small detail section: a RelativeLayout root holding one TextView with id itemDetail.
 * The Buy123 and Pcone row bindings also call bind directly on their detail child, so its checks
 * run each time one of those rows is bound.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowGridCommodityViewItemDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemDetail;

  /**
   * Alias of rootView rather than a child, so both fields refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemDetailLayout;

  private RowGridCommodityViewItemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemDetail, @NonNull RelativeLayout itemDetailLayout) {
    this.rootView = rootView;
    this.itemDetail = itemDetail;
    this.itemDetailLayout = itemDetailLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGridCommodityViewItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridCommodityViewItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_grid_commodity_view_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridCommodityViewItemDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemDetail;
      TextView itemDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemDetail == null) {
        break missingId;
      }

      // Throws ClassCastException when the given view is not a RelativeLayout, and this is how a
      // wrongly typed detail view fails inside the row bindings.
      RelativeLayout itemDetailLayout = (RelativeLayout) rootView;

      return new RowGridCommodityViewItemDetailBinding((RelativeLayout) rootView, itemDetail,
          itemDetailLayout);
    }
    // Reached only when itemDetail is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
