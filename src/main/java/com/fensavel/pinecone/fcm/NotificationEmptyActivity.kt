/*
 * Turns a tapped notification's extras into analytics events, a stored promotion record and a move
 * to the matching screen. onResume copies the extras into fields and calls checkConfig.
 * checkConfig either shows a force-update dialog or hands over to processLaunch, which reads those
 * fields to track the click and then route. Routing prefers a landing path, then a product id,
 * then the product list, and each routing branch ends by finishing this activity.
 */
package com.fensavel.pinecone.fcm

import android.content.ActivityNotFoundException
import android.os.Bundle
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.page.general.BaseActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.ForegroundUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.TimeUtil

/**
 * Processes a notification click and hands control to the deeplink/landing-page pipeline.
 *
 * This activity is an empty Activity. The notification data is read in [onResume]
 * every time this activity is resumed.
 */

class NotificationEmptyActivity : BaseActivity() {

    private val TAG = NotificationEmptyActivity::class.java.name

    /**
     * Filled from the launching intent in onResume and read later by processLaunch, so they must
     * be set before checkConfig runs.
     */
    private var mLanding: String? = null
    private var mNotificationId: String? = null
    private var mProductId: String? = null
    private var mCategory: String? = null
    private var mTitle: String? = null
    /**
     * Raw notification payload. When present it is tracked whole through doNewTrack instead of by
     * mNotificationId alone. It is null if the extra is missing or is not a HashMap.
     */
    private var mData: HashMap<*, *>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setTrackingTag(getString(R.string.ga_notification_click))
    }

    /**
     * The full read, check and launch sequence runs on every resume, not only on creation, so
     * tracking and routing repeat if the activity resumes again with the same intent.
     */
    override fun onResume() {
        super.onResume()

        val intent = intent
        if (intent != null) {
            mLanding = intent.getStringExtra("landing")
            mNotificationId = intent.getStringExtra("notification_id")
            mProductId = intent.getStringExtra("product_id")
            mTitle = intent.getStringExtra("title")
            mCategory = intent.getStringExtra("category")
            try {
                // as? gives null instead of throwing when the extra is another Serializable type.
                // The catch covers failures while reading the extra itself.
                mData = intent.getSerializableExtra("notification_data") as? HashMap<*, *>
            }catch(ex:Exception){
                ex.printStackTrace()
            }

            //check config then launch notification data
            checkConfig()
        } else {
            // With no intent there is nothing to route, so the product list opens.
            launchProductList()
        }
    }

    /**
     * Tracking runs only when a notification id is present. Any exception in it is printed and
     * swallowed, so the routing below still happens.
     */
    private fun processLaunch(){

        // Add an event for Google Analytics
        try{
            // Tracking notification id
            if (!FormCheckUtil.checkEmptyNull(mNotificationId)) {
                // With a category, the click is logged under it and counted as a promotion click
                // only when the category is exactly "promotion". With no category, the click is
                // logged and counted as a promotion.
                if (!FormCheckUtil.checkEmptyNull(mCategory)){
                    AnalyticsControl.logEvent(getString(R.string.ga_notification), getString(R.string.ga_click), mCategory, true)
                    if ("promotion".equals(mCategory) ) {
                        AnalyticsControl.clickPromotion(getString(R.string.ga_click), mNotificationId, mTitle, getString(R.string.ga_promotion_notification))
                    }
                } else {
                    AnalyticsControl.logEvent(getString(R.string.ga_notification), getString(R.string.ga_click), "promotion", true)
                    AnalyticsControl.clickPromotion(getString(R.string.ga_click), mNotificationId, mTitle, getString(R.string.ga_promotion_notification))
                }

                // set the last tapped promotion details
                PconePersistentDbRepository.setPromotionID(mNotificationId)
                PconePersistentDbRepository.setPromotionName(mTitle)
                PconePersistentDbRepository.setPromotionDueDate(TimeUtil.getPromotionDueDate())

                if(applicationContext != null){
                    // The payload map takes priority for tracking; without it, only the
                    // notification id is sent.
                    if (mData != null) {
                        APIRequest.doNewTrack( applicationContext, mData, "notify", "click", null, null)
                    }else{
                        APIRequest.doTrack( applicationContext, mNotificationId, "notify", "click", null, null)
                    }

                }else{
                    if (mData != null) {
                        APIRequest.doNewTrack( applicationContext, mData, "notify", "click", null, null)
                    }else{
                        APIRequest.doTrack( applicationContext, mNotificationId, "notify", "click", null, null)
                    }
                }
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }

        //knowing if the application is on the foreground
        val isOnForeground = ForegroundUtil.get(this).isForeground
        // Priority: a landing path beats a product id. For example, with no landing and product_id
        // "42", the item screen for 42 opens. With neither, the product list opens.
        if (!FormCheckUtil.checkEmptyNull(mLanding)) {
            // In the foreground the landing goes through the deeplink manager with source
            // "a_notify". Otherwise it is opened as a landing path, and a missing target activity
            // falls back to the product list.
            if (isOnForeground){
                PineCone.deeplinkManager.handleDeeplink(this, mLanding, "a_notify")
                finish()
            } else {
                try {
                    KTActivityNavigator.launchFromLandingPath(this, mLanding, true)
                    finish()
                } catch (ex: ActivityNotFoundException) {
                    launchProductList()
                }
            }
        } else {
            if (!FormCheckUtil.checkEmptyNull(mProductId)) {
                if(isOnForeground){
                    KTActivityNavigator.launchXProjItemActivity(this, mProductId, "a_notify", false)
                    finish()
                } else {
                    KTActivityNavigator.launchXProjItemActivity(this, mProductId,"a_notify", false)
                    finish()
                }
            } else {
                launchProductList()
            }
        }
    }


    /**
     * Gates routing on the app config. With no config, or when force_update is not 1,
     * processLaunch runs. With force_update 1, a dialog is shown instead.
     */
    protected  fun checkConfig(){
        // without a config, launch the notification target directly
        val cfg = ( PineCone.getInstance(applicationContext).config ) ?: ( processLaunch() ).run {
            return
        }

        if (cfg.force_update == 1) {
            var title :String? = ""
            // A missing or empty config title falls back to the generic new-version label.
            if (FormCheckUtil.checkEmptyNull(cfg.title)) {
                title = getString(R.string.label_app_new_version)
            } else {
                title = cfg.title
            }

            // Skipped once the activity is destroyed, so the dialog is not attached to a dead
            // activity's fragment manager.
            if (!isDestroy()) {
                // The first callback opens the Play Store and closes this activity. The second
                // stores a reminder time three days ahead. Neither calls processLaunch, so the
                // notification target does not open while an update is forced.
                DialogUtil.showForceUpdateDialog(supportFragmentManager, title, cfg.msg, cfg.force_update, cfg.suggest_update, { dialog, _ ->
                    KTActivityNavigator.launchPlayStore(this)
                    finish()
                }, { _, _ ->
                    PconePersistentDbRepository.setSuggestUpdateTime(TimeUtil.getXDaysLaterTime(3))
                })
            }
        } else {
            processLaunch()
        }
    }

    private fun launchProductList() {
        // Shared fallback for a missing intent, an unresolvable landing activity, or a
        // notification with neither landing nor product id.
        KTActivityNavigator.launchFromLandingPath(this@NotificationEmptyActivity, "pcone://product/", true)
        finish()
    }
}
