/*
 * Provides data binding for the gallery fragment layout, holding its header, pager and thumbnail
 * views as final fields. It declares no bindable variables, so the class stores nothing beyond
 * these view references. The static inflate and bind methods create a binding for the layout or
 * attach one to an existing view; the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dradadex.projectx.R;

/**
 * Abstract: a subclass supplies the binding passes; this class only stores the views.
 */
public abstract class XprojGalleryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout gallery;

  @NonNull
  public final RecyclerView galleryBottomImagesRv;

  @NonNull
  public final ImageButton galleryCancelButton;

  @NonNull
  public final TextView galleryImageDescTextView;

  @NonNull
  public final ViewPager2 galleryImagesViewPager2;

  @NonNull
  public final TextView galleryIndexTextView;

  @NonNull
  public final ConstraintLayout headerBar;

  protected XprojGalleryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout gallery, RecyclerView galleryBottomImagesRv,
      ImageButton galleryCancelButton, TextView galleryImageDescTextView,
      ViewPager2 galleryImagesViewPager2, TextView galleryIndexTextView,
      ConstraintLayout headerBar) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.gallery = gallery;
    this.galleryBottomImagesRv = galleryBottomImagesRv;
    this.galleryCancelButton = galleryCancelButton;
    this.galleryImageDescTextView = galleryImageDescTextView;
    this.galleryImagesViewPager2 = galleryImagesViewPager2;
    this.galleryIndexTextView = galleryIndexTextView;
    this.headerBar = headerBar;
  }

  @NonNull
  public static XprojGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters and, when attachToRoot is true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XprojGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.xproj_gallery_fragment with the given component and
    // returns its binding.
    return ViewDataBinding.<XprojGalleryFragmentBinding>inflateInternal(inflater, R.layout.xproj_gallery_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static XprojGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XprojGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the inflated tree detached.
    return ViewDataBinding.<XprojGalleryFragmentBinding>inflateInternal(inflater, R.layout.xproj_gallery_fragment, null, false, component);
  }

  public static XprojGalleryFragmentBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XprojGalleryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build; the cast assumes the view came from
    // xproj_gallery_fragment.
    return (XprojGalleryFragmentBinding)bind(component, view, R.layout.xproj_gallery_fragment);
  }
}
