/*
 * Binds the search suggestion layout to typed fields: a close image, a TagFlowLayout and a search
 * text view inside a LinearLayout root. inflate inflates the layout and passes the root to bind.
 * bind finds the three views by id and returns a binding only when all of them exist. Otherwise it
 * throws a NullPointerException naming the missing id.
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
import com.fensavel.pinecone.view.TagFlowLayout;

public final class FragmentSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Typed as the app's own TagFlowLayout, so the lookup in bind returns that class directly
   * without a cast at the call site.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView searchBtn;

  /**
   * Private, so bind is the only route to an instance and all three fields are non-null by then.
   */
  private FragmentSearchSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TagFlowLayout flowLayout,
      @NonNull TextView searchBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.flowLayout = flowLayout;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is added afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the failing view for the
    // error below.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails with ClassCastException
      // rather than the missing-view error.
      return new FragmentSearchSuggestionBinding((LinearLayout) rootView, closeBtn, flowLayout,
          searchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
