package com.dradadex.projectx.utils

import kotlinx.coroutines.CoroutineScope

/**
 * An OnSingleClickListener whose lock time can be set as a property.
 */
abstract class SingleClickListener(coroutineScope: CoroutineScope) : OnSingleClickListener(coroutineScope) {

    /**
     * Clicks within this many milliseconds after a handled one are dropped.
     */
    var delayMillis: Long = 1000L
        set(value) {
            field = value
            setDelayMillis(value)
        }
}
