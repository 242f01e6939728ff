/*
 * Binds the button_product_faq_count layout, a LinearLayout root holding the faqCount TextView.
 * inflate passes the inflated root to bind, which searches for faqCount by id and reuses the root
 * as faqLayout, so getRoot and faqLayout return the same view. If faqCount is not found, bind
 * throws a NullPointerException naming its id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ButtonProductFaqCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faqCount;

  @NonNull
  public final LinearLayout faqLayout;

  private ButtonProductFaqCountBinding(@NonNull LinearLayout rootView, @NonNull TextView faqCount,
      @NonNull LinearLayout faqLayout) {
    this.rootView = rootView;
    this.faqCount = faqCount;
    this.faqLayout = faqLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonProductFaqCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonProductFaqCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; addView then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.button_product_faq_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonProductFaqCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    // With only one lookup, faqCount is the only id that can reach the throw below.
    missingId: {
      id = R.id.faqCount;
      TextView faqCount = ViewBindings.findChildViewById(rootView, id);
      if (faqCount == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout faqLayout = (LinearLayout) rootView;

      return new ButtonProductFaqCountBinding((LinearLayout) rootView, faqCount, faqLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
