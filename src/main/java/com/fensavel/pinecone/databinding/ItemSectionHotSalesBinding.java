/*
 * Wraps the item_section_hot_sales layout: a FrameLayout root with one required TextView,
 * moreHotSale. Both inflate methods end in bind, which looks up the TextView and throws if it is
 * absent, so a returned binding always holds it.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemSectionHotSalesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView moreHotSale;

  private ItemSectionHotSalesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView moreHotSale) {
    this.rootView = rootView;
    this.moreHotSale = moreHotSale;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHotSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHotSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent but
    // still returns the root itself. Attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_section_hot_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHotSalesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.moreHotSale;
      TextView moreHotSale = ViewBindings.findChildViewById(rootView, id);
      if (moreHotSale == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after moreHotSale is found, so a root of another class
      // shows up as ClassCastException only when the child exists.
      return new ItemSectionHotSalesBinding((FrameLayout) rootView, moreHotSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
