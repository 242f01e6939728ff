/*
 * Gives typed access to the activity_ktticket_list layout. That layout holds an answer type text,
 * a create button, a loading include, an order summary include, a list and an order row. inflate
 * creates the tree and passes its root to bind. bind finds the six children by ID in field order
 * and binds both includes through their own binding classes. It then builds the holder around the
 * LinearLayout root. If any child is absent, bind throws and names the first missing one, so
 * callers can read every public field without null checks.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ActivityKtticketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerType;

  @NonNull
  public final MaterialButton createTicket;

  /**
   * Binding of the included loading layout rather than the view itself.
   */
  @NonNull
  public final ContentLoadingBinding loadingLayout;

  /**
   * Binding of the included order summary layout, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final ItemOrderSelectSimpleBinding orderInfoLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout relativeOrder;

  private ActivityKtticketListBinding(@NonNull LinearLayout rootView, @NonNull TextView answerType,
      @NonNull MaterialButton createTicket, @NonNull ContentLoadingBinding loadingLayout,
      @NonNull ItemOrderSelectSimpleBinding orderInfoLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout relativeOrder) {
    this.rootView = rootView;
    this.answerType = answerType;
    this.createTicket = createTicket;
    this.loadingLayout = loadingLayout;
    this.orderInfoLayout = orderInfoLayout;
    this.recyclerView = recyclerView;
    this.relativeOrder = relativeOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtticketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtticketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned root is always the layout's own root. When
    // attachToParent is true, the root is added manually and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ktticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtticketListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it identifies the first absent child; for
    // example a missing create_ticket is reported even if later views are absent too.
    missingId: {
      id = R.id.answer_type;
      TextView answerType = ViewBindings.findChildViewById(rootView, id);
      if (answerType == null) {
        break missingId;
      }

      id = R.id.create_ticket;
      MaterialButton createTicket = ViewBindings.findChildViewById(rootView, id);
      if (createTicket == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Bound only after the null check above, so this include's own binding never receives null.
      ContentLoadingBinding binding_loadingLayout = ContentLoadingBinding.bind(loadingLayout);

      id = R.id.orderInfoLayout;
      View orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }
      // The included order layout is bound here, which also checks that layout's own required
      // children.
      ItemOrderSelectSimpleBinding binding_orderInfoLayout = ItemOrderSelectSimpleBinding.bind(orderInfoLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_order;
      // A plain LinearLayout child separate from the root; this lookup does not return rootView
      // itself.
      LinearLayout relativeOrder = ViewBindings.findChildViewById(rootView, id);
      if (relativeOrder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityKtticketListBinding((LinearLayout) rootView, answerType, createTicket,
          binding_loadingLayout, binding_orderInfoLayout, recyclerView, relativeOrder);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
