/*
 * Shows a scrolling row of hot search tags, each drawn as "#name" text with an image loaded by
 * Glide. The host passes a click listener at construction and fills the list later through
 * setData, which redraws every row. Binding stores the row's tag on its holder and wires a click
 * that reports the row position and the tag's kw keyword to the listener.
 */
package com.fensavel.pinecone.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.HotSearchTag;

import java.util.ArrayList;

public class HotSearchTagScrollAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so no rows show before setData. setData may also set it to null, which
     * getItemCount treats as zero rows.
     */
    private ArrayList<HotSearchTag> mValues = new ArrayList<>();
    private OnAdapterInteractionListener mListener;

    public HotSearchTagScrollAdapter(OnAdapterInteractionListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_search_hot_tag, parent, false);
        return new ViewHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null) return;

        onBindItemView((ViewHolder) viewHolder, position);
    }

    private void onBindItemView(final ViewHolder vh, final int position) {
        if (mValues == null) return;
        if (mValues.size() == 0) return;

        // The holder keeps the bound tag, so the click handler reads the keyword of whichever tag
        // this recycled view currently shows.
        vh.mSearchTag = mValues.get(position);

        vh.mSearchName.setText("#" + vh.mSearchTag.name);
        Glide
            .with(vh.mSearchImageView)
            .load(vh.mSearchTag.image)
            .into(vh.mSearchImageView);

        // A new listener replaces the one left from the view's previous row on each bind, so the
        // reported position matches the row drawn here.
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickSearch(position, vh.mSearchTag.kw);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mValues == null) return 0;

        return mValues.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list appear only
     * after another notify call.
     */
    public void setData(ArrayList<HotSearchTag> mDataSource) {
        mValues = mDataSource;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all rows share one layout and one pool of
        // recycled holders.
        return 20;
    }

    public class ViewHolder
        extends RecyclerView.ViewHolder {

        public final View mView;
        public final TextView mSearchName;
        public final AppCompatImageView mSearchImageView;
        public HotSearchTag mSearchTag;

        public ViewHolder(View view) {
            super(view);

            mView = view;

            mSearchName = view.findViewById(R.id.search_name);
            mSearchImageView = view.findViewById(R.id.search_image);
        }
    }

    public interface OnAdapterInteractionListener {
        void onClickSearch(int position, String keyword);
    }
}
