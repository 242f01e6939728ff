/*
 * Adapter for a list of strings, one row per entry, each inflated from the ticket reply item
 * layout with its holder looking up the replyName text view. setData swaps in a new list and
 * redraws, and the row count follows that list's size.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.Reply;

import java.util.ArrayList;

public class FloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<String> mValues;
    /**
     * The single view type; getItemViewType returns it for every position.
     */
    private final int VIEW_ITEM = 0;
    private OnAdapterInteractionListener mListener;

    public FloorAdapter(Context context, OnAdapterInteractionListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ticket_reply, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderV, int position) {
        if (holderV == null) {
            return;
        }
        if (holderV instanceof ViewHolder) {
            final ViewHolder vh = (ViewHolder) holderV;
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list, or after it is given null.
        return mValues == null ? 0 : mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_ITEM;
    }

    public void setData(ArrayList<String> list) {
        // The caller's list itself is kept, not a copy, so later changes to it appear after the
        // next notify call.
        mValues = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mFloor;
        public Reply mItem;

        public ViewHolder(View v) {
            super(v);
            mView = v;
            mFloor = v.findViewById(R.id.replyName);
        }
    }

    public interface OnAdapterInteractionListener {
        void onClickItem(ArrayList<String> values, int position);
    }
}
