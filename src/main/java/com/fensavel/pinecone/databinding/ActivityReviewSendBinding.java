/*
 * Wraps the screen shown after a review is sent: a ConstraintLayout root with four buttons, four
 * text views and an included toolbar layout that has its own holder. bind resolves the children in
 * a fixed order and wraps the toolbar include through ToolbarLightNoBackkeyBinding.bind before
 * going on. It then either builds the holder or throws, naming the first id it could not find. The
 * inflate overloads only create the view tree and hand its root to bind.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

/**
 * Immutable holder: the private constructor sets each field once and only bind calls it.
 */
public final class ActivityReviewSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton checkCoupon;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton goToNotReviewList;

  @NonNull
  public final MaterialButton goToProductList;

  @NonNull
  public final TextView reviewInvite;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Nested holder for the included toolbar layout rather than a raw View; the toolbar's views are
   * reached through it.
   */
  @NonNull
  public final ToolbarLightNoBackkeyBinding toolbarLayout;

  @NonNull
  public final MaterialButton uploadLater;

  /**
   * Parameters follow field order and bind passes them by position, so any change here must be
   * mirrored in the constructor call inside bind.
   */
  private ActivityReviewSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton checkCoupon, @NonNull TextView description,
      @NonNull MaterialButton goToNotReviewList, @NonNull MaterialButton goToProductList,
      @NonNull TextView reviewInvite, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ToolbarLightNoBackkeyBinding toolbarLayout,
      @NonNull MaterialButton uploadLater) {
    this.rootView = rootView;
    this.checkCoupon = checkCoupon;
    this.description = description;
    this.goToNotReviewList = goToNotReviewList;
    this.goToProductList = goToProductList;
    this.reviewInvite = reviewInvite;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.uploadLater = uploadLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_review_send, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewSendBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks past the return, and id keeps the id that failed.
    missingId: {
      id = R.id.checkCoupon;
      // The generic lookup is cast to MaterialButton at assignment; a view of another type with
      // this id throws ClassCastException.
      MaterialButton checkCoupon = ViewBindings.findChildViewById(rootView, id);
      if (checkCoupon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.goToNotReviewList;
      MaterialButton goToNotReviewList = ViewBindings.findChildViewById(rootView, id);
      if (goToNotReviewList == null) {
        break missingId;
      }

      id = R.id.goToProductList;
      MaterialButton goToProductList = ViewBindings.findChildViewById(rootView, id);
      if (goToProductList == null) {
        break missingId;
      }

      id = R.id.review_invite;
      TextView reviewInvite = ViewBindings.findChildViewById(rootView, id);
      if (reviewInvite == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The id for title comes from a different R class than the other lookups; whatever value
      // that field holds is what gets searched for and, on failure, reported.
      id = coil.base.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Found as a plain View because it is the root of an included layout, which is wrapped on
      // the next step.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Bound before uploadLater is looked up, so the toolbar's own bind runs even when
      // uploadLater later turns out to be missing.
      ToolbarLightNoBackkeyBinding binding_toolbarLayout = ToolbarLightNoBackkeyBinding.bind(toolbarLayout);

      id = R.id.uploadLater;
      MaterialButton uploadLater = ViewBindings.findChildViewById(rootView, id);
      if (uploadLater == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityReviewSendBinding((ConstraintLayout) rootView, checkCoupon, description,
          goToNotReviewList, goToProductList, reviewInvite, subtitle, title, binding_toolbarLayout,
          uploadLater);
    }
    // id holds the failed lookup; for example, if uploadLater is absent, every earlier view has
    // been found and the message names uploadLater.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
