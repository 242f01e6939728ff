/*
 * Binds the no-more-result item layout, whose LinearLayout root contains one TextView with the id
 * empty_text. inflate inflates the layout, optionally attaches it to a parent, and passes the root
 * to bind. bind wraps the root and the text view, or throws a NullPointerException carrying the
 * id's resource name if the view cannot be found.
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

public final class ItemNoMoreResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  /**
   * Private; instances are built only by bind, once emptyText is known to be non-null.
   */
  private ItemNoMoreResultBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoMoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoMoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here gives the root layout params from it without attaching it; attaching,
    // when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_no_more_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemNoMoreResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ItemNoMoreResultBinding((LinearLayout) rootView, emptyText);
    }
    // The single lookup is R.id.empty_text, so any failure reported here names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
