/*
 * Shows hot search keywords as tappable tags, at most ten of them, each marked with a leading "#"
 * on a pink selector background. A tap passes the row position and the plain keyword, without the
 * "#", to the listener from the constructor. setData replaces the list and refreshes every row.
 */
package com.fensavel.pinecone.page.checkin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.HotSearchTag;

import java.util.ArrayList;

public class HotSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Starts empty, so there are no rows before setData; a null list set later also counts as zero
     * rows.
     */
    private ArrayList<HotSearchTag> mValues = new ArrayList<HotSearchTag>();
    private final OnAdapterInteractionListener mListener;

    public HotSearchAdapter(OnAdapterInteractionListener listener) {
        mListener = listener;
    }

    public void setData( ArrayList<HotSearchTag> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_hisotry, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        onBindItemView((ItemViewHolder) holder, position);
    }

    private void onBindItemView(final ItemViewHolder vh, final int position) {
        if (mValues == null) return;
        if (mValues.size() == 0) return;

        vh.data = mValues.get(position);
        // The "#" is for display only; vh.data.kw stays unchanged, so the click callback gets the
        // raw keyword.
        vh.title.setText("#"+vh.data.kw);
        // Text colour and background are set on every bind, so every tag looks the same whatever
        // the layout's default is.
        vh.title.setTextColor(0xFFFFFFFF);
        vh.mView.setBackgroundResource(R.drawable.selector_search_keyword_pink);
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes the position captured when the row was bound, with the keyword of the
                    // tag stored on the holder.
                    mListener.onClickSearch(position,vh.data.kw);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mValues == null) return 0;
        // Caps the list at ten rows: with fifteen tags only the first ten, at positions 0 to 9,
        // are bound, and the rest are never shown.
        if (mValues.size() > 10) return 10;

        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        return Constant.LIST_ITEM;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        View mView;
        public HotSearchTag data;

        ItemViewHolder(View view) {
            super(view);
            mView = view;
            title = view.findViewById(R.id.text);
        }
    }

    public interface OnAdapterInteractionListener {
        void onClickSearch(int position, String key);
    }
}
