/*
 * Shows filter categories with their counts as checkable rows and tracks which rows are selected.
 * Selection lives in a SparseBooleanArray keyed by adapter position, not by category id. setData
 * leaves the selection untouched, so existing selections apply to whatever items sit at those
 * positions in a new list. Taps toggle a row through switchSelectedState, while
 * updateSelectedState and clearSelectedState let the owner restore or reset the choice.
 * getSelectedItems returns positions that the owner can map back through getItems.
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
import com.fensavel.pinecone.model.SearchFilterCategory;
import com.fensavel.pinecone.view.CheckableLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜尋篩選 - 分類 的 Adapter
 */
public class SearchFilterCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SearchFilterCategory> mValues = new ArrayList<SearchFilterCategory>();
    /**
     * Only selected positions are stored, each as true; deselecting deletes the key, so size()
     * equals the number of selected rows.
     */
    private SparseBooleanArray mSelectedItems = new SparseBooleanArray();
    private final Context mContext;


    public SearchFilterCategoryAdapter(Context context) {
        mContext = context;
    }


    /**
     * Builds the full position list on each call, so the check is linear in the size of the
     * selection.
     */
    public boolean isSelected(int position) {
        return getSelectedItems().contains(position);
    }

    public void switchSelectedState(int position) {
        // get returns false for a key that was never put, so an unseen position becomes selected.
        if (mSelectedItems.get(position)) {
            mSelectedItems.delete(position);
        } else {
            mSelectedItems.put(position, true);
        }

        notifyItemChanged(position);
    }

    /**
     * Replaces the whole selection and redraws every row; duplicate positions collapse into one
     * key.
     */
    public void updateSelectedState(List<Integer> selectedStates) {
        mSelectedItems.clear();
        for (Integer selectedState : selectedStates) {
            mSelectedItems.put(selectedState, true);
        }
        notifyDataSetChanged();
    }

    public void clearSelectedState() {
        // The positions are copied before clearing, so exactly the rows that were checked get
        // redrawn unchecked.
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
     * Keys come back in ascending order, because SparseBooleanArray keeps them sorted.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<Integer>(mSelectedItems.size());
        for (int i = 0; i < mSelectedItems.size(); i++) {
            items.add(mSelectedItems.keyAt(i));
        }
        return items;
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public ArrayList<SearchFilterCategory> getItems() {
        return mValues;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_filter_category, parent, false);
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
        holder.mCategory.setText(holder.mItem.name);
        // A count of 12 shows as "(12)".
        holder.mCount.setText("(" + holder.mItem.count + ")");
        holder.mView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switchSelectedState(position);
            }
        });
        // The checked state is set from the selection map on every bind, so a recycled row never
        // keeps the previous item's check.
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
        public final TextView mCategory;
        public final TextView mCount;
        public SearchFilterCategory mItem;

        public ViewHolder(CheckableLinearLayout view) {
            super(view);
            mView = view;
            mCategory = view.findViewById(R.id.category);
            mCount = view.findViewById(R.id.count);
        }
    }


    public void setData(ArrayList<SearchFilterCategory> categories) {
        mValues = categories;
        notifyDataSetChanged();
    }
}
