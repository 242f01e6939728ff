/*
 * Position callback for the empty-result clear that ignores the position.
 */
package com.dradadex.projectx.search

object ClearUserInputValueFromEmptyCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Do nothing.
    }
}
