/*
 * Shows a vertical list of brand thumbnails taken from category menu entries. setData replaces the
 * list and redraws; each bind loads the entry's thumb as a banner image, and a tap reports the
 * entry's store id as text to the listener. One layout and one view type serve all rows.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.CategoryMenu;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class BrandCategoryMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<CategoryMenu> mValues = new ArrayList<>();
    private final Context mContext;
    private OnAdapterInteractionListener mListener;
    private boolean mEnableGif;

    public BrandCategoryMenuAdapter(Context context, OnAdapterInteractionListener listener, boolean enableGif){
        mContext = context;
        mListener = listener;
        mEnableGif = enableGif;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_list_vertical, parent, false);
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

        // mItem is overwritten on every bind because holders are recycled; the click handler reads
        // it at tap time, so it reports the entry bound last.
        vh.mItem = mValues.get(position);
        ResUtil.loadBannerImage(vh.mBrandView, vh.mItem.thumb);

        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    // String.valueOf turns store_id into the String the listener expects; if
                    // store_id is an object reference that is null, this yields the text "null"
                    // rather than throwing.
                    String storeId = String.valueOf(vh.mItem.store_id);
                    mListener.onClickBrand(storeId);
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
        return 20;
    }

    /**
     * Keeps the caller's list by reference; null is accepted and shows an empty list, since
     * getItemCount and onBindItemView both check for it.
     */
    public void setData(ArrayList<CategoryMenu> data) {
        mValues = data;

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mBrandView;
        public CategoryMenu mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mBrandView = view.findViewById(R.id.category_item_imageview);
        }
    }

    public interface OnAdapterInteractionListener {
        /**
         * storeId is the text form of the tapped entry's store_id.
         */
        void onClickBrand(String storeId);
    }

}
