/*
 * Binds the three text columns of the row_secret_channel_chooser_cookie layout. inflate delegates
 * to bind, which looks up col0, col1 and col2 in that order under the root. If one is missing,
 * bind throws NullPointerException naming the first absent id. Otherwise it stores the root, cast
 * to ConstraintLayout, and the three TextViews in a binding whose fields are never reassigned.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class RowSecretChannelChooserCookieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView col0;

  @NonNull
  public final TextView col1;

  @NonNull
  public final TextView col2;

  private RowSecretChannelChooserCookieBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView col0, @NonNull TextView col1, @NonNull TextView col2) {
    this.rootView = rootView;
    this.col0 = col0;
    this.col1 = col1;
    this.col2 = col2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSecretChannelChooserCookieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSecretChannelChooserCookieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false turns the root's layout params into matching
    // LayoutParams without attaching it. The explicit addView below keeps the returned root as the
    // row itself.
    View root = inflater.inflate(R.layout.row_secret_channel_chooser_cookie, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSecretChannelChooserCookieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if col0 and col1 exist but col2 does not, id ends as R.id.col2 and the message
      // names col2.
      id = R.id.col0;
      TextView col0 = ViewBindings.findChildViewById(rootView, id);
      if (col0 == null) {
        break missingId;
      }

      id = R.id.col1;
      TextView col1 = ViewBindings.findChildViewById(rootView, id);
      if (col1 == null) {
        break missingId;
      }

      id = R.id.col2;
      TextView col2 = ViewBindings.findChildViewById(rootView, id);
      if (col2 == null) {
        break missingId;
      }

      return new RowSecretChannelChooserCookieBinding((ConstraintLayout) rootView, col0, col1,
          col2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
