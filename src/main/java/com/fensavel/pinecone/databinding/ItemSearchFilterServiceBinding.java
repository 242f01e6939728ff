/*
 * Binds the item_search_filter_service layout, a CheckableLinearLayout root with a single text
 * view found by id in bind. A missing text view raises a NullPointerException instead of returning
 * a binding.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.CheckableLinearLayout;

public final class ItemSearchFilterServiceBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  /**
   * Never null once constructed, because bind only calls the constructor after the lookup
   * succeeds.
   */
  @NonNull
  public final TextView textView;

  private ItemSearchFilterServiceBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the inflated root carries no parent-specific layout params and remains detached.
   */
  @NonNull
  public static ItemSearchFilterServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFilterServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_filter_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFilterServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }

      // The cast requires the layout's root to be a CheckableLinearLayout.
      return new ItemSearchFilterServiceBinding((CheckableLinearLayout) rootView, textView);
    }
    // Names the missing view, e.g. "com.fensavel.pinecone:id/textView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
