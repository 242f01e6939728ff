/*
 * Shows search filter services as checkable rows that each display only a name, and records which
 * rows are selected. Selected positions are kept in a SparseBooleanArray of true entries keyed by
 * adapter position. setData does not clear them, so they apply to whatever items occupy those
 * positions afterwards. Rows toggle themselves on tap, the owner can restore a saved selection
 * with updateSelectedState or clear it with clearSelectedState, and getSelectedItems reports the
 * positions.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.SearchFilterService;
import com.fensavel.pinecone.view.CheckableLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜尋篩選 - 服務 的 Adapter
 */
public class SearchFilterServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SearchFilterService> mValues = new ArrayList<SearchFilterService>();
    private SparseBooleanArray mSelectedItems = new SparseBooleanArray();
    private final Context mContext;


    public SearchFilterServiceAdapter(Context context) {
        mContext = context;
    }


    /**
     * Linear in the number of selected rows, since it rebuilds the position list first.
     */
    public boolean isSelected(int position) {
        return getSelectedItems().contains(position);
    }

    /**
     * Each listed position becomes selected and all others unselected; every row is then redrawn.
     */
    public void updateSelectedState(List<Integer> selectedStates) {
        mSelectedItems.clear();
        for (Integer selectedState : selectedStates) {
            mSelectedItems.put(selectedState, true);
        }
        notifyDataSetChanged();
    }

    /**
     * A missing key reads as false, so the first tap on a row selects it and the second deletes
     * the key; only that row is redrawn.
     */
    public void switchSelectedState(int position) {
        if (mSelectedItems.get(position)) {
            mSelectedItems.delete(position);
        } else {
            mSelectedItems.put(position, true);
        }

        notifyItemChanged(position);
    }

    public void clearSelectedState() {
        // Taking a snapshot first means only the previously checked rows are redrawn after the map
        // is emptied.
        List selection = getSelectedItems();
        mSelectedItems.clear();
        for (Object i : selection) {
            notifyItemChanged((int) i);
        }
    }

    public int getSelectedItemCount() {
        return mSelectedItems.size();
    }

    /**
     * Positions are returned in ascending order.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<Integer>(mSelectedItems.size());
        for (int i = 0; i < mSelectedItems.size(); i++) {
            items.add(mSelectedItems.keyAt(i));
        }
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_filter_service, parent, false);
        // The item layout's root must be a CheckableLinearLayout for this cast to succeed.
        return new ViewHolder((CheckableLinearLayout) view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;

        onBindItemView((ViewHolder) holder, position);
    }

    private void onBindItemView(ViewHolder holder, final int position) {
        if (mValues == null) return;
        if (mValues.size() == 0) return;

        holder.mItem = mValues.get(position);
        holder.mTextView.setText(holder.mItem.name);
        holder.mView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switchSelectedState(position);
            }
        });
        // The checked state is reapplied on every bind, so recycled rows show the current
        // selection.
        holder.mView.setChecked(mSelectedItems.get(position));
    }

    @Override
    public int getItemCount() {
        return (mValues == null) ? 0 : mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 20;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckableLinearLayout mView;
        public final TextView mTextView;
        public SearchFilterService mItem;

        public ViewHolder(CheckableLinearLayout view) {
            super(view);
            mView = view;
            mTextView = view.findViewById(R.id.text);
        }
    }


    public void setData(ArrayList<SearchFilterService> items) {
        mValues = items;
        notifyDataSetChanged();
    }
}
