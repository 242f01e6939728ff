/*
 * Shows a list of KTProductCoupon entries in a RecyclerView, one item_product_coupon row per
 * coupon. setData supplies the list and redraws every row; until it is called the list counts as
 * empty and nothing is bound. Each bind uses the coupon's daily-sale flag to pick one of two
 * background pairs and a chip text color. It uses the coupon's type to show either a dollar or a
 * percent marker, then fills in the text fields. A tap anywhere on a row is passed back through
 * OnAdapterInteractionListener with the coupon and its position.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.KTProductCoupon;

import java.util.ArrayList;

public class ProductCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private ArrayList<KTProductCoupon> mValues;
    /**
     * Background image pairs are fixed resources loaded through Glide on every bind. The plain
     * left/right pair is for ordinary coupons and the flash pair is for coupons whose
     * getDailySale() is 1.
     */
    private int leftResId = R.mipmap.bg_product_coupon_left;
    private int rightResId = R.mipmap.bg_product_coupon_right;
    private int flashLeftResId = R.mipmap.bg_flash_product_coupon_left;
    private int flashRightResId = R.mipmap.bg_flash_product_coupon_right;
    /**
     * Every row click calls this without a null check, so the listener given to the constructor
     * must not be null once rows can be tapped.
     */
    private OnAdapterInteractionListener onAdapterInteractionListener;

    public ProductCouponAdapter(Context mContext, OnAdapterInteractionListener l) {
        this.mContext = mContext;
        onAdapterInteractionListener = l;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder rHolder, final int position) {
        if (null == rHolder) return;
        // The cast holds because onCreateViewHolder builds only this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) rHolder;
        onBindItemView(holder, position);
    }

    private void onBindItemView(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);

        // Both branches set the backgrounds and chip color explicitly, because a recycled holder
        // keeps whatever the previous coupon set. Only a daily-sale value of exactly 1 selects the
        // flash look; any other value gets the ordinary one.
        if (holder.mItem.getDailySale() == 1) {
            Glide.with(holder.mLeftBg).load(flashLeftResId).into(holder.mLeftBg);
            Glide.with(holder.mRightBg).load(flashRightResId).into(holder.mRightBg);

            holder.mCopyChip.setTextColor(ContextCompat.getColor(mContext, R.color.colorCode_E576A3));
        }else {
            Glide.with(holder.mLeftBg).load(leftResId).into(holder.mLeftBg);
            Glide.with(holder.mRightBg).load(rightResId).into(holder.mRightBg);

            holder.mCopyChip.setTextColor(ContextCompat.getColor(mContext, R.color.colorCode_EAA813));
        }

        holder.mValueText.setText(String.valueOf(holder.mItem.getValue()));
        // Only the exact type string "amount" shows the dollar marker. Every other type, null
        // included, shows the percent marker beside the value.
        if ("amount".equals(holder.mItem.getType())) {
            holder.mDollarText.setVisibility(View.VISIBLE);
            holder.mPercentText.setVisibility(View.GONE);
        } else {
            holder.mDollarText.setVisibility(View.GONE);
            holder.mPercentText.setVisibility(View.VISIBLE);
        }

        holder.mDescText.setText(holder.mItem.getDesc());
        // The coupon code is substituted into the label_coupon_with format string.
        holder.mCouponText.setText(String.format(mContext.getString(R.string.label_coupon_with), holder.mItem.getCode()));
        holder.mDateText.setText(holder.mItem.getExpireDate());

        // The listener captures the position as it was at bind time, and each rebind replaces it.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdapterInteractionListener.onCopySerial(holder.mItem, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (null == mValues) return 0;
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single constant type is returned.
        return 10;
    }

    /**
     * Keeps the given list reference and redraws all rows; passing null makes getItemCount return
     * 0.
     */
    public void setData(ArrayList<KTProductCoupon> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    /**
     * Finds the row's views once when the row is created, so each bind only sets their contents.
     * mItem holds the coupon last bound, which the click listener reads.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mLeftBg;
        public final AppCompatImageView mRightBg;
        public final TextView mDollarText;
        public final TextView mValueText;
        public final TextView mPercentText;
        public final TextView mDescText;
        public final TextView mCouponText;
        public final TextView mDateText;
        public final TextView mDateLabelText;
        public final Chip mCopyChip;
        public KTProductCoupon mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mLeftBg = mView.findViewById(R.id.leftBg);
            mRightBg = mView.findViewById(R.id.rightBg);
            mDollarText = mView.findViewById(R.id.dollarText);
            mValueText = mView.findViewById(R.id.valueText);
            mPercentText = mView.findViewById(R.id.percentText);
            mDescText = mView.findViewById(R.id.descText);
            mCouponText = mView.findViewById(R.id.couponText);
            mDateLabelText = mView.findViewById(R.id.dateText);
            mDateText = mView.findViewById(R.id.dateText);
            mCopyChip = mView.findViewById(R.id.copyChip);
        }
    }

    public interface OnAdapterInteractionListener {
        void onCopySerial(KTProductCoupon coupon, int position);
    }
}
