/*
 * Shows search categories as coloured cards and reports a tapped card's id, name and position to
 * the OnAdapterInteractionListener. Each card's background is picked from a ten-colour palette by
 * position. setData shuffles that palette before redrawing, so colours change between loads but
 * repeat every ten rows within one load.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.SearchFilterCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * 搜尋 - 分類 用的 Adapter
 */
public class SearchCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SearchFilterCategory> mValues = new ArrayList<SearchFilterCategory>();
    private final Context mContext;
    private final OnAdapterInteractionListener mListener;
    /**
     * Ten hex colours, parsed with Color.parseColor on bind; the index is position % 10, so
     * position 13 uses entry 3.
     */
    private ArrayList<String> mColorCode = new ArrayList<>(Arrays.asList("#a0cede" , "#00b9cd" , "#83cdbc" , "#0d6298" , "#dabca4" , "#f58c93" , "#f69852" , "#ead96f" , "#b8666a" , "#cad4d6"));


    public SearchCategoryAdapter(Context context, OnAdapterInteractionListener listener) {
        mContext = context;
        mListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;

        onBindItemView((ViewHolder) holder, position);
    }

    private void onBindItemView(final ViewHolder vh, final int position) {
        // Returns early on a null or empty list, before mValues.get could throw.
        if (mValues == null) return;
        if (mValues.size() == 0) return;

        vh.mItem = mValues.get(position);
        vh.mCategory.setText(vh.mItem.name);
        vh.mView.setCardBackgroundColor(Color.parseColor(mColorCode.get(position % 10)));
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // The position is the one captured at bind time; the id and name come from the
                    // item stored on the holder.
                    mListener.onClickCategory(vh.mItem.id, vh.mItem.name, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mValues == null) ? 0 : mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One constant type, so all rows share the card layout.
        return 20;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final MaterialCardView mView;
        public final TextView mCategory;
        public SearchFilterCategory mItem;

        public ViewHolder(View view) {
            super(view);
            // The item layout's root must be a MaterialCardView, or this cast throws.
            mView = (MaterialCardView) view;
            mCategory = view.findViewById(R.id.category);
        }
    }


    public interface OnAdapterInteractionListener {
        void onClickCategory(int cateId, String cateName, int position);
    }

    public void setData(ArrayList<SearchFilterCategory> categories) {
        mValues = categories;
        // Shuffling here rather than on bind keeps each row's colour stable while scrolling
        // through the same data.
        Collections.shuffle(mColorCode);
        notifyDataSetChanged();
    }
}
