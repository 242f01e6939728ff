/*
 * Binds the user-address-list screen layout to typed view references: the text, container, group,
 * image, button, list and title views, plus a nested binding for the included last-used-address
 * row. It also holds one bindable variable, a ProjectXInitializedManager, which callers set
 * through the abstract setter and read back through the getter. A concrete subclass locates the
 * views and passes them to the protected constructor. Every static inflate and bind factory ends
 * in the library's inflateInternal or bind call with R.layout.fragment_user_address_list, using
 * DataBindingUtil's default component when the caller supplies none.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class FragmentUserAddressListBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkoutCvsCodText;

  @NonNull
  public final ConstraintLayout clAddressInfo;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final Group groupLastAddress;

  @NonNull
  public final ImageView ivAddAddress;

  /**
   * A binding object rather than a view, so the row's own widgets are reached through its fields
   * instead of being listed here.
   */
  @NonNull
  public final RowAddressOptionBinding lastUseAddress;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final RelativeLayout rlAddressAddBtn;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final AppCompatTextView tvAddressListTitle;

  @NonNull
  public final AppCompatTextView tvBuyerNote;

  @NonNull
  public final AppCompatTextView tvLastAddressTitle;

  /**
   * Written only by the subclass's setter and returned unchanged by the getter, so it is null
   * until a caller sets it.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * The views arrive already located by the subclass, and each is stored once in a final field, so
   * the references stay fixed for the life of the binding; _localFieldCount tells the base class
   * how many observable fields the subclass will track.
   */
  protected FragmentUserAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkoutCvsCodText, ConstraintLayout clAddressInfo, ConstraintLayout clConfirm,
      Group groupLastAddress, ImageView ivAddAddress, RowAddressOptionBinding lastUseAddress,
      AppCompatButton okBtn, RelativeLayout rlAddressAddBtn, RecyclerView rvAddress,
      AppCompatTextView tvAddressListTitle, AppCompatTextView tvBuyerNote,
      AppCompatTextView tvLastAddressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutCvsCodText = checkoutCvsCodText;
    this.clAddressInfo = clAddressInfo;
    this.clConfirm = clConfirm;
    this.groupLastAddress = groupLastAddress;
    this.ivAddAddress = ivAddAddress;
    this.lastUseAddress = lastUseAddress;
    this.okBtn = okBtn;
    this.rlAddressAddBtn = rlAddressAddBtn;
    this.rvAddress = rvAddress;
    this.tvAddressListTitle = tvAddressListTitle;
    this.tvBuyerNote = tvBuyerNote;
    this.tvLastAddressTitle = tvLastAddressTitle;
  }

  public abstract void setProjectXInitializedManager(@Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * The parent is used to create layout params for the inflated root; when attachToRoot is true
   * the root is also added to it.
   */
  @NonNull
  public static FragmentUserAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Callers should pass in an instance of DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentUserAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserAddressListBinding>inflateInternal(inflater, R.layout.fragment_user_address_list, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false to the component overload, so the returned root has no parent
   * and the caller must add it to a container.
   */
  @NonNull
  public static FragmentUserAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Callers should pass in an instance of DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentUserAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserAddressListBinding>inflateInternal(inflater, R.layout.fragment_user_address_list, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_user_address_list layout, because
   * the lookup is keyed by that layout id.
   */
  public static FragmentUserAddressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Callers should pass in an instance of DataBindingComponent.
   */
  @Deprecated
  public static FragmentUserAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being this class or one of its
    // subclasses.
    return (FragmentUserAddressListBinding)bind(component, view, R.layout.fragment_user_address_list);
  }
}
