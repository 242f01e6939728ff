/*
 * Shows category-menu entries as brand images in a vertical RecyclerView and reports taps as store
 * ids. The owner supplies entries through setData, which replaces the list that getItemCount and
 * onBindViewHolder both read and then redraws every row. Each row loads its entry's thumb through
 * ResUtil, and a tap passes that entry's store_id to the listener given at construction.
 */
package com.fensavel.pinecone.page.brandlist;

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

    private final Context mContext;
    private final OnAdapterInteractionListener mListener;
    private boolean mEnableGif = false;
    /**
     * Starts empty so the list shows zero rows before setData is called. setData may later store
     * null, which the null checks below treat as zero rows.
     */
    private ArrayList<CategoryMenu> mValues = new ArrayList<>();

    public BrandCategoryMenuAdapter(Context context,
                                    OnAdapterInteractionListener listener,
                                    boolean enableGif) {
        mContext = context;
        mListener = listener;
        mEnableGif = enableGif;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_brand_list_vertical, parent, false);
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

        // The holder keeps the bound entry, so the click handler reads whichever entry the
        // recycled view shows at tap time.
        vh.mItem = mValues.get(position);
        ResUtil.loadBannerImage(vh.mBrandView, vh.mItem.thumb);

        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // String.valueOf turns a numeric store_id such as 42 into "42" before it
                    // reaches the listener.
                    mListener.onClickBrand(String.valueOf(vh.mItem.store_id));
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

    public void setData(ArrayList<CategoryMenu> items) {
        // Keeps the caller's list itself rather than a copy, then rebinds all rows.
        mValues = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so any holder can be reused for any row.
        return 20;
    }

    public interface OnAdapterInteractionListener {
        void onClickBrand(String storeId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mBrandView;
        public CategoryMenu mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mBrandView = view.findViewById(R.id.imageView);
        }

    }


}
