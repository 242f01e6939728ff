/*
 * Binds an inflated row_producttype_bottomsheet_title layout and exposes nameTxt and the plain
 * View view3 next to the ConstraintLayout root. Objects are built only through bind, called
 * directly or from either inflate overload, so a returned object always has both children present.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowProducttypeBottomsheetTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final View view3;

  private RowProducttypeBottomsheetTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTxt, @NonNull View view3) {
    this.rootView = rootView;
    this.nameTxt = nameTxt;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProducttypeBottomsheetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProducttypeBottomsheetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so this call returns the row root rather than parent; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.row_producttype_bottomsheet_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProducttypeBottomsheetTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in the order nameTxt, then view3, so when both are absent the exception names
    // nameTxt.
    missingId: {
      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RowProducttypeBottomsheetTitleBinding((ConstraintLayout) rootView, nameTxt, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
