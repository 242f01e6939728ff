// Stand-in for Groupie's kotlinandroidextensions Item (com.xwray.groupie.kotlinandroidextensions): an item whose
// bind reads views from the holder's itemView.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class Item extends com.xwray.groupie.Item<GroupieViewHolder> {

    @NonNull
    @Override
    public GroupieViewHolder createViewHolder(@NonNull View itemView) {
        return new GroupieViewHolder(itemView);
    }
}
