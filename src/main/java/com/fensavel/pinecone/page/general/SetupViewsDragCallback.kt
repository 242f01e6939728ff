package com.fensavel.pinecone.page.general

import com.google.android.material.appbar.AppBarLayout

// always allow dragging the AppBar
class SetupViewsDragCallback : AppBarLayout.Behavior.DragCallback() {
  /**
   * The layout is never inspected, so dragging is allowed in every state.
   */
  override fun canDrag(appBarLayout: AppBarLayout): Boolean = true
}
