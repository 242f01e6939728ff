/*
 * Gives typed access to the activity_kton_boarding layout, whose ConstraintLayout root holds a
 * skip button and a ViewPager2. inflate creates the tree and passes its root to bind. bind finds
 * both children by ID, first the button and then the pager. The resulting holder exposes them as
 * final fields next to getRoot.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fensavel.pinecone.R;

public final class ActivityKtonBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityKtonBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton skipButton, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.skipButton = skipButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtonBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtonBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the layout's root is what reaches bind; adding to parent happens
    // below, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_kton_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtonBoardingBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first missing child. Because id is assigned before each lookup,
    // a missing skipButton is reported even when viewPager is missing too.
    missingId: {
      id = R.id.skipButton;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, matching getRoot's return type.
      return new ActivityKtonBoardingBinding((ConstraintLayout) rootView, skipButton, viewPager);
    }
    // Only reached after a break, so the name always belongs to a required view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
