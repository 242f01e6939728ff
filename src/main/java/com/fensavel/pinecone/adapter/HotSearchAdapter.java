/*
 * Shows up to ten hot search keywords as pink tag chips prefixed with "#" and reports a tap on a
 * chip with its position and keyword. setData replaces the list and redraws; every row uses the
 * same layout and view type.
 */
package com.fensavel.pinecone.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.HotSearchTag;

import java.util.ArrayList;

public class HotSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so the count is 0 before setData; setData may set it to null, which
     * getItemCount also treats as 0.
     */
    private ArrayList<HotSearchTag> mValues = new ArrayList<>();
    private OnAdapterInteractionListener mListener;

    public HotSearchAdapter(OnAdapterInteractionListener listener) {
        mListener = listener;
    }

    public void setData(ArrayList<HotSearchTag> data) {
        mValues = data;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_hisotry, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder.
        onBindItemView((ItemViewHolder)holder, position);
    }

    private void onBindItemView(final ItemViewHolder vh, final int position) {
        if (mValues == null) {
            return;
        }
        if (mValues.size() == 0) {
            return;
        }
        vh.data = mValues.get(position);
        // e.g. keyword sale is shown as #sale.
        vh.title.setText("#"+vh.data.kw);
        // Text colour and background are set in code on each bind, overriding what the layout
        // gives.
        vh.title.setTextColor(Color.WHITE);
        vh.mView.setBackgroundResource(R.drawable.selector_search_keyword_pink);

        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                if (mListener != null) {
                    mListener.onClickSearch(position, vh.data.kw);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the list at ten rows: with 15 tags only the first 10 are shown and bound.
        if (mValues == null) {
            return 0;
        }
        else if (mValues.size() > 10) {
            return 10;
        }
        else {
            return mValues.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 10;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        View mView;
        TextView title;
        public HotSearchTag data;
        ItemViewHolder(View v) {
            super(v);
            mView = v;
            title = v.findViewById(R.id.text);
        }
    }

    public interface OnAdapterInteractionListener {
        void onClickSearch(int position, String data);
    }
}
