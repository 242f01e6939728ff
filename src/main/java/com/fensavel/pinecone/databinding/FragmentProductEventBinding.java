/*
 * Binds the fragment_product_event layout, whose root is a SwipeRefreshLayout, to typed fields: a
 * nested EmptyFavoriteListBinding, a FrameLayout and a ScrollHorizontalWebview. inflate creates
 * the layout and hands its root to bind. bind finds each child once and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.ScrollHorizontalWebview;

public final class FragmentProductEventBinding implements ViewBinding {
  /**
   * Named root because the public field rootView holds an inner FrameLayout whose id is rootView;
   * getRoot returns this field, not that one.
   */
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final EmptyFavoriteListBinding emptyView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ScrollHorizontalWebview webView;

  private FragmentProductEventBinding(@NonNull SwipeRefreshLayout root,
      @NonNull EmptyFavoriteListBinding emptyView, @NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull ScrollHorizontalWebview webView) {
    this.root = root;
    this.emptyView = emptyView;
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentProductEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated SwipeRefreshLayout, not the parent; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductEventBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // This id comes from com.dradadex.projectx.R, not this package's R. It must match the id
      // used in fragment_product_event, or the lookup returns null.
      id = com.dradadex.projectx.R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The found view becomes the root of a nested binding, so views of the included layout are
      // reached through emptyView's own fields.
      EmptyFavoriteListBinding binding_emptyView = EmptyFavoriteListBinding.bind(emptyView);

      id = R.id.rootView;
      // The trailing underscore keeps this inner FrameLayout apart from the rootView parameter,
      // which is the outer SwipeRefreshLayout.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById never matches the root itself; swipeLayout and
      // getRoot() return the same object.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.webView;
      ScrollHorizontalWebview webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentProductEventBinding((SwipeRefreshLayout) rootView, binding_emptyView, rootView_, swipeLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
