// Stand-in for Groupie's GroupDataObserver (com.xwray.groupie): how a group tells its parent that its items changed.
package com.xwray.groupie;

public interface GroupDataObserver {

    /** The group's items changed in number or order. */
    void onChanged(Group group);

    /** The item at position (within group) changed in place. */
    void onItemChanged(Group group, int position);
}
