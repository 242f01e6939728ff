/*
 * Lists check-in rule strings, one TextView row each, in a RecyclerView. setData replaces the list
 * and refreshes every row, and a null list shows as empty.
 */
package com.fensavel.pinecone.page.checkin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.Constant;

import java.util.ArrayList;

public class CheckInRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so the adapter reports zero rows before setData is called.
     */
    private ArrayList<String> mValues = new ArrayList<String>();

    public void setData(ArrayList<String> values) {
        // Keeps the caller's list reference; later changes to that list appear only after another
        // notify call.
        mValues = values;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_check_in_rule, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        onBindItemView((ItemViewHolder) holder, position);
    }

    private void onBindItemView(final ItemViewHolder vh, final int position) {
        // Guards against binding when no data is present. getItemCount already returns 0 in that
        // case, so these returns are only a fallback.
        if (mValues == null) return;
        if (mValues.size() == 0) return;

        vh.data = mValues.get(position);
        vh.title.setText(vh.data);
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData shows as zero rows rather than throwing.
        if (mValues == null) return 0;

        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        return Constant.LIST_ITEM;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        View mView;
        public String data;

        ItemViewHolder(View view) {
            super(view);
            mView = view;
            title = view.findViewById(R.id.text);
        }
    }
}
