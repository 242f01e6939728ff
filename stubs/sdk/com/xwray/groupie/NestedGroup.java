// Stand-in for Groupie's NestedGroup (com.xwray.groupie): a group made of child groups, shown one after another.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

/**
 * Child groups come from getVisibleGroups() here, whereas Groupie's NestedGroup asks subclasses
 * for getGroupCount() and getGroup(int).
 */
public abstract class NestedGroup implements Group, GroupDataObserver {

    private final List<GroupDataObserver> observers = new ArrayList<>();

    /** The child groups shown right now, in order. */
    protected abstract List<Group> getVisibleGroups();

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : getVisibleGroups()) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public Item getItem(int position) {
        int offset = 0;
        for (Group group : getVisibleGroups()) {
            int count = group.getItemCount();
            if (position < offset + count) {
                return group.getItem(position - offset);
            }
            offset += count;
        }
        throw new IndexOutOfBoundsException("Position " + position + " of " + offset + " items");
    }

    @Override
    public int getPosition(Item item) {
        int offset = 0;
        for (Group group : getVisibleGroups()) {
            int position = group.getPosition(item);
            if (position >= 0) {
                return offset + position;
            }
            offset += group.getItemCount();
        }
        return -1;
    }

    /** First position of the child group, or -1 when it is not shown. */
    protected int getPositionOf(Group child) {
        int offset = 0;
        for (Group group : getVisibleGroups()) {
            if (group == child) {
                return offset;
            }
            offset += group.getItemCount();
        }
        return -1;
    }

    protected void watch(Group group) {
        group.registerGroupDataObserver(this);
    }

    protected void unwatch(Group group) {
        group.unregisterGroupDataObserver(this);
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        observers.remove(observer);
    }

    /** Tells the parent that this group's items changed. */
    public void notifyChanged() {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onChanged(this);
        }
    }

    @Override
    public void onChanged(Group group) {
        // A child's change is passed up as a change of this whole group; Groupie's NestedGroup
        // reports an item-range change over just that child's positions.
        notifyChanged();
    }

    @Override
    public void onItemChanged(Group group, int position) {
        int offset = getPositionOf(group);
        if (offset < 0) {
            return;
        }
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemChanged(this, offset + position);
        }
    }
}
