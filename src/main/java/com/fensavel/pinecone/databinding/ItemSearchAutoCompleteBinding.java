/*
 * Binds the item_search_auto_complete layout: a ConstraintLayout root, a nested ConstraintLayout,
 * two text views and a plain View. Either inflate overload hands the new view to bind. bind
 * resolves the four children in constructor order and returns a binding only when every one
 * exists, otherwise it throws a NullPointerException for the first gap.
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

import com.fensavel.pinecone.R;

public final class ItemSearchAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyword;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup and only View
   * methods are available on it.
   */
  @NonNull
  public final View keywordBottomDivider;

  /**
   * A second ConstraintLayout nested under the root, separate from the one returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout keywordLayout;

  @NonNull
  public final TextView suggestionResultCountTv;

  private ItemSearchAutoCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView keyword, @NonNull View keywordBottomDivider,
      @NonNull ConstraintLayout keywordLayout, @NonNull TextView suggestionResultCountTv) {
    this.rootView = rootView;
    this.keyword = keyword;
    this.keywordBottomDivider = keywordBottomDivider;
    this.keywordLayout = keywordLayout;
    this.suggestionResultCountTv = suggestionResultCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Since attachToRoot is false, the parent, when given, only shapes the root's layout params.
   * addView below attaches the view and requires a non-null parent if attachToParent is true.
   */
  @NonNull
  public static ItemSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAutoCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup saves its id and breaks to the error path, so later children are not
    // searched once one is missing.
    missingId: {
      TextView keyword = ViewBindings.findChildViewById(rootView, R.id.keyword);
      if (keyword == null) {
        id = R.id.keyword;
        break missingId;
      }

      View keywordBottomDivider = ViewBindings.findChildViewById(rootView, R.id.keywordBottomDivider);
      if (keywordBottomDivider == null) {
        id = R.id.keywordBottomDivider;
        break missingId;
      }

      ConstraintLayout keywordLayout = ViewBindings.findChildViewById(rootView, R.id.keywordLayout);
      if (keywordLayout == null) {
        id = R.id.keywordLayout;
        break missingId;
      }

      TextView suggestionResultCountTv = ViewBindings.findChildViewById(rootView, R.id.suggestionResultCountTv);
      if (suggestionResultCountTv == null) {
        id = R.id.suggestionResultCountTv;
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new ItemSearchAutoCompleteBinding((ConstraintLayout) rootView, keyword,
          keywordBottomDivider, keywordLayout, suggestionResultCountTv);
    }
    // Produces a readable name like "com.fensavel.pinecone:id/suggestionResultCountTv" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
