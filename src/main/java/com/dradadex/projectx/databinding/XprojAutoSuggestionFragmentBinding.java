/*
 * Exposes the views of xproj_auto_suggestion_fragment as final fields and keeps one bindable
 * Boolean, isBuy123Style, whose setter is left to the subclass that maps the views and rebinds.
 * The static inflate overloads create the layout through ViewDataBinding.inflateInternal, and bind
 * attaches to a root that is already inflated. The overloads without a component use
 * DataBindingUtil's default one. Callers set isBuy123Style after getting the binding, and
 * getIsBuy123Style reads back whatever the subclass stored.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;

/**
 * Binding for R.layout.xproj_auto_suggestion_fragment. A subclass maps the views and applies the variables.
 */
public abstract class XprojAutoSuggestionFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so the references live as long
   * as the binding.
   */
  @NonNull
  public final NestedScrollView autoCompleteNestedScrollView;

  @NonNull
  public final CardView commodityCardView;

  @NonNull
  public final MotionLayout searchPageBackgroundMotionLayout;

  @NonNull
  public final ConstraintLayout xProjAutoCompleteEmptyView;

  @NonNull
  public final RecyclerView xProjAutoSuggestionPageAutoCompleteRecyclerView;

  @NonNull
  public final TextView xProjAutoSuggestionPageBackgroundTextView;

  @NonNull
  public final RecyclerView xProjAutoSuggestionPageCommodityRecyclerView;

  @NonNull
  public final RecyclerView xProjAutoSuggestionPageHotKeywordRecyclerView;

  @NonNull
  public final TextView xProjAutoSuggestionPageRecommendTitleTextView;

  /**
   * Null until the subclass setter stores a value, and getIsBuy123Style returns that null.
   */
  @Bindable
  protected Boolean mIsBuy123Style;

  /**
   * The subclass passes the views in this parameter order, so reordering parameters here means
   * changing its casts too.
   */
  protected XprojAutoSuggestionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView autoCompleteNestedScrollView, CardView commodityCardView, MotionLayout searchPageBackgroundMotionLayout, ConstraintLayout xProjAutoCompleteEmptyView, RecyclerView xProjAutoSuggestionPageAutoCompleteRecyclerView, TextView xProjAutoSuggestionPageBackgroundTextView, RecyclerView xProjAutoSuggestionPageCommodityRecyclerView, RecyclerView xProjAutoSuggestionPageHotKeywordRecyclerView, TextView xProjAutoSuggestionPageRecommendTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteNestedScrollView = autoCompleteNestedScrollView;
    this.commodityCardView = commodityCardView;
    this.searchPageBackgroundMotionLayout = searchPageBackgroundMotionLayout;
    this.xProjAutoCompleteEmptyView = xProjAutoCompleteEmptyView;
    this.xProjAutoSuggestionPageAutoCompleteRecyclerView = xProjAutoSuggestionPageAutoCompleteRecyclerView;
    this.xProjAutoSuggestionPageBackgroundTextView = xProjAutoSuggestionPageBackgroundTextView;
    this.xProjAutoSuggestionPageCommodityRecyclerView = xProjAutoSuggestionPageCommodityRecyclerView;
    this.xProjAutoSuggestionPageHotKeywordRecyclerView = xProjAutoSuggestionPageHotKeywordRecyclerView;
    this.xProjAutoSuggestionPageRecommendTitleTextView = xProjAutoSuggestionPageRecommendTitleTextView;
  }

  /**
   * Implementations store the value in mIsBuy123Style and request a rebind, so the views follow
   * the new value.
   */
  public abstract void setIsBuy123Style(@Nullable Boolean isBuy123Style);

  @Nullable
  public Boolean getIsBuy123Style() {
    return mIsBuy123Style;
  }

  /**
   * Uses root for layout params; with attachToRoot true and a non-null root, the new view is also
   * added to root.
   */
  @NonNull
  public static XprojAutoSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XprojAutoSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XprojAutoSuggestionFragmentBinding>inflateInternal(inflater, R.layout.xproj_auto_suggestion_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the binding's root view
   * itself.
   */
  @NonNull
  public static XprojAutoSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XprojAutoSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<XprojAutoSuggestionFragmentBinding>inflateInternal(inflater, R.layout.xproj_auto_suggestion_fragment, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating, using the default component.
   */
  public static XprojAutoSuggestionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XprojAutoSuggestionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a xproj_auto_suggestion_fragment layout.
    return (XprojAutoSuggestionFragmentBinding)bind(component, view, R.layout.xproj_auto_suggestion_fragment);
  }
}
