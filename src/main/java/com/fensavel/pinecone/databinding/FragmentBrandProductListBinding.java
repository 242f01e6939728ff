/*
 * Binds the brand product list layout, whose LinearLayout root holds a single IRecyclerView. The
 * one-argument inflate builds a detached tree, and the three-argument form can also add it to a
 * parent. Both finish in bind, which finds the list by id and wraps root and list together, or
 * throws a NullPointerException naming the id if the list is absent.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.fensavel.pinecone.R;

public final class FragmentBrandProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IRecyclerView recyclerView;

  private FragmentBrandProductListBinding(@NonNull LinearLayout rootView,
      @NonNull IRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the new root rather than the parent,
    // while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_brand_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from com.dradadex.projectx.R, not this package's R. The lookup finds the
      // view only if the layout assigns that same id.
      id = com.dradadex.projectx.R.id.recyclerView;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded, and the cast assumes the root is a LinearLayout.
      return new FragmentBrandProductListBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
