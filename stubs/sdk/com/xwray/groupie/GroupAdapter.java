// Stand-in for Groupie's GroupAdapter (com.xwray.groupie): a RecyclerView adapter over a list of groups.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {

    private final List<Group> groups = new ArrayList<>();
    /** The last item seen for each view type; it creates the view holders of that type. */
    private final Map<Integer, Item> itemsByViewType = new HashMap<>();
    private int spanCount = 1;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return getItem(position).getSpanSize(spanCount, position);
        }
    };

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /** Sizes each position by its item's getSpanSize, out of getSpanCount() spans. */
    @NonNull
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    /**
     * Each add redraws the whole list through notifyDataSetChanged, as the indexed add below does
     * too, unlike Groupie, whose add reports only the inserted range with notifyItemRangeInserted.
     */
    public void add(@NonNull Group group) {
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyDataSetChanged();
    }

    public void add(int index, @NonNull Group group) {
        group.registerGroupDataObserver(this);
        groups.add(index, group);
        notifyDataSetChanged();
    }

    public void clear() {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
        groups.clear();
        notifyDataSetChanged();
    }

    @NonNull
    public Item getItem(int position) {
        int offset = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < offset + count) {
                return group.getItem(position - offset);
            }
            offset += count;
        }
        throw new IndexOutOfBoundsException("Position " + position + " of " + offset + " items");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        itemsByViewType.put(item.getViewType(), item);
        return item.getViewType();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = itemsByViewType.get(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        getItem(position).bind(holder, position);
    }

    private int getPositionOf(Group child) {
        int offset = 0;
        for (Group group : groups) {
            if (group == child) {
                return offset;
            }
            offset += group.getItemCount();
        }
        return -1;
    }

    @Override
    public void onChanged(Group group) {
        notifyDataSetChanged();
    }

    @Override
    public void onItemChanged(Group group, int position) {
        int offset = getPositionOf(group);
        if (offset >= 0) {
            notifyItemChanged(offset + position);
        }
    }
}
