/*
 * Wraps an inflated row_item_sku_options_image_viewer layout and holds its ConstraintLayout root,
 * an option name TextView and a RecyclerView. inflate builds the tree and optionally attaches it.
 * bind resolves the two children by ID and passes the root to the constructor twice, once as
 * rootView and once as skuOptionImageViewer.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowItemSkuOptionsImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView optionNameTextView;

  /**
   * Holds the same object as rootView, since bind takes it from the root.
   */
  @NonNull
  public final ConstraintLayout skuOptionImageViewer;

  @NonNull
  public final RecyclerView skuOptionsImageRv;

  private RowItemSkuOptionsImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView optionNameTextView, @NonNull ConstraintLayout skuOptionImageViewer,
      @NonNull RecyclerView skuOptionsImageRv) {
    this.rootView = rootView;
    this.optionNameTextView = optionNameTextView;
    this.skuOptionImageViewer = skuOptionImageViewer;
    this.skuOptionsImageRv = skuOptionsImageRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemSkuOptionsImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemSkuOptionsImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching happens next when
    // requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_sku_options_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemSkuOptionsImageViewerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.optionNameTextView;
      TextView optionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionNameTextView == null) {
        break missingId;
      }

      // The cast happens after optionNameTextView is found, so a missing name view is reported
      // before a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout skuOptionImageViewer = (ConstraintLayout) rootView;

      id = R.id.skuOptionsImageRv;
      RecyclerView skuOptionsImageRv = ViewBindings.findChildViewById(rootView, id);
      // If optionNameTextView exists but skuOptionsImageRv does not, id is R.id.skuOptionsImageRv
      // at this point and the exception names that ID.
      if (skuOptionsImageRv == null) {
        break missingId;
      }

      // No further cast is needed here, because skuOptionImageViewer already has the
      // ConstraintLayout type.
      return new RowItemSkuOptionsImageViewerBinding(skuOptionImageViewer, optionNameTextView,
          skuOptionImageViewer, skuOptionsImageRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
