package com.dradadex.projectx.generic_adapter

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope

interface GenericRowItemInterface<M> {

    /**
     * Implementations reuse a recycled row view, so each bind must set every state it shows. A
     * null isSelected means the caller gave no override.
     */
    fun bind(view: View, position: Int, callback: Callback? = null, lifecycleScope: LifecycleCoroutineScope? = null, isSelected: Boolean? = null)

    //interface method which act as mediator between the view and fragment , Component fragment will implement this callbacks and pass the implemented object to here in the bind method when a new row is bind
    interface Callback {
        fun onRowItemClicked(rowAction: GenericRowAction)
    }

    val layoutId : Int
    var modelData : M
    var isInitSelected: Boolean?
}
