/*
 * Binds the bottom_bar_product_list_new layout: a LinearLayout root with one required
 * FlexboxLayout child. It can be inflated on its own or bound to a view that already exists, as
 * AppBarProductListBinding does with its bottom_bar child. If the flexbox is absent, bind throws
 * NullPointerException naming bottomNaviBarFlexbox.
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

import com.google.android.flexbox.FlexboxLayout;
import com.fensavel.pinecone.R;

public final class BottomBarProductListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout bottomNaviBarFlexbox;

  private BottomBarProductListNewBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout bottomNaviBarFlexbox) {
    this.rootView = rootView;
    this.bottomNaviBarFlexbox = bottomNaviBarFlexbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarProductListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarProductListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_bar_product_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When AppBarProductListBinding calls this, rootView is the bottom_bar view found there, and any
   * exception from here ends that caller's bind as well.
   */
  @NonNull
  public static BottomBarProductListNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomNaviBarFlexbox;
      FlexboxLayout bottomNaviBarFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (bottomNaviBarFlexbox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given as root is not a LinearLayout.
      return new BottomBarProductListNewBinding((LinearLayout) rootView, bottomNaviBarFlexbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
