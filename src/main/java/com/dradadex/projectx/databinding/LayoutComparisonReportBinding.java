/*
 * Declares the data-binding surface of the comparison report layout: eleven view references and
 * one bindable variable, a ProjectXInitializedManager. The class is abstract, and its variable
 * setter is implemented by a subclass that records the value and schedules a rebind. Every static
 * inflate and bind factory passes this layout's id to ViewDataBinding's inflateInternal or bind
 * helper. Overloads without a component argument use DataBindingUtil's default component, and each
 * result is cast to this type.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class LayoutComparisonReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView comparePriceCheckPriceTimeTxt;

  @NonNull
  public final RelativeLayout comparePriceCheckTimeLayout;

  @NonNull
  public final RelativeLayout comparePriceDepictionLayout;

  @NonNull
  public final ImageView comparePriceExclamationMarkImg;

  @NonNull
  public final TextView comparePriceFindCheapTxt;

  @NonNull
  public final LinearLayout comparePriceGraphLayout;

  @NonNull
  public final RelativeLayout comparePriceLayout;

  @NonNull
  public final LinearLayout comparisonHintLayout;

  @NonNull
  public final TextView comparisonResultPrice;

  @NonNull
  public final TextView comparisonResultPriceUnit;

  @NonNull
  public final TextView comparisonResultText;

  /**
   * Backing field for the bindable variable; it stays null until the subclass setter runs, and
   * getProjectXInitManager returns it unchanged.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitManager;

  /**
   * Called only from the subclass. The first three arguments go to ViewDataBinding, where
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected LayoutComparisonReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comparePriceCheckPriceTimeTxt, RelativeLayout comparePriceCheckTimeLayout,
      RelativeLayout comparePriceDepictionLayout, ImageView comparePriceExclamationMarkImg,
      TextView comparePriceFindCheapTxt, LinearLayout comparePriceGraphLayout,
      RelativeLayout comparePriceLayout, LinearLayout comparisonHintLayout,
      TextView comparisonResultPrice, TextView comparisonResultPriceUnit,
      TextView comparisonResultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comparePriceCheckPriceTimeTxt = comparePriceCheckPriceTimeTxt;
    this.comparePriceCheckTimeLayout = comparePriceCheckTimeLayout;
    this.comparePriceDepictionLayout = comparePriceDepictionLayout;
    this.comparePriceExclamationMarkImg = comparePriceExclamationMarkImg;
    this.comparePriceFindCheapTxt = comparePriceFindCheapTxt;
    this.comparePriceGraphLayout = comparePriceGraphLayout;
    this.comparePriceLayout = comparePriceLayout;
    this.comparisonHintLayout = comparisonHintLayout;
    this.comparisonResultPrice = comparisonResultPrice;
    this.comparisonResultPriceUnit = comparisonResultPriceUnit;
    this.comparisonResultText = comparisonResultText;
  }

  /**
   * Abstract here; the Impl stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setProjectXInitManager(@Nullable ProjectXInitializedManager ProjectXInitManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitManager() {
    return mProjectXInitManager;
  }

  @NonNull
  public static LayoutComparisonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutComparisonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns its binding; the type argument narrows that binding to this class.
    return ViewDataBinding.<LayoutComparisonReportBinding>inflateInternal(inflater, R.layout.layout_comparison_report, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutComparisonReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutComparisonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching.
    return ViewDataBinding.<LayoutComparisonReportBinding>inflateInternal(inflater, R.layout.layout_comparison_report, null, false, component);
  }

  @NonNull
  public static LayoutComparisonReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutComparisonReportBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind helper builds a binding for the view using this layout id; the
    // cast narrows the result, so the view must come from layout_comparison_report.
    return (LayoutComparisonReportBinding)bind(component, view, R.layout.layout_comparison_report);
  }
}
