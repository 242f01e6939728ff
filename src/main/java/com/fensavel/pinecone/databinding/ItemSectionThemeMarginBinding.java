/*
 * Binds the item_section_theme_margin layout, exposing one child, dsMargin, under a
 * ConstraintLayout root. bind finds that child by ID and returns the binding. If it is absent,
 * bind throws a NullPointerException carrying the resource name of ds_margin.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemSectionThemeMarginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View dsMargin;

  private ItemSectionThemeMarginBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dsMargin) {
    this.rootView = rootView;
    this.dsMargin = dsMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionThemeMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionThemeMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_theme_margin, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, and only on request; a true flag needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionThemeMarginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ds_margin;
      // Because the target type is View, no class mismatch can make this assignment fail; only
      // absence can.
      View dsMargin = ViewBindings.findChildViewById(rootView, id);
      if (dsMargin == null) {
        break missingId;
      }

      // This is the single success path. The root is cast to ConstraintLayout, and any other root
      // class throws ClassCastException.
      return new ItemSectionThemeMarginBinding((ConstraintLayout) rootView, dsMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
