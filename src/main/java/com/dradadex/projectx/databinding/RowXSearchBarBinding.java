/*
 * Gives typed access to the search bar layout row_x_search_bar, created by inflating that layout
 * or by wrapping a tree already inflated from it. Besides plain views, it holds iconCartLayout, a
 * nested binding for an included cart icon layout. It also carries one bindable Boolean variable,
 * whose setter is left to a subclass and whose getter reads the protected field. All inflate and
 * bind overloads end in ViewDataBinding's inflateInternal or bind with R.layout.row_x_search_bar,
 * filling in DataBindingUtil's default component when none is given.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowXSearchBarBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView icHistory;
  
  /**
   * A nested binding rather than a view: its own fields reach the views of the included layout.
   */
  @NonNull
  public final ViewIconCartLayoutProjxBinding iconCartLayout;
  
  @NonNull
  public final View searchBarFrame;
  
  @NonNull
  public final ImageView searchBarIcSearch;
  
  @NonNull
  public final LinearLayout searchBarIcons;
  
  @NonNull
  public final TextView searchBarText;
  
  @NonNull
  public final ConstraintLayout xProjMainSearchBarLayout;
  
  @Bindable
  protected Boolean mIsFromBuy123;
  
  protected RowXSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icHistory, ViewIconCartLayoutProjxBinding iconCartLayout, View searchBarFrame,
      ImageView searchBarIcSearch, LinearLayout searchBarIcons, TextView searchBarText,
      ConstraintLayout xProjMainSearchBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icHistory = icHistory;
    this.iconCartLayout = iconCartLayout;
    this.searchBarFrame = searchBarFrame;
    this.searchBarIcSearch = searchBarIcSearch;
    this.searchBarIcons = searchBarIcons;
    this.searchBarText = searchBarText;
    this.xProjMainSearchBarLayout = xProjMainSearchBarLayout;
  }
  
  /**
   * Abstract here: the subclass decides how a new value is stored and when bindings rerun.
   */
  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);
  
  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }
  
  @NonNull
  public static RowXSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static RowXSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false lets the parent give layout params without adding the root; true adds it
    // at once.
    return ViewDataBinding.<RowXSearchBarBinding>inflateInternal(inflater, R.layout.row_x_search_bar, root, attachToRoot, component);
  }
  
  @NonNull
  public static RowXSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static RowXSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params are not generated from any container.
    return ViewDataBinding.<RowXSearchBarBinding>inflateInternal(inflater, R.layout.row_x_search_bar, null, false, component);
  }
  
  public static RowXSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static RowXSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing tree inflated from row_x_search_bar and casts the base result to this
    // type.
    return (RowXSearchBarBinding)bind(component, view, R.layout.row_x_search_bar);
  }
}
