/*
 * Holds direct references to the four text views of the bottom_bar_select_volumes layout under a
 * RelativeLayout root, so callers read them as fields instead of searching by ID. Both inflate
 * overloads end in bind. bind looks each view up in a fixed order and either builds the binding or
 * throws, naming the first absent ID. getRoot returns the root for adding to a hierarchy.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class BottomBarSelectVolumesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView currentCount;

  @NonNull
  public final TextView splash;

  @NonNull
  public final TextView totalCount;

  private BottomBarSelectVolumesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonNext, @NonNull TextView currentCount, @NonNull TextView splash,
      @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.currentCount = currentCount;
    this.splash = splash;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarSelectVolumesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarSelectVolumesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // params, and the returned view is the layout's own root, not the parent; addView then
    // attaches it explicitly. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_bar_select_volumes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarSelectVolumesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. id always holds the ID last searched for,
      // so a break leaves it at the failing one.
      id = R.id.button_next;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.current_count;
      TextView currentCount = ViewBindings.findChildViewById(rootView, id);
      if (currentCount == null) {
        break missingId;
      }

      id = R.id.splash;
      TextView splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so every public field is non-null. The cast
      // requires the layout's top element to be a RelativeLayout; any other root class throws
      // ClassCastException.
      return new BottomBarSelectVolumesBinding((RelativeLayout) rootView, buttonNext, currentCount,
          splash, totalCount);
    }
    // Turns the numeric ID into its full resource name in the form package:id/splash, so the
    // exception names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
