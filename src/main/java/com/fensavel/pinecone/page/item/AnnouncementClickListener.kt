package com.fensavel.pinecone.page.item

import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.widget.AnnouncementMessageView

/**
 * Forwards "operation announcement" clicks to the tracking manager.
 */
class AnnouncementClickListener : AnnouncementMessageView.OnClickListener {
    override fun onEventOccurred() {
        // No item view action is sent. The click only reaches tracking.
        ItemTrackingManager.sendClickOperationAnnouncement()
    }
}
