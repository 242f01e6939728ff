/*
 * Gives typed access to the views of the item_star_store layout, whose root is a MaterialCardView.
 * inflate builds the view tree and passes its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind fetches eleven children by id in the order they are declared and
 * returns an instance only if every lookup succeeds. The first lookup that fails stops the search
 * and becomes the id named in the thrown NullPointerException. All view fields are final and set
 * once by the private constructor.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fensavel.pinecone.R;

public final class ItemStarStoreBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView actionGo;

  @NonNull
  public final AppCompatImageView effectBox1;

  @NonNull
  public final AppCompatImageView effectBox2;

  @NonNull
  public final AppCompatImageView effectBox3;

  @NonNull
  public final AppCompatImageView goBtn;

  @NonNull
  public final AppCompatImageView merchantImg;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final AppCompatImageView productImg1;

  @NonNull
  public final AppCompatImageView productImg2;

  @NonNull
  public final AppCompatImageView productImg3;

  @NonNull
  public final TextView slogan;

  private ItemStarStoreBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView actionGo, @NonNull AppCompatImageView effectBox1,
      @NonNull AppCompatImageView effectBox2, @NonNull AppCompatImageView effectBox3,
      @NonNull AppCompatImageView goBtn, @NonNull AppCompatImageView merchantImg,
      @NonNull TextView merchantName, @NonNull AppCompatImageView productImg1,
      @NonNull AppCompatImageView productImg2, @NonNull AppCompatImageView productImg3,
      @NonNull TextView slogan) {
    this.rootView = rootView;
    this.actionGo = actionGo;
    this.effectBox1 = effectBox1;
    this.effectBox2 = effectBox2;
    this.effectBox3 = effectBox3;
    this.goBtn = goBtn;
    this.merchantImg = merchantImg;
    this.merchantName = merchantName;
    this.productImg1 = productImg1;
    this.productImg2 = productImg2;
    this.productImg3 = productImg3;
    this.slogan = slogan;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false, so
    // the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card itself rather than the parent, which
    // is the view bind expects; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_star_store, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarStoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run one after another, so if several children are absent only the first in this
    // order, starting with actionGo, is reported.
    missingId: {
      id = R.id.actionGo;
      // The result is assigned without a type check, so a child with this id but a different view
      // type fails with ClassCastException rather than with the missing-view error.
      AppCompatTextView actionGo = ViewBindings.findChildViewById(rootView, id);
      if (actionGo == null) {
        break missingId;
      }

      id = R.id.effectBox1;
      AppCompatImageView effectBox1 = ViewBindings.findChildViewById(rootView, id);
      if (effectBox1 == null) {
        break missingId;
      }

      id = R.id.effectBox2;
      AppCompatImageView effectBox2 = ViewBindings.findChildViewById(rootView, id);
      if (effectBox2 == null) {
        break missingId;
      }

      id = R.id.effectBox3;
      AppCompatImageView effectBox3 = ViewBindings.findChildViewById(rootView, id);
      if (effectBox3 == null) {
        break missingId;
      }

      id = R.id.goBtn;
      AppCompatImageView goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.merchantImg;
      AppCompatImageView merchantImg = ViewBindings.findChildViewById(rootView, id);
      if (merchantImg == null) {
        break missingId;
      }

      id = R.id.merchantName;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.productImg1;
      AppCompatImageView productImg1 = ViewBindings.findChildViewById(rootView, id);
      if (productImg1 == null) {
        break missingId;
      }

      id = R.id.productImg2;
      AppCompatImageView productImg2 = ViewBindings.findChildViewById(rootView, id);
      if (productImg2 == null) {
        break missingId;
      }

      id = R.id.productImg3;
      AppCompatImageView productImg3 = ViewBindings.findChildViewById(rootView, id);
      if (productImg3 == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast needs the root to be a
      // MaterialCardView.
      return new ItemStarStoreBinding((MaterialCardView) rootView, actionGo, effectBox1, effectBox2,
          effectBox3, goBtn, merchantImg, merchantName, productImg1, productImg2, productImg3,
          slogan);
    }
    // Example: a layout lacking slogan leaves id at R.id.slogan, and the message ends in
    // id/slogan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
