/*
 * Shows advert category entries in a grid, where each entry is drawn either as a large card with a
 * title and subtitle or as a small card with a title only. The item's type field decides this:
 * getItemViewType maps it to view type 21 or 20, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder routes by holder class to the matching bind method. setData
 * swaps the list, redraws every row and installs a span lookup on the grid layout manager given to
 * the constructor, so a large card takes two spans and a small one takes one. Clicks reach the
 * listener with a flag telling which card size was tapped.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.AdvertsNew;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class AdvertCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced wholesale by setData, which may store null; every read below checks for null, so an
     * unset list shows zero rows.
     */
    private ArrayList<AdvertsNew> mValues = new ArrayList<>();
    private final Context mContext;
    private OnAdapterInteractionListener mListener;
    /**
     * Held only so setData can install the span lookup, so it must be the layout manager of the
     * RecyclerView showing this adapter or large cards will not widen.
     */
    private final GridLayoutManager mGridLayoutManager;

    public AdvertCategoryAdapter(Context context, GridLayoutManager layoutManager, OnAdapterInteractionListener listener){
        mContext = context.getApplicationContext();
        mListener = listener;
        mGridLayoutManager = layoutManager;
    }

    // Inflate the view based on the viewType provided.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Only view type 21, meaning item type "category_large", gets the large layout; 20 and any
        // other value get the small one.
        if (viewType == 21){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_advert_category_large, parent, false);
            holder = new ViewHolderLarge(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_advert_category_small, parent, false);
            holder = new ViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if ((holder == null) || (mValues == null))
            return;

        // The holder class, not the position, picks the bind path, so the bind method always
        // matches the layout inflated in onCreateViewHolder.
        if (holder instanceof ViewHolderLarge){
            final ViewHolderLarge vh = (ViewHolderLarge) holder;

            onBindItemViewLarge(vh, position);
        } else {
            final ViewHolder vh = (ViewHolder) holder;

            onBindItemView(vh, position);
        }
    }

    private void onBindItemView(final ViewHolder vh, final int position){
        if (mValues == null)
            return;

        if(mValues.size() == 0)
            return;

        // mItem is reassigned on every bind because holders are recycled; the click handler reads
        // vh.mItem when tapped, so it reports the item bound last, while position stays the value
        // captured at bind time.
        vh.mItem = mValues.get(position);
        vh.mTitle.setText(vh.mItem.text1);

        ResUtil.loadImage(vh.mCateImageView, vh.mItem.image);

        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    // false marks a tap on a small card; the large path passes true with the same
                    // other arguments.
                    mListener.onClickCategory(false, vh.mItem.text1, vh.mItem.action, vh.mItem.action_value,position);
                }
            }
        });
    }

    private void onBindItemViewLarge(final ViewHolderLarge vh, final int position){
        if (mValues == null)
            return;

        if(mValues.size() == 0)
            return;

        vh.mItem = mValues.get(position);
        ResUtil.loadImage(vh.mCateImageView, vh.mItem.image);

        vh.mTitle.setText(vh.mItem.text1);
        vh.mSubTitle.setText(vh.mItem.text2);

        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    mListener.onClickCategory(true, vh.mItem.text1, vh.mItem.action, vh.mItem.action_value,position);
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
        if (mValues == null){
            return 20;
        }else{
            // Putting the literal first keeps an item with a null type from throwing; such items
            // get the small layout.
            if ("category_large".equals(mValues.get(position).type)){
                return 21;
            }else{
                return 20;
            }
        }
    }

    public void setData(ArrayList<AdvertsNew> data) {
        mValues = data;

        notifyDataSetChanged();

        // A new lookup replaces the previous one on every call. Example: items typed
        // "category_large", "other", "other" give span sizes 2, 1, 1, so the two small cards can
        // share one row in a two-column grid.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = getItemViewType(position);
                switch (viewType) {
                    case 21:
                        return 2;

                    case 20:
                        return 1;

                    default:
                        return  -1;
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mCateImageView;
        public final TextView mTitle;
        public AdvertsNew mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mTitle = view.findViewById(com.dradadex.projectx.R.id.category_title);
            mCateImageView = view.findViewById(R.id.category_item_imageview);
        }
    }

    public class ViewHolderLarge extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mCateImageView;
        public final TextView mTitle;
        public final TextView mSubTitle;
        public AdvertsNew mItem;

        public ViewHolderLarge(View view) {
            super(view);
            mView = view;
            mTitle = view.findViewById(com.dradadex.projectx.R.id.category_title);
            mSubTitle = view.findViewById(R.id.category_subtitle);
            mCateImageView = view.findViewById(R.id.category_item_imageview);
        }
    }

    public interface OnAdapterInteractionListener {
        /**
         * isLarge is true only for a large card; clickItem is the adapter position captured when
         * the row was bound.
         */
        void onClickCategory(boolean isLarge, String title, String action, String action_value, int clickItem);
    }

}
