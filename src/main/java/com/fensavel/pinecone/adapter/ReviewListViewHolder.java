/*
 * Holds the views of one review-list row, looked up once from the inflated item layout so that
 * ReviewListAdapter can fill them on each bind without searching the view tree again.
 */
package com.fensavel.pinecone.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;

class ReviewListViewHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView productIcon;
    public TextView reviewHeaderTitle;
    public TextView reviewProductTitle;
    public TextView reviewVolumeName;
    /**
     * These two are typed as plain View because the adapter only toggles their visibility and sets
     * click listeners on them.
     */
    public View write_review;
    public View check_review;

    public ReviewListViewHolder(@NonNull View itemView) {
        super(itemView);
        productIcon = itemView.findViewById(R.id.productIcon);
        reviewHeaderTitle = itemView.findViewById(R.id.reviewHeaderTitle);
        reviewProductTitle = itemView.findViewById(R.id.reviewProductTitle);
        reviewVolumeName = itemView.findViewById(R.id.reviewVolumeName);
        write_review = itemView.findViewById(R.id.write_review);
        check_review = itemView.findViewById(R.id.check_review);
    }
}
