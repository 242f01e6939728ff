/*
 * Holds typed references to the icon, the text and the root RelativeLayout of the
 * row_cart_item_tag layout, and offers static entry points that create or recover those
 * references. The inflate overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those pass R.layout.row_cart_item_tag to
 * ViewDataBinding.inflateInternal, and bind does the same for a view that is already inflated. A
 * subclass finds the views and hands them to the protected constructor, so each field is final and
 * set once.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

/**
 * Binding for R.layout.row_cart_item_tag. A subclass maps the views and applies the variables.
 */
public abstract class RowCartItemTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cartItemTagIcon;

  @NonNull
  public final TextView cartItemTagText;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * The subclass passes 0 for _localFieldCount because no observable fields are tracked, and it
   * passes the layout root itself as rootView.
   */
  protected RowCartItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cartItemTagIcon, TextView cartItemTagText, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartItemTagIcon = cartItemTagIcon;
    this.cartItemTagText = cartItemTagText;
    this.rootView = rootView;
  }

  @NonNull
  public static RowCartItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the inflated view; when it
    // is true, the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCartItemTagBinding>inflateInternal(inflater, R.layout.row_cart_item_tag, root, attachToRoot, component);
  }

  @NonNull
  public static RowCartItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must add the returned root to a view tree itself.
    return ViewDataBinding.<RowCartItemTagBinding>inflateInternal(inflater, R.layout.row_cart_item_tag, null, false, component);
  }

  public static RowCartItemTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCartItemTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_cart_item_tag layout.
    return (RowCartItemTagBinding)bind(component, view, R.layout.row_cart_item_tag);
  }
}
