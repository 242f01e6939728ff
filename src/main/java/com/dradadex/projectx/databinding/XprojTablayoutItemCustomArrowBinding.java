/*
 * Wraps a layout whose root is a FrameLayout holding one required TextView, xProjTabLayoutText.
 * inflate builds the view tree and passes it to bind. bind looks the TextView up by id and returns
 * a binding that holds both views, or it throws an exception that names the missing id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class XprojTablayoutItemCustomArrowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView xProjTabLayoutText;

  private XprojTablayoutItemCustomArrowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView xProjTabLayoutText) {
    this.rootView = rootView;
    this.xProjTabLayoutText = xProjTabLayoutText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XprojTablayoutItemCustomArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XprojTablayoutItemCustomArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params. Attaching is then
    // done through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xproj_tablayout_item_custom_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XprojTablayoutItemCustomArrowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to a single failure path that reports the
    // resource name of the missing id. The cast below requires the root to be a FrameLayout.
    missingId: {
      id = R.id.xProjTabLayoutText;
      TextView xProjTabLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (xProjTabLayoutText == null) {
        break missingId;
      }

      return new XprojTablayoutItemCustomArrowBinding((FrameLayout) rootView, xProjTabLayoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
