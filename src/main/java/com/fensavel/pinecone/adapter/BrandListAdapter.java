/*
 * Shows brand logos in a horizontal list. setData replaces the list and redraws; each bind loads
 * the brand's small logo with Glide into the row's image view and attaches a tap handler that
 * sends the brand's store id to the listener.
 */
package com.fensavel.pinecone.adapter;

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
    private ArrayList<KTBrands> mValues = new ArrayList<>();
    private OnAdapterInteractionListener mListener;

    /**
     * The listener may be null; taps are then ignored.
     */
    public BrandListAdapter(OnAdapterInteractionListener listener){
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_list_horizontal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null)
            return;

        final ViewHolder vh = (ViewHolder) holder;
        onBindItemView(vh, position);
    }

    private void onBindItemView(final ViewHolder vh, final int position){
        if (mValues == null)
            return;

        if(mValues.size() == 0)
            return;

        vh.mItem = mValues.get(position);
        // Glide.with(view) ties the request to the view's lifecycle, and a new load into the same
        // view cancels any request still pending for it, so a recycled row does not end up showing
        // the logo of the brand it held before.
        Glide.with(vh.mBrandView).load(vh.mItem.getLogoSmall()).into(vh.mBrandView);

        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    // Reads vh.mItem at tap time, so the store id is that of the brand bound last
                    // to this row.
                    mListener.onClickBrand(vh.mItem.getStoreId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mValues == null){
            return 0;
        }else{
            return mValues.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A constant type means all rows share one layout and one holder pool.
        return 20;
    }

    /**
     * Keeps the caller's list by reference; null is accepted and counts as empty.
     */
    public void setData(ArrayList<KTBrands> data) {
        mValues = data;

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mBrandView;
        public KTBrands mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mBrandView = view.findViewById(R.id.category_item_imageview);
        }
    }

    public interface OnAdapterInteractionListener {
        void onClickBrand(String storeId);
    }

}
