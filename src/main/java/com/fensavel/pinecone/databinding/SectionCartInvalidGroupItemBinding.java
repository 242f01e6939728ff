/*
 * Exposes the item image, the name text, the unavailable description and the two action texts
 * (remove and find similar) of section_cart_invalid_group_item, plus static inflate and bind entry
 * points. Calls without a component fetch DataBindingUtil's default and forward to the deprecated
 * overloads. Those pass R.layout.section_cart_invalid_group_item to inflateInternal or to bind.
 * The root view is not exposed here; the subclass keeps it privately.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

/**
 * Binding for R.layout.section_cart_invalid_group_item. A subclass maps the views and applies the variables.
 */
public abstract class SectionCartInvalidGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView cartGroupItemName;

  @NonNull
  public final ImageView cartItemImage;

  @NonNull
  public final TextView findSimilarItem;

  @NonNull
  public final TextView removeItem;

  @NonNull
  public final TextView unavailableDesc;

  /**
   * Parameters follow the fields' alphabetical order. Four of them are TextView, so swapping two
   * still compiles but mis-wires views without any error.
   */
  protected SectionCartInvalidGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cartGroupItemName, ImageView cartItemImage, TextView findSimilarItem, TextView removeItem, TextView unavailableDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartGroupItemName = cartGroupItemName;
    this.cartItemImage = cartItemImage;
    this.findSimilarItem = findSimilarItem;
    this.removeItem = removeItem;
    this.unavailableDesc = unavailableDesc;
  }

  @NonNull
  public static SectionCartInvalidGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params; when it is true, the inflated
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionCartInvalidGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionCartInvalidGroupItemBinding>inflateInternal(inflater, R.layout.section_cart_invalid_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static SectionCartInvalidGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionCartInvalidGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached, and the caller must add it to a view tree.
    return ViewDataBinding.<SectionCartInvalidGroupItemBinding>inflateInternal(inflater, R.layout.section_cart_invalid_group_item, null, false, component);
  }

  public static SectionCartInvalidGroupItemBinding bind(@NonNull View view) {
    // Fills in the default component before binding a view that was already inflated from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionCartInvalidGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a section_cart_invalid_group_item layout.
    return (SectionCartInvalidGroupItemBinding)bind(component, view, R.layout.section_cart_invalid_group_item);
  }
}
