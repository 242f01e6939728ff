/*
 * Single callback receiving an ItemViewAction for the implementer to handle.
 */
package com.fensavel.pinecone.listener

import com.dradadex.projectx.item.ItemViewAction

interface UIComposeListener {

    fun onItemViewAction(itemViewAction: ItemViewAction)

}
