/*
 * Declares the typed handles for the views of the search fragment layout, one bindable style flag,
 * and the factories that create the binding. The protected constructor receives each view already
 * resolved from the layout and stores it in a final field, so the handles never change after
 * construction. The inflate overloads build a fresh view tree from xproj_search_fragment through
 * inflateInternal, while bind wraps a tree that already exists.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.PageEventView;

public abstract class XprojSearchFragmentBinding extends ViewDataBinding {
  /**
   * Each handle is final and set once by the constructor, so pointing a handle at another view
   * needs a new binding.
   */
  @NonNull
  public final ConstraintLayout buttonDivider;

  @NonNull
  public final RecyclerView categoryLabelRv;

  @NonNull
  public final ConstraintLayout dropDownCardView;

  @NonNull
  public final Button filterDropDownClearButton;

  @NonNull
  public final Button filterDropDownConfirmButton;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View filterDropDownGrayBg;

  /**
   * Held as a MotionLayout, so its transitions can be driven through this handle.
   */
  @NonNull
  public final MotionLayout filterDropDownMotionLayout;

  @NonNull
  public final ConstraintLayout filterDropDownTopMask;

  @NonNull
  public final RecyclerView filterLabelRv;

  @NonNull
  public final PageEventView pageEventView;

  @NonNull
  public final RecyclerView searchedCommodityRv;

  @NonNull
  public final ConstraintLayout xProjSearch;

  @NonNull
  public final Button xProjSearchResultEmptyButton;

  @NonNull
  public final ImageView xProjSearchResultEmptyImageView;

  @NonNull
  public final TextView xProjSearchResultEmptyTextView;

  /**
   * Nothing in this class changes the visibility or content of these views; that is left to code
   * using the binding.
   */
  @NonNull
  public final ConstraintLayout xProjSearchResultEmptyView;

  @NonNull
  public final TabLayout xProjSearchedResultTabLayout;

  @NonNull
  public final LinearLayout xSearchFilterTabIconContainer;

  /**
   * A boxed Boolean, so null means unset and stays distinct from false; the getter returns it
   * exactly as stored.
   */
  @Bindable
  protected Boolean mIsBuy123Style;

  protected XprojSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonDivider, RecyclerView categoryLabelRv,
      ConstraintLayout dropDownCardView, Button filterDropDownClearButton,
      Button filterDropDownConfirmButton, View filterDropDownGrayBg,
      MotionLayout filterDropDownMotionLayout, ConstraintLayout filterDropDownTopMask,
      RecyclerView filterLabelRv, PageEventView pageEventView, RecyclerView searchedCommodityRv,
      ConstraintLayout xProjSearch, Button xProjSearchResultEmptyButton,
      ImageView xProjSearchResultEmptyImageView, TextView xProjSearchResultEmptyTextView,
      ConstraintLayout xProjSearchResultEmptyView,
      TabLayout xProjSearchedResultTabLayout, LinearLayout xSearchFilterTabIconContainer) {
    // The field count is passed up unchanged for the subclass's observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDivider = buttonDivider;
    this.categoryLabelRv = categoryLabelRv;
    this.dropDownCardView = dropDownCardView;
    this.filterDropDownClearButton = filterDropDownClearButton;
    this.filterDropDownConfirmButton = filterDropDownConfirmButton;
    this.filterDropDownGrayBg = filterDropDownGrayBg;
    this.filterDropDownMotionLayout = filterDropDownMotionLayout;
    this.filterDropDownTopMask = filterDropDownTopMask;
    this.filterLabelRv = filterLabelRv;
    this.pageEventView = pageEventView;
    this.searchedCommodityRv = searchedCommodityRv;
    this.xProjSearch = xProjSearch;
    this.xProjSearchResultEmptyButton = xProjSearchResultEmptyButton;
    this.xProjSearchResultEmptyImageView = xProjSearchResultEmptyImageView;
    this.xProjSearchResultEmptyTextView = xProjSearchResultEmptyTextView;
    this.xProjSearchResultEmptyView = xProjSearchResultEmptyView;
    this.xProjSearchedResultTabLayout = xProjSearchedResultTabLayout;
    this.xSearchFilterTabIconContainer = xSearchFilterTabIconContainer;
  }

  /**
   * Implemented by the subclass, which decides whether storing a new value triggers a rebind.
   */
  public abstract void setIsBuy123Style(@Nullable Boolean isBuy123Style);

  @Nullable
  public Boolean getIsBuy123Style() {
    return mIsBuy123Style;
  }

  @NonNull
  public static XprojSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XprojSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the new tree is added to root, otherwise root
    // only supplies layout params.
    return ViewDataBinding.<XprojSearchFragmentBinding>inflateInternal(inflater, R.layout.xproj_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static XprojSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XprojSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XprojSearchFragmentBinding>inflateInternal(inflater, R.layout.xproj_search_fragment, null, false, component);
  }

  public static XprojSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XprojSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an xproj_search_fragment tree; the result is cast to this type.
    return (XprojSearchFragmentBinding)bind(component, view, R.layout.xproj_search_fragment);
  }
}
