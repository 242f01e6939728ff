/*
 * Holds the single text view of `row_item_bottomsheet_promotion_explanation` together with its
 * `ConstraintLayout` root. Both `inflate` overloads end in `bind`, which looks up `explanationTxt`
 * and throws a `NullPointerException` naming the resource when it is absent.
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

public final class RowItemBottomsheetPromotionExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView explanationTxt;

  private RowItemBottomsheetPromotionExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView explanationTxt) {
    this.rootView = rootView;
    this.explanationTxt = explanationTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBottomsheetPromotionExplanationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBottomsheetPromotionExplanationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to `parent` afterwards only when
    // `attachToParent` is true, and `parent` must then be non-null.
    View root = inflater.inflate(R.layout.row_item_bottomsheet_promotion_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBottomsheetPromotionExplanationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the error code below, with `id` still naming the missing view.
    missingId: {
      id = R.id.explanationTxt;
      TextView explanationTxt = ViewBindings.findChildViewById(rootView, id);
      if (explanationTxt == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`, or the cast fails.
      return new RowItemBottomsheetPromotionExplanationBinding((ConstraintLayout) rootView,
          explanationTxt);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
