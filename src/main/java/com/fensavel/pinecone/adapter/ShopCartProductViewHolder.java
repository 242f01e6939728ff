/*
 * Caches the views of one cart product row, looked up once by id, so ShopCartProductListAdapter
 * can bind and attach listeners without repeated lookups. The fields are package-private so the
 * adapter in the same package reads them directly.
 */
package com.fensavel.pinecone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;

class ShopCartProductViewHolder extends RecyclerView.ViewHolder {

    AppCompatImageView mProductMerchantPicIv;

    TextView mMerchantNameTv;

    ConstraintLayout mCouponLayout;

    TextView mCouponsDescTv;

    /**
     * A layout that acts as the apply-coupon button. The adapter sets its click listener, and its
     * label lives in applyCouponBtnTextTv.
     */
    ConstraintLayout mTapToApplyCouponBtn;

    TextView applyCouponBtnTextTv;

    TextView mPackageDescTv;

    TextView mProductAmountTv;

    /**
     * Shown only for non-cashbackable products when a notice message is available.
     */
    TextView mNoCashBackDescTv;

    AppCompatImageButton mDeleteButton;

    /**
     * The adapter hides this on the last row.
     */
    View mProductDivider;


    public ShopCartProductViewHolder(@NonNull View itemView) {
        super(itemView);

        mProductMerchantPicIv = itemView.findViewById(R.id.shopCartProductMerchantPicIv);
        mMerchantNameTv = itemView.findViewById(R.id.shopCartProductNameTv);
        mCouponLayout = itemView.findViewById(R.id.shopCartCouponLayout);
        mCouponsDescTv = itemView.findViewById(R.id.shopCartCouponsDescTv);
        mTapToApplyCouponBtn = itemView.findViewById(R.id.shopCartTapToApplyCouponBtn);
        applyCouponBtnTextTv = itemView.findViewById(R.id.tapToApplyProductCouponBtnTextTv);
        mPackageDescTv = itemView.findViewById(R.id.shopCartPackageDescTv);
        mProductAmountTv = itemView.findViewById(R.id.shopCartProductAmountTv);
        mNoCashBackDescTv = itemView.findViewById(R.id.shopCartNoCashBackDescTv);
        mDeleteButton = itemView.findViewById(R.id.deleteButton);
        mProductDivider = itemView.findViewById(R.id.shopCartProductDivider);



    }

}
