/*
 * Binds the item_header_product_info layout: a LinearLayout root holding createTicket, detail,
 * login, loginLayout, notLoginLayout and a nested item layout. bind finds the five plain views by
 * id, then finds the view with id product_item and binds it with ItemProductReviewHeaderBinding.
 * The first missing id ends the lookups and is reported by name in a NullPointerException.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ItemHeaderProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton createTicket;

  @NonNull
  public final EditText detail;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout notLoginLayout;

  /**
   * Held as a nested binding rather than a bare view, so callers reach the inner layout's views
   * through productItem without a second bind call.
   */
  @NonNull
  public final ItemProductReviewHeaderBinding productItem;

  private ItemHeaderProductInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton createTicket, @NonNull EditText detail, @NonNull Button login,
      @NonNull LinearLayout loginLayout, @NonNull LinearLayout notLoginLayout,
      @NonNull ItemProductReviewHeaderBinding productItem) {
    this.rootView = rootView;
    this.createTicket = createTicket;
    this.detail = detail;
    this.login = login;
    this.loginLayout = loginLayout;
    this.notLoginLayout = notLoginLayout;
    this.productItem = productItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: createTicket, detail, login, loginLayout, notLoginLayout, then
   * product_item.
   */
  @NonNull
  public static ItemHeaderProductInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.createTicket;
      MaterialButton createTicket = ViewBindings.findChildViewById(rootView, id);
      if (createTicket == null) {
        break missingId;
      }

      id = R.id.detail;
      EditText detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.notLoginLayout;
      LinearLayout notLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (notLoginLayout == null) {
        break missingId;
      }

      id = R.id.product_item;
      // Found as a plain View, because the nested binding's bind takes the view and resolves its
      // children itself.
      View productItem = ViewBindings.findChildViewById(rootView, id);
      if (productItem == null) {
        break missingId;
      }
      // Runs only after product_item was found, so a missing product_item is reported here by
      // name. Any exception from the nested bind is not caught and propagates from this call.
      ItemProductReviewHeaderBinding binding_productItem = ItemProductReviewHeaderBinding.bind(productItem);

      // The nested binding is stored instead of the raw product_item view.
      return new ItemHeaderProductInfoBinding((LinearLayout) rootView, createTicket, detail, login,
          loginLayout, notLoginLayout, binding_productItem);
    }
    // id is product_item or one of the five earlier ids, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
