/*
 * Gives typed access to the views of the row_main_lightweight_recommend layout: an included title,
 * an included list, the title's RelativeLayout and the root ConstraintLayout. It also carries one
 * nullable Boolean layout variable. Subclasses store that variable through the abstract setter,
 * and the getter reads it back. Instances come from inflating the layout or binding an already
 * inflated view. The overloads without a component pass DataBindingUtil's default component along.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowMainLightweightRecommendBinding extends ViewDataBinding {
  /**
   * An included binding, so the list's own views are reached through it.
   */
  @NonNull
  public final RowXRvLayoutmanagerBinding lightweightRecommendList;

  @NonNull
  public final ConstraintLayout mainLightweightRecommendConstraint;

  /**
   * Also an included binding, for the row's title.
   */
  @NonNull
  public final RowXMainTitleBinding rowXMainTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  @Bindable
  protected Boolean mIsBuy123;

  /**
   * The four view fields are set here once and never reassigned.
   */
  protected RowMainLightweightRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RowXRvLayoutmanagerBinding lightweightRecommendList,
      ConstraintLayout mainLightweightRecommendConstraint, RowXMainTitleBinding rowXMainTitle,
      RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lightweightRecommendList = lightweightRecommendList;
    this.mainLightweightRecommendConstraint = mainLightweightRecommendConstraint;
    this.rowXMainTitle = rowXMainTitle;
    this.titleLayout = titleLayout;
  }

  /**
   * Implemented by the subclass, which decides how the value is stored.
   */
  public abstract void setIsBuy123(@Nullable Boolean isBuy123);

  @Nullable
  public Boolean getIsBuy123() {
    // Returns null until a value has been set, so unboxing it without a check can throw.
    return mIsBuy123;
  }

  @NonNull
  public static RowMainLightweightRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMainLightweightRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMainLightweightRecommendBinding>inflateInternal(inflater, R.layout.row_main_lightweight_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainLightweightRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMainLightweightRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment.
    return ViewDataBinding.<RowMainLightweightRecommendBinding>inflateInternal(inflater, R.layout.row_main_lightweight_recommend, null, false, component);
  }

  @NonNull
  public static RowMainLightweightRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMainLightweightRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from row_main_lightweight_recommend.
    return (RowMainLightweightRecommendBinding)bind(component, view, R.layout.row_main_lightweight_recommend);
  }
}
