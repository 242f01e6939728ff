/*
 * Holds the child views of one not-buyable cart row. The views are found by id once, when the row
 * is inflated, so that NotBuyableProductListAdapter can fill and reset them on each bind without
 * repeating the lookups. The fields are package-private and are written only in the constructor.
 */
package com.fensavel.pinecone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

class NotBuyableViewHolder extends RecyclerView.ViewHolder {
    AppCompatImageView cartNotBuyableMerchantPicIv;
    AppCompatImageView cartNotBuyableProductMerchantPicIv;
    TextView cartNotBuyableMerchantNameTv;
    TextView cartNotBuyableProductNameTv;
    TextView cartNotBuyablePackageDescTv;
    TextView notBuyableReasonTv;
    TextView unavailableLogoTv;
    MaterialButton backToProductDetailBtn;
    MaterialButton findSimilarBtn;
    MaterialButton removeThisProductBtn;
    View shopCartProductDivider;

    /**
     * Expects itemView to be the not-buyable cart row layout; findViewById leaves a field null for
     * any id missing from that layout.
     */
    public NotBuyableViewHolder(View itemView) {
        super(itemView);
        cartNotBuyableMerchantPicIv = itemView.findViewById(R.id.cartNotBuyableMerchantPicIv);
        cartNotBuyableMerchantNameTv = itemView.findViewById(R.id.cartNotBuyableMerchantNameTv);
        cartNotBuyableProductMerchantPicIv = itemView.findViewById(R.id.cartNotBuyableProductMerchantPicIv);
        cartNotBuyableProductNameTv = itemView.findViewById(R.id.cartNotBuyableProductNameTv);
        cartNotBuyablePackageDescTv = itemView.findViewById(R.id.cartNotBuyablePackageDescTv);
        notBuyableReasonTv = itemView.findViewById(R.id.notBuyableReasonTv);
        backToProductDetailBtn = itemView.findViewById(R.id.backToProductDetailBtn);
        findSimilarBtn = itemView.findViewById(R.id.findSimilarBtn);
        removeThisProductBtn = itemView.findViewById(R.id.removeThisProductBtn);
        shopCartProductDivider = itemView.findViewById(R.id.shopCartProductDivider);
        // The unavailable marker is found by id cartNotBuyableProductUnavailableLogoTv, while the
        // other fields share their ids' names.
        unavailableLogoTv = itemView.findViewById(R.id.cartNotBuyableProductUnavailableLogoTv);
    }
}
