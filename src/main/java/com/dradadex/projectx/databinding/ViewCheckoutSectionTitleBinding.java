/*
 * Declares the typed handle for the checkout section title layout. It holds the container,
 * divider, icon and title views, plus two bindable values: a title string and an icon drawable.
 * Each inflate overload and bind passes this layout's resource id to the data-binding runtime,
 * which builds the concrete subclass. Callers set the two values through the abstract setters, and
 * the subclass pushes them into the views on its next binding pass.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class ViewCheckoutSectionTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCheckoutTitle;

  @NonNull
  public final View discountTitleBottomLine;

  @NonNull
  public final ImageView ivSectionIcon;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Last title passed to setSectionText; it stays null until a value is set, and the getter
   * returns it as stored.
   */
  @Bindable
  protected String mSectionText;

  @Bindable
  protected Drawable mSectionIcon;

  /**
   * Receives views the subclass has already located; _localFieldCount is how many observable
   * fields the runtime tracks for this binding.
   */
  protected ViewCheckoutSectionTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCheckoutTitle, View discountTitleBottomLine,
      ImageView ivSectionIcon, TextView tvSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCheckoutTitle = clCheckoutTitle;
    this.discountTitleBottomLine = discountTitleBottomLine;
    this.ivSectionIcon = ivSectionIcon;
    this.tvSectionTitle = tvSectionTitle;
  }

  /**
   * The implementation stores the text and schedules a rebind, so the title view changes only
   * after the pending bindings run.
   */
  public abstract void setSectionText(@Nullable String sectionText);

  @Nullable
  public String getSectionText() {
    return mSectionText;
  }

  public abstract void setSectionIcon(@Nullable Drawable sectionIcon);

  @Nullable
  public Drawable getSectionIcon() {
    return mSectionIcon;
  }

  @NonNull
  public static ViewCheckoutSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding built for it.
    return ViewDataBinding.<ViewCheckoutSectionTitleBinding>inflateInternal(inflater, R.layout.view_checkout_section_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCheckoutSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ViewCheckoutSectionTitleBinding>inflateInternal(inflater, R.layout.view_checkout_section_title, null, false, component);
  }

  @NonNull
  public static ViewCheckoutSectionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutSectionTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the runtime's result is cast to this type.
    return (ViewCheckoutSectionTitleBinding)bind(component, view, R.layout.view_checkout_section_title);
  }
}
