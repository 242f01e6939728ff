/*
 * Binds the ticket list item layout to typed fields for its header, text, image grid and an
 * included divider. Either inflate overload inflates detached, optionally adds the view to the
 * parent, and passes the root to bind. bind checks each of ten child ids in turn, wraps the
 * divider view in DividerGreyBinding, and builds the binding only when every lookup succeeded.
 * Otherwise it throws with the first missing id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.CircleImageView;

public final class ItemProductTicketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowTop;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView creator;

  /**
   * Holds a binding for the included divider layout, not the divider view itself.
   */
  @NonNull
  public final DividerGreyBinding divider;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final GridView imageGroup;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView updateTime;

  /**
   * Private: bind is the sole caller, and it stores arguments unchecked since bind has already
   * rejected nulls.
   */
  private ItemProductTicketListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowTop, @NonNull CircleImageView avatar, @NonNull TextView createTime,
      @NonNull TextView creator, @NonNull DividerGreyBinding divider,
      @NonNull LinearLayout feedbackLayout, @NonNull TextView feedbackText,
      @NonNull GridView imageGroup, @NonNull TextView question, @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.arrowTop = arrowTop;
    this.avatar = avatar;
    this.createTime = createTime;
    this.creator = creator;
    this.divider = divider;
    this.feedbackLayout = feedbackLayout;
    this.feedbackText = feedbackText;
    this.imageGroup = imageGroup;
    this.question = question;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the item's own root; with attachToParent true a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_product_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTicketListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block with id set to that lookup's id; for example, a missing
    // creator view stops before divider is ever searched.
    missingId: {
      id = R.id.arrowTop;
      ImageView arrowTop = ViewBindings.findChildViewById(rootView, id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.avatar;
      // CircleImageView is the project's own view class; the generic lookup casts to it, so
      // another view type under this id throws ClassCastException.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.creator;
      TextView creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Wrapped only after the null check, so DividerGreyBinding.bind is never handed a missing
      // view.
      DividerGreyBinding divider_binding = DividerGreyBinding.bind(divider);

      id = R.id.feedbackLayout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.feedbackText;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.imageGroup;
      // The GridView is only found here; filling it with images is left to whoever holds the
      // binding.
      GridView imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.updateTime;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type fails here even though every child
      // was found.
      return new ItemProductTicketListBinding((LinearLayout) rootView, arrowTop, avatar,
          createTime, creator, divider_binding, feedbackLayout, feedbackText, imageGroup, question,
          updateTime);
    }
    // e.g. "com.fensavel.pinecone:id/feedbackText" if the layout lacks that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
