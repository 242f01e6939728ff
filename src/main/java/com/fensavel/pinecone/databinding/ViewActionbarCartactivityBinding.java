/*
 * Declares the typed binding for the view_actionbar_cartactivity layout: four views (action bar
 * container, back arrow, edit text and resizing title) plus three bindable variables, a title
 * string, a cart view model and a Boolean flag. The variable setters are abstract so that a
 * subclass can store each value, mark it dirty and schedule a rebind. The getters only read the
 * stored fields. Every inflate and bind overload funnels into ViewDataBinding's inflateInternal or
 * static bind with this layout's id, and the result is cast to this type. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.widget.AutoResizeTextViewPx;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.page.cart.CartViewModel;

public abstract class ViewActionbarCartactivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView cartEdit;

  @NonNull
  public final AutoResizeTextViewPx title;

  /**
   * Holds the last value given to setActionBarTitle; reading it through the getter does not
   * trigger a rebind.
   */
  @Bindable
  protected String mActionBarTitle;

  @Bindable
  protected CartViewModel mCartViewModel;

  /**
   * Boxed Boolean, so it can be null; the implementation unboxes null as false.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The implementation in
   * this package passes 2, for two LiveData values.
   */
  protected ViewActionbarCartactivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionbar, ImageView backArrow, TextView cartEdit,
      AutoResizeTextViewPx title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.backArrow = backArrow;
    this.cartEdit = cartEdit;
    this.title = title;
  }

  /**
   * Implementations must store the value, mark it changed and request a rebind; setting it alone
   * does not update the views.
   */
  public abstract void setActionBarTitle(@Nullable String actionBarTitle);

  @Nullable
  public String getActionBarTitle() {
    return mActionBarTitle;
  }

  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  public abstract void setCartViewModel(@Nullable CartViewModel cartViewModel);

  @Nullable
  public CartViewModel getCartViewModel() {
    return mCartViewModel;
  }

  @NonNull
  public static ViewActionbarCartactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewActionbarCartactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflateInternal, so with true the inflated layout is added to
    // root.
    return (ViewActionbarCartactivityBinding)inflateInternal(inflater, R.layout.view_actionbar_cartactivity, root, attachToRoot, component);
  }

  @NonNull
  public static ViewActionbarCartactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewActionbarCartactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller must add getRoot() to a
    // hierarchy.
    return (ViewActionbarCartactivityBinding)inflateInternal(inflater, R.layout.view_actionbar_cartactivity, null, false, component);
  }

  @NonNull
  public static ViewActionbarCartactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewActionbarCartactivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The (component, view, layoutId) argument order selects ViewDataBinding's static bind, not
    // this class's bind(View, Object), so this call does not recurse.
    return (ViewActionbarCartactivityBinding)bind(component, view, R.layout.view_actionbar_cartactivity);
  }
}
