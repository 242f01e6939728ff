/*
 * Binds the content_purchase_proof layout: a ScrollView root with five TextViews for order date,
 * order id, amount, count and product name. inflate builds the tree and passes its root to bind.
 * bind resolves the five ids in that fixed order and throws on the first that is absent, so
 * callers get all five views or none.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ContentPurchaseProofBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView productAmount;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final TextView productName;

  private ContentPurchaseProofBinding(@NonNull ScrollView rootView, @NonNull TextView orderDate,
      @NonNull TextView orderId, @NonNull TextView productAmount, @NonNull TextView productCount,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.orderDate = orderDate;
    this.orderId = orderId;
    this.productAmount = productAmount;
    this.productCount = productCount;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPurchaseProofBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPurchaseProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params. Attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_purchase_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPurchaseProofBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      // Order matters for the error. With order_id and product_name both absent, the exception
      // names order_id, and product_name is never looked up.
      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.product_amount;
      // A view with this id that is not a TextView throws ClassCastException on assignment instead
      // of being reported as missing.
      TextView productAmount = ViewBindings.findChildViewById(rootView, id);
      if (productAmount == null) {
        break missingId;
      }

      id = R.id.product_count;
      TextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The ScrollView cast is reached only when all five lookups succeed, so a wrong root type is
      // reported as ClassCastException.
      return new ContentPurchaseProofBinding((ScrollView) rootView, orderDate, orderId,
          productAmount, productCount, productName);
    }
    // id holds the resource id of the failed lookup, because each break comes right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
