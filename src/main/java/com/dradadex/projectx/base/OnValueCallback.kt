/*
 * Single-method functional interface that passes one value of type T back.
 */
package com.dradadex.projectx.base

fun interface OnValueCallback<T> {
    fun getValue(value: T)
}
