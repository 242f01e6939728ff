/*
 * Declares the typed binding for the view_shopcart_editmode_bottom layout. It holds final
 * references to the border line, the delete label, the select-all checkbox and the select-all
 * label, plus two bindable variables whose setters a concrete subclass supplies. Every static
 * inflate and bind entry point funnels into ViewDataBinding and passes the default binding
 * component unless one is given, so callers get back a subclass instance already wired to the
 * views.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.page.cart.CartFragmentViewModel;

public abstract class ViewShopcartEditmodeBottomBinding extends ViewDataBinding {
  @NonNull
  public final View borderLine;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final AppCompatCheckBox selectAllCheckbox;

  @NonNull
  public final TextView selectAllText;

  /**
   * Boxed, so the getter returns null until a value is set; unboxing its result directly would
   * throw.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  @Bindable
  protected CartFragmentViewModel mViewmodel;

  protected ViewShopcartEditmodeBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View borderLine, TextView deleteText,
      AppCompatCheckBox selectAllCheckbox, TextView selectAllText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLine = borderLine;
    this.deleteText = deleteText;
    this.selectAllCheckbox = selectAllCheckbox;
    this.selectAllText = selectAllText;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind; assigning the field
   * directly would skip that tracking and no view would refresh.
   */
  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  public abstract void setViewmodel(@Nullable CartFragmentViewModel viewmodel);

  @Nullable
  public CartFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewShopcartEditmodeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShopcartEditmodeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewShopcartEditmodeBottomBinding>inflateInternal(inflater, R.layout.view_shopcart_editmode_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShopcartEditmodeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShopcartEditmodeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ViewShopcartEditmodeBottomBinding>inflateInternal(inflater, R.layout.view_shopcart_editmode_bottom, null, false, component);
  }

  public static ViewShopcartEditmodeBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShopcartEditmodeBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated view_shopcart_editmode_bottom
    // layout.
    return (ViewShopcartEditmodeBottomBinding)bind(component, view, R.layout.view_shopcart_editmode_bottom);
  }
}
