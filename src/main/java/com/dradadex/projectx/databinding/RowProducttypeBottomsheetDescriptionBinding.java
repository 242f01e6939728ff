/*
 * Holds the single TextView descriptionTxt of an inflated row_producttype_bottomsheet_description
 * layout, alongside its ConstraintLayout root. inflate creates the view tree and hands it to bind,
 * which returns the holder or throws when the text view is absent.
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

public final class RowProducttypeBottomsheetDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTxt;

  private RowProducttypeBottomsheetDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTxt) {
    this.rootView = rootView;
    this.descriptionTxt = descriptionTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProducttypeBottomsheetDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProducttypeBottomsheetDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot stays false so the inflater
    // returns the row root, and attachment happens on the next lines.
    View root = inflater.inflate(R.layout.row_producttype_bottomsheet_description, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProducttypeBottomsheetDescriptionBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, it is reported below.
    int id;
    missingId: {
      id = R.id.descriptionTxt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      // Casting requires the bound root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new RowProducttypeBottomsheetDescriptionBinding((ConstraintLayout) rootView,
          descriptionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of descriptionTxt, resolved through the root's
    // Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
