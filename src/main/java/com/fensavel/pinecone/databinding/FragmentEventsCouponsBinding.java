/*
 * Wraps the fragment_events_coupons layout, whose root is an IRecyclerView. bind does no id
 * lookups and only casts the root, so the binding holds that one view under two names.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aspsine.irecyclerview.IRecyclerView;
import com.fensavel.pinecone.R;

public final class FragmentEventsCouponsBinding implements ViewBinding {
  @NonNull
  private final IRecyclerView rootView;

  /**
   * Same object as rootView, exposed publicly under the view's own name.
   */
  @NonNull
  public final IRecyclerView iRecyclerView;

  private FragmentEventsCouponsBinding(@NonNull IRecyclerView rootView,
      @NonNull IRecyclerView iRecyclerView) {
    this.rootView = rootView;
    this.iRecyclerView = iRecyclerView;
  }

  @Override
  @NonNull
  public IRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_events_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsCouponsBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a null root would give a
    // binding whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    IRecyclerView iRecyclerView = (IRecyclerView) rootView;

    return new FragmentEventsCouponsBinding((IRecyclerView) rootView, iRecyclerView);
  }
}
