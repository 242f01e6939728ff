/*
 * Gives typed access to a category list layout rooted in a ConstraintLayout: a RecyclerView, a
 * title TextView and a nested ConstraintLayout. The inflate overloads create the view tree and
 * then delegate to bind, and bind can also be called on a view inflated elsewhere. bind resolves
 * each child by id in a fixed order and stops at the first one it cannot find. Every field is
 * final and set once, so a binding object always holds all three views or is never created.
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

public final class ItemDynamicMerchantTextCategoryListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView merchantCategoryListRv;

  @NonNull
  public final TextView merchantTextCategoryListTitleTv;

  @NonNull
  public final ConstraintLayout textCategoryBottomMargin;

  private ItemDynamicMerchantTextCategoryListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView merchantCategoryListRv,
      @NonNull TextView merchantTextCategoryListTitleTv,
      @NonNull ConstraintLayout textCategoryBottomMargin) {
    this.rootView = rootView;
    this.merchantCategoryListRv = merchantCategoryListRv;
    this.merchantTextCategoryListTitleTv = merchantTextCategoryListTitleTv;
    this.textCategoryBottomMargin = textCategoryBottomMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMerchantTextCategoryListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates an unattached view; the caller decides later where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMerchantTextCategoryListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return value is the inflated layout itself, which bind casts to
    // ConstraintLayout. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.item_dynamic_merchant_text_category_list_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMerchantTextCategoryListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order, so the first missing view is the one reported. For
    // example, if both the RecyclerView and the title are missing, only merchantCategoryListRv
    // appears in the message.
    missingId: {
      id = R.id.merchantCategoryListRv;
      RecyclerView merchantCategoryListRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryListRv == null) {
        break missingId;
      }

      id = R.id.merchantTextCategoryListTitleTv;
      TextView merchantTextCategoryListTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (merchantTextCategoryListTitleTv == null) {
        break missingId;
      }

      id = R.id.textCategoryBottomMargin;
      // This child is a ConstraintLayout separate from the root, found by its own id.
      ConstraintLayout textCategoryBottomMargin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (textCategoryBottomMargin == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new ItemDynamicMerchantTextCategoryListLayoutBinding((ConstraintLayout) rootView,
          merchantCategoryListRv, merchantTextCategoryListTitleTv, textCategoryBottomMargin);
    }
    // Reached only through a break, with id set to the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
