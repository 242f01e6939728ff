/*
 * Provides a binding for the row_item_bottomsheet_shippinganddistribution_distribution layout that
 * exposes its description text view. Callers obtain it through inflate, which creates the views,
 * or through bind, which attaches to a view created earlier. Both routes end in ViewDataBinding
 * with the same layout id. Overloads lacking a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowItemBottomsheetShippinganddistributionDistributionBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTxt;

  /**
   * Only subclasses construct this class. The base class receives the root and component, and
   * descriptionTxt holds the one child reference declared here.
   */
  protected RowItemBottomsheetShippinganddistributionDistributionBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView descriptionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTxt = descriptionTxt;
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionDistributionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetShippinganddistributionDistributionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the row is added to root right away. When it is false, the
    // caller adds the returned binding's root later.
    return ViewDataBinding.<RowItemBottomsheetShippinganddistributionDistributionBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_shippinganddistribution_distribution, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionDistributionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetShippinganddistributionDistributionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater builds no layout parameters for the row's root, so the
    // container it is later added to decides them.
    return ViewDataBinding.<RowItemBottomsheetShippinganddistributionDistributionBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_shippinganddistribution_distribution, null, false, component);
  }

  public static RowItemBottomsheetShippinganddistributionDistributionBinding bind(
      @NonNull View view) {
    // Same as the deprecated bind below called with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBottomsheetShippinganddistributionDistributionBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The view must come from the distribution layout named here, or the cast to this type does
    // not hold.
    return (RowItemBottomsheetShippinganddistributionDistributionBinding)bind(component, view, R.layout.row_item_bottomsheet_shippinganddistribution_distribution);
  }
}
