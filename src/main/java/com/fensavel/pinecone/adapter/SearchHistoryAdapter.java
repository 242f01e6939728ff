/*
 * Lists stored search keywords from a Realm collection, showing at most 20 rows, all of one view
 * type. When autoUpdate is true, RealmRecyclerViewAdapter refreshes the list as the collection
 * changes. Tapping a row passes its keyword to OnAdapterInteractionListener.onClickSearch.
 */
package com.fensavel.pinecone.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.SearchHistory;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class SearchHistoryAdapter  extends RealmRecyclerViewAdapter<SearchHistory, RecyclerView.ViewHolder> {
    private OnAdapterInteractionListener mListener;

    public SearchHistoryAdapter(OrderedRealmCollection<SearchHistory> data, boolean autoUpdate , OnAdapterInteractionListener interactionListener ) {
        super(data, autoUpdate);
        mListener = interactionListener ;
    }

    public SearchHistoryAdapter(OrderedRealmCollection<SearchHistory> data, boolean autoUpdate, boolean updateOnModification, OnAdapterInteractionListener interactionListener) {
        super(data, autoUpdate, updateOnModification);
        mListener = interactionListener ;
    }

    @Override
    public void updateData(@Nullable OrderedRealmCollection<SearchHistory> data) {
        // Only hands the new collection to RealmRecyclerViewAdapter.
        super.updateData(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hisotry, parent, false);
        viewHolder = new ItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder.
        onBindItemView( (ItemViewHolder) viewHolder , position );
    }

    private void onBindItemView(ItemViewHolder vh, int position){
        vh.title.setText( getItem(position).keyword );
        vh.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is read again at tap time, using the row's current adapter position.
                int current = vh.getAdapterPosition();
                // A row being removed reports NO_POSITION, and the tap is then ignored.
                if( mListener != null && current != RecyclerView.NO_POSITION ) mListener.onClickSearch(getItem(current).keyword);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Caps the rows at 20: a collection of 35 entries shows its first 20 in collection order,
        // and 12 show all 12.
        if( super.getItemCount() > 20 ){
            return 20;
        }else {
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
            // Every row uses the same view type, 10.
            return 10;
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        View mView;
        TextView title;
        public SearchHistory data;

        ItemViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            title = itemView.findViewById(R.id.text);
        }
    }


    // Interface to handler event Click
    public interface OnAdapterInteractionListener {
        void onClickSearch(String  keyword);
    }

}
