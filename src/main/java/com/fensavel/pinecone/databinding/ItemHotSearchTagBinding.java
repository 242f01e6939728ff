/*
 * Binds the item_hot_search_tag layout, exposing its LinearLayout root and the RecyclerView inside
 * it. The inflate overloads build the view tree and call bind, which casts the root and looks up
 * the single child. bind then either returns the binding or throws, naming the missing id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemHotSearchTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hotSearchLayout;

  @NonNull
  public final RecyclerView hotSearchRecyclerView;

  private ItemHotSearchTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hotSearchLayout, @NonNull RecyclerView hotSearchRecyclerView) {
    this.rootView = rootView;
    this.hotSearchLayout = hotSearchLayout;
    this.hotSearchRecyclerView = hotSearchRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params, while the inflater itself never
    // attaches. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_hot_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchTagBinding bind(@NonNull View rootView) {
    // The root view itself serves as hotSearchLayout.
    LinearLayout hotSearchLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.hotSearchRecyclerView;
      // This is the only child looked up. If it is absent, id is still set when the block is left,
      // so the message names it, e.g. "com.fensavel.pinecone:id/hotSearchRecyclerView".
      RecyclerView hotSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchRecyclerView == null) {
        break missingId;
      }

      return new ItemHotSearchTagBinding((LinearLayout) rootView, hotSearchLayout,
          hotSearchRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
