/*
 * Binds the volume selection layout to typed fields. It has a header with close button, product
 * icon and name, a RecyclerView, a selected-list text and an included bottom bar. inflate inflates
 * the layout and passes the root to bind. bind checks each required view in order and wraps the
 * bottom bar in its own binding. The constructor is called only when every lookup succeeded. The
 * first missing view ends binding with a NullPointerException naming its id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class FragmentSelectVolumesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included bottom bar's binding object rather than its view, so the bar's own controls
   * are reached through this field's members.
   */
  @NonNull
  public final BottomBarSelectVolumesBinding bottom;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AppCompatImageView productIcon;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectedList;

  /**
   * Private, so instances come only from bind, once every view and the bottom bar's binding exist.
   */
  private FragmentSelectVolumesBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBarSelectVolumesBinding bottom, @NonNull ImageButton closeBtn,
      @NonNull RelativeLayout header, @NonNull AppCompatImageView productIcon,
      @NonNull TextView productName, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectedList) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.closeBtn = closeBtn;
    this.header = header;
    this.productIcon = productIcon;
    this.productName = productName;
    this.recyclerView = recyclerView;
    this.selectedList = selectedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectVolumesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to apply to, and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectVolumesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params suit it, but attaching waits until inflation returns
    // and attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_volumes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectVolumesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    // id is set before every lookup so that, after a break, it still holds the one that failed.
    missingId: {
      id = R.id.bottom;
      // The bottom bar is looked up first and only as a plain View. Its inner views are left to
      // the binding built on the next step.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // This nested binding is built before the remaining lookups. If a later view such as
      // closeBtn is missing, the nested binding is discarded along with everything else.
      BottomBarSelectVolumesBinding binding_bottom = BottomBarSelectVolumesBinding.bind(bottom);

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.productIcon;
      AppCompatImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectedList;
      TextView selectedList = ViewBindings.findChildViewById(rootView, id);
      if (selectedList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even when every child was found.
      return new FragmentSelectVolumesBinding((LinearLayout) rootView, binding_bottom, closeBtn,
          header, productIcon, productName, recyclerView, selectedList);
    }
    // getResourceName gives the full package:type/entry name, so a missing selectedList would be
    // reported as com.fensavel.pinecone:id/selectedList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
