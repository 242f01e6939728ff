/*
 * Shows theme adverts as banner images in a list that uses a single layout. setData replaces the
 * list and redraws every row; each bind loads the item's image through ResUtil.loadBannerImage and
 * attaches a click handler. A tap sends only the item's action and action value to the listener,
 * with no title or position.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.AdvertsNew;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class AdvertThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AdvertsNew> mValues = new ArrayList<>();
    private final Context mContext;
    private OnAdapterInteractionListener mListener;

    public AdvertThemeAdapter(Context context, OnAdapterInteractionListener listener, boolean enableGif){
        mContext = context.getApplicationContext();
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Every row uses this layout, since getItemViewType always returns 20.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_advert_theme, parent, false);
        holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null)
            return;

        final ViewHolder vh = (ViewHolder) holder;
        onBindItemView(vh, position);
    }

    private void onBindItemView(final ViewHolder vh, final int position){
        // A null list, which setData can store, and an empty one both leave the holder unfilled;
        // getItemCount returns 0 in both cases.
        if (mValues == null)
            return;

        if(mValues.size() == 0)
            return;

        // Reassigned on each bind because holders are recycled; the click handler reads it when
        // tapped, so it reports the item bound last.
        vh.mItem = mValues.get(position);

        ResUtil.loadBannerImage(vh.mCateImageView, vh.mItem.image);

        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    mListener.onClickCategory(vh.mItem.action, vh.mItem.action_value);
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
     * Keeps the caller's list by reference, so later changes the caller makes to it are seen by
     * the adapter but not drawn until another notify call.
     */
    public void setData(ArrayList<AdvertsNew> data) {
        mValues = data;

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mCateImageView;
        public AdvertsNew mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mCateImageView = view.findViewById(R.id.category_item_imageview);
        }
    }

    public interface OnAdapterInteractionListener {
        void onClickCategory(String action, String action_value);
    }

}
