// Stand-in for Groupie's Item (com.xwray.groupie): one row of a GroupAdapter, a group of exactly one item.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class Item<VH extends GroupieViewHolder> implements Group {

    private final List<GroupDataObserver> observers = new ArrayList<>();

    @LayoutRes
    public abstract int getLayout();

    public abstract void bind(@NonNull VH viewHolder, int position);

    /** Spans this item takes in a grid of spanCount spans; the whole row unless overridden. */
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VH createViewHolder(@NonNull View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    /** Items with the same layout share view holders. */
    public int getViewType() {
        return getLayout();
    }

    /** Rebinds this item wherever it is shown. */
    public void notifyChanged() {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemChanged(this, 0);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("Item has one position, asked for " + position);
        }
        return this;
    }

    @Override
    public int getPosition(Item item) {
        return item == this ? 0 : -1;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        observers.remove(observer);
    }
}
