/*
 * Binds the price comparison layout by looking up eleven named views under a ConstraintLayout root
 * and keeping them in final fields. inflate creates the view tree, optionally adds it to a parent,
 * and hands the root to bind. bind checks each id in a fixed order and stops at the first one that
 * is absent, throwing an exception that names it. A binding therefore exists only when every view
 * was found.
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

public final class ViewComparepriceProjxBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so binding any other root type fails with a cast
   * exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benchMarkTxt;

  @NonNull
  public final TextView entryPriceTxt;

  @NonNull
  public final RelativeLayout graphBarBackgroundLayout;

  @NonNull
  public final RelativeLayout graphBarLayout;

  @NonNull
  public final View iconView;

  @NonNull
  public final ImageView nameImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RelativeLayout notFoundLayout;

  @NonNull
  public final TextView quantifierTextView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView winStamp;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ViewComparepriceProjxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView benchMarkTxt, @NonNull TextView entryPriceTxt,
      @NonNull RelativeLayout graphBarBackgroundLayout, @NonNull RelativeLayout graphBarLayout,
      @NonNull View iconView, @NonNull ImageView nameImageView, @NonNull TextView nameTextView,
      @NonNull RelativeLayout notFoundLayout, @NonNull TextView quantifierTextView,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView winStamp) {
    this.rootView = rootView;
    this.benchMarkTxt = benchMarkTxt;
    this.entryPriceTxt = entryPriceTxt;
    this.graphBarBackgroundLayout = graphBarBackgroundLayout;
    this.graphBarLayout = graphBarLayout;
    this.iconView = iconView;
    this.nameImageView = nameImageView;
    this.nameTextView = nameTextView;
    this.notFoundLayout = notFoundLayout;
    this.quantifierTextView = quantifierTextView;
    this.titleLayout = titleLayout;
    this.winStamp = winStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComparepriceProjxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComparepriceProjxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the call returns the inflated root
    // itself rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_compareprice_projx, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComparepriceProjxBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any break leaves this labeled block and falls through to the throw below; the block exits
    // normally only through the return.
    missingId: {
      id = R.id.benchMarkTxt;
      // findChildViewById searches beneath rootView and yields null when no view carries the id.
      TextView benchMarkTxt = ViewBindings.findChildViewById(rootView, id);
      if (benchMarkTxt == null) {
        break missingId;
      }

      id = R.id.entryPriceTxt;
      TextView entryPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceTxt == null) {
        break missingId;
      }

      id = R.id.graphBarBackgroundLayout;
      RelativeLayout graphBarBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphBarBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.graphBarLayout;
      RelativeLayout graphBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphBarLayout == null) {
        break missingId;
      }

      id = R.id.iconView;
      View iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameImageView;
      ImageView nameImageView = ViewBindings.findChildViewById(rootView, id);
      if (nameImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.notFoundLayout;
      RelativeLayout notFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (notFoundLayout == null) {
        break missingId;
      }

      id = R.id.quantifierTextView;
      TextView quantifierTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantifierTextView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.winStamp;
      ImageView winStamp = ViewBindings.findChildViewById(rootView, id);
      if (winStamp == null) {
        break missingId;
      }

      return new ViewComparepriceProjxBinding((ConstraintLayout) rootView, benchMarkTxt,
          entryPriceTxt, graphBarBackgroundLayout, graphBarLayout, iconView, nameImageView,
          nameTextView, notFoundLayout, quantifierTextView, titleLayout, winStamp);
    }
    // Example: if benchMarkTxt is found but entryPriceTxt is not, id still holds
    // R.id.entryPriceTxt and the later lookups are skipped. The message then carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
