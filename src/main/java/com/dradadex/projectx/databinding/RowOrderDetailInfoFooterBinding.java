/*
 * Wraps the row_order_detail_info_footer layout, exposing its LinearLayout noticesLayout and a
 * plain View named view7 alongside the ConstraintLayout root. The inflate overloads funnel into
 * bind, which resolves the children in a fixed order and stops at the first one that is missing.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowOrderDetailInfoFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout noticesLayout;

  @NonNull
  public final View view7;

  private RowOrderDetailInfoFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout noticesLayout, @NonNull View view7) {
    this.rootView = rootView;
    this.noticesLayout = noticesLayout;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderDetailInfoFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderDetailInfoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets the parent's layout params. Attachment is left to the
    // explicit addView, because inflating with attachToRoot true would return the parent rather
    // than the layout root that bind needs.
    View root = inflater.inflate(R.layout.row_order_detail_info_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderDetailInfoFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed. For example, if noticesLayout is found but view7 is not, the exception names
      // view7.
      id = R.id.noticesLayout;
      LinearLayout noticesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticesLayout == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      return new RowOrderDetailInfoFooterBinding((ConstraintLayout) rootView, noticesLayout,
          view7);
    }
    // Turns the id into its resource name, for example com.dradadex.projectx:id/view7, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
