/*
 * Describes the row interactions as a closed set of events: clicked positions, fling directions
 * and a zoom state. Because the class is sealed, a `when` over it can cover every case without an
 * else branch.
 */
package com.dradadex.projectx.generic_adapter

sealed class GenericRowAction {
    data class OnSearchFilterRowClicked(
        val position: Int
    ) : GenericRowAction()

    data class OnSearchFilterDropDownRowClicked(
        val position: Int
    ) : GenericRowAction()

    /**
     * trackingKey defaults to null, so callers may leave it out.
     */
    data class OnPconeSearchFilterRowClicked(
        val position: Int,
        val type: String?,
        val key: String?,
        val barGroupKey: String?,
        val bottomSheetSectionPosition: Int,
        val trackingKey: String? = null
    ) : GenericRowAction()

    /**
     * The flag is true for a downward swipe.
     */
    data class OnGalleryCenterImageVerticalFling(
        val isUserSwipeDown: Boolean
    ) : GenericRowAction()

    data class OnGalleryCenterImageHorizontalFling(
        val isUserSwipeToRight: Boolean
    ) : GenericRowAction()

    data class OnGalleryCenterImageRowZoomed(
        val isZoom: Boolean
    ) : GenericRowAction()

    data class OnGalleryBottomImageRowClicked(
        val position: Int
    ) : GenericRowAction()
}
