/*
 * Gives typed access to the header_coupon_bottom_sheet layout. Its ConstraintLayout root is
 * exposed both as the root and as clItem, and two AppCompatTextView fields hold the title and the
 * wording. inflate always inflates detached, attaches by hand if asked, then defers to bind. bind
 * looks the text views up in order and throws a NullPointerException that names the first id it
 * cannot find.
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

/**
 * A view binding class for the layout file `res/layout/header_coupon_bottom_sheet.xml`.
 * <p>
 * To create an instance of this class, use {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}, or
 * {@link #bind(android.view.View)} for an already inflated view.
 */
public final class HeaderCouponBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root into both fields.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWording;

  private HeaderCouponBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWording) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvTitle = tvTitle;
    this.tvWording = tvWording;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only contributes layout params. addView below does the
    // attaching, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.header_coupon_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCouponBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the clItem view
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Looked up first: if both text views are absent, the message names tv_title and tv_wording
      // is never searched.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wording;
      AppCompatTextView tvWording = ViewBindings.findChildViewById(rootView, id);
      if (tvWording == null) {
        break missingId;
      }

      return new HeaderCouponBottomSheetBinding((ConstraintLayout) rootView, clItem, tvTitle,
          tvWording);
    }
    // id still holds the id of the lookup that failed, because each break comes right after its
    // own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
