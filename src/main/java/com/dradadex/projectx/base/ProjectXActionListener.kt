/*
 * Navigation contract to a category screen; tag and dejavuRef default to empty.
 */
package com.dradadex.projectx.base

import android.content.Context

interface ProjectXActionListener {
    fun nextToCategory(context: Context, tag: String = "", dejavuRef: String = "")
}
