/*
 * Turns a list of check-in coupons into rows, each with a thumbnail, title, formatted code, due
 * date and a status chip. A tap on a row hands that coupon's code to the
 * OnAdapterInteractionListener given to the constructor. setData replaces the list and refreshes
 * every row; until it is called, the list is null and the count is zero. The Context from the
 * constructor is used only to look up the code format string.
 */
package com.fensavel.pinecone.page.checkin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.CheckInCoupons;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class CheckinCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setData is called; getItemCount reports 0 for null, so onBindCouponItemView is
     * never reached without data.
     */
    private ArrayList<CheckInCoupons> mValues;

    /**
     * Called on every row tap with the coupon code; it is not checked for null before use.
     */
    private final OnAdapterInteractionListener mListener;
    private final Context mContext;

    public CheckinCouponAdapter(Context context, OnAdapterInteractionListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_checkin_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // A null holder is skipped; otherwise every holder comes from onCreateViewHolder, so the
        // cast to CouponViewHolder holds.
        if (holder == null) {
            return;
        }

        onBindCouponItemView((CouponViewHolder) holder, position);
    }

    private void onBindCouponItemView(final CouponViewHolder holder, int position) {
        // The item is stored on the holder so the click listener reads the coupon bound most
        // recently, not one captured from an earlier bind of a recycled view.
        holder.mItem = mValues.get(position);
        ResUtil.loadImage(holder.mImg,holder.mItem.thumbnail);

        holder.mTitle.setText(holder.mItem.title);
        holder.mCoupon.setText(String.format(mContext.getString(R.string.label_coupon_with),holder.mItem.code));

        holder.mDueDate.setText(holder.mItem.validity_date);
        // Both chips are set on every bind, so a recycled row never keeps the previous coupon's
        // state. INVISIBLE rather than GONE keeps the chip's space in the layout. "new" shows the
        // copy chip, "expired" shows the overdue label, and any other status, including null, is
        // treated as used.
        if ("new".equals(holder.mItem.status)) {
            holder.mCopyChip.setVisibility(View.VISIBLE);
            holder.mDisableChip.setVisibility(View.INVISIBLE);
        } else if ("expired".equals(holder.mItem.status)) {
            holder.mCopyChip.setVisibility(View.INVISIBLE);
            holder.mDisableChip.setVisibility(View.VISIBLE);
            holder.mDisableChip.setText(R.string.label_already_overdue);
        } else { // used
            holder.mCopyChip.setVisibility(View.INVISIBLE);
            holder.mDisableChip.setVisibility(View.VISIBLE);
            holder.mDisableChip.setText(R.string.label_already_used);
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the code, not the position or the item, so the host acts only
                // on the code string.
                mListener.onClick(holder.mItem.code);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mValues == null) {
            return 0;
        }
        return mValues.size();
    }

    /**
     * Keeps the caller's list reference and redraws all rows; passing null empties the list.
     */
    public void setData( ArrayList<CheckInCoupons> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        return Constant.LIST_ITEM;
    }

    public interface OnAdapterInteractionListener {
        void onClick(String code);
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mImg;
        public final TextView mTitle, mCoupon, mDueDate;
        public final TextView mCopyChip, mDisableChip;

        public CheckInCoupons mItem;

        public CouponViewHolder(View view) {
            super(view);
            mView = view;
            mImg = view.findViewById(R.id.thumbnail);
            mTitle = view.findViewById(R.id.title);
            mCoupon = (TextView) view.findViewById(R.id.coupon);
            mCopyChip = view.findViewById(R.id.copyChip);
            mDisableChip = (TextView) view.findViewById(R.id.disableChip);
            mDueDate = (TextView) view.findViewById(R.id.duedate);
        }

    }

}
