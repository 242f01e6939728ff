/*
 * Gives typed access to every view with an id in the fragment_order_review_dialog layout, so
 * callers read fields instead of calling findViewById. Either inflate overload creates the layout
 * and passes its root to bind. bind looks up each required view once, in a fixed order, and hands
 * all of them to the private constructor. A caller with an already inflated root can call bind
 * directly. Because bind either returns a complete binding or throws, no field is ever left null.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fensavel.pinecone.R;

public final class FragmentOrderReviewDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cancelBtn;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final EditText inputLarge;

  @NonNull
  public final EditText inputSmall;

  @NonNull
  public final AppCompatImageView leftBtn;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final AppCompatImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final MaterialCardView reviewSection;

  @NonNull
  public final TextView reviewSubtitle;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final MaterialButton sendAndKeepReview;

  @NonNull
  public final TextView uploadHint;

  @NonNull
  public final MaterialButton uploadLater;

  @NonNull
  public final MaterialButton uploadPhoto;

  @NonNull
  public final MaterialCardView uploadPhotoSection;

  @NonNull
  public final TextView uploadSubtitle;

  @NonNull
  public final TextView uploadTitle;

  /**
   * Private so that bind is the only way to build an instance; it stores the references it is
   * given and checks nothing itself.
   */
  private FragmentOrderReviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cancelBtn, @NonNull AppCompatImageView icon,
      @NonNull EditText inputLarge, @NonNull EditText inputSmall,
      @NonNull AppCompatImageView leftBtn, @NonNull TextView merchantName,
      @NonNull AppCompatImageView productImg, @NonNull TextView productName,
      @NonNull AppCompatRatingBar ratingBar, @NonNull MaterialCardView reviewSection,
      @NonNull TextView reviewSubtitle, @NonNull TextView reviewTitle, @NonNull TextView seeAll,
      @NonNull MaterialButton send, @NonNull MaterialButton sendAndKeepReview,
      @NonNull TextView uploadHint, @NonNull MaterialButton uploadLater,
      @NonNull MaterialButton uploadPhoto, @NonNull MaterialCardView uploadPhotoSection,
      @NonNull TextView uploadSubtitle, @NonNull TextView uploadTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.icon = icon;
    this.inputLarge = inputLarge;
    this.inputSmall = inputSmall;
    this.leftBtn = leftBtn;
    this.merchantName = merchantName;
    this.productImg = productImg;
    this.productName = productName;
    this.ratingBar = ratingBar;
    this.reviewSection = reviewSection;
    this.reviewSubtitle = reviewSubtitle;
    this.reviewTitle = reviewTitle;
    this.seeAll = seeAll;
    this.send = send;
    this.sendAndKeepReview = sendAndKeepReview;
    this.uploadHint = uploadHint;
    this.uploadLater = uploadLater;
    this.uploadPhoto = uploadPhoto;
    this.uploadPhotoSection = uploadPhotoSection;
    this.uploadSubtitle = uploadSubtitle;
    this.uploadTitle = uploadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, so a layout whose root is not a ConstraintLayout
    // fails in bind, never here.
    return rootView;
  }

  @NonNull
  public static FragmentOrderReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached; the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false here and attaching is done separately below, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_order_review_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; the one-argument overload passes null
      // with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderReviewDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the failing id; the label and the string below share a name, which Java allows.
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the first is
      // reported, for example cancel_btn ahead of icon.
      id = R.id.cancel_btn;
      // findChildViewById searches the root's descendants, not the root itself, and casts the
      // result to the declared type, so a view with this id but another class throws
      // ClassCastException instead of yielding null.
      AppCompatImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.input_large;
      EditText inputLarge = ViewBindings.findChildViewById(rootView, id);
      if (inputLarge == null) {
        break missingId;
      }

      id = R.id.input_small;
      EditText inputSmall = ViewBindings.findChildViewById(rootView, id);
      if (inputSmall == null) {
        break missingId;
      }

      id = R.id.left_btn;
      AppCompatImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.merchant_name;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.product_img;
      AppCompatImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Card containers are found by id just like the views inside them, because the search covers
      // every descendant of the root.
      id = R.id.review_section;
      MaterialCardView reviewSection = ViewBindings.findChildViewById(rootView, id);
      if (reviewSection == null) {
        break missingId;
      }

      id = R.id.review_subtitle;
      TextView reviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewSubtitle == null) {
        break missingId;
      }

      id = R.id.review_title;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.send_and_keep_review;
      MaterialButton sendAndKeepReview = ViewBindings.findChildViewById(rootView, id);
      if (sendAndKeepReview == null) {
        break missingId;
      }

      id = R.id.upload_hint;
      TextView uploadHint = ViewBindings.findChildViewById(rootView, id);
      if (uploadHint == null) {
        break missingId;
      }

      id = R.id.upload_later;
      MaterialButton uploadLater = ViewBindings.findChildViewById(rootView, id);
      if (uploadLater == null) {
        break missingId;
      }

      id = R.id.upload_photo;
      MaterialButton uploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhoto == null) {
        break missingId;
      }

      id = R.id.upload_photo_section;
      MaterialCardView uploadPhotoSection = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoSection == null) {
        break missingId;
      }

      id = R.id.upload_subtitle;
      TextView uploadSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadSubtitle == null) {
        break missingId;
      }

      id = R.id.upload_title;
      TextView uploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; a root that is not a ConstraintLayout
      // still fails at this cast.
      return new FragmentOrderReviewDialogBinding((ConstraintLayout) rootView, cancelBtn, icon,
          inputLarge, inputSmall, leftBtn, merchantName, productImg, productName, ratingBar,
          reviewSection, reviewSubtitle, reviewTitle, seeAll, send, sendAndKeepReview, uploadHint,
          uploadLater, uploadPhoto, uploadPhotoSection, uploadSubtitle, uploadTitle);
    }
    // getResourceName turns the failing id into a full name of the form package:id/entry, for
    // example ending in id/upload_title when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException to match the @NonNull contract of every field; no binding
    // can be built from a layout lacking any of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
