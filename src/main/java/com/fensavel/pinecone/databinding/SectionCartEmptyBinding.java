/*
 * Declares the data-binding class for the section_cart_empty layout and adds no view fields beyond
 * the ViewDataBinding base. Each public inflate or bind overload forwards DataBindingUtil's
 * default component to a deprecated overload, which hands R.layout.section_cart_empty to
 * ViewDataBinding. Because the class is abstract, the object returned is a subclass that the
 * data-binding library maps to that layout.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

public abstract class SectionCartEmptyBinding extends ViewDataBinding {
  /**
   * No view fields are assigned here, so callers reach this layout's views only through getRoot()
   * from the base class.
   */
  protected SectionCartEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SectionCartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionCartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionCartEmptyBinding>inflateInternal(inflater, R.layout.section_cart_empty, root, attachToRoot, component);
  }

  @NonNull
  public static SectionCartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionCartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the root's layout_ attributes are not resolved and
    // nothing is attached; the caller adds the view itself.
    return ViewDataBinding.<SectionCartEmptyBinding>inflateInternal(inflater, R.layout.section_cart_empty, null, false, component);
  }

  public static SectionCartEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionCartEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes section_cart_empty's layout id so the binding class mapped to that layout is used for
    // the cast.
    return (SectionCartEmptyBinding)bind(component, view, R.layout.section_cart_empty);
  }
}
