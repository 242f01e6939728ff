/*
 * Binds the limit-time tab row layout, with a tab container, an indicator view and two text views,
 * to typed fields. `inflate` creates the row and passes its root to `bind`. `bind` finds each
 * child by id in a fixed order and throws on the first one that is missing.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowLimitTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llFlashSaleTab;

  /**
   * Typed as a plain `View`, so callers can only change generic properties such as visibility or
   * background; it has no text or image API.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvWording;

  private RowLimitTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llFlashSaleTab, @NonNull View tabIndicator,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvWording) {
    this.rootView = rootView;
    this.llFlashSaleTab = llFlashSaleTab;
    this.tabIndicator = tabIndicator;
    this.tvTime = tvTime;
    this.tvWording = tvWording;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLimitTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLimitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false so the inflater returns the row root for `bind`. The parent, if
    // given, only supplies layout params until the explicit `addView` below.
    View root = inflater.inflate(R.layout.row_limit_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLimitTimeBinding bind(@NonNull View rootView) {
    int id;
    // A missing child exits this block with `id` still set to that child's id, which the code
    // after the block reports.
    missingId: {
      id = R.id.ll_flash_sale_tab;
      ConstraintLayout llFlashSaleTab = ViewBindings.findChildViewById(rootView, id);
      if (llFlashSaleTab == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wording;
      AppCompatTextView tvWording = ViewBindings.findChildViewById(rootView, id);
      if (tvWording == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has passed.
      return new RowLimitTimeBinding((ConstraintLayout) rootView, llFlashSaleTab, tabIndicator,
          tvTime, tvWording);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
