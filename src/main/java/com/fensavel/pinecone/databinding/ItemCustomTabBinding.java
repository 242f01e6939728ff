/*
 * Binds the item_custom_tab layout, a FrameLayout root holding one tabText TextView. inflate
 * creates the view tree and bind fetches tabText by ID, returning the binding or throwing if it is
 * absent.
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

public final class ItemCustomTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabText;

  private ItemCustomTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the view is attached, if asked, by addView below, which throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTabBinding bind(@NonNull View rootView) {
    // A single required view needs no labeled block; a missing tabText throws with its resource
    // name, and a root that is not a FrameLayout fails at the cast below.
    TextView tabText = ViewBindings.findChildViewById(rootView, R.id.tabText);
    if (tabText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tabText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCustomTabBinding((FrameLayout) rootView, tabText);
  }
}
