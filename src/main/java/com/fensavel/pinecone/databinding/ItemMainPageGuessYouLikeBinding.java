/*
 * Binds the item_main_page_guess_you_like layout: a ConstraintLayout root holding a RecyclerView
 * guessYouLikeRecyclerView and a TextView label_guess_you_like. bind reuses the root as
 * guessYouLikeLayout, then looks the two children up in that order. It constructs the binding when
 * both exist and otherwise throws a NullPointerException naming the first id not found.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemMainPageGuessYouLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot(), not a separate child view.
   */
  @NonNull
  public final ConstraintLayout guessYouLikeLayout;

  @NonNull
  public final RecyclerView guessYouLikeRecyclerView;

  @NonNull
  public final TextView labelGuessYouLike;

  private ItemMainPageGuessYouLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout guessYouLikeLayout,
      @NonNull RecyclerView guessYouLikeRecyclerView, @NonNull TextView labelGuessYouLike) {
    this.rootView = rootView;
    this.guessYouLikeLayout = guessYouLikeLayout;
    this.guessYouLikeRecyclerView = guessYouLikeRecyclerView;
    this.labelGuessYouLike = labelGuessYouLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPageGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPageGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root so bind receives
    // it; parent, if given, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.item_main_page_guess_you_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPageGuessYouLikeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout guessYouLikeLayout = (ConstraintLayout) rootView;

      id = R.id.guessYouLikeRecyclerView;
      RecyclerView guessYouLikeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guessYouLikeRecyclerView == null) {
        break missingId;
      }

      // If this lookup fails, id is label_guess_you_like, so the message names the label even
      // though the RecyclerView was found.
      id = R.id.label_guess_you_like;
      TextView labelGuessYouLike = ViewBindings.findChildViewById(rootView, id);
      if (labelGuessYouLike == null) {
        break missingId;
      }

      return new ItemMainPageGuessYouLikeBinding((ConstraintLayout) rootView, guessYouLikeLayout,
          guessYouLikeRecyclerView, labelGuessYouLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
