// Stand-in for Groupie's Section (com.xwray.groupie): an optional header, a body of groups and an optional footer.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section extends NestedGroup {

    private Group header;
    private Group footer;
    private final List<Group> children = new ArrayList<>();
    private boolean hideWhenEmpty = false;

    public Section() {
    }

    @Override
    protected List<Group> getVisibleGroups() {
        List<Group> groups = new ArrayList<>();
        boolean hidden = hideWhenEmpty && bodyItemCount() == 0;
        if (header != null && !hidden) {
            groups.add(header);
        }
        groups.addAll(children);
        if (footer != null && !hidden) {
            groups.add(footer);
        }
        return groups;
    }

    private int bodyItemCount() {
        int count = 0;
        for (Group group : children) {
            count += group.getItemCount();
        }
        return count;
    }

    public void add(Group group) {
        children.add(group);
        watch(group);
        notifyChanged();
    }

    /** Replaces the body with the given groups. */
    public void update(Collection<? extends Group> groups) {
        // The body is swapped wholesale and reported as one change, unlike Groupie, whose update
        // diffs old and new items with DiffUtil and reports only the inserts, removals, moves and
        // changes.
        for (Group group : children) {
            unwatch(group);
        }
        children.clear();
        children.addAll(groups);
        for (Group group : children) {
            watch(group);
        }
        notifyChanged();
    }

    /** Removes the body; header and footer stay. */
    public void clear() {
        for (Group group : children) {
            unwatch(group);
        }
        children.clear();
        notifyChanged();
    }

    public void setHeader(Group group) {
        if (header != null) {
            unwatch(header);
        }
        header = group;
        watch(group);
        notifyChanged();
    }

    public void removeHeader() {
        if (header == null) {
            return;
        }
        unwatch(header);
        header = null;
        notifyChanged();
    }

    public void setFooter(Group group) {
        if (footer != null) {
            unwatch(footer);
        }
        footer = group;
        watch(group);
        notifyChanged();
    }

    public void removeFooter() {
        if (footer == null) {
            return;
        }
        unwatch(footer);
        footer = null;
        notifyChanged();
    }

    /** With this on, header and footer are shown only while the body has items. */
    public void setHideWhenEmpty(boolean hide) {
        hideWhenEmpty = hide;
        notifyChanged();
    }
}
