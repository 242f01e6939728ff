/*
 * Wraps the item_dynamic_merchant_blank_header_view layout, whose ConstraintLayout root exposes no
 * child views. bind only checks and casts the root, so getRoot is the binding's sole content.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensavel.pinecone.R;

public final class ItemDynamicMerchantBlankHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemDynamicMerchantBlankHeaderViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMerchantBlankHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMerchantBlankHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout parameters; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_dynamic_merchant_blank_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMerchantBlankHeaderViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast are the only validation: a null
    // root throws with the message rootView, and a non-ConstraintLayout root throws
    // ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDynamicMerchantBlankHeaderViewBinding((ConstraintLayout) rootView);
  }
}
