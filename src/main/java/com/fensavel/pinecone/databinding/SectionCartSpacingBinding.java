/*
 * Binding for the section_cart_spacing layout, which exposes no child views, only its root. The
 * short inflate and bind forms supply DataBindingUtil's default component and delegate to the
 * forms that accept one. Those forms then use the base class to build a new view tree or wrap an
 * existing one.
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

public abstract class SectionCartSpacingBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout contributes nothing beyond the root, which the base
   * class keeps.
   */
  protected SectionCartSpacingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SectionCartSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionCartSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout parameters, and attachToRoot decides whether the
    // inflated view is attached to it.
    return ViewDataBinding.<SectionCartSpacingBinding>inflateInternal(inflater, R.layout.section_cart_spacing, root, attachToRoot, component);
  }

  @NonNull
  public static SectionCartSpacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionCartSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent supplied, so the caller places it in a hierarchy.
    return ViewDataBinding.<SectionCartSpacingBinding>inflateInternal(inflater, R.layout.section_cart_spacing, null, false, component);
  }

  public static SectionCartSpacingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionCartSpacingBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout's id, so view must be a root inflated from
    // section_cart_spacing.
    return (SectionCartSpacingBinding)bind(component, view, R.layout.section_cart_spacing);
  }
}
