/*
 * Binds a dialog layout with a RelativeLayout root that contains a cancel text, an image and a
 * ConstraintLayout container. The inflate overloads inflate the layout detached, optionally attach
 * it to a parent, and hand the root to bind. bind fetches each view by id and throws a
 * NullPointerException naming the first missing id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class DialogImageCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final ImageView dialogImageImg;

  /**
   * Typed ConstraintLayout, so the view at dialog_image_relativelayout must be a ConstraintLayout
   * even though the root is a RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout dialogImageRelativelayout;

  /**
   * Called only by bind once all three lookups returned views.
   */
  private DialogImageCoverBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTxt,
      @NonNull ImageView dialogImageImg,
      @NonNull ConstraintLayout dialogImageRelativelayout) {
    this.rootView = rootView;
    this.cancelTxt = cancelTxt;
    this.dialogImageImg = dialogImageImg;
    this.dialogImageRelativelayout = dialogImageRelativelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, and attaching is
    // done separately. A true attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_image_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageCoverBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the first id that was not
    // found. If dialog_image_img is absent, cancel_txt passes and the error names
    // dialog_image_img.
    int id;
    missingId: {
      id = R.id.cancel_txt;
      TextView cancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.dialog_image_img;
      ImageView dialogImageImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageImg == null) {
        break missingId;
      }

      id = R.id.dialog_image_relativelayout;
      ConstraintLayout dialogImageRelativelayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageRelativelayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new DialogImageCoverBinding((RelativeLayout) rootView, cancelTxt, dialogImageImg,
          dialogImageRelativelayout);
    }
    // Runs only after a break. It reports the failed id by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
