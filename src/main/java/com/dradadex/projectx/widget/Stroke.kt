/*
 * Pairs a stroke width with a color resource for Shape.
 */
package com.dradadex.projectx.widget

data class Stroke(
    val width: Int,
    val colorRes: Int
)
