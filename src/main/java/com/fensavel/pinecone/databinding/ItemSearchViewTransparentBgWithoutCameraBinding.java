/*
 * Binds the item_search_view_transparent_bg_without_camera layout, a ConstraintLayout root holding
 * a cancel TextView, a nested searchRootView ConstraintLayout and the searchView EditText. These
 * are the grey-background binding's ids without buttonLayout, cameraBtn and clearBtn. Both inflate
 * overloads reach bind, which checks the three ids in order and throws a NullPointerException
 * naming the first one missing.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemSearchViewTransparentBgWithoutCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * A descendant found by id, distinct from the root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout searchRootView;

  @NonNull
  public final EditText searchView;

  private ItemSearchViewTransparentBgWithoutCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ConstraintLayout searchRootView,
      @NonNull EditText searchView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.searchRootView = searchRootView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchViewTransparentBgWithoutCameraBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not resolved and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchViewTransparentBgWithoutCameraBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach; the addView below is the only attachment and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_search_view_transparent_bg_without_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchViewTransparentBgWithoutCameraBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // If searchRootView is missing, cancelBtn has already been found, id stays
    // R.id.searchRootView, and searchView is skipped.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.searchRootView;
      ConstraintLayout searchRootView = ViewBindings.findChildViewById(rootView, id);
      if (searchRootView == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemSearchViewTransparentBgWithoutCameraBinding((ConstraintLayout) rootView,
          cancelBtn, searchRootView, searchView);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
