/*
 * Binds the text category list item layout. inflate creates the layout and passes its root to
 * bind. bind finds the single TextView child and wraps it together with the root, or throws if the
 * child cannot be found.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemMerchantPageTextCategoryListBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textCategoryTv;

  private ItemMerchantPageTextCategoryListBinding(@NonNull CardView rootView,
      @NonNull TextView textCategoryTv) {
    this.rootView = rootView;
    this.textCategoryTv = textCategoryTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantPageTextCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantPageTextCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can build layout params for the root; the view is
    // attached by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_merchant_page_text_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, otherwise the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemMerchantPageTextCategoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textCategoryTv;
      TextView textCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryTv == null) {
        break missingId;
      }

      return new ItemMerchantPageTextCategoryListBinding((CardView) rootView, textCategoryTv);
    }
    // The only lookup here is R.id.textCategoryTv, so when this line runs the message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
