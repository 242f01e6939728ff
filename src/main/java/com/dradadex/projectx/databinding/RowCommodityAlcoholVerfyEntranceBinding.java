/*
 * Binds the alcohol verification entrance row: a ConstraintLayout root with a description text and
 * an entrance text. inflate creates the row_commodity_alcohol_verfy_entrance layout and hands its
 * root to bind. bind resolves both children by id in a fixed order. It either returns a binding
 * holding them or throws NullPointerException naming the first id not found.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowCommodityAlcoholVerfyEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alcoholVerifyDes;

  @NonNull
  public final TextView alcoholVerifyEntrance;

  private RowCommodityAlcoholVerfyEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alcoholVerifyDes, @NonNull TextView alcoholVerifyEntrance) {
    this.rootView = rootView;
    this.alcoholVerifyDes = alcoholVerifyDes;
    this.alcoholVerifyEntrance = alcoholVerifyEntrance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommodityAlcoholVerfyEntranceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommodityAlcoholVerfyEntranceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation rather than by the inflater. A true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.row_commodity_alcohol_verfy_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommodityAlcoholVerfyEntranceBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one that is missing.
    int id;
    missingId: {
      // alcohol_verify_des is checked first, so when both children are missing the error names it.
      id = R.id.alcohol_verify_des;
      TextView alcoholVerifyDes = ViewBindings.findChildViewById(rootView, id);
      if (alcoholVerifyDes == null) {
        break missingId;
      }

      id = R.id.alcohol_verify_entrance;
      TextView alcoholVerifyEntrance = ViewBindings.findChildViewById(rootView, id);
      if (alcoholVerifyEntrance == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new RowCommodityAlcoholVerfyEntranceBinding((ConstraintLayout) rootView,
          alcoholVerifyDes, alcoholVerifyEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
