/*
 * Gives typed access to the four child views of the merchant search auto-complete row through
 * plain view binding, with no data binding variables or observation. inflate creates the view and
 * hands it to bind. bind looks up each child by id under the root and fails fast with the resource
 * name of the first id it cannot find. getRoot returns the root ConstraintLayout passed to bind.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowMerchantSearchAutoCompleteBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot; it must be a ConstraintLayout or bind's cast fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout merchantProductKeywordLayout;

  @NonNull
  public final TextView merchantProductKeywordTv;

  @NonNull
  public final View merchantProductSearchBottomDivider;

  @NonNull
  public final TextView merchantProductSearchSourceTextTv;

  private RowMerchantSearchAutoCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout merchantProductKeywordLayout,
      @NonNull TextView merchantProductKeywordTv,
      @NonNull View merchantProductSearchBottomDivider,
      @NonNull TextView merchantProductSearchSourceTextTv) {
    this.rootView = rootView;
    this.merchantProductKeywordLayout = merchantProductKeywordLayout;
    this.merchantProductKeywordTv = merchantProductKeywordTv;
    this.merchantProductSearchBottomDivider = merchantProductSearchBottomDivider;
    this.merchantProductSearchSourceTextTv = merchantProductSearchSourceTextTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMerchantSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMerchantSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the parent only supplies layout parameters. The view is then
    // added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_merchant_search_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMerchantSearchAutoCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.merchantProductKeywordLayout;
      // findChildViewById searches below rootView; null means no view with this id was found
      // there.
      ConstraintLayout merchantProductKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductKeywordLayout == null) {
        break missingId;
      }

      id = R.id.merchantProductKeywordTv;
      TextView merchantProductKeywordTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductKeywordTv == null) {
        break missingId;
      }

      id = R.id.merchantProductSearchBottomDivider;
      View merchantProductSearchBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductSearchBottomDivider == null) {
        break missingId;
      }

      id = R.id.merchantProductSearchSourceTextTv;
      TextView merchantProductSearchSourceTextTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductSearchSourceTextTv == null) {
        break missingId;
      }

      // All four views were found; the cast assumes this layout's root is a ConstraintLayout.
      return new RowMerchantSearchAutoCompleteBinding((ConstraintLayout) rootView,
          merchantProductKeywordLayout, merchantProductKeywordTv,
          merchantProductSearchBottomDivider, merchantProductSearchSourceTextTv);
    }
    // Reached only through a break, when id holds the first missing view; it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
