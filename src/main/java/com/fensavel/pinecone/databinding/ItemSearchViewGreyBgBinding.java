/*
 * Binds the item_search_view_grey_bg layout, a ConstraintLayout root whose children include two
 * ConstraintLayouts, camera and clear ImageViews, a cancel TextView and the search EditText. Both
 * inflate overloads inflate without attaching, optionally add the root to parent, and pass it to
 * bind. bind checks six ids in a fixed order and throws a NullPointerException naming the first
 * one absent. Otherwise it casts the root and builds the binding.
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

public final class ItemSearchViewGreyBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id as a descendant of the root, so it is a separate view from getRoot().
   */
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ImageView cameraBtn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView clearBtn;

  /**
   * Also found among the root's descendants, so despite its name it is not the object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout searchRootView;

  @NonNull
  public final EditText searchView;

  private ItemSearchViewGreyBgBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ItemSearchViewGreyBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchViewGreyBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_view_grey_bg, parent, false);
    // attachToParent true requires a non-null parent; the inflater itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchViewGreyBgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Order is buttonLayout, cameraBtn, cancelBtn, clearBtn, searchRootView, searchView. For
    // example, a missing clearBtn leaves id at R.id.clearBtn, and the last two ids are not
    // searched.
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

      // cameraBtn and clearBtn are both ImageViews, and buttonLayout and searchRootView are both
      // ConstraintLayouts. A swapped argument would compile, so keep this order in step with the
      // constructor.
      return new ItemSearchViewGreyBgBinding((ConstraintLayout) rootView, buttonLayout, cameraBtn,
          cancelBtn, clearBtn, searchRootView, searchView);
    }
    // Reached only after a break; reports the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
