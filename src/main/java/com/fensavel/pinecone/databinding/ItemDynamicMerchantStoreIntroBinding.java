/*
 * Binds the item_dynamic_merchant_store_intro layout, giving typed access to six child views,
 * among them a project-defined ExpandableLayout and the TextViews around it. Either inflate
 * overload creates the tree and passes its root to bind. bind resolves the ids one by one in
 * declaration order and constructs the binding only once all of them are present. A missing id
 * stops the lookup and is reported by name in a NullPointerException.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.ExpandableLayout;

public final class ItemDynamicMerchantStoreIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final AppCompatTextView merchantStoreIntroDescTv;

  /**
   * ExpandableLayout is the project's own view class; the element with this id must be that class
   * or a subclass, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final ExpandableLayout merchantStoreIntroExpandableLayout;

  @NonNull
  public final TextView merchantStoreIntroExpandedDescTv;

  @NonNull
  public final TextView merchantStoreIntroSeeAllTv;

  @NonNull
  public final ConstraintLayout storeIntroBottomMargin;

  /**
   * Only bind calls this, after each of the six lookups has returned non-null.
   */
  private ItemDynamicMerchantStoreIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout descLayout, @NonNull AppCompatTextView merchantStoreIntroDescTv,
      @NonNull ExpandableLayout merchantStoreIntroExpandableLayout,
      @NonNull TextView merchantStoreIntroExpandedDescTv,
      @NonNull TextView merchantStoreIntroSeeAllTv,
      @NonNull ConstraintLayout storeIntroBottomMargin) {
    this.rootView = rootView;
    this.descLayout = descLayout;
    this.merchantStoreIntroDescTv = merchantStoreIntroDescTv;
    this.merchantStoreIntroExpandableLayout = merchantStoreIntroExpandableLayout;
    this.merchantStoreIntroExpandedDescTv = merchantStoreIntroExpandedDescTv;
    this.merchantStoreIntroSeeAllTv = merchantStoreIntroSeeAllTv;
    this.storeIntroBottomMargin = storeIntroBottomMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMerchantStoreIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMerchantStoreIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root, not the parent, reaches bind; parent
    // still supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_merchant_store_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMerchantStoreIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at its value and jumps past the return. For example, if only
    // merchantStoreIntroSeeAllTv is absent, four lookups succeed first and the message names
    // merchantStoreIntroSeeAllTv.
    missingId: {
      id = R.id.descLayout;
      ConstraintLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.merchantStoreIntroDescTv;
      AppCompatTextView merchantStoreIntroDescTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantStoreIntroDescTv == null) {
        break missingId;
      }

      id = R.id.merchantStoreIntroExpandableLayout;
      ExpandableLayout merchantStoreIntroExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantStoreIntroExpandableLayout == null) {
        break missingId;
      }

      id = R.id.merchantStoreIntroExpandedDescTv;
      TextView merchantStoreIntroExpandedDescTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantStoreIntroExpandedDescTv == null) {
        break missingId;
      }

      id = R.id.merchantStoreIntroSeeAllTv;
      TextView merchantStoreIntroSeeAllTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantStoreIntroSeeAllTv == null) {
        break missingId;
      }

      id = R.id.storeIntroBottomMargin;
      ConstraintLayout storeIntroBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (storeIntroBottomMargin == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a ConstraintLayout.
      return new ItemDynamicMerchantStoreIntroBinding((ConstraintLayout) rootView, descLayout,
          merchantStoreIntroDescTv, merchantStoreIntroExpandableLayout,
          merchantStoreIntroExpandedDescTv, merchantStoreIntroSeeAllTv, storeIntroBottomMargin);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
