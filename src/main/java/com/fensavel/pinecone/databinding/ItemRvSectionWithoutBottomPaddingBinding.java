/*
 * Binds the item_rv_section_without_bottom_padding layout, whose root view is a RecyclerView and
 * is the only view exposed. bind checks for null, casts the root and stores it twice, as root and
 * as recyclerView.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fensavel.pinecone.R;

public final class ItemRvSectionWithoutBottomPaddingBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same instance as rootView, so getRoot() and recyclerView are interchangeable.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemRvSectionWithoutBottomPaddingBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvSectionWithoutBottomPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvSectionWithoutBottomPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_rv_section_without_bottom_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvSectionWithoutBottomPaddingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the root is a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemRvSectionWithoutBottomPaddingBinding((RecyclerView) rootView, recyclerView);
  }
}
