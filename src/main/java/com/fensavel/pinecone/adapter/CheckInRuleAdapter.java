/*
 * Displays check-in rule strings, one text row per string, using a single layout and view type.
 * setData replaces the list and redraws every row.
 */
package com.fensavel.pinecone.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;

import java.util.ArrayList;

public class CheckInRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount is 0 before setData; setData may also set it to
     * null, which getItemCount treats as empty.
     */
    private ArrayList<String> mValues = new ArrayList<>();

    class ItemViewHolder extends RecyclerView.ViewHolder {
        View mView;
        public String data;
        TextView title;

        ItemViewHolder(View v) {
            super(v);
            mView = v;
            title = mView.findViewById(R.id.text);
        }
    }

    public void setData(ArrayList<String> rules) {
        mValues = rules;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_in_rule,
                parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        onBindItemView((ItemViewHolder) holder, position);
    }

    private void onBindItemView(final ItemViewHolder holder, int position) {

        if (mValues == null)
            return;

        if (mValues.size() == 0)
            return;

        // Stores the bound string on the holder before showing it in the title view.
        holder.data = mValues.get(position);
        holder.title.setText(holder.data);
    }

    @Override
    public int getItemCount() {

        if (mValues == null)
            return 0;

        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Constant type, since every row uses the same layout.
        return 10;
    }
}
