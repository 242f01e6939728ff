/*
 * Binds the order content layout, rooted at a NestedScrollView, to eight typed child views. Both
 * inflate overloads load content_order and hand the root to bind. Bind looks up each child by id
 * in a fixed order and throws naming the first absent id, so a returned binding holds no null
 * field.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

/**
 * Built only through bind, because the private constructor stores the views it is given without
 * checking them.
 */
public final class ContentOrderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton backToOrderList;

  @NonNull
  public final LinearLayout checkReviewLayout;

  @NonNull
  public final TextView orderPageMerchantNameTv;

  @NonNull
  public final AppCompatImageView orderPageMerchantPicIv;

  @NonNull
  public final TextView reviewTextHint;

  /**
   * Declared as TextView, not as a button type, so only TextView methods are available through
   * this field without a further cast.
   */
  @NonNull
  public final TextView viewMerchantStoreBtn;

  @NonNull
  public final RelativeLayout viewMerchantStoreLayout;

  @NonNull
  public final LinearLayout writeReviewLayout;

  private ContentOrderBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton backToOrderList, @NonNull LinearLayout checkReviewLayout,
      @NonNull TextView orderPageMerchantNameTv, @NonNull AppCompatImageView orderPageMerchantPicIv,
      @NonNull TextView reviewTextHint, @NonNull TextView viewMerchantStoreBtn,
      @NonNull RelativeLayout viewMerchantStoreLayout, @NonNull LinearLayout writeReviewLayout) {
    this.rootView = rootView;
    this.backToOrderList = backToOrderList;
    this.checkReviewLayout = checkReviewLayout;
    this.orderPageMerchantNameTv = orderPageMerchantNameTv;
    this.orderPageMerchantPicIv = orderPageMerchantPicIv;
    this.reviewTextHint = reviewTextHint;
    this.viewMerchantStoreBtn = viewMerchantStoreBtn;
    this.viewMerchantStoreLayout = viewMerchantStoreLayout;
    this.writeReviewLayout = writeReviewLayout;
  }

  /**
   * Returns the NestedScrollView that bind cast from the root view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root pick up layout params from it while attach is false. Actual
    // attachment, if requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.content_order, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup that fails leaves id on the failed id and jumps past the return to the
    // exception code after this block.
    missingId: {
      id = R.id.back_to_order_list;
      // A wrong-typed view with this id would throw ClassCastException at this assignment, since
      // findChildViewById casts to whatever type the variable declares.
      MaterialButton backToOrderList = ViewBindings.findChildViewById(rootView, id);
      if (backToOrderList == null) {
        break missingId;
      }

      id = R.id.checkReviewLayout;
      LinearLayout checkReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkReviewLayout == null) {
        break missingId;
      }

      id = R.id.orderPageMerchantNameTv;
      TextView orderPageMerchantNameTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPageMerchantNameTv == null) {
        break missingId;
      }

      id = R.id.orderPageMerchantPicIv;
      // The variable is typed AppCompatImageView, so a plain ImageView under this id would not
      // satisfy the cast.
      AppCompatImageView orderPageMerchantPicIv = ViewBindings.findChildViewById(rootView, id);
      if (orderPageMerchantPicIv == null) {
        break missingId;
      }

      id = R.id.reviewTextHint;
      TextView reviewTextHint = ViewBindings.findChildViewById(rootView, id);
      if (reviewTextHint == null) {
        break missingId;
      }

      id = R.id.viewMerchantStoreBtn;
      TextView viewMerchantStoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMerchantStoreBtn == null) {
        break missingId;
      }

      id = R.id.viewMerchantStoreLayout;
      RelativeLayout viewMerchantStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMerchantStoreLayout == null) {
        break missingId;
      }

      id = R.id.writeReviewLayout;
      LinearLayout writeReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewLayout == null) {
        break missingId;
      }

      // The root cast to NestedScrollView comes last, so missing children are reported first; a
      // root of another class throws ClassCastException here.
      return new ContentOrderBinding((NestedScrollView) rootView, backToOrderList,
          checkReviewLayout, orderPageMerchantNameTv, orderPageMerchantPicIv, reviewTextHint,
          viewMerchantStoreBtn, viewMerchantStoreLayout, writeReviewLayout);
    }
    // Example: if every view but writeReviewLayout is found, id still equals
    // R.id.writeReviewLayout here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
