/*
 * Wraps the root of `row_item_bottomsheet_promotion_title`, which exposes no child views. `bind`
 * only null-checks the view and casts it to `ConstraintLayout`; both `inflate` overloads pass
 * through it.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dradadex.projectx.R;

public final class RowItemBottomsheetPromotionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RowItemBottomsheetPromotionTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBottomsheetPromotionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBottomsheetPromotionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it afterwards when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.row_item_bottomsheet_promotion_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBottomsheetPromotionTitleBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is on the root itself, and a null root fails
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a `ConstraintLayout` fails this cast.
    return new RowItemBottomsheetPromotionTitleBinding((ConstraintLayout) rootView);
  }
}
