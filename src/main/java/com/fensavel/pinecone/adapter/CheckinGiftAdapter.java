/*
 * Lists check-in gifts as rows with a thumbnail, title and subtitle, using one layout and one view
 * type. setData replaces the list and redraws all rows; until it is called, getItemCount is 0 and
 * nothing is bound.
 */
package com.fensavel.pinecone.adapter;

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

import java.util.ArrayList;

public class CheckinGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private ArrayList<CheckInGifts> mValues;

    /**
     * Holds the views of one gift row; mItem is the gift last bound to it.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mTitle, mSubtitle;
        public final AppCompatImageView mImg;
        public CheckInGifts mItem;

        public CouponViewHolder(View view) {
            super(view);
            mView = view;
            mImg = view.findViewById(R.id.thumbnail);
            mTitle = view.findViewById(R.id.title);
            mSubtitle = view.findViewById(R.id.subtitle);
        }
    }

    public CheckinGiftAdapter(Context context) {
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkin_gift,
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

        // mValues is set here, because positions are bound only while getItemCount is above 0.
        holder.mItem = mValues.get(position);

        // Glide loads the thumbnail URL into the image view, and the request is tied to that
        // view's lifecycle.
        Glide.with(holder.mImg).load(holder.mItem.thumbnail).into(holder.mImg);

        holder.mTitle.setText(holder.mItem.title);
        holder.mSubtitle.setText(holder.mItem.subtitle);
    }

    @Override
    public int getItemCount() {
        if (mValues == null)
            return 0;

        return mValues.size();
    }

    /**
     * Keeps the caller's list reference; null is accepted and shows an empty list.
     */
    public void setData(ArrayList<CheckInGifts> data) {
        mValues = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 10;
    }
}
