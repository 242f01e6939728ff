/*
 * Binds the comment item layout, whose CardView root holds one TextView found under the id
 * comment. inflate inflates the layout, adds it to a parent only when attachToParent is true, and
 * then calls bind. bind returns the binding, or throws a NullPointerException with the id's
 * resource name if the text view is missing.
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

public final class ItemOpCommentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView comment;

  /**
   * Private; bind calls it only once the comment view has been found.
   */
  private ItemOpCommentBinding(@NonNull CardView rootView, @NonNull TextView comment) {
    this.rootView = rootView;
    this.comment = comment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without attaching; attaching goes through addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_op_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemOpCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      return new ItemOpCommentBinding((CardView) rootView, comment);
    }
    // id is always R.id.comment here, because it is the only view this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
