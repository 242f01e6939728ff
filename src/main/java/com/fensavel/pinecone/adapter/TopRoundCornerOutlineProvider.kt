package com.fensavel.pinecone.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds only the top two corners: the outline reaches one radius (8dp) below the view's bottom edge.
 */
class TopRoundCornerOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = 8 * view.resources.displayMetrics.density
        outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
    }
}
