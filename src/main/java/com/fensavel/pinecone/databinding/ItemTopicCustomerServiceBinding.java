/*
 * Binds a topic row whose LinearLayout root contains a divider, an arrow ImageView and a title
 * TextView. bind looks up the three children in that order and stops at the first one absent; the
 * divider's view is then passed to DividerGreyPaddingBinding.bind, so the divider field holds that
 * nested binding rather than a raw View.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemTopicCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the child found under R.id.divider, not that View itself.
   */
  @NonNull
  public final DividerGreyPaddingBinding divider;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView topicTitle;

  private ItemTopicCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull DividerGreyPaddingBinding divider, @NonNull ImageView iconArrow,
      @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconArrow = iconArrow;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicCustomerServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider;
      // Looked up as a plain View; typed access comes from the nested bind call two lines below,
      // which runs only once the view is known to be non-null.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerGreyPaddingBinding binding_divider = DividerGreyPaddingBinding.bind(divider);

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.topicTitle;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ItemTopicCustomerServiceBinding((LinearLayout) rootView, binding_divider, iconArrow,
          topicTitle);
    }
    // id still holds the id of the lookup that failed, so the message names divider, iconArrow or
    // topicTitle, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
