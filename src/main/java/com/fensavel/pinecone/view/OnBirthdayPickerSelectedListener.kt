/*
 * Callback receiving a picked date as separate year, month and day integers.
 */
package com.fensavel.pinecone.view

interface OnBirthdayPickerSelectedListener {
    fun result(year: Int, month: Int, day: Int)
}
