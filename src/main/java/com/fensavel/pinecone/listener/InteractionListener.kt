/*
 * Callback passing a position, optional payload and reference, plus a fragment detach notice.
 */
package com.fensavel.pinecone.listener

import androidx.fragment.app.Fragment

interface InteractionListener {

    fun onInteraction(position: Int, `object`: Any?, ref: String?)

    fun onDetach(fragment: Fragment);

}
