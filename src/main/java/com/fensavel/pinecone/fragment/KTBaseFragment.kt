/*
 * Base fragment that requires its host to implement InteractionListener, tells that listener when
 * it detaches, and frees memory when the system runs low. It also holds shared favourite-list
 * helpers that keep a local Realm Favorite table and the server collection in step. Adding writes
 * to the server, analytics and Realm, then calls addFavoriteList, which posts only for a logged-in
 * user and marks the Realm row as synced on success. Removing deletes the Realm rows and then
 * always calls removeFavoriteList.
 */
package com.fensavel.pinecone.fragment

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.fensavel.pinecone.analytics.FacebookEventLogger
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.connection.DejavuAPIRequest
import com.fensavel.pinecone.listener.InteractionListener
import com.fensavel.pinecone.model.Favorite
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.model.favDao
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.TimeUtil
import io.realm.Realm

open class KTBaseFragment : Fragment() {
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    protected var mListener: InteractionListener? = null

    /**
     * Android calls both onAttach overloads when the host is an activity, so the check runs twice.
     * A host that does not implement InteractionListener makes attaching throw.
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
        if (activity is InteractionListener) {
            mListener = activity
        } else {
            throw RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener")
        }
    }


    override fun onDetach() {
        super.onDetach()
        // The listener is told which fragment is leaving before the reference is dropped.
        mListener?.onDetach(this)
        mListener = null
    }

    /**
     * Clears Glide's in-memory image cache, then asks for finalization and garbage collection. Any
     * exception from either step is swallowed.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        try {
            context?.let { Glide.get(it).clearMemory() }
            freeMemory()
        }catch (e: Exception){}

    }

    fun freeMemory() {
        try {
            System.runFinalization()
            Runtime.getRuntime().gc()
            System.gc()
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing unless the context, realm and product are all non-null. The order is: server
     * add with empty callbacks, wish-list events to Firebase and Facebook, the local Realm save,
     * and then the collection API through addFavoriteList.
     */
    protected fun addCollectToDB(context: Context?, realm: Realm?, product: ProductList?) {
        if (realm == null || context == null || product == null) return

        DejavuAPIRequest.doAddFavorite(context.applicationContext, product.display_id, "", {}, {})

        FirebaseAnalyticsManager.getInstance().addToWishList(product.category, product.name, product.display_id)
        FacebookEventLogger.getInstance().addToWishList(product.display_id, product.name)

        favDao(realm).addToFavorite(product)
        addFavoriteList(context, product.display_id, realm)
    }

    /**
     * The finally block sends the server removal even when the local Realm delete throws.
     */
    protected fun removeCollectFromDB(context: Context?, realm: Realm?, displayId: String) {
        if (realm == null || context == null) return
        try {
            // Deletes every Favorite row with this display_id, not just the first one.
            val favs = realm.where(Favorite::class.java).equalTo("display_id", displayId).findAll()
            realm.beginTransaction()
            favs.deleteAllFromRealm()
            realm.commitTransaction()
        } catch (e: Exception) {

        }finally {
            removeFavoriteList(context, displayId)
        }
    }

    /*
     * add to favoriteListAPI
     */
    protected fun addFavoriteList(context: Context?, display_id: String?, realm: Realm?) {
        // Both guards only skip the server call. The local row written by addCollectToDB stays
        // with its sync flag untouched.
        if (display_id == null || context == null) return
        if(!PineCone.getInstance(context).userLogin)return
        val params = HashMap<String, String>()
        // Sends one product at index 0 in form-style array keys, stamped with the current
        // date-time from TimeUtil.
        params["products[0][product_id]"] = display_id
        params["products[0][added_at]"] = TimeUtil.getTodayDateTimeString()
        APIRequest.doAddCollection(context, params, { response ->
                if (JsonParserUtil.isSuccess(response)){
                    // The callback runs after the request finishes, so the Realm may be closed by
                    // then. In that case, or on a non-success response, nothing changes. Only the
                    // first matching row is marked synced.
                    if(realm != null && !realm.isClosed){
                        var favorite = realm.where(Favorite::class.java).equalTo("display_id",display_id).findFirst()
                        if(favorite != null){
                            realm.beginTransaction()
                            favorite.sync = true
                            realm.commitTransaction()
                        }
                    }
                }
        }, null)


    }
    /*
     * remove to favoriteListAPI
     */
    protected fun removeFavoriteList(context: Context?, display_id: String?) {
        // Logged-out users get no server call.
        if(!PineCone.getInstance(context).userLogin)return
        if (display_id == null || context == null) return
        val params = HashMap<String, String>()
        params["products[0][product_id]"] = display_id
        APIRequest.doDeleteCollection(context, params, {}, null)

    }
    /*
     * get user id
     */
    protected fun getUserID(context: Context): String {
        try {
            // A missing user or any exception from the token lookup gives an empty string.
            return ResUtil.getUserInfoViaToken(context)?.userId ?: ""
        } catch (e: Exception) {

        }

        return ""
    }

    protected fun hideKeypad(activity: Activity?){
        if(activity == null)return
        try{
            // Clears the focused view's focus and hides the soft keyboard using that view's window
            // token. With no focused view, nothing happens.
            val imm = activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = activity!!.currentFocus
            if (view != null) {
                view.clearFocus()
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }catch (e: Exception){}
    }

}
