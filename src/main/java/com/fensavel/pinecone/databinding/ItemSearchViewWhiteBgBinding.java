/*
 * Wraps the item_search_view_white_bg layout and holds direct references to its six named child
 * views, so callers skip repeated lookups. Both inflate methods lead into bind, which finds each
 * child once and then either returns a complete object or throws. The fields are final and only
 * the private constructor sets them, so an instance never has a null view.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemSearchViewWhiteBgBinding implements ViewBinding {
  /**
   * The outermost ConstraintLayout of the layout, returned by getRoot. It is private, so the root
   * is reached only through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ImageView cameraBtn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final ConstraintLayout searchRootView;

  @NonNull
  public final EditText searchView;

  private ItemSearchViewWhiteBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull ImageView cameraBtn,
      @NonNull TextView cancelBtn, @NonNull ImageView clearBtn,
      @NonNull ConstraintLayout searchRootView, @NonNull EditText searchView) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cameraBtn = cameraBtn;
    this.cancelBtn = cancelBtn;
    this.clearBtn = clearBtn;
    this.searchRootView = searchRootView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemSearchViewWhiteBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchViewWhiteBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the layout's own root rather
    // than the parent, while a non-null parent still supplies layout params. The addView call
    // below then attaches it. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_view_white_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchViewWhiteBgBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cameraBtn;
      ImageView cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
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

      // The root is cast only here, after every child is found. So a missing child is reported by
      // its id before a root of another class could raise ClassCastException.
      return new ItemSearchViewWhiteBgBinding((ConstraintLayout) rootView, buttonLayout, cameraBtn,
          cancelBtn, clearBtn, searchRootView, searchView);
    }
    // getResourceName gives the full name, such as com.fensavel.pinecone:id/cancelBtn. An id these
    // resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
