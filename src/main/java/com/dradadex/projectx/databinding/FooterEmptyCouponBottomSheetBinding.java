/*
 * Holds the views of the empty-coupon footer layout: a ConstraintLayout root with an image and a
 * wording text view. inflate builds the layout and delegates to bind. bind looks up both children
 * by id and throws if either is absent, so a returned binding always has non-null views.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class FooterEmptyCouponBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmptyView;

  @NonNull
  public final AppCompatTextView tvEmptyWording;

  /**
   * Private so that instances come only from bind, after both children have been found.
   */
  private FooterEmptyCouponBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmptyView, @NonNull AppCompatTextView tvEmptyWording) {
    this.rootView = rootView;
    this.ivEmptyView = ivEmptyView;
    this.tvEmptyWording = tvEmptyWording;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterEmptyCouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate only for layout parameters and attaches the view by hand afterwards.
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FooterEmptyCouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_empty_coupon_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterEmptyCouponBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id, and
    // the code after the block turns it into a resource name for the error. Example: if
    // iv_empty_view is found but tv_empty_wording is not, id is R.id.tv_empty_wording at the
    // throw.
    missingId: {
      id = R.id.iv_empty_view;
      AppCompatImageView ivEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_empty_wording;
      AppCompatTextView tvEmptyWording = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyWording == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FooterEmptyCouponBottomSheetBinding((ConstraintLayout) rootView, ivEmptyView,
          tvEmptyWording);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
