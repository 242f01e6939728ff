/*
 * Exposes the views of row_recy_recommend_product as final fields, among them a RecyclerView, a
 * LinearLayout and several TextView and View instances, along with one bindable
 * ProjectXInitializedManager value. Each inflate and bind overload ends in the data binding
 * library with R.layout.row_recy_recommend_product. The library constructs the concrete subclass
 * and hands it the located views through the protected constructor. The manager is written through
 * the abstract setter and read through the getter, and nothing in this class connects it to the
 * views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

/**
 * Abstract so that callers receive, through inflate or bind, the subclass that locates the views
 * and fills these fields.
 */
public abstract class RowRecyRecommendProductBinding extends ViewDataBinding {
  @NonNull
  public final View blockQuote;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView rowRecommendProductSectionMainTitle;

  @NonNull
  public final RecyclerView rowRecommendProductSectionRecyclerview;

  @NonNull
  public final ConstraintLayout rowRecyRecommendProductConstrains;

  @NonNull
  public final LinearLayout seeMoreLinearSection;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View view12;

  /**
   * Null until the setter is first called; the getter below returns this field unchanged.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * Each view argument is stored once in its final field; _localFieldCount sets how many
   * observable fields the base class can watch.
   */
  protected RowRecyRecommendProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blockQuote, ImageView imageView6,
      TextView rowRecommendProductSectionMainTitle,
      RecyclerView rowRecommendProductSectionRecyclerview,
      ConstraintLayout rowRecyRecommendProductConstrains, LinearLayout seeMoreLinearSection,
      TextView textView5, View view12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockQuote = blockQuote;
    this.imageView6 = imageView6;
    this.rowRecommendProductSectionMainTitle = rowRecommendProductSectionMainTitle;
    this.rowRecommendProductSectionRecyclerview = rowRecommendProductSectionRecyclerview;
    this.rowRecyRecommendProductConstrains = rowRecyRecommendProductConstrains;
    this.seeMoreLinearSection = seeMoreLinearSection;
    this.textView5 = textView5;
    this.view12 = view12;
  }

  /**
   * The subclass implements this; null is accepted and stored as is.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * With attachToRoot true the row is added to root, but the returned binding still wraps the row
   * itself; the default component is supplied here.
   */
  @NonNull
  public static RowRecyRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRecyRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded as a plain Object, and the layout id decides which layout is
    // inflated and which subclass is built.
    return ViewDataBinding.<RowRecyRecommendProductBinding>inflateInternal(inflater, R.layout.row_recy_recommend_product, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add getRoot() to a
   * container.
   */
  @NonNull
  public static RowRecyRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRecyRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here means no parent layout params are applied to the inflated root.
    return ViewDataBinding.<RowRecyRecommendProductBinding>inflateInternal(inflater, R.layout.row_recy_recommend_product, null, false, component);
  }

  /**
   * Binds an existing view from row_recy_recommend_product instead of inflating a new one.
   */
  public static RowRecyRecommendProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRecyRecommendProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library mapping R.layout.row_recy_recommend_product to this
    // binding's subclass.
    return (RowRecyRecommendProductBinding)bind(component, view, R.layout.row_recy_recommend_product);
  }
}
