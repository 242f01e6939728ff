/*
 * Binds the section_advert_special layout, a ConstraintLayout root holding a background image and
 * a RecyclerView, to typed fields. bind looks up both children and throws a NullPointerException
 * naming the first id it cannot find. The inflate overloads build the view tree and hand its root
 * to bind.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class SectionAdvertSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final RecyclerView recyclerView;

  private SectionAdvertSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImg, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionAdvertSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionAdvertSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the layout root itself, which is the view bind needs;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.section_advert_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionAdvertSpecialBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookup order matters only for the error: when both children are absent, the message names
      // bg_img.
      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      // This id comes from another package's R class, not com.fensavel.pinecone.R. The layout's list
      // must carry this exact id for the lookup to succeed.
      id = com.dradadex.projectx.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // after both lookups pass.
      return new SectionAdvertSpecialBinding((ConstraintLayout) rootView, bgImg, recyclerView);
    }
    // Example: a layout without bg_img leaves id at R.id.bg_img, so the message ends in id/bg_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
