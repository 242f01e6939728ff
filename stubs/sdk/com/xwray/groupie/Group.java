// Stand-in for Groupie's Group (com.xwray.groupie), which no registry serves: a run of items in a GroupAdapter.
package com.xwray.groupie;

public interface Group {

    int getItemCount();

    Item getItem(int position);

    /** Position of the item within this group, or -1. */
    int getPosition(Item item);

    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
