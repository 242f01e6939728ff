/*
 * Holds direct references to the child views of the merchant focus product list item, so callers
 * can fill in text, images, ratings and visibility without looking views up again. Both inflate
 * overloads create the layout and pass its root to bind. bind can also wrap a view inflated
 * elsewhere. bind finds all twenty-five children by id and builds an immutable binding whose
 * public final fields expose them. If any required view is absent, bind throws, naming the first
 * one it could not find, and never returns a partial binding.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.fensavel.pinecone.R;

public final class ItemMerchantFocusProductListBinding implements ViewBinding {
	/**
	 * The outer card that bind received as its argument, not a looked-up child. It is private, so
	 * callers reach it only through getRoot.
	 */
	@NonNull
	private final CardView rootCardView;

	@NonNull
	public final TextView bestDiscount;

	@NonNull
	public final TextView bestPrice;

	@NonNull
	public final View buyableBg;

	@NonNull
	public final Chip buyableBtn;

	/**
	 * A ConstraintLayout Group rather than a container: setting its visibility applies to every
	 * view it references in the layout, so those views can be shown or hidden together.
	 */
	@NonNull
	public final Group buyableLayout;

	@NonNull
	public final TextView buyableText;

	@NonNull
	public final TextView couponTag;

	@NonNull
	public final TextView discount;

	@NonNull
	public final TextView discountPrice;

	@NonNull
	public final AppCompatCheckBox favBtn;

	@NonNull
	public final TextView favCount;

	@NonNull
	public final AppCompatImageView hotSale;

	@NonNull
	public final AppCompatImageView imageView;

	@NonNull
	public final TextView orderCount;

	@NonNull
	public final TextView originalPrice;

	@NonNull
	public final AppCompatImageView pineconeChoose;

	@NonNull
	public final ImageView playbackIcon;

	@NonNull
	public final TextView productName;

	@NonNull
	public final TextView rakingTag;

	@NonNull
	public final RatingBar ratingBar;

	@NonNull
	public final TextView ratingCount;

	/**
	 * Also a Group, so its visibility is applied to the views it references rather than to a view
	 * of its own.
	 */
	@NonNull
	public final Group ratingLayout;

	/**
	 * An inner ConstraintLayout found by the id rootView. Despite its name it is a child of the
	 * card and not the binding's root, which getRoot returns from rootCardView.
	 */
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final TextView soldOutLayout;

	@NonNull
	public final AppCompatImageView specialEffectView;

	/**
	 * Private, so every instance comes from bind, which has already checked each argument for
	 * null. Each field is assigned once here and never changes.
	 */
	private ItemMerchantFocusProductListBinding(@NonNull CardView rootCardView,
			@NonNull TextView bestDiscount,
			@NonNull TextView bestPrice,
			@NonNull View buyableBg,
			@NonNull Chip buyableBtn,
			@NonNull Group buyableLayout,
			@NonNull TextView buyableText,
			@NonNull TextView couponTag,
			@NonNull TextView discount,
			@NonNull TextView discountPrice,
			@NonNull AppCompatCheckBox favBtn,
			@NonNull TextView favCount,
			@NonNull AppCompatImageView hotSale,
			@NonNull AppCompatImageView imageView,
			@NonNull TextView orderCount,
			@NonNull TextView originalPrice,
			@NonNull AppCompatImageView pineconeChoose,
			@NonNull ImageView playbackIcon,
			@NonNull TextView productName,
			@NonNull TextView rakingTag,
			@NonNull RatingBar ratingBar,
			@NonNull TextView ratingCount,
			@NonNull Group ratingLayout,
			@NonNull ConstraintLayout rootView,
			@NonNull TextView soldOutLayout,
			@NonNull AppCompatImageView specialEffectView) {
		this.rootCardView = rootCardView;
		this.bestDiscount = bestDiscount;
		this.bestPrice = bestPrice;
		this.buyableBg = buyableBg;
		this.buyableBtn = buyableBtn;
		this.buyableLayout = buyableLayout;
		this.buyableText = buyableText;
		this.couponTag = couponTag;
		this.discount = discount;
		this.discountPrice = discountPrice;
		this.favBtn = favBtn;
		this.favCount = favCount;
		this.hotSale = hotSale;
		this.imageView = imageView;
		this.orderCount = orderCount;
		this.originalPrice = originalPrice;
		this.pineconeChoose = pineconeChoose;
		this.playbackIcon = playbackIcon;
		this.productName = productName;
		this.rakingTag = rakingTag;
		this.ratingBar = ratingBar;
		this.ratingCount = ratingCount;
		this.ratingLayout = ratingLayout;
		this.rootView = rootView;
		this.soldOutLayout = soldOutLayout;
		this.specialEffectView = specialEffectView;
	}

	/**
	 * Returns the outer card at the top of the inflated item, not the inner layout held in the
	 * rootView field.
	 */
	@Override
	@NonNull
	public CardView getRoot() {
		return rootCardView;
	}

	/**
	 * Inflates with no parent, so the root gets no layout params from a parent and is not attached
	 * to anything.
	 */
	@NonNull
	public static ItemMerchantFocusProductListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemMerchantFocusProductListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only so the inflater can build layout params that suit it, and
		// false leaves attaching to the check below. When attachToParent is true, parent must be
		// non-null because addView is called on it.
		View root = inflater.inflate(R.layout.item_merchant_focus_product_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * The argument must be the card itself: lookups search below it, and the final cast needs a
	 * CardView. Children are looked up in a fixed order and the search stops at the first one
	 * missing. For example, if best_discount is found but best_price is not, the exception names
	 * best_price and no later ids are tried.
	 */
	@NonNull
	public static ItemMerchantFocusProductListBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		// Breaking out of this labeled block skips the return and reaches the throw below, with id
		// still holding the lookup that failed.
		missingId: {
			id = R.id.best_discount;
			// findChildViewById searches the children of rootView and their descendants, so an id
			// carried only by the root view itself would not be found.
			TextView bestDiscount = ViewBindings.findChildViewById(rootView, id);
			if (bestDiscount == null) {
				break missingId;
			}

			id = R.id.best_price;
			TextView bestPrice = ViewBindings.findChildViewById(rootView, id);
			if (bestPrice == null) {
				break missingId;
			}

			id = R.id.buyableBg;
			View buyableBg = ViewBindings.findChildViewById(rootView, id);
			if (buyableBg == null) {
				break missingId;
			}

			id = R.id.buyableBtn;
			Chip buyableBtn = ViewBindings.findChildViewById(rootView, id);
			if (buyableBtn == null) {
				break missingId;
			}

			id = R.id.buyableLayout;
			Group buyableLayout = ViewBindings.findChildViewById(rootView, id);
			if (buyableLayout == null) {
				break missingId;
			}

			id = R.id.buyableText;
			TextView buyableText = ViewBindings.findChildViewById(rootView, id);
			if (buyableText == null) {
				break missingId;
			}

			id = R.id.coupon_tag;
			TextView couponTag = ViewBindings.findChildViewById(rootView, id);
			if (couponTag == null) {
				break missingId;
			}

			id = R.id.discount;
			TextView discount = ViewBindings.findChildViewById(rootView, id);
			if (discount == null) {
				break missingId;
			}

			id = R.id.discount_price;
			TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
			if (discountPrice == null) {
				break missingId;
			}

			id = R.id.favBtn;
			AppCompatCheckBox favBtn = ViewBindings.findChildViewById(rootView, id);
			if (favBtn == null) {
				break missingId;
			}

			id = R.id.favCount;
			TextView favCount = ViewBindings.findChildViewById(rootView, id);
			if (favCount == null) {
				break missingId;
			}

			id = R.id.hotSale;
			AppCompatImageView hotSale = ViewBindings.findChildViewById(rootView, id);
			if (hotSale == null) {
				break missingId;
			}

			id = R.id.imageView;
			AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
			if (imageView == null) {
				break missingId;
			}

			id = R.id.orderCount;
			TextView orderCount = ViewBindings.findChildViewById(rootView, id);
			if (orderCount == null) {
				break missingId;
			}

			id = R.id.original_price;
			TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
			if (originalPrice == null) {
				break missingId;
			}

			id = R.id.pinecone_choose;
			AppCompatImageView pineconeChoose = ViewBindings.findChildViewById(rootView, id);
			if (pineconeChoose == null) {
				break missingId;
			}

			id = R.id.playbackIcon;
			ImageView playbackIcon = ViewBindings.findChildViewById(rootView, id);
			if (playbackIcon == null) {
				break missingId;
			}

			id = R.id.product_name;
			TextView productName = ViewBindings.findChildViewById(rootView, id);
			if (productName == null) {
				break missingId;
			}

			id = R.id.raking_tag;
			TextView rakingTag = ViewBindings.findChildViewById(rootView, id);
			if (rakingTag == null) {
				break missingId;
			}

			id = R.id.ratingBar;
			RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
			if (ratingBar == null) {
				break missingId;
			}

			id = R.id.ratingCount;
			TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
			if (ratingCount == null) {
				break missingId;
			}

			id = R.id.ratingLayout;
			Group ratingLayout = ViewBindings.findChildViewById(rootView, id);
			if (ratingLayout == null) {
				break missingId;
			}

			id = R.id.rootView;
			// Named rootLayout because the parameter is already called rootView. This view becomes
			// the public rootView field.
			ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
			if (rootLayout == null) {
				break missingId;
			}

			id = R.id.soldOutLayout;
			TextView soldOutLayout = ViewBindings.findChildViewById(rootView, id);
			if (soldOutLayout == null) {
				break missingId;
			}

			id = R.id.specialEffectView;
			AppCompatImageView specialEffectView = ViewBindings.findChildViewById(rootView, id);
			if (specialEffectView == null) {
				break missingId;
			}

			// Reached only when all twenty-five lookups succeed. A root that is not a CardView
			// still gets through every lookup and then fails on this cast with ClassCastException.
			return new ItemMerchantFocusProductListBinding((CardView) rootView, bestDiscount,
					bestPrice, buyableBg, buyableBtn, buyableLayout, buyableText, couponTag,
					discount, discountPrice, favBtn, favCount, hotSale, imageView, orderCount,
					originalPrice, pineconeChoose, playbackIcon, productName, rakingTag, ratingBar,
					ratingCount, ratingLayout, rootLayout, soldOutLayout, specialEffectView);
		}
		// Converts the numeric id to its full resource name so the message says which view is
		// missing. Callers that handle a mismatched layout must catch NullPointerException.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
