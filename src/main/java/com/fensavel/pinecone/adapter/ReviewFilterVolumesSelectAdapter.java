/*
 * Shows a list of volume names for a review filter and highlights the one at the starting selected
 * position in the primary color. A divider follows every row except the last. Tapping a row
 * reports its position and name to the listener. The adapter itself never moves the highlight.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;

import java.util.ArrayList;

public class ReviewFilterVolumesSelectAdapter extends RecyclerView.Adapter<ReviewFilterVolumesSelectAdapter.ViewHolder> {

    /**
     * Given at construction and never replaced. getItemCount treats null as an empty list.
     */
    private final ArrayList<String> mValues;
    private final Context mContext;
    private OnClickListener mListener;
    /**
     * Set only in the constructor; a tap only notifies the listener and does not change which row
     * is highlighted.
     */
    private int mCurrentSelectPos;

    public ReviewFilterVolumesSelectAdapter(Context context, int currentSelectPos, ArrayList<String> items, OnClickListener listener) {
        mValues = items;
        mContext = context;
        mListener = listener;
        mCurrentSelectPos = currentSelectPos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_review_filter_select_volumes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.mVolume = mValues.get(position);

        holder.mVolumeName.setText(holder.mVolume);

        // Both colors are set explicitly, so a recycled row never keeps the highlight of the row
        // it showed before.
        if (mCurrentSelectPos == position) {
            holder.mVolumeName.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            holder.mVolumeName.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextBlack));
        }

        // The divider is hidden only on the last row. For example, with 3 volumes, position 2
        // hides it and positions 0 and 1 show it.
        if (position == mValues.size() -1) {
            holder.mDivider.setVisibility(View.GONE);
        } else {
            holder.mDivider.setVisibility(View.VISIBLE);
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Position and volume come from this row's latest bind, because a new listener
                    // replaces the old one each time.
                    mListener.onClick(position, holder.mVolume);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mVolumeName;
        public final View mDivider;
        public String mVolume;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mVolumeName = view.findViewById(R.id.volumeName);
            mDivider = view.findViewById(R.id.divider);
        }

        @Override
        @NonNull
        public String toString() {
            return super.toString();
        }
    }

    public interface OnClickListener {
        void onClick(int position, String volume);
    }
}
