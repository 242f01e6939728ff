/*
 * Holds the two text views of a refund amount row, found once when the holder is created.
 */
package com.fensavel.pinecone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;

class RefundAmountInfoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set once in the constructor and written by RefundAmountInfoListAdapter on each bind.
     */
    public TextView refundAmountTypeTv, refundAmountValueTv;

    public RefundAmountInfoViewHolder(@NonNull View view) {
        super(view);
        refundAmountTypeTv = view.findViewById(R.id.refundAmountTypeTv);
        refundAmountValueTv = view.findViewById(R.id.refundAmountValueTv);

    }
}
