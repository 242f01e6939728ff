/*
 * Caches the views of one cart card: the pre-order label, merchant image and name, a nested
 * product list, cart-level coupon controls, the amount and shipping summary, and the checkout
 * button. The fields are package-private so a binder in the same package reads them directly.
 * Every lookup runs once in the constructor against this card's own layout.
 */
package com.fensavel.pinecone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

class ShopCartViewHolder extends RecyclerView.ViewHolder {

    TextView shopCartPreOrderLabelTv;

    AppCompatImageView shopCartMerchantPicIv;

    TextView shopCartMerchantNameTv;

    /**
     * Nested list for this cart's products. The productListAdapter field holds the
     * ShopCartProductListAdapter type used for such lists.
     */
    RecyclerView shopCartProductListRv;

    ConstraintLayout shopCartCouponLayout;

    TextView shopCartCouponsDescTv;

    /**
     * A layout that acts as the cart-level apply-coupon button, with its label in
     * applyCouponBtnTextTv.
     */
    ConstraintLayout shopCartApplyCouponBtn;

    TextView applyCouponBtnTextTv;

    TextView totalAmountTv;

    TextView dicountAmountTv;

    TextView shippingAmountTv;

    TextView shippingThresholdDescTv;

    TextView shippingNoteTv;

    TextView finalAmountTv;

    TextView shippingTipDescTv;

    MaterialButton shopCartGoToCheckoutBtn;

    /**
     * Not assigned in the constructor, so it is null until a binder sets it, and any code reusing
     * it must check for null first.
     */
    ShopCartProductListAdapter productListAdapter;


    public ShopCartViewHolder(@NonNull View itemView) {
        super(itemView);

        shopCartPreOrderLabelTv = itemView.findViewById(R.id.shopCartPreOrderLabelTv);
        shopCartMerchantPicIv = itemView.findViewById(R.id.shopCartMerchantPicIv);
        // Looked up by the same id that the product row uses for its name view. The search covers
        // only this card's layout at construction time.
        shopCartMerchantNameTv = itemView.findViewById(R.id.shopCartProductNameTv);
        shopCartProductListRv = itemView.findViewById(R.id.shopCartProductListRv);
        shopCartCouponLayout = itemView.findViewById(R.id.shopCartCouponLayout);
        shopCartCouponsDescTv = itemView.findViewById(R.id.shopCartCouponsDescTv);
        shopCartApplyCouponBtn = itemView.findViewById(R.id.shopCartTapToApplyCouponBtn);
        applyCouponBtnTextTv = itemView.findViewById(R.id.shopCartTapToApplyCouponBtnTextTv);
        totalAmountTv = itemView.findViewById(R.id.totalAmountTv);
        dicountAmountTv = itemView.findViewById(R.id.dicountAmountTv);
        shippingAmountTv = itemView.findViewById(R.id.shippingAmountTv);
        shippingThresholdDescTv = itemView.findViewById(R.id.shippingThresholdDescTv);
        shippingNoteTv = itemView.findViewById(R.id.shippingNoteTv);
        finalAmountTv = itemView.findViewById(R.id.finalAmountTv);
        shippingTipDescTv = itemView.findViewById(R.id.shippingTipDescTv);
        shopCartGoToCheckoutBtn = itemView.findViewById(R.id.shopCartGoToCheckoutBtn);
    }
}
