/*
 * Holds direct references to the views of the merchant main product card: the merchant image and
 * name, a slogan, three product images with matching effect boxes, and two go controls. Both
 * inflate overloads create the layout and pass its root to bind, which looks up each child by id
 * in a fixed order. bind either builds the immutable binding or throws, naming the first id it
 * could not find.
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

public final class ItemMerchantMainProductBinding implements ViewBinding {
	/**
	 * The card passed to bind; it is the layout's top view and is returned by getRoot.
	 */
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

	/**
	 * Private, so every instance comes from bind, which has already checked each argument for
	 * null. Each field is set once and never changes.
	 */
	private ItemMerchantMainProductBinding(@NonNull MaterialCardView rootView,
			@NonNull AppCompatTextView actionGo,
			@NonNull AppCompatImageView effectBox1,
			@NonNull AppCompatImageView effectBox2,
			@NonNull AppCompatImageView effectBox3,
			@NonNull AppCompatImageView goBtn,
			@NonNull AppCompatImageView merchantImg,
			@NonNull TextView merchantName,
			@NonNull AppCompatImageView productImg1,
			@NonNull AppCompatImageView productImg2,
			@NonNull AppCompatImageView productImg3,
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
	public static ItemMerchantMainProductBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemMerchantMainProductBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is given only so the inflater can build suitable layout params. Attaching
		// happens below, and only when attachToParent is true, which needs a non-null parent.
		View root = inflater.inflate(R.layout.item_merchant_main_product, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * The argument must be the MaterialCardView at the top of this layout; lookups search only
	 * below it. id is overwritten before each lookup, so if effectBox2 is missing, the block is
	 * left with id holding effectBox2 and the error names that view, not effectBox3.
	 */
	@NonNull
	public static ItemMerchantMainProductBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		missingId: {
			id = R.id.actionGo;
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

			// Reached only when all eleven children are found. A root of another type fails on
			// this cast only after every lookup has succeeded.
			return new ItemMerchantMainProductBinding((MaterialCardView) rootView, actionGo,
					effectBox1, effectBox2, effectBox3, goBtn, merchantImg, merchantName,
					productImg1, productImg2, productImg3, slogan);
		}
		// Turns the failed numeric id into its resource name for the exception message, which is
		// thrown as a NullPointerException.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
