/*
 * Binding for the section_cart_title layout, exposing eight views. These are the title text, the
 * checkbox, image and store-arrow images, and a card with its own inner layout, text and arrow
 * image. inflate creates the tree from the layout resource and bind wraps an existing one, and
 * both paths end in the base class. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

public abstract class SectionCartTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cartCheckbox;

  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final ImageView cartStoreArrow;

  @NonNull
  public final TextView cartTitle;

  @NonNull
  public final ImageView cartTitleAlcoholArrowImageView;

  @NonNull
  public final CardView cartTitleAlcoholCardView;

  @NonNull
  public final ConstraintLayout cartTitleAlcoholKycTagLayout;

  @NonNull
  public final TextView cartTitleAlcoholTextView;

  /**
   * Several arguments share the ImageView type, so the caller's argument order alone decides which
   * view lands in which field. Swapping two of them would compile but bind the wrong views.
   */
  protected SectionCartTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cartCheckbox, ImageView cartImage, ImageView cartStoreArrow, TextView cartTitle,
      ImageView cartTitleAlcoholArrowImageView, CardView cartTitleAlcoholCardView,
      ConstraintLayout cartTitleAlcoholKycTagLayout, TextView cartTitleAlcoholTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartCheckbox = cartCheckbox;
    this.cartImage = cartImage;
    this.cartStoreArrow = cartStoreArrow;
    this.cartTitle = cartTitle;
    this.cartTitleAlcoholArrowImageView = cartTitleAlcoholArrowImageView;
    this.cartTitleAlcoholCardView = cartTitleAlcoholCardView;
    this.cartTitleAlcoholKycTagLayout = cartTitleAlcoholKycTagLayout;
    this.cartTitleAlcoholTextView = cartTitleAlcoholTextView;
  }

  @NonNull
  public static SectionCartTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionCartTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout parameters, and attachToRoot decides whether the
    // view is added to it.
    return ViewDataBinding.<SectionCartTitleBinding>inflateInternal(inflater, R.layout.section_cart_title, root, attachToRoot, component);
  }

  @NonNull
  public static SectionCartTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionCartTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<SectionCartTitleBinding>inflateInternal(inflater, R.layout.section_cart_title, null, false, component);
  }

  public static SectionCartTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionCartTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id keys the lookup, so view should be the root inflated from section_cart_title.
    return (SectionCartTitleBinding)bind(component, view, R.layout.section_cart_title);
  }
}
