/*
 * Binds the views of the activity_ktsearch_hot layout to typed fields. Two included layouts are
 * exposed as their own binding objects rather than as raw views. The inflate overloads build the
 * tree and pass its root to bind, which looks up each child by id in order. For the loading and
 * toolbar includes, bind finds the included root and hands it to that binding's bind. bind either
 * returns an instance holding all seven references or throws naming the first missing id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fensavel.pinecone.R;

public final class ActivityKtsearchHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView hotSearchKeyword;

  /**
   * Not a view but the binding of the included loading layout, built by ContentLoadingBinding.bind
   * from the view found under R.id.loading.
   */
  @NonNull
  public final ContentLoadingBinding loading;

  @NonNull
  public final FloatingActionButton moveTop;

  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ToolbarLightBinding toolbarLayout;

  private ActivityKtsearchHotBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView hotSearchKeyword,
      @NonNull ContentLoadingBinding loading, @NonNull FloatingActionButton moveTop,
      @NonNull IRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull ToolbarLightBinding toolbarLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.hotSearchKeyword = hotSearchKeyword;
    this.loading = loading;
    this.moveTop = moveTop;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtsearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtsearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ktsearch_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtsearchHotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is set before every lookup, a break leaves it on the missing view; if both
    // moveTop and toolbarLayout are absent, only moveTop is reported.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.hot_search_keyword;
      TextView hotSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchKeyword == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // children are resolved by the nested bind below.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs before moveTop is checked, so a failure inside the nested bind surfaces before later
      // ids in this layout are examined.
      ContentLoadingBinding loadingBinding = ContentLoadingBinding.bind(loading);

      id = R.id.moveTop;
      FloatingActionButton moveTop = ViewBindings.findChildViewById(rootView, id);
      if (moveTop == null) {
        break missingId;
      }

      // This id comes from com.dradadex.projectx.R rather than this package's R.
      id = com.dradadex.projectx.R.id.recyclerView;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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
      // Same pattern as the loading include, applied to the light toolbar layout.
      ToolbarLightBinding toolbarLayoutBinding = ToolbarLightBinding.bind(toolbarLayout);

      // Reached only when every lookup succeeded; the root must be a LinearLayout for the cast to
      // pass.
      return new ActivityKtsearchHotBinding((LinearLayout) rootView, appbarLayout, hotSearchKeyword,
          loadingBinding, moveTop, recyclerView, swipeLayout, toolbarLayoutBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
