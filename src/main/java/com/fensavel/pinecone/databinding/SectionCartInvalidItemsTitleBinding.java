/*
 * Binds the section_cart_invalid_items_title layout to typed view references, with two text views
 * and an icon exposed as final fields. Callers get an instance through inflate, which creates the
 * view tree from the layout resource, or through bind, which wraps a view tree that already
 * exists. The overloads without a component argument pass DataBindingUtil's default component to
 * the overloads that take one.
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

public abstract class SectionCartInvalidItemsTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView invalidItemsRemoveText;

  @NonNull
  public final TextView invalidItemsTitle;

  @NonNull
  public final ImageView invalidItemsTitleIcon;

  /**
   * Takes the views a subclass has already located, plus the number of observable fields that
   * subclass tracks. Each view is assigned once to a final field and never changes.
   */
  protected SectionCartInvalidItemsTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView invalidItemsRemoveText, TextView invalidItemsTitle,
      ImageView invalidItemsTitleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invalidItemsRemoveText = invalidItemsRemoveText;
    this.invalidItemsTitle = invalidItemsTitle;
    this.invalidItemsTitleIcon = invalidItemsTitleIcon;
  }

  @NonNull
  public static SectionCartInvalidItemsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionCartInvalidItemsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this class's layout id. When root is
    // non-null it supplies layout parameters, and attachToRoot decides whether the new view is
    // added to it.
    return ViewDataBinding.<SectionCartInvalidItemsTitleBinding>inflateInternal(inflater, R.layout.section_cart_invalid_items_title, root, attachToRoot, component);
  }

  @NonNull
  public static SectionCartInvalidItemsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionCartInvalidItemsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no layout parameters
    // from one, and the caller must add it to a hierarchy.
    return ViewDataBinding.<SectionCartInvalidItemsTitleBinding>inflateInternal(inflater, R.layout.section_cart_invalid_items_title, null, false, component);
  }

  public static SectionCartInvalidItemsTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionCartInvalidItemsTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout's id, so view is expected to be the root inflated from
    // section_cart_invalid_items_title.
    return (SectionCartInvalidItemsTitleBinding)bind(component, view, R.layout.section_cart_invalid_items_title);
  }
}
