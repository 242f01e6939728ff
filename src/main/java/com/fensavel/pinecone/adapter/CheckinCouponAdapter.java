/*
 * Lists check-in coupons; each row shows a thumbnail, title, formatted code, validity date and a
 * status chip. setData swaps in the list and redraws it. getItemCount returns 0 while no list is
 * set, so binding runs only once data exists. Tapping a row hands the coupon code to
 * OnAdapterInteractionListener.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.CheckInCoupons;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class CheckinCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private OnAdapterInteractionListener mListener;
    private ArrayList<CheckInCoupons> mValues;

    /**
     * Views of one coupon row; mItem is the coupon last bound, and the tap handler reads it.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mImg;
        public final TextView mDueDate, mTitle, mCoupon, mCopyChip, mDisableChip;
        public CheckInCoupons mItem;

        public CouponViewHolder(View view) {
            super(view);
            mView = view;
            mImg = view.findViewById(R.id.thumbnail);
            mTitle = view.findViewById(R.id.title);
            mCoupon = view.findViewById(R.id.coupon);
            mCopyChip = view.findViewById(R.id.copyChip);
            mDisableChip = view.findViewById(R.id.disableChip);
            mDueDate = view.findViewById(R.id.duedate);
        }
    }

    public CheckinCouponAdapter(Context context, OnAdapterInteractionListener listener) {
        mContext = context;
        mListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkin_coupon,
                parent, false);
        holder = new CouponViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder == null) {
            return;
        }

        onBindCouponItemView((CouponViewHolder) holder, position);
    }

    private void onBindCouponItemView(final CouponViewHolder holder, int position) {

        // mValues is non-null here, because getItemCount is 0 while it is null and so no position
        // is bound then.
        holder.mItem = mValues.get(position);

        ResUtil.loadImage(holder.mImg, holder.mItem.thumbnail);
        holder.mTitle.setText(holder.mItem.title);
        // The coupon code is inserted into the label_coupon_with format string through
        // String.format.
        holder.mCoupon.setText(String.format(mContext.getString(R.string.label_coupon_with), holder.mItem.code));
        holder.mDueDate.setText(holder.mItem.validity_date);
        // Status picks the chip: "new" shows the copy chip, "expired" shows the disabled chip with
        // the overdue label, and any other value, null included, gets the used label. INVISIBLE
        // hides a chip but keeps its layout space.
        if ("new".equals(holder.mItem.status)) {
            holder.mCopyChip.setVisibility(View.VISIBLE);
            holder.mDisableChip.setVisibility(View.INVISIBLE);
        } else if ("expired".equals(holder.mItem.status)) {
            holder.mCopyChip.setVisibility(View.INVISIBLE);
            holder.mDisableChip.setVisibility(View.VISIBLE);
            holder.mDisableChip.setText(R.string.label_already_overdue);
        } else {
            // "used" as default.
            holder.mCopyChip.setVisibility(View.INVISIBLE);
            holder.mDisableChip.setVisibility(View.VISIBLE);
            holder.mDisableChip.setText(R.string.label_already_used);
        }

        // Reads holder.mItem at tap time, so the code sent is that of the coupon currently bound
        // to this row, whatever its status.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(holder.mItem.code);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mValues == null)
            return 0;

        return mValues.size();
    }

    /**
     * Receives the code of the tapped coupon.
     */
    public interface OnAdapterInteractionListener {
        void onClick(String code);
    }

    /**
     * Keeps the caller's list reference; passing null empties the list.
     */
    public void setData(ArrayList<CheckInCoupons> data) {
        mValues = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Single constant type; onCreateViewHolder ignores it.
        return 10;
    }
}
