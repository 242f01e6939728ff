/*
 * Callback receiving the chosen gender code and its display text, either of which may be null.
 */
package com.fensavel.pinecone.view

interface OnGenderPickerSelectedListener {
    fun result(gender: String?, localizedGender: String?)
}
