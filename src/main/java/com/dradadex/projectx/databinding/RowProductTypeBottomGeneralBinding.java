/*
 * Wraps one inflated row_product_type_bottom_general layout, whose root is a ConstraintLayout, and
 * keeps direct references to its four required children so callers avoid repeated lookups. Both
 * inflate overloads end in bind, which finds every child by id and then either builds the
 * immutable holder or throws. getRoot hands the root back for use as an item or content view.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowProductTypeBottomGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout productTypeBottomLinear;

  @NonNull
  public final TextView productTypeGeneralDescription;

  @NonNull
  public final TextView productTypeGeneralMainTitle;

  @NonNull
  public final View view6;

  /**
   * Private, so instances come only from bind, after all four children have been found non-null.
   */
  private RowProductTypeBottomGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout productTypeBottomLinear,
      @NonNull TextView productTypeGeneralDescription,
      @NonNull TextView productTypeGeneralMainTitle, @NonNull View view6) {
    this.rootView = rootView;
    this.productTypeBottomLinear = productTypeBottomLinear;
    this.productTypeGeneralDescription = productTypeGeneralDescription;
    this.productTypeGeneralMainTitle = productTypeGeneralMainTitle;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductTypeBottomGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductTypeBottomGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false: the inflater builds layout params from
    // parent but returns the row root itself, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.row_product_type_bottom_general, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductTypeBottomGeneralBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id outlives the labeled block, so after a break it still holds the id that failed; for
    // example, it is R.id.view6 when only the last lookup returns null.
    missingId: {
      id = R.id.product_type_bottom_linear;
      LinearLayout productTypeBottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (productTypeBottomLinear == null) {
        break missingId;
      }

      id = R.id.product_type_general_description;
      TextView productTypeGeneralDescription = ViewBindings.findChildViewById(rootView, id);
      if (productTypeGeneralDescription == null) {
        break missingId;
      }

      id = R.id.product_type_general_main_title;
      TextView productTypeGeneralMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTypeGeneralMainTitle == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException, not the missing-view error.
      return new RowProductTypeBottomGeneralBinding((ConstraintLayout) rootView,
          productTypeBottomLinear, productTypeGeneralDescription, productTypeGeneralMainTitle,
          view6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
