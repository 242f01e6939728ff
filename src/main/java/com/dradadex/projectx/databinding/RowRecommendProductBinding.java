/*
 * Holds typed references to the views of the row_recommend_product layout and one bindable
 * ProjectXInitializedManager value, and offers static entry points that either inflate that layout
 * or wrap a view already inflated from it. Every inflate and bind overload ends in the data
 * binding library with R.layout.row_recommend_product, and the library returns the concrete
 * subclass. That subclass's constructor supplies each view reference exactly once, so the view
 * fields stay fixed for the life of the binding. The manager value is written through the abstract
 * setter and read back through the getter.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

/**
 * Abstract: instances come only from inflate or bind, which return the subclass that fills these
 * final view fields.
 */
public abstract class RowRecommendProductBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProductInfo;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayoutCompat llSoldCount;

  @NonNull
  public final ConstraintLayout outerConstraint;

  @NonNull
  public final RowOverlayImage rowRecommendProductImage;

  @NonNull
  public final TextView rowRecommendProductMainTitle;

  @NonNull
  public final TextView rowRecommendProductOriginalPrice;

  @NonNull
  public final TextView rowRecommendProductPrice;

  @NonNull
  public final AppCompatTextView tvSoldCount;

  /**
   * Backing store for the bindable variable; it is null until setProjectXInitializedManager runs,
   * and the getter returns whatever was stored last.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  protected RowRecommendProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProductInfo, AppCompatImageView ivTop, LinearLayoutCompat llSoldCount,
      ConstraintLayout outerConstraint, RowOverlayImage rowRecommendProductImage,
      TextView rowRecommendProductMainTitle, TextView rowRecommendProductOriginalPrice,
      TextView rowRecommendProductPrice, AppCompatTextView tvSoldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProductInfo = clProductInfo;
    this.ivTop = ivTop;
    this.llSoldCount = llSoldCount;
    this.outerConstraint = outerConstraint;
    this.rowRecommendProductImage = rowRecommendProductImage;
    this.rowRecommendProductMainTitle = rowRecommendProductMainTitle;
    this.rowRecommendProductOriginalPrice = rowRecommendProductOriginalPrice;
    this.rowRecommendProductPrice = rowRecommendProductPrice;
    this.tvSoldCount = tvSoldCount;
  }

  /**
   * The subclass implements this; passing null clears the stored manager.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * Uses the library's default component; with attachToRoot true the row is added to root, and the
   * returned binding still wraps the row rather than root.
   */
  @NonNull
  public static RowRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component arrives as a plain Object and is forwarded unchanged to inflateInternal along
    // with the fixed layout id.
    return ViewDataBinding.<RowRecommendProductBinding>inflateInternal(inflater, R.layout.row_recommend_product, root, attachToRoot, component);
  }

  @NonNull
  public static RowRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflating with no parent means a parent's layout params are not applied until the caller adds
   * the root view somewhere.
   */
  @NonNull
  @Deprecated
  public static RowRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowRecommendProductBinding>inflateInternal(inflater, R.layout.row_recommend_product, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from row_recommend_product instead of inflating a new
   * one.
   */
  public static RowRecommendProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRecommendProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the subclass tied to R.layout.row_recommend_product
    // for this view.
    return (RowRecommendProductBinding)bind(component, view, R.layout.row_recommend_product);
  }
}
