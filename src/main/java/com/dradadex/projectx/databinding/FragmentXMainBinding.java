/*
 * Abstract binding for the fragment_x_main layout. It exposes a page event view, the nested
 * binding of an included search bar row, a pull-to-refresh container, a main RecyclerView and a
 * background image view. Its only bindable variable is a ProjectXInitializedManager. The inflate
 * and bind factories pass the layout resource to ViewDataBinding, which builds the concrete
 * subclass. That subclass implements the setter, and the getter here returns the stored field.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.OverlayBackgroundImageView;
import com.dradadex.projectx.widget.PageEventView;
import com.dradadex.projectx.widget.XMainPageRecyclerView;
import com.simform.refresh.SSPullToRefreshLayout;

public abstract class FragmentXMainBinding extends ViewDataBinding {
  /**
   * Page event view from the layout, assigned once in the constructor.
   */
  @NonNull
  public final PageEventView pageEventView;

  /**
   * Binding of the included search bar layout; the subclass sets its brand flag and runs its pass.
   */
  @NonNull
  public final RowXHomepageSearchBarBinding rowXSearchBar;

  /**
   * Pull-to-refresh container wrapping the main list.
   */
  @NonNull
  public final SSPullToRefreshLayout swipeRefreshLayout;

  /**
   * Main page list from the layout, exposed so callers can attach its adapter.
   */
  @NonNull
  public final XMainPageRecyclerView xMainRv;

  /**
   * Background image view found by id in the layout.
   */
  @NonNull
  public final OverlayBackgroundImageView xProjMainBackgroundImageView;

  /**
   * The subclass reads isFromBuy123 from it and forwards the result to the search bar binding.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * The five views are handed in already located, in the order the fields are declared.
   */
  protected FragmentXMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageEventView pageEventView, RowXHomepageSearchBarBinding rowXSearchBar,
      SSPullToRefreshLayout swipeRefreshLayout, XMainPageRecyclerView xMainRv,
      OverlayBackgroundImageView xProjMainBackgroundImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageEventView = pageEventView;
    this.rowXSearchBar = rowXSearchBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.xMainRv = xMainRv;
    this.xProjMainBackgroundImageView = xProjMainBackgroundImageView;
  }

  /**
   * Implemented by the subclass, which marks the manager dirty and requests a rebind.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * When attachToRoot is true, the view is also added to root.
   */
  @NonNull
  public static FragmentXMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_x_main and returns the binding that ViewDataBinding created for it.
    return ViewDataBinding.<FragmentXMainBinding>inflateInternal(inflater, R.layout.fragment_x_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must attach the returned root view.
    return ViewDataBinding.<FragmentXMainBinding>inflateInternal(inflater, R.layout.fragment_x_main, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, using the default component.
   */
  public static FragmentXMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the fragment_x_main layout id, so the view passed in should come
    // from that layout.
    return (FragmentXMainBinding)bind(component, view, R.layout.fragment_x_main);
  }
}
