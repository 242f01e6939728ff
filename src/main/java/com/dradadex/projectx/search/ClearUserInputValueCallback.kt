/*
 * Position callback for clearing inputs that ignores the position.
 */
package com.dradadex.projectx.search

object ClearUserInputValueCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Do nothing.
    }
}
