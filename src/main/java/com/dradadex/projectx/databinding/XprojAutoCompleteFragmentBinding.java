/*
 * Declares the views of the auto-complete fragment layout as final public fields, plus one
 * bindable style variable, isBuy123Style, whose setter a subclass supplies. The static inflate and
 * bind methods create a binding for that layout or attach one to an existing view. The overloads
 * without a component fall back to DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Holds view references and the style value only; the subclass decides which views change with the
 * style.
 */
public abstract class XprojAutoCompleteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView autoCompleteCardView;

  @NonNull
  public final NestedScrollView autoCompleteNestedScrollView;

  @NonNull
  public final ConstraintLayout autoSuggestionContraintLayout;

  @NonNull
  public final CardView commodityCardView;

  @NonNull
  public final MotionLayout searchPageBackgroundMotionLayout;

  @NonNull
  public final ConstraintLayout xProjAutoCompleteEmptyView;

  @NonNull
  public final RecyclerView xProjAutoSuggestionPageAutoCompleteRecyclerView;

  @NonNull
  public final ImageView xProjAutoSuggestionPageBackgroundImageView;

  @NonNull
  public final TextView xProjAutoSuggestionPageBackgroundTextView;

  @NonNull
  public final RecyclerView xProjAutoSuggestionPageCommodityRecyclerView;

  @NonNull
  public final ImageView xProjAutoSuggestionPageEmptyImageView;

  @NonNull
  public final TextView xProjAutoSuggestionPageEmptyTextView;

  @NonNull
  public final RecyclerView xProjAutoSuggestionPageHotKeywordRecyclerView;

  @NonNull
  public final ConstraintLayout xProjAutoSuggestionPageRecommendTitleDivider;

  @NonNull
  public final TextView xProjAutoSuggestionPageRecommendTitleTextView;

  @Bindable
  protected Boolean mIsBuy123Style;

  protected XprojAutoCompleteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView autoCompleteCardView, NestedScrollView autoCompleteNestedScrollView,
      ConstraintLayout autoSuggestionContraintLayout, CardView commodityCardView,
      MotionLayout searchPageBackgroundMotionLayout, ConstraintLayout xProjAutoCompleteEmptyView,
      RecyclerView xProjAutoSuggestionPageAutoCompleteRecyclerView,
      ImageView xProjAutoSuggestionPageBackgroundImageView,
      TextView xProjAutoSuggestionPageBackgroundTextView,
      RecyclerView xProjAutoSuggestionPageCommodityRecyclerView,
      ImageView xProjAutoSuggestionPageEmptyImageView, TextView xProjAutoSuggestionPageEmptyTextView,
      RecyclerView xProjAutoSuggestionPageHotKeywordRecyclerView,
      ConstraintLayout xProjAutoSuggestionPageRecommendTitleDivider,
      TextView xProjAutoSuggestionPageRecommendTitleTextView) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteCardView = autoCompleteCardView;
    this.autoCompleteNestedScrollView = autoCompleteNestedScrollView;
    this.autoSuggestionContraintLayout = autoSuggestionContraintLayout;
    this.commodityCardView = commodityCardView;
    this.searchPageBackgroundMotionLayout = searchPageBackgroundMotionLayout;
    this.xProjAutoCompleteEmptyView = xProjAutoCompleteEmptyView;
    this.xProjAutoSuggestionPageAutoCompleteRecyclerView = xProjAutoSuggestionPageAutoCompleteRecyclerView;
    this.xProjAutoSuggestionPageBackgroundImageView = xProjAutoSuggestionPageBackgroundImageView;
    this.xProjAutoSuggestionPageBackgroundTextView = xProjAutoSuggestionPageBackgroundTextView;
    this.xProjAutoSuggestionPageCommodityRecyclerView = xProjAutoSuggestionPageCommodityRecyclerView;
    this.xProjAutoSuggestionPageEmptyImageView = xProjAutoSuggestionPageEmptyImageView;
    this.xProjAutoSuggestionPageEmptyTextView = xProjAutoSuggestionPageEmptyTextView;
    this.xProjAutoSuggestionPageHotKeywordRecyclerView = xProjAutoSuggestionPageHotKeywordRecyclerView;
    this.xProjAutoSuggestionPageRecommendTitleDivider = xProjAutoSuggestionPageRecommendTitleDivider;
    this.xProjAutoSuggestionPageRecommendTitleTextView = xProjAutoSuggestionPageRecommendTitleTextView;
  }

  /**
   * The implementation in XprojAutoCompleteFragmentBindingImpl stores the value, sets a dirty bit
   * and schedules a rebind; null is accepted.
   */
  public abstract void setIsBuy123Style(@Nullable Boolean isBuy123Style);

  @Nullable
  public Boolean getIsBuy123Style() {
    // Returns the last value passed to the setter, or null if the setter was never called.
    return mIsBuy123Style;
  }

  @NonNull
  public static XprojAutoCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root supplies the layout parameters and, when
    // attachToRoot is true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XprojAutoCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.xproj_auto_complete_fragment and returns the binding for
    // it, typed by the type argument.
    return ViewDataBinding.<XprojAutoCompleteFragmentBinding>inflateInternal(inflater, R.layout.xproj_auto_complete_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static XprojAutoCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XprojAutoCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the inflated tree detached.
    return ViewDataBinding.<XprojAutoCompleteFragmentBinding>inflateInternal(inflater, R.layout.xproj_auto_complete_fragment, null, false, component);
  }

  public static XprojAutoCompleteFragmentBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XprojAutoCompleteFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base method which binding to build; the cast assumes the view came
    // from xproj_auto_complete_fragment.
    return (XprojAutoCompleteFragmentBinding)bind(component, view, R.layout.xproj_auto_complete_fragment);
  }
}
