/*
 * A function object that builds a new OverseaPreselectHelper on each call.
 */
package com.fensavel.pinecone.page.item

import com.dradadex.projectx.item.preselect.OverseaPreselectHelper

object OverseaPreselectHelperProvider : () -> OverseaPreselectHelper {
    override operator fun invoke(): OverseaPreselectHelper = OverseaPreselectHelper()
}
