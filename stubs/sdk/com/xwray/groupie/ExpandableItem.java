// Stand-in for Groupie's ExpandableItem (com.xwray.groupie): the header item that an ExpandableGroup hands itself to.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface ExpandableItem {

    void setExpandableGroup(@NonNull ExpandableGroup onToggleListener);
}
