/*
 * Binds the content_notify layout: a LinearLayout root with two ImageViews and two TextViews, one
 * of them a close button. inflate builds the tree and passes its root to bind. bind checks
 * closeBtn, imageView2, msg and title in that order, and stops at the first that is absent.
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

public final class ContentNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  private ContentNotifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ImageView imageView2, @NonNull TextView msg, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.imageView2 = imageView2;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.closeBtn;
      // A view carrying this id that is not an ImageView fails with ClassCastException at this
      // assignment, not with the missing-id message.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.msg;
      // If msg and title are both missing, the thrown message names msg, because it is checked
      // first.
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups pass.
      return new ContentNotifyBinding((LinearLayout) rootView, closeBtn, imageView2, msg, title);
    }
    // id holds the id of the failed lookup, since it was assigned just before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
