/*
 * Turns an advert's action and action value into navigation: the product screen, the advert web
 * screen, the deeplink manager, a category list or home, or an alert dialog that shows the value.
 * The Adverts, AdvertsPromote and plain-string clickAdvert overloads repeat one branch order. The
 * AdvertsNew overload copies its fields into an Adverts and reuses that path. Category values pass
 * through launchCategoryFromDeepLink, which parses the id. The processDeepLink forms hand links to
 * the deeplink manager, and getUriFragmentByKey pulls one value out of a query string.
 */
package com.fensavel.pinecone.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.model.AdvertsNew
import com.fensavel.pinecone.model.AdvertsPromote
import com.fensavel.pinecone.page.general.PineCone

import kotlin.jvm.JvmStatic

object ActionUtil {
    private val TAG = ActionUtil::class.java.name
    @JvmStatic
    fun clickAdvert(context: Context?, activity: AppCompatActivity?, adverts: Adverts?, ref: String?) {
        // A null context or advert leaves the method at once, with nothing launched.
        if (context == null) {
            return
        }
        if (adverts == null) {
            return
        }
        // Each test puts the constant first, so a null action matches no named branch and ends in
        // the dialog branch; matching is case-sensitive, so Product also ends there.
        if ("product" == adverts.action) {
            KTActivityNavigator.launchXProjItemActivity(context, adverts.actionValue, ref, false)
        } else if ("webview" == adverts.action || "html" == adverts.action) {
            // This overload always sends 9 and 12 as the web screen's tracking values and 8 and 11
            // for categories; only the string overload takes them from its caller.
            KTActivityNavigator.launchAdvertActivity(context, adverts.actionValue, adverts.title, ref, null, null, 9, 12, null)
        } else if ("deeplink" == adverts.action || "link" == adverts.action) {
            PineCone.deeplinkManager.handleDeeplink(context, adverts.actionValue, ref)
        } else if ("category" == adverts.action) {
            // An empty category value returns to home with a cleared task instead of parsing an
            // id.
            if (TextUtils.isEmpty(adverts.actionValue)) {
                KTActivityNavigator.launchXHomeActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            } else {
                launchCategoryFromDeepLink(context, adverts.actionValue, 8, 11, ref)
            }
        } else if ("static" == adverts.action) {
            // do nothing
        } else {
            // The dialog needs a live activity: with none, or with one that is finishing, the
            // click does nothing.
            if (activity == null || activity.isFinishing) {
                return
            }
            // The advert title is the dialog title and the action value is its message.
            DialogUtil.showAlertDialog(activity.supportFragmentManager, adverts.title, adverts.actionValue, null)
        }
    }

    /**
     * Same routing for AdvertsPromote, whose value field is action_value; the tracking numbers are
     * the same fixed ones.
     */
    @JvmStatic
    fun clickAdvert(context: Context?, activity: AppCompatActivity?, adverts: AdvertsPromote?, ref: String?) {
        if (context == null) {
            return
        }
        if (adverts == null) {
            return
        }
        if ("product" == adverts.action) {
            KTActivityNavigator.launchXProjItemActivity(context, adverts.action_value, ref, false)
        } else if ("webview" == adverts.action || "html" == adverts.action) {
            KTActivityNavigator.launchAdvertActivity(context, adverts.action_value, adverts.title, ref, null, null, 9, 12, null)
        } else if ("deeplink" == adverts.action || "link" == adverts.action) {
            PineCone.deeplinkManager.handleDeeplink(context, adverts.action_value, ref)
        } else if ("category" == adverts.action) {
            if (TextUtils.isEmpty(adverts.action_value)) {
                KTActivityNavigator.launchXHomeActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            } else {
                launchCategoryFromDeepLink(context, adverts.action_value, 8, 11, ref)
            }
        } else if ("static" == adverts.action) {
            // do nothing
        } else {
            if (activity == null || activity.isFinishing) {
                return
            }
            DialogUtil.showAlertDialog(activity.supportFragmentManager, adverts.title, adverts.action_value, null)
        }
    }

    /**
     * String form: the web screen gets an empty title and the dialog a null title, and the given
     * tracking numbers reach both the web and category launches.
     */
    @JvmStatic
    fun clickAdvert(context: Context?, activity: AppCompatActivity?, action: String?, actionValue: String?, ref: String?, trackingList: Int, trackingSource: Int) {
        if (context == null) {
            return
        }
        Log.d(TAG, "clickAdvert, action=$action ,action_value=$actionValue ,ref=$ref")
        if ("product" == action) {
            KTActivityNavigator.launchXProjItemActivity(context, actionValue, ref, false)
        } else if ("webview" == action || "html" == action) {
            KTActivityNavigator.launchAdvertActivity(context, actionValue, "", ref, null, null, trackingList, trackingSource, null)
        } else if ("deeplink" == action || "link" == action) {
            PineCone.deeplinkManager.handleDeeplink(context, actionValue, ref)
        } else if ("category" == action) {
            if (TextUtils.isEmpty(actionValue)) {
                KTActivityNavigator.launchXHomeActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            } else {
                launchCategoryFromDeepLink(context, actionValue, trackingList, trackingSource, ref)
            }
        } else if ("static" == action) {
            // do nothing
        } else {
            if (activity == null || activity.isFinishing) {
                return
            }
            DialogUtil.showAlertDialog(activity.supportFragmentManager, null, actionValue, null)
        }
    }

    /**
     * Same routing as the Adverts overload for the home adverts: their action_value, with text1
     * as the title.
     */
    @JvmStatic
    fun clickAdvert(context: Context?, activity: AppCompatActivity?, adverts: AdvertsNew?, ref: String?) {
        // A null advert stops here; a null context is caught in the overload it calls.
        if (adverts == null) {
            return
        }
        // Only action, value and title are copied, and these are the only Adverts fields the
        // routing reads.
        val advert = Adverts()
        advert.action = adverts.action
        advert.actionValue = adverts.action_value
        advert.title = adverts.text1
        clickAdvert(context, activity, advert, ref)
    }

    /**
     * Opens a link of the older screens (an app link or a web page) through the deeplink
     * manager, which routes by the link itself. The tracking values are only logged. An empty
     * link does nothing.
     */
    @JvmStatic
    fun processDeepLink(context: Context?, link: String?, trackingList: Int, trackingSource: Int, ref: String?) {
        if (context == null || TextUtils.isEmpty(link)) {
            return
        }
        Log.d(TAG, "processDeepLink, link=$link ,trackingList=$trackingList ,trackingSource=$trackingSource ,ref=$ref")
        PineCone.deeplinkManager.handleDeeplink(context, link, ref)
    }

    /**
     * Form used for an incoming view intent: the link is the intent's uri as text, and the uri
     * itself is used when that text is empty.
     */
    @JvmStatic
    fun processDeepLink(context: Context?, link: String?, uri: Uri?, schemeSpecificPart: String?, trackingList: Int, trackingSource: Int, ref: String?) {
        Log.d(TAG, "processDeepLink, schemeSpecificPart=$schemeSpecificPart")
        // If link is empty and uri is null, null is passed on and the delegate returns without
        // doing anything.
        processDeepLink(context, if (TextUtils.isEmpty(link)) uri?.toString() else link, trackingList, trackingSource, ref)
    }

    /**
     * Returns the value of the first "&"-separated pair that starts with "key=". For example,
     * "a=1&id=42" with key "id" gives "42". Empty input or no match gives "".
     */
    @JvmStatic
    fun getUriFragmentByKey(fragmentFromUri: String, key: String): String {
        return if (!FormCheckUtil.checkEmptyNull(fragmentFromUri)) {
            // dropLastWhile drops empty pieces at the end, so "a=1&&" leaves only "a=1"; empty
            // pieces in the middle are skipped by the check below.
            val split = fragmentFromUri.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (str in split) {
                if (!FormCheckUtil.checkEmptyNull(str)) {
                    // Prefix test: key id does not match uid=3, and a piece id= returns an empty
                    // string.
                    if (str.startsWith("$key=")) {
                        return str.removePrefix("$key=")
                    }
                }
            }
            ""
        } else {
            ""
        }
    }

    private fun launchCategoryFromDeepLink(context: Context?, id: String?, trackingList: Int, trackingSource: Int, ref: String?) {
        if (context == null) {
            return
        }
        // An empty id launches nothing here; the callers already send empty values home before
        // calling.
        if (!TextUtils.isEmpty(id)) {
            try {
                // Zero goes home. For example "0" goes home, "15" calls
                // launchCategoryProductListActivity with 15, and "abc" throws
                // NumberFormatException, which also goes home.
                if (id!!.toInt() == 0) {
                    KTActivityNavigator.launchXHomeActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                } else {
                    KTActivityNavigator.launchCategoryProductListActivity(context, null, id.toInt(), null, trackingList, trackingSource, ref)
                }
            } catch (e: NumberFormatException) {
                KTActivityNavigator.launchXHomeActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }
}
