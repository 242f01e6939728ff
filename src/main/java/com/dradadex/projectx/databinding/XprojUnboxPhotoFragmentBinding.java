/*
 * Declares the data-binding type for the unbox photo gallery layout. It exposes sixteen views as
 * final fields, which are set once by a subclass through the protected constructor. The static
 * inflate and bind methods all funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.xproj_unbox_photo_fragment, and the library uses that layout id to build the
 * matching binding. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take one.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.ExpandableLayoutXProj;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class XprojUnboxPhotoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomOverlayImageFrameLayout;

  @NonNull
  public final ConstraintLayout gallery;

  @NonNull
  public final ImageView galleryArrowImageView;

  @NonNull
  public final ExpandableLayoutXProj galleryBottomExpandLayout;

  @NonNull
  public final ConstraintLayout galleryBottomReviewPanel;

  @NonNull
  public final ImageButton galleryCancelButton;

  @NonNull
  public final TextView galleryDateTextView;

  @NonNull
  public final ViewPager2 galleryImagesViewPager2;

  @NonNull
  public final TextView galleryIndexTextView;

  @NonNull
  public final MaterialButton galleryLikeButton;

  @NonNull
  public final MaterialRatingBar galleryRatingBar;

  @NonNull
  public final TextView galleryReviewContentTextView;

  @NonNull
  public final ImageView galleryUserAvatarImageView;

  @NonNull
  public final TextView galleryUserNameTextView;

  @NonNull
  public final ConstraintLayout handleLayout;

  @NonNull
  public final ConstraintLayout headerBar;

  /**
   * A subclass must pass the views in exactly this parameter order. _localFieldCount goes to
   * ViewDataBinding as the number of observed local fields.
   */
  protected XprojUnboxPhotoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomOverlayImageFrameLayout, ConstraintLayout gallery,
      ImageView galleryArrowImageView, ExpandableLayoutXProj galleryBottomExpandLayout,
      ConstraintLayout galleryBottomReviewPanel, ImageButton galleryCancelButton,
      TextView galleryDateTextView, ViewPager2 galleryImagesViewPager2, TextView galleryIndexTextView,
      MaterialButton galleryLikeButton, MaterialRatingBar galleryRatingBar,
      TextView galleryReviewContentTextView, ImageView galleryUserAvatarImageView,
      TextView galleryUserNameTextView, ConstraintLayout handleLayout, ConstraintLayout headerBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomOverlayImageFrameLayout = bottomOverlayImageFrameLayout;
    this.gallery = gallery;
    this.galleryArrowImageView = galleryArrowImageView;
    this.galleryBottomExpandLayout = galleryBottomExpandLayout;
    this.galleryBottomReviewPanel = galleryBottomReviewPanel;
    this.galleryCancelButton = galleryCancelButton;
    this.galleryDateTextView = galleryDateTextView;
    this.galleryImagesViewPager2 = galleryImagesViewPager2;
    this.galleryIndexTextView = galleryIndexTextView;
    this.galleryLikeButton = galleryLikeButton;
    this.galleryRatingBar = galleryRatingBar;
    this.galleryReviewContentTextView = galleryReviewContentTextView;
    this.galleryUserAvatarImageView = galleryUserAvatarImageView;
    this.galleryUserNameTextView = galleryUserNameTextView;
    this.handleLayout = handleLayout;
    this.headerBar = headerBar;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent, which returns whatever component was last registered
   * as the default, or null.
   */
  @NonNull
  public static XprojUnboxPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static XprojUnboxPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the gallery layout into root, attaching it only when attachToRoot is true, and
    // returns the binding the library creates for that layout id.
    return ViewDataBinding.<XprojUnboxPhotoFragmentBinding>inflateInternal(inflater, R.layout.xproj_unbox_photo_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static XprojUnboxPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static XprojUnboxPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching here, so the caller must add the root view itself.
    return ViewDataBinding.<XprojUnboxPhotoFragmentBinding>inflateInternal(inflater, R.layout.xproj_unbox_photo_fragment, null, false, component);
  }

  @NonNull
  public static XprojUnboxPhotoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static XprojUnboxPhotoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only when that view came from
    // xproj_unbox_photo_fragment.
    return (XprojUnboxPhotoFragmentBinding)bind(component, view, R.layout.xproj_unbox_photo_fragment);
  }
}
