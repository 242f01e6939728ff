/*
 * Declares the data-binding type for a rating dialog layout: a pager, left and right arrow images
 * and a count text, plus two bindable variables. The concrete subclass implements the setters and
 * the binding pass. The static inflate and bind methods all funnel into data binding's
 * inflateInternal or bind for R.layout.dialog_rating_container, using the default binding
 * component unless one is passed. Callers then set the manager and view model through the setters
 * or setVariable.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.order.RatingViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.WrapContentHeightViewPagerForOrderRatingPx;

/**
 * Abstract because the setters and the rebinding logic live in the subclass that data binding
 * instantiates for this layout.
 */
public abstract class DialogRatingContainerBinding extends ViewDataBinding {
  @NonNull
  public final TextView ratingCountTxt;

  @NonNull
  public final ImageView ratingLeftArrowImg;

  @NonNull
  public final WrapContentHeightViewPagerForOrderRatingPx ratingPager;

  @NonNull
  public final ImageView ratingRightArrowImg;

  /**
   * Both variables stay null until set through their setters or setVariable, so the getters can
   * return null.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected RatingViewModel mViewmodel;

  /**
   * _localFieldCount is passed through to ViewDataBinding, and the four views arrive already
   * resolved by the subclass.
   */
  protected DialogRatingContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ratingCountTxt, ImageView ratingLeftArrowImg,
      WrapContentHeightViewPagerForOrderRatingPx ratingPager, ImageView ratingRightArrowImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingCountTxt = ratingCountTxt;
    this.ratingLeftArrowImg = ratingLeftArrowImg;
    this.ratingPager = ratingPager;
    this.ratingRightArrowImg = ratingRightArrowImg;
  }

  /**
   * Implemented by the subclass, which decides whether setting the value triggers any rebinding.
   */
  public abstract void setProjectXInitializedManager(ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public abstract void setViewmodel(RatingViewModel viewmodel);

  @Nullable
  public RatingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogRatingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default DataBindingComponent from DataBindingUtil is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRatingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<DialogRatingContainerBinding>inflateInternal(inflater, R.layout.dialog_rating_container, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRatingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRatingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRatingContainerBinding>inflateInternal(inflater, R.layout.dialog_rating_container, null, false, component);
  }

  /**
   * Binds a view that already exists. The view must come from dialog_rating_container for the
   * returned binding to match this type.
   */
  public static DialogRatingContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRatingContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes data binding returns an instance of this type for
    // R.layout.dialog_rating_container.
    return (DialogRatingContainerBinding)bind(component, view, R.layout.dialog_rating_container);
  }
}
