// Stand-in for Groupie's ExpandableGroup (com.xwray.groupie): a header group, then its children while expanded.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup extends NestedGroup {

    private final Group parent;
    private final List<Group> children = new ArrayList<>();
    private boolean expanded = false;

    /** The header must be an ExpandableItem; it is given this group so it can toggle it. */
    public ExpandableGroup(Group expandableItem) {
        parent = expandableItem;
        ((ExpandableItem) expandableItem).setExpandableGroup(this);
        watch(expandableItem);
    }

    @Override
    protected List<Group> getVisibleGroups() {
        List<Group> groups = new ArrayList<>();
        groups.add(parent);
        if (expanded) {
            groups.addAll(children);
        }
        return groups;
    }

    public void add(Group group) {
        children.add(group);
        watch(group);
        if (expanded) {
            notifyChanged();
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean isExpanded) {
        if (expanded == isExpanded) {
            return;
        }
        expanded = isExpanded;
        notifyChanged();
    }
}
