/*
 * Holds typed references to the views of the item_header_product_about layout, so callers avoid
 * repeated id lookups. Either inflate overload turns the layout into a view tree and hands its
 * root to bind. bind finds each required child by id and wraps the two included sub-layouts in
 * their own binding classes. It then passes everything to the private constructor. The resulting
 * object never changes, and getRoot returns the LinearLayout the tree was built from. If any
 * required view is absent, bind throws instead of returning a partly filled binding.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.fensavel.pinecone.R;

/**
 * Every field is final and is set once by the constructor, which only bind calls.
 */
public final class ItemHeaderProductAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final ConstraintLayout historyLayout;

  /**
   * This is the binding of the included history content, not a raw view, so its views are reached
   * through this object.
   */
  @NonNull
  public final ContentProductHistoryBinding historyLayoutContent;

  @NonNull
  public final TextView labelSuggestCat;

  @NonNull
  public final IRecyclerView productRecommendedRecyclerView;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final ReviewProductAboutBinding reviewLayout;

  private ItemHeaderProductAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryLayout, @NonNull RecyclerView categoryRecyclerView,
      @NonNull ConstraintLayout historyLayout,
      @NonNull ContentProductHistoryBinding historyLayoutContent,
      @NonNull TextView labelSuggestCat, @NonNull IRecyclerView productRecommendedRecyclerView,
      @NonNull LinearLayout recommendLayout, @NonNull ReviewProductAboutBinding reviewLayout) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.categoryRecyclerView = categoryRecyclerView;
    this.historyLayout = historyLayout;
    this.historyLayoutContent = historyLayoutContent;
    this.labelSuggestCat = labelSuggestCat;
    this.productRecommendedRecyclerView = productRecommendedRecyclerView;
    this.recommendLayout = recommendLayout;
    this.reviewLayout = reviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderProductAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderProductAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The inflater is
    // always told not to attach, and attaching happens below, which fails at addView if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_header_product_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderProductAboutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.categoryLayout;
      // The lookup searches below the root, so categoryLayout must be a descendant and not the
      // root itself.
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.historyLayoutContent;
      View historyLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (historyLayoutContent == null) {
        break missingId;
      }
      // The included view is converted into its nested binding as soon as it is found, before the
      // later lookups run.
      ContentProductHistoryBinding binding_historyLayoutContent = ContentProductHistoryBinding.bind(historyLayoutContent);

      id = R.id.labelSuggestCat;
      TextView labelSuggestCat = ViewBindings.findChildViewById(rootView, id);
      if (labelSuggestCat == null) {
        break missingId;
      }

      id = R.id.productRecommendedRecyclerView;
      IRecyclerView productRecommendedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecommendedRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommendLayout;
      LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      View reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }
      // The review section is likewise wrapped only after its view is found, so null is never
      // passed to the nested bind.
      ReviewProductAboutBinding binding_reviewLayout = ReviewProductAboutBinding.bind(reviewLayout);

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemHeaderProductAboutBinding((LinearLayout) rootView, categoryLayout,
          categoryRecyclerView, historyLayout, binding_historyLayoutContent, labelSuggestCat,
          productRecommendedRecyclerView, recommendLayout, binding_reviewLayout);
    }
    // Names only the first missing view in lookup order, e.g.
    // "com.fensavel.pinecone:id/labelSuggestCat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
