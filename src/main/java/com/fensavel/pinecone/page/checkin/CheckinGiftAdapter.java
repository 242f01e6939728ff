/*
 * Shows check-in gifts as rows with a thumbnail loaded by Glide, a title and a subtitle. setData
 * replaces the list and refreshes every row, and the count stays zero while the list is null. Rows
 * have no click handling.
 */
package com.fensavel.pinecone.page.checkin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.CheckInGifts;
import com.fensavel.pinecone.model.Constant;

import java.util.ArrayList;

public class CheckinGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setData is called, and getItemCount returns 0 for null, so binding never reads a
     * missing list.
     */
    private ArrayList<CheckInGifts> mValues;
    /**
     * Kept from the constructor but not read in the code shown.
     */
    private final Context mContext;

    public CheckinGiftAdapter( Context context) {

        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_checkin_gift, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // A null holder is skipped; all holders come from onCreateViewHolder, so the cast holds.
        if (holder == null) {
            return;
        }

        onBindCouponItemView((CouponViewHolder) holder, position);
    }

    private void onBindCouponItemView(final CouponViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // Glide is tied to the image view, so the request follows that view's lifecycle, and
        // loading into a recycled view replaces its earlier request instead of showing an old
        // thumbnail.
        Glide.with(holder.mImg)
                .load(holder.mItem.thumbnail)
                .into(holder.mImg);

        // Both text fields are set on every bind, so recycled rows never keep text from an earlier
        // gift.
        holder.mTitle.setText(holder.mItem.title);
        holder.mSubtitle.setText(holder.mItem.subtitle);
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
    public void setData( ArrayList<CheckInGifts> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return Constant.LIST_ITEM;
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mImg;
        public final TextView mTitle;
        public final TextView mSubtitle;

        public CheckInGifts mItem;

        public CouponViewHolder(View view) {
            super(view);
            mView = view;
            mImg = view.findViewById(R.id.thumbnail);
            mTitle = view.findViewById(R.id.title);
            mSubtitle = view.findViewById(R.id.subtitle);
        }

    }

}
