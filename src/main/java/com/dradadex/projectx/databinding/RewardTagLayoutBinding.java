/*
 * Holds the background container, icon and text of reward_tag_layout and provides static inflate
 * and bind entry points for it. Calls without a component get DataBindingUtil's default one and
 * are forwarded. The deprecated variants pass the layout id to ViewDataBinding, which builds the
 * matching subclass. The tagBg field is also the layout's root, since the subclass hands its root
 * view in that position.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Binding for R.layout.reward_tag_layout. A subclass maps the views and applies the variables.
 */
public abstract class RewardTagLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tagBg;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView tagText;

  /**
   * Arguments come in the order container, icon, text, and the subclass constructor passes them
   * the same way.
   */
  protected RewardTagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout tagBg, ImageView tagIcon, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagBg = tagBg;
    this.tagIcon = tagIcon;
    this.tagText = tagText;
  }

  @NonNull
  public static RewardTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the view itself.
    return ViewDataBinding.<RewardTagLayoutBinding>inflateInternal(inflater, R.layout.reward_tag_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RewardTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RewardTagLayoutBinding>inflateInternal(inflater, R.layout.reward_tag_layout, null, false, component);
  }

  /**
   * This overload uses the default component, so any configured DataBindingComponent is applied
   * without the caller passing it.
   */
  public static RewardTagLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardTagLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a reward_tag_layout layout.
    return (RewardTagLayoutBinding)bind(component, view, R.layout.reward_tag_layout);
  }
}
