/*
 * Renders a horizontal strip of brand logos and forwards the store id of a tapped brand to a
 * listener. setData hands in the KTBrands list and triggers a full redraw. Binding loads each
 * brand's small logo into the row's image with Glide and attaches a click handler. Every row
 * shares one view type and one layout.
 */
package com.fensavel.pinecone.page.brandlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.KTBrands;

import java.util.ArrayList;

public class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnAdapterInteractionListener mListener;
    /**
     * Empty at first so the strip shows nothing until setData is called. A null list set later
     * also counts as zero rows.
     */
    private ArrayList<KTBrands> mValues = new ArrayList<>();

    public BrandListAdapter(OnAdapterInteractionListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_brand_list_horizontal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {

        if (holder == null) {
            return;
        }

        onBindItemView((ViewHolder) holder, position);
    }

    private void onBindItemView(final ViewHolder vh, int position) {
        if (mValues == null) {
            return;
        }
        if (mValues.size() == 0) {
            return;
        }

        vh.mItem = mValues.get(position);
        // Glide ties the request to this image view, so on a recycled view it replaces any earlier
        // request.
        Glide.with(vh.mBrandView).load(vh.mItem.getLogoSmall()).into(vh.mBrandView);
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // vh.mItem is read at tap time, so the id belongs to the brand the view
                    // currently shows.
                    mListener.onClickBrand(vh.mItem.getStoreId());
                }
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

    public void setData(ArrayList<KTBrands> items) {
        // Stores the caller's list reference and rebinds every row.
        mValues = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 20;
    }

    public interface OnAdapterInteractionListener {
        void onClickBrand(String storeId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mBrandView;
        public KTBrands mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mBrandView = view.findViewById(R.id.imageView);
        }

    }


}
