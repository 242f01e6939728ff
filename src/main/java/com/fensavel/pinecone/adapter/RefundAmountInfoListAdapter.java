/*
 * Lists refund amounts as rows: each RefundAmountInfo shows its title and its amount, with the
 * amount formatted through a dollar-symbol string resource. updateRefundInfoData replaces the
 * whole list and rebinds every row.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.RefundAmountInfo;

import java.util.ArrayList;

public class RefundAmountInfoListAdapter extends RecyclerView.Adapter<RefundAmountInfoViewHolder> {

    /**
     * Starts empty, so the list shows zero rows before the first update.
     */
    private ArrayList<RefundAmountInfo> refundAmountInfoItems = new ArrayList<>();
    private Context mContext;

    public RefundAmountInfoListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RefundAmountInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_row_refund_amount_info, parent, false);
        return new RefundAmountInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RefundAmountInfoViewHolder holder, int position) {
        holder.refundAmountTypeTv.setText(refundAmountInfoItems.get(position).title);
        // The amount goes into a string resource with a format argument, so the currency symbol
        // comes from resources, not from the data.
        holder.refundAmountValueTv.setText(mContext.getString(R.string.label_dollar_symbol_with_value_argument, refundAmountInfoItems.get(position).amount));
    }

    @Override
    public int getItemCount() {
        // Guards against updateRefundInfoData being given null, which replaces the initial empty
        // list.
        return refundAmountInfoItems != null ? refundAmountInfoItems.size() : 0;
    }

    public void updateRefundInfoData(ArrayList<RefundAmountInfo> items) {
        // The caller's list is kept by reference, not copied.
        refundAmountInfoItems = items;
        notifyDataSetChanged();
    }
}
