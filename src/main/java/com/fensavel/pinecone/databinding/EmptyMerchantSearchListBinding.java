/*
 * Holds typed references to the views of the empty_merchant_search_list layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by ID in a fixed order and creates the instance
 * only when every lookup succeeds. The ConstraintLayout root is stored twice: as the private field
 * that getRoot returns and as the public emptyView field. A missing child stops binding with a
 * NullPointerException that names the first ID not found.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.fensavel.pinecone.R;

public final class EmptyMerchantSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final TextView emptyPrimaryText;

  @NonNull
  public final TextView emptySecondaryText;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ConstraintLayout otherRecommendLayout;

  @NonNull
  public final RecyclerView otherRecommendRv;

  @NonNull
  public final TextView otherRecommendTitleTv;

  @NonNull
  public final View recommendDivider;

  @NonNull
  public final Chip searchAllProductBtn;

  private EmptyMerchantSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyIcon, @NonNull TextView emptyPrimaryText,
      @NonNull TextView emptySecondaryText, @NonNull ConstraintLayout emptyView,
      @NonNull ConstraintLayout otherRecommendLayout, @NonNull RecyclerView otherRecommendRv,
      @NonNull TextView otherRecommendTitleTv, @NonNull View recommendDivider,
      @NonNull Chip searchAllProductBtn) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyPrimaryText = emptyPrimaryText;
    this.emptySecondaryText = emptySecondaryText;
    this.emptyView = emptyView;
    this.otherRecommendLayout = otherRecommendLayout;
    this.otherRecommendRv = otherRecommendRv;
    this.otherRecommendTitleTv = otherRecommendTitleTv;
    this.recommendDivider = recommendDivider;
    this.searchAllProductBtn = searchAllProductBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMerchantSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMerchantSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater resolve the root's layout params against
    // it, while the returned view stays the inflated root instead of becoming the parent.
    View root = inflater.inflate(R.layout.empty_merchant_search_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMerchantSearchListBinding bind(@NonNull View rootView) {
    // Keeps the ID of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. Only a run in
    // which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.emptyIcon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyPrimaryText;
      TextView emptyPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (emptyPrimaryText == null) {
        break missingId;
      }

      id = R.id.emptySecondaryText;
      TextView emptySecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (emptySecondaryText == null) {
        break missingId;
      }

      // Cast from the root itself with no lookup, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      ConstraintLayout emptyView = (ConstraintLayout) rootView;

      id = R.id.otherRecommendLayout;
      ConstraintLayout otherRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherRecommendLayout == null) {
        break missingId;
      }

      id = R.id.otherRecommendRv;
      RecyclerView otherRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (otherRecommendRv == null) {
        break missingId;
      }

      id = R.id.otherRecommendTitleTv;
      TextView otherRecommendTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (otherRecommendTitleTv == null) {
        break missingId;
      }

      id = R.id.recommendDivider;
      View recommendDivider = ViewBindings.findChildViewById(rootView, id);
      if (recommendDivider == null) {
        break missingId;
      }

      id = R.id.searchAllProductBtn;
      Chip searchAllProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchAllProductBtn == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so rootView and emptyView hold the
      // same instance.
      return new EmptyMerchantSearchListBinding((ConstraintLayout) rootView, emptyIcon,
          emptyPrimaryText, emptySecondaryText, emptyView, otherRecommendLayout, otherRecommendRv,
          otherRecommendTitleTv, recommendDivider, searchAllProductBtn);
    }
    // getResourceName turns the numeric ID into its full resource name so the message can be read.
    // An ID that does not exist in the resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
