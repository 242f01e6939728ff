/*
 * Gives typed, non-null access to seventeen views of the item_section_advert_box layout, whose
 * root must be a ConstraintLayout: four numbered sets of image, primary text, secondary text and
 * view_group view, plus one calendar icon. Both inflate overloads pass the inflated root to bind,
 * which searches the ids in a fixed order and throws a NullPointerException naming the first one
 * absent. Fields, constructor parameters and lookups follow one order, so adding or renaming a
 * view means changing all three together.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemSectionAdvertBoxBinding implements ViewBinding {
  /**
   * Private, returned by getRoot; its ConstraintLayout type matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The digit in each field name ties it to the matching boxLayout texts and view_group id; all
   * four image fields must be AppCompatImageView or a subclass.
   */
  @NonNull
  public final AppCompatImageView box1Img;

  @NonNull
  public final AppCompatImageView box2Img;

  @NonNull
  public final AppCompatImageView box3Img;

  @NonNull
  public final AppCompatImageView box4Img;

  /**
   * Each numbered set has a primary and a secondary TextView; bind requires both, so a set cannot
   * omit either.
   */
  @NonNull
  public final TextView boxLayout1PrimaryText;

  @NonNull
  public final TextView boxLayout1SecondaryText;

  @NonNull
  public final TextView boxLayout2PrimaryText;

  @NonNull
  public final TextView boxLayout2SecondaryText;

  @NonNull
  public final TextView boxLayout3PrimaryText;

  @NonNull
  public final TextView boxLayout3SecondaryText;

  @NonNull
  public final TextView boxLayout4PrimaryText;

  @NonNull
  public final TextView boxLayout4SecondaryText;

  /**
   * Declared as plain ImageView, so any ImageView subclass in the layout is accepted here.
   */
  @NonNull
  public final ImageView calendarIcon;

  /**
   * Typed as plain View, so callers get only View methods without a cast; any view class under
   * this id is accepted.
   */
  @NonNull
  public final View viewGroup1;

  @NonNull
  public final View viewGroup2;

  @NonNull
  public final View viewGroup3;

  @NonNull
  public final View viewGroup4;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private ItemSectionAdvertBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView box1Img, @NonNull AppCompatImageView box2Img,
      @NonNull AppCompatImageView box3Img, @NonNull AppCompatImageView box4Img,
      @NonNull TextView boxLayout1PrimaryText, @NonNull TextView boxLayout1SecondaryText,
      @NonNull TextView boxLayout2PrimaryText, @NonNull TextView boxLayout2SecondaryText,
      @NonNull TextView boxLayout3PrimaryText, @NonNull TextView boxLayout3SecondaryText,
      @NonNull TextView boxLayout4PrimaryText, @NonNull TextView boxLayout4SecondaryText,
      @NonNull ImageView calendarIcon, @NonNull View viewGroup1, @NonNull View viewGroup2,
      @NonNull View viewGroup3, @NonNull View viewGroup4) {
    this.rootView = rootView;
    this.box1Img = box1Img;
    this.box2Img = box2Img;
    this.box3Img = box3Img;
    this.box4Img = box4Img;
    this.boxLayout1PrimaryText = boxLayout1PrimaryText;
    this.boxLayout1SecondaryText = boxLayout1SecondaryText;
    this.boxLayout2PrimaryText = boxLayout2PrimaryText;
    this.boxLayout2SecondaryText = boxLayout2SecondaryText;
    this.boxLayout3PrimaryText = boxLayout3PrimaryText;
    this.boxLayout3SecondaryText = boxLayout3SecondaryText;
    this.boxLayout4PrimaryText = boxLayout4PrimaryText;
    this.boxLayout4SecondaryText = boxLayout4SecondaryText;
    this.calendarIcon = calendarIcon;
    this.viewGroup1 = viewGroup1;
    this.viewGroup2 = viewGroup2;
    this.viewGroup3 = viewGroup3;
    this.viewGroup4 = viewGroup4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionAdvertBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, as parent.addView is called on it.
   */
  @NonNull
  public static ItemSectionAdvertBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the inflated ConstraintLayout rather than the parent, which
    // bind needs to search and cast.
    View root = inflater.inflate(R.layout.item_section_advert_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionAdvertBoxBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it names the view that was missing.
    int id;
    // Every missing view breaks to the throw after the block; the String declared there may share
    // the label's name because labels have their own namespace.
    missingId: {
      id = R.id.box1Img;
      // Null when no view with this id exists under rootView; a view whose class does not fit the
      // declared type fails with a ClassCastException instead.
      AppCompatImageView box1Img = ViewBindings.findChildViewById(rootView, id);
      if (box1Img == null) {
        break missingId;
      }

      id = R.id.box2Img;
      // Lookups stop at the first gap: if box2Img and view_group4 were both absent, the block
      // exits here and only box2Img is reported.
      AppCompatImageView box2Img = ViewBindings.findChildViewById(rootView, id);
      if (box2Img == null) {
        break missingId;
      }

      id = R.id.box3Img;
      AppCompatImageView box3Img = ViewBindings.findChildViewById(rootView, id);
      if (box3Img == null) {
        break missingId;
      }

      id = R.id.box4Img;
      AppCompatImageView box4Img = ViewBindings.findChildViewById(rootView, id);
      if (box4Img == null) {
        break missingId;
      }

      id = R.id.boxLayout1PrimaryText;
      TextView boxLayout1PrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout1PrimaryText == null) {
        break missingId;
      }

      id = R.id.boxLayout1SecondaryText;
      TextView boxLayout1SecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout1SecondaryText == null) {
        break missingId;
      }

      id = R.id.boxLayout2PrimaryText;
      TextView boxLayout2PrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout2PrimaryText == null) {
        break missingId;
      }

      id = R.id.boxLayout2SecondaryText;
      TextView boxLayout2SecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout2SecondaryText == null) {
        break missingId;
      }

      id = R.id.boxLayout3PrimaryText;
      TextView boxLayout3PrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout3PrimaryText == null) {
        break missingId;
      }

      id = R.id.boxLayout3SecondaryText;
      TextView boxLayout3SecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout3SecondaryText == null) {
        break missingId;
      }

      id = R.id.boxLayout4PrimaryText;
      TextView boxLayout4PrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout4PrimaryText == null) {
        break missingId;
      }

      id = R.id.boxLayout4SecondaryText;
      TextView boxLayout4SecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout4SecondaryText == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      // The resource id is view_group1 while the field is viewGroup1, so an error for this view
      // shows the underscored name.
      id = R.id.view_group1;
      View viewGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup1 == null) {
        break missingId;
      }

      id = R.id.view_group2;
      View viewGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup2 == null) {
        break missingId;
      }

      id = R.id.view_group3;
      View viewGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup3 == null) {
        break missingId;
      }

      id = R.id.view_group4;
      View viewGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup4 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast after all seventeen lookups
      // succeed.
      return new ItemSectionAdvertBoxBinding((ConstraintLayout) rootView, box1Img, box2Img, box3Img,
          box4Img, boxLayout1PrimaryText, boxLayout1SecondaryText, boxLayout2PrimaryText,
          boxLayout2SecondaryText, boxLayout3PrimaryText, boxLayout3SecondaryText,
          boxLayout4PrimaryText, boxLayout4SecondaryText, calendarIcon, viewGroup1, viewGroup2,
          viewGroup3, viewGroup4);
    }
    // Converts the integer id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always surfaces as this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
