/*
 * Declares the abstract data binding for the search action bar. It holds final references to the
 * layout's twelve view and nested-binding fields, plus four bindable variables that subclasses
 * apply to those views. Static inflate and bind factories turn an inflation or an existing view
 * tree into an instance. They route through ViewDataBinding with the default binding component
 * unless a component is passed in. The setters are abstract, so what each variable changes on
 * screen depends on the concrete subclass.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.PointCustomView;

public abstract class ViewActionbarSearchActivityBinding extends ViewDataBinding {
  /**
   * Binding of the included cart icon layout rather than a plain view; the subclass registers it
   * as a contained binding, so its rebinding and lifecycle follow this one.
   */
  @NonNull
  public final ViewIconCartLayoutProjxBinding iconCartLayout;

  @NonNull
  public final PointCustomView pointHeaderView;

  @NonNull
  public final LinearLayout searchBarIcons;

  @NonNull
  public final ConstraintLayout searchPageActionbar;

  @NonNull
  public final ImageView searchPageBackArrowIconImageView;

  @NonNull
  public final TextView searchPageCancelTextView;

  @NonNull
  public final ConstraintLayout searchPageSearchViewLayout;

  @NonNull
  public final ImageView searchViewClearIconImageView;

  @NonNull
  public final EditText searchViewEditText;

  @NonNull
  public final ImageView searchViewSearchIconImageView;

  @NonNull
  public final FlexboxLayout searchViewTagFlexBoxLayout;

  @NonNull
  public final TextView searchViewTextView;

  /**
   * Backing fields for the bindable variables. They are protected so subclass setters can write
   * them. The getters below only read the stored value and return null until a setter has run.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected String mActionBarTitle;

  @Bindable
  protected String mSearchBarHintText;

  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * Only stores the view references after the base constructor; _localFieldCount is how many
   * observed fields the base class tracks for change callbacks.
   */
  protected ViewActionbarSearchActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewIconCartLayoutProjxBinding iconCartLayout,
      PointCustomView pointHeaderView, LinearLayout searchBarIcons,
      ConstraintLayout searchPageActionbar, ImageView searchPageBackArrowIconImageView,
      TextView searchPageCancelTextView, ConstraintLayout searchPageSearchViewLayout,
      ImageView searchViewClearIconImageView, EditText searchViewEditText,
      ImageView searchViewSearchIconImageView, FlexboxLayout searchViewTagFlexBoxLayout,
      TextView searchViewTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconCartLayout = iconCartLayout;
    this.pointHeaderView = pointHeaderView;
    this.searchBarIcons = searchBarIcons;
    this.searchPageActionbar = searchPageActionbar;
    this.searchPageBackArrowIconImageView = searchPageBackArrowIconImageView;
    this.searchPageCancelTextView = searchPageCancelTextView;
    this.searchPageSearchViewLayout = searchPageSearchViewLayout;
    this.searchViewClearIconImageView = searchViewClearIconImageView;
    this.searchViewEditText = searchViewEditText;
    this.searchViewSearchIconImageView = searchViewSearchIconImageView;
    this.searchViewTagFlexBoxLayout = searchViewTagFlexBoxLayout;
    this.searchViewTextView = searchViewTextView;
  }

  /**
   * Abstract setters let each subclass decide whether assigning a variable also marks bindings
   * dirty and schedules a rebind.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  public abstract void setActionBarTitle(@Nullable String actionBarTitle);

  public abstract void setSearchBarHintText(@Nullable String searchBarHintText);

  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public String getActionBarTitle() {
    return mActionBarTitle;
  }

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  @Nullable
  public String getSearchBarHintText() {
    return mSearchBarHintText;
  }

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * Inflates R.layout.view_actionbar_search_activity with DataBindingUtil's default component;
   * root and attachToRoot keep their usual LayoutInflater meaning.
   */
  @NonNull
  public static ViewActionbarSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, which is handed to custom binding adapters; the
   * three-argument overload passes the default one here.
   */
  @NonNull
  @Deprecated
  public static ViewActionbarSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewActionbarSearchActivityBinding>inflateInternal(inflater, R.layout.view_actionbar_search_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ViewActionbarSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActionbarSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewActionbarSearchActivityBinding>inflateInternal(inflater, R.layout.view_actionbar_search_activity, null, false, component);
  }

  /**
   * Wraps an already inflated view tree; the deprecated overload asks ViewDataBinding to bind the
   * view against this layout id and casts the result to this type.
   */
  public static ViewActionbarSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewActionbarSearchActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewActionbarSearchActivityBinding)bind(component, view, R.layout.view_actionbar_search_activity);
  }
}
