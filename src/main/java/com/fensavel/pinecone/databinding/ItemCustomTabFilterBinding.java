/*
 * Holds the FrameLayout root and tabText TextView of the item_custom_tab_filter layout. inflate
 * builds the tree from that resource, and bind looks tabText up by the same R.id.tabText that
 * ItemCustomTabBinding uses, returning a binding or throwing if it is absent.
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

public final class ItemCustomTabFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabText;

  private ItemCustomTabFilterBinding(@NonNull FrameLayout rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomTabFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTabFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout parameters because attachToRoot is false; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_custom_tab_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTabFilterBinding bind(@NonNull View rootView) {
    // tabText is the only required child; if it is null the message names R.id.tabText, and the
    // FrameLayout cast below throws ClassCastException for any other root type.
    TextView tabText = ViewBindings.findChildViewById(rootView, R.id.tabText);
    if (tabText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tabText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCustomTabFilterBinding((FrameLayout) rootView, tabText);
  }
}
