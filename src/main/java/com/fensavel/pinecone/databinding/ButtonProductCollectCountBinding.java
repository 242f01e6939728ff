/*
 * Binds the button_product_collect_count layout, a LinearLayout root holding a checkbox and a
 * count TextView. inflate hands the root to bind, which finds collectBtn and then collectCount by
 * id and stores the root itself as collectLayout, so getRoot and collectLayout return the same
 * view. A missing child stops the lookups with a NullPointerException naming that child's id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ButtonProductCollectCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox collectBtn;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final LinearLayout collectLayout;

  /**
   * Only called by bind, once both children have been found.
   */
  private ButtonProductCollectCountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox collectBtn, @NonNull TextView collectCount,
      @NonNull LinearLayout collectLayout) {
    this.rootView = rootView;
    this.collectBtn = collectBtn;
    this.collectCount = collectCount;
    this.collectLayout = collectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonProductCollectCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonProductCollectCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not parent, is returned and bound; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.button_product_collect_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonProductCollectCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both children are absent only collectBtn is reported, because the block is left at the
    // first failed lookup and collectCount is never searched.
    missingId: {
      id = R.id.collectBtn;
      AppCompatCheckBox collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.collectCount;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      // Not a lookup: the root doubles as collectLayout, and this cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout collectLayout = (LinearLayout) rootView;

      return new ButtonProductCollectCountBinding((LinearLayout) rootView, collectBtn, collectCount,
          collectLayout);
    }
    // Converts the failing id to its resource name; when only collectCount is missing, the message
    // ends with id/collectCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
