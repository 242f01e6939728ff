/*
 * View binding for view_event_floating_layout. inflate creates the layout and bind finds its
 * required children, throwing at once if one is absent. The root LinearLayout is returned by
 * getRoot() and is also exposed as llEventLayout.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dradadex.projectx.R;

public final class ViewEventFloatingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemFabLinear;

  @NonNull
  public final LinearLayout llEventLayout;

  @NonNull
  public final FloatingActionButton scrollToTopBtn;

  private ViewEventFloatingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemFabLinear, @NonNull LinearLayout llEventLayout,
      @NonNull FloatingActionButton scrollToTopBtn) {
    this.rootView = rootView;
    this.itemFabLinear = itemFabLinear;
    this.llEventLayout = llEventLayout;
    this.scrollToTopBtn = scrollToTopBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching happens only through
    // addView. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_event_floating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventFloatingLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // Each missing child breaks out of this block with id still holding that child's id; only a
    // full run reaches the return.
    missingId: {
      id = R.id.item_fab_linear;
      LinearLayout itemFabLinear = ViewBindings.findChildViewById(rootView, id);
      if (itemFabLinear == null) {
        break missingId;
      }

      // llEventLayout is the root itself, so no lookup is done; a root that is not a LinearLayout
      // fails with ClassCastException.
      LinearLayout llEventLayout = (LinearLayout) rootView;

      id = R.id.scrollToTopBtn;
      FloatingActionButton scrollToTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopBtn == null) {
        break missingId;
      }

      return new ViewEventFloatingLayoutBinding((LinearLayout) rootView, itemFabLinear,
          llEventLayout, scrollToTopBtn);
    }
    // Turns the last id looked up into its resource name, so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
