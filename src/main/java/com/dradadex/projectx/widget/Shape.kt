/*
 * Holds a shape resource with optional background color and stroke.
 */
package com.dradadex.projectx.widget

data class Shape(
    val shapeRes: Int,
    val backgroundColor: Int? = null,
    val backgroundColorRes: Int? = null,
    val stroke: Stroke? = null
)
