/*
 * Binds a layout with a ConstraintLayout root to its RecyclerView and an inner ConstraintLayout
 * child. The view tree comes from one of two inflate overloads, or from any view given directly to
 * bind. bind looks up both children by id, in order, and constructs the object only when both
 * exist. Otherwise it throws with the resource name of the first missing id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemDynamicMerchantVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView merchantCarouselBannerRv;

  @NonNull
  public final ConstraintLayout videoBottomMargin;

  private ItemDynamicMerchantVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView merchantCarouselBannerRv,
      @NonNull ConstraintLayout videoBottomMargin) {
    this.rootView = rootView;
    this.merchantCarouselBannerRv = merchantCarouselBannerRv;
    this.videoBottomMargin = videoBottomMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMerchantVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMerchantVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs for its
    // ConstraintLayout cast. Attachment happens separately below.
    View root = inflater.inflate(R.layout.item_dynamic_merchant_video_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMerchantVideoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the shared error path. The RecyclerView is
    // checked before the inner layout, so it is reported first when both are absent.
    missingId: {
      id = R.id.merchantCarouselBannerRv;
      RecyclerView merchantCarouselBannerRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (merchantCarouselBannerRv == null) {
        break missingId;
      }

      id = R.id.videoBottomMargin;
      ConstraintLayout videoBottomMargin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoBottomMargin == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout; anything else throws
      // ClassCastException.
      return new ItemDynamicMerchantVideoLayoutBinding((ConstraintLayout) rootView,
          merchantCarouselBannerRv, videoBottomMargin);
    }
    // Converts the id left by the failing lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
