/*
 * Binds the item_ticket_list layout: a LinearLayout root holding an included divider and three
 * TextViews. bind looks up each child and wraps the divider view in its own DividerGreyBinding. It
 * then casts the root and builds the instance through the private constructor. If a required child
 * is absent, bind throws an exception naming that child's resource.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemTicketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; the divider view itself is reached through its getRoot.
   */
  @NonNull
  public final DividerGreyBinding divider;

  @NonNull
  public final TextView qaStatus;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView updateTime;

  private ItemTicketListBinding(@NonNull LinearLayout rootView, @NonNull DividerGreyBinding divider,
      @NonNull TextView qaStatus, @NonNull TextView summary, @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.qaStatus = qaStatus;
    this.summary = summary;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is declined here and done by hand below, so bind always receives this layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_ticket_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.divider;
      // Found as a plain View because it is the root of an included layout.
      // DividerGreyBinding.bind below then binds that view.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Runs only after the null check above, so DividerGreyBinding.bind never receives null here.
      DividerGreyBinding binding_divider = DividerGreyBinding.bind(divider);

      // The resource ID is qa_status while the field is qaStatus; renaming the ID in the layout
      // means changing this constant to match.
      id = R.id.qa_status;
      TextView qaStatus = ViewBindings.findChildViewById(rootView, id);
      if (qaStatus == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.updateTime;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTicketListBinding((LinearLayout) rootView, binding_divider, qaStatus, summary,
          updateTime);
    }
    // Only a break reaches this line, so id names whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
