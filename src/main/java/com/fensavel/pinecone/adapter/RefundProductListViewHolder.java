/*
 * Holds the image and text views of a refunded-product row, found once when the holder is created
 * and filled by RefundProductListAdapter on each bind.
 */
package com.fensavel.pinecone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;

class RefundProductListViewHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView productIcon;
    public TextView reviewProductTitle;
    public TextView refundHeaderTitle;
    public TextView refundVolumeName, refundCountTv, refundAmountTv;

    public RefundProductListViewHolder(@NonNull View view) {
        super(view);
        productIcon = view.findViewById(R.id.refundProductIcon);
        refundHeaderTitle = view.findViewById(R.id.refundHeaderTitle);
        // Holds the view with id refundProductTitle, where the product name is shown.
        reviewProductTitle = view.findViewById(R.id.refundProductTitle);
        refundVolumeName = view.findViewById(R.id.refundVolumeName);
        refundCountTv = view.findViewById(R.id.refundCountTv);
        refundAmountTv = view.findViewById(R.id.refundAmountTv);

    }
}
