/*
 * Binds the web view screen layout: a RelativeLayout root holding a swipe-to-refresh container, a
 * PconeWebView and three included layouts, bottom_bar, emptyView and toolbarLayout, each wrapped
 * in its own binding class. bind resolves the children by ID in a fixed order, hands each included
 * root to that layout's bind, and throws naming the first missing ID. The root is reachable twice,
 * through getRoot and through the public rootView field.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.widget.webview.PconeWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind stores the same RelativeLayout both here and in the
   * public rootView field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final BottomBarProductListNewBinding bottomBar;

  @NonNull
  public final EmptyFavoriteListBinding emptyView;

  /**
   * Despite the name this is a public field rather than the private root; it holds the same object
   * as rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ToolbarLightBinding toolbarLayout;

  @NonNull
  public final PconeWebView webView;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull BottomBarProductListNewBinding bottomBar,
      @NonNull EmptyFavoriteListBinding emptyView, @NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull ToolbarLightBinding toolbarLayout,
      @NonNull PconeWebView webView) {
    this.rootLayout = rootLayout;
    this.bottomBar = bottomBar;
    this.emptyView = emptyView;
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run bottom_bar, emptyView, swipeLayout, toolbarLayout, webView; if emptyView is
    // absent, the break leaves id at R.id.emptyView and the later three are never checked.
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      BottomBarProductListNewBinding binding_bottomBar = BottomBarProductListNewBinding.bind(bottomBar);

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyFavoriteListBinding binding_emptyView = EmptyFavoriteListBinding.bind(emptyView);

      // No ID lookup: this is the root cast to RelativeLayout, so it cannot be missing, only of
      // the wrong type.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLightBinding binding_toolbarLayout = ToolbarLightBinding.bind(toolbarLayout);

      id = R.id.webView;
      PconeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast root fills the private rootLayout field and the local rootLayout fills the public
      // rootView field; both are the same view.
      return new ActivityWebviewBinding((RelativeLayout) rootView, binding_bottomBar,
          binding_emptyView, rootLayout, swipeLayout, binding_toolbarLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
