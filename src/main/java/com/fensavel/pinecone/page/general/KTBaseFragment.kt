/*
 * Base fragment that requires its host to implement InteractionListener, keeps that host in
 * mListener while attached, and notifies it on detach. On low memory it clears Glide's memory
 * cache and asks the runtime to collect garbage. getUserID lets subclasses read the current user
 * ID without handling errors themselves, and returns an empty string on any failure.
 */
package com.fensavel.pinecone.page.general

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.fensavel.pinecone.listener.InteractionListener
import com.fensavel.pinecone.util.ResUtil

open class KTBaseFragment : Fragment() {
    protected var mListener: InteractionListener? = null


    /**
     * Throws when the host is not an InteractionListener, so subclasses can rely on mListener
     * being set between attach and detach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is InteractionListener) mListener = activity else {
            throw RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener")
        }
    }


    override fun onDetach() {
        super.onDetach()
        // The host hears about this fragment before the reference is dropped.
        mListener?.onDetach(this)
        mListener = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        try {
            context?.let { Glide.get(it).clearMemory() }
            freeMemory()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun freeMemory() {
        try {
            System.runFinalization()
            Runtime.getRuntime().gc()
            System.gc()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun getUserID(context: Context): String {
        var userId = ""
        try {
            val userInfo = ResUtil.getUserInfoViaToken(context)
            userId = userInfo?.userId ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return userId
    }


}
