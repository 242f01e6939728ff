/*
 * Binds the item_hot_sale_list_header layout. Its LinearLayout root also serves as the header
 * field, and it holds an image view with the id seasonal. bind only needs to look up seasonal; if
 * that view is missing, a NullPointerException names its resource id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemHotSaleListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView seasonal;

  private ItemHotSaleListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout header, @NonNull AppCompatImageView seasonal) {
    this.rootView = rootView;
    this.header = header;
    this.seasonal = seasonal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSaleListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSaleListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_sale_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSaleListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when seasonal is present.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.seasonal;
      AppCompatImageView seasonal = ViewBindings.findChildViewById(rootView, id);
      if (seasonal == null) {
        break missingId;
      }

      // rootView and header are passed as the same view.
      return new ItemHotSaleListHeaderBinding((LinearLayout) rootView, header, seasonal);
    }
    // seasonal is the only lookup, so this message always names seasonal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
