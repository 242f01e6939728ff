/*
 * Declares the typed handle for the fragment_x_user_dashboard layout. Fourteen public final fields
 * hold the dashboard's views, including the nested top-bar binding, and one bindable
 * ProjectXInitializedManager variable drives what the layout shows. The static inflate and bind
 * overloads are the entry points. Each fills in the default binding component where none is given
 * and resolves R.layout.fragment_x_user_dashboard through ViewDataBinding, which supplies the
 * located views to the protected constructor. The variable is written through the abstract setter,
 * which the concrete subclass implements to schedule a rebind, and is read back through the
 * getter.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.user_dashboard.TaskProgressView;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.EventFloatingLayout;
import com.dradadex.projectx.widget.OverlayBackgroundImageView;
import com.dradadex.projectx.widget.XMainPageRecyclerView;
import com.simform.refresh.SSPullToRefreshLayout;

public abstract class FragmentXUserDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout floatingTaskContent;

  @NonNull
  public final RelativeLayout floatingTaskLayout;

  @NonNull
  public final TextView goBtn;

  @NonNull
  public final ImageView hunggiOrAsongTaskIcon;

  /**
   * This is the binding of the included top-bar layout, not a plain view. The concrete subclass
   * forwards invalidation, the lifecycle owner and the isFromBuy123 flag to it.
   */
  @NonNull
  public final RowXUserDashboardTopBarBinding rowXUserDashboardTopBar;

  @NonNull
  public final SSPullToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView taskCompleteIcon;

  @NonNull
  public final TextView taskProgressCount;

  @NonNull
  public final TextView taskProgressTitle;

  @NonNull
  public final RelativeLayout taskProgressTitleLayout;

  @NonNull
  public final TaskProgressView taskProgressView;

  @NonNull
  public final EventFloatingLayout topFloatingLayout;

  @NonNull
  public final XMainPageRecyclerView xDashboardRv;

  @NonNull
  public final OverlayBackgroundImageView xProjMainBackgroundImageView;

  /**
   * Holds the last value passed to setProjectXInitializedManager. It stays null until a manager is
   * set, and the subclass reads it when bindings execute.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * Only stores the views it is handed. _localFieldCount tells the base class how many observed
   * fields the subclass tracks; the subclass passes 1, for the top-bar binding.
   */
  protected FragmentXUserDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout floatingTaskContent, RelativeLayout floatingTaskLayout, TextView goBtn,
      ImageView hunggiOrAsongTaskIcon, RowXUserDashboardTopBarBinding rowXUserDashboardTopBar,
      SSPullToRefreshLayout swipeRefreshLayout, ImageView taskCompleteIcon,
      TextView taskProgressCount, TextView taskProgressTitle, RelativeLayout taskProgressTitleLayout,
      TaskProgressView taskProgressView, EventFloatingLayout topFloatingLayout,
      XMainPageRecyclerView xDashboardRv, OverlayBackgroundImageView xProjMainBackgroundImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingTaskContent = floatingTaskContent;
    this.floatingTaskLayout = floatingTaskLayout;
    this.goBtn = goBtn;
    this.hunggiOrAsongTaskIcon = hunggiOrAsongTaskIcon;
    this.rowXUserDashboardTopBar = rowXUserDashboardTopBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.taskCompleteIcon = taskCompleteIcon;
    this.taskProgressCount = taskProgressCount;
    this.taskProgressTitle = taskProgressTitle;
    this.taskProgressTitleLayout = taskProgressTitleLayout;
    this.taskProgressView = taskProgressView;
    this.topFloatingLayout = topFloatingLayout;
    this.xDashboardRv = xDashboardRv;
    this.xProjMainBackgroundImageView = xProjMainBackgroundImageView;
  }

  /**
   * The subclass implements this by storing the manager, marking it dirty and requesting a rebind.
   * The views therefore change on the next binding pass, not during this call.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  /**
   * Returns the manager exactly as last set, which is null before any call or after null was
   * passed.
   */
  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * Uses the library's default binding component and passes root and attachToRoot through
   * unchanged.
   */
  @NonNull
  public static FragmentXUserDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXUserDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentXUserDashboardBinding>inflateInternal(inflater, R.layout.fragment_x_user_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentXUserDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXUserDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentXUserDashboardBinding>inflateInternal(inflater, R.layout.fragment_x_user_dashboard, null, false, component);
  }

  /**
   * Wraps a view that was already inflated. The cast in the two-argument overload requires that
   * the view came from fragment_x_user_dashboard.
   */
  public static FragmentXUserDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXUserDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentXUserDashboardBinding)bind(component, view, R.layout.fragment_x_user_dashboard);
  }
}
