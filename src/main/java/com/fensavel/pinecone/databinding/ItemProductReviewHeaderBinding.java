/*
 * Binds the review header layout, whose root is a LinearLayout, to seven typed child fields.
 * inflate always inflates without attaching and adds the view to the parent only on request, then
 * passes the root to bind. bind finds each child by id in declaration order and builds the binding
 * only when all seven are present.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemProductReviewHeaderBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is not among the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptySection;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final AppCompatImageView productIcon;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextView ratingText;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemProductReviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptySection, @NonNull TextView merchantName,
      @NonNull AppCompatImageView productIcon, @NonNull TextView productName,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingCount, @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.emptySection = emptySection;
    this.merchantName = merchantName;
    this.productIcon = productIcon;
    this.productName = productName;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps inflate returning the inflated root rather than the parent; parent is used
    // only for layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_review_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReviewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup to return null breaks out with its id still in id; if empty_section is
    // found but merchantName is not, the later lookups never run.
    missingId: {
      id = R.id.empty_section;
      LinearLayout emptySection = ViewBindings.findChildViewById(rootView, id);
      if (emptySection == null) {
        break missingId;
      }

      id = R.id.merchantName;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.productIcon;
      // The generic lookup is cast to AppCompatImageView on assignment, so a plain view under this
      // id throws ClassCastException instead of reaching the missing-view path.
      AppCompatImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingCount;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // fails here, after all lookups succeeded.
      return new ItemProductReviewHeaderBinding((LinearLayout) rootView, emptySection, merchantName,
          productIcon, productName, ratingBar, ratingCount, ratingText);
    }
    // e.g. "com.fensavel.pinecone:id/ratingBar" when that view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
