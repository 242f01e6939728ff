/*
 * Wraps a layout whose root is a ConstraintLayout containing one required ImageView,
 * xProjTabLayoutIconIV. Both inflate overloads end in bind. bind finds the ImageView by id and
 * either returns the binding or throws, naming the missing view.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class XprojTablayoutItemCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView xProjTabLayoutIconIV;

  private XprojTablayoutItemCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView xProjTabLayoutIconIV) {
    this.rootView = rootView;
    this.xProjTabLayoutIconIV = xProjTabLayoutIconIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XprojTablayoutItemCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XprojTablayoutItemCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is set, it is added
    // afterwards with addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.xproj_tablayout_item_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XprojTablayoutItemCustomViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing child jumps out of the labeled block to the exception at its end. If the root is
    // not a ConstraintLayout, the cast throws ClassCastException instead.
    missingId: {
      id = R.id.xProjTabLayoutIconIV;
      ImageView xProjTabLayoutIconIV = ViewBindings.findChildViewById(rootView, id);
      if (xProjTabLayoutIconIV == null) {
        break missingId;
      }

      return new XprojTablayoutItemCustomViewBinding((ConstraintLayout) rootView,
          xProjTabLayoutIconIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
