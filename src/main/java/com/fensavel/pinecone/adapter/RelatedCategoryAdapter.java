/*
 * Lists related categories, each showing a name and a thumbnail, and reports taps through
 * OnItemClickListener. One flag, mIsSmall, switches every row between a small and a normal layout.
 * getItemViewType reports that flag, and onCreateViewHolder inflates the matching layout. Both
 * setIsSmall and setValues rebind all rows.
 */
package com.fensavel.pinecone.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.RelatedCategory;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class RelatedCategoryAdapter extends RecyclerView.Adapter<RelatedCategoryAdapter.ViewHolder> {

    private ArrayList<RelatedCategory> mValues;
    private OnItemClickListener mListener;
    /**
     * Starts false, so the normal layout is used until setIsSmall(true) is called.
     */
    private boolean mIsSmall = false;

    public RelatedCategoryAdapter(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The layout is chosen only when a holder is created. getItemViewType reports the current
     * layout, so holders of the old layout are not reused after a switch.
     */
    public void setIsSmall(boolean isSmall) {
        mIsSmall = isSmall;
        notifyDataSetChanged();
    }

    public void setValues(ArrayList<RelatedCategory> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // View type 1 inflates the small layout; any other type inflates the normal one.
        View view = viewType == 1 ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_related_category_small, parent, false) :
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_related_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // getItemCount is 0 while mValues is null, so binding happens only after setValues has
        // supplied a list.
        holder.mItem = mValues.get(position);

        holder.mCategory.setText(holder.mItem.name);

        // The thumb string is parsed into a Uri and handed to ResUtil for loading.
        ResUtil.loadCatImage(holder.mCateImageView, Uri.parse(holder.mItem.thumb));

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the category id and name, with the position from the bind that set
                    // this listener.
                    mListener.onItemClick(holder.mItem.id, holder.mItem.name, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mValues == null) return 0;
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type at a given moment, so the flag switches the whole list
        // together.
        return mIsSmall ? 1 : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mCategory;
        public final AppCompatImageView mCateImageView;
        public RelatedCategory mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mCategory = view.findViewById(R.id.category);
            mCateImageView = view.findViewById(R.id.category_image);
        }

        @Override
        @NonNull
        public String toString() {
            // Only delegates to the superclass.
            return super.toString();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int id, String name, int position);
    }
}
