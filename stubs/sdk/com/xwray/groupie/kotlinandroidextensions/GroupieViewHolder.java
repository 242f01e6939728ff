// Stand-in for Groupie's kotlinandroidextensions GroupieViewHolder (com.xwray.groupie.kotlinandroidextensions).
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Unlike Groupie's, this holder has no containerView and is not a LayoutContainer.
 */
public class GroupieViewHolder extends com.xwray.groupie.GroupieViewHolder {

    public GroupieViewHolder(@NonNull View containerView) {
        super(containerView);
    }
}
