/*
 * Screen that hosts the events list fragment and routes the user's taps to other screens. onCreate
 * sets the layout and then setupView, which sets the toolbar, puts the fragment into the content
 * container and registers back handling. Event-card clicks open either a deeplink or an in-app web
 * page, item interactions open an item page, and a banner tap restarts the home screen in a fresh
 * task. Every close goes through finish, which applies the slide-out animation.
 */
package com.fensavel.pinecone.page.events

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.listener.InteractionListener
import com.fensavel.pinecone.listener.TapBannerListener
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.KTActivityNavigator

class KTEventListActivity : KTBaseActivity(), InteractionListener,
    KTEventsFragment.OnEventInteractionListener, TapBannerListener {

    private val tag = KTEventListActivity::class.java.simpleName
    /**
     * Created once, on first use in setupView, and reused for the activity's lifetime.
     */
    private val eventListFragment: KTEventsFragment by lazy {
        KTEventsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_list)
        XLog.i(tag, "KTEventListActivity, onCreate:")
        setupView()
    }

    override fun onResume() {
        super.onResume()
        XLog.i(tag, "KTEventListActivity, onResume:")
    }

    private fun setupView() {
        setToolbar(R.string.title_activity_events)
        updateToolbar()
        setFragment(eventListFragment)
        initBackPressedCallback()
    }

    private fun initBackPressedCallback() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When this activity is the only one in its task, pressing back would leave the
                // app, so home is started in a new, cleared task before this screen closes.
                if (isTaskRoot) {
                    KTActivityNavigator.launchXHomeActivity(
                        this@KTEventListActivity, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                }
                finish()
            }
        }
        // Registered against this activity's lifecycle, so the callback is dropped when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun setFragment(fragment: Fragment?) {
        if (fragment == null) return
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // The fragment tag is this activity's simple class name.
        fragmentTransaction.replace(R.id.homeFragmentContent, fragment, tag)
        fragmentTransaction.addToBackStack(null)
        // The commit is skipped once the activity is destroyed. commitAllowingStateLoss avoids the
        // exception a plain commit throws after state is saved, and any IllegalStateException that
        // still occurs is sent to Crashlytics instead of crashing the app.
        if (!isDestroy()) {
            try {
                fragmentTransaction.commitAllowingStateLoss()
            } catch (e: IllegalStateException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    // region - [OnEventInteractionListener interface function]
    override fun onClickEvent(position: Int, deepLink: String?, url: String?, title: String?) {
        // The position is 0-based and is logged 1-based, so the first card is logged as 1.
        FirebaseAnalyticsManager.getInstance().logEvent("event_card_click", "", position + 1)
        // With a null or empty deeplink the card's url opens in the advert screen, with null
        // becoming an empty string. Otherwise the deeplink manager handles the link.
        if (FormCheckUtil.checkEmptyNull(deepLink)) {
            KTActivityNavigator.launchAdvertActivity(this, url?: "", title, "a_events", null, null, 11, 14)
        } else {
            PineCone.deeplinkManager.handleDeeplink(this, deepLink, "a_events")
        }
    }

    override fun onTapDescription() {
        //No implementation
    }

    override fun onTapBanner() {
        FirebaseAnalyticsManager.getInstance().logEvent("event_fs_bn_click")
        KTActivityNavigator.launchXHomeActivity(this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
    // endregion

    // region - [InteractionListener interface function]
    override fun onInteraction(position: Int, obj: Any?, ref: String?) {
        // Only String payloads are acted on; the string and the ref (null becomes empty) go to the
        // item screen, and other payload types are ignored.
        if (obj is String) {
            // Launch item page.
            KTActivityNavigator.launchXProjItemActivity(this, obj, ref?: "", true)
        }
    }
    // endregion

    override fun onDetach(fragment: Fragment) {
        //No implementation.
    }

    override fun finish() {
        // The transition is applied after every finish, including the back-press path.
        super.finish()
        // Override top 2nd layer close animation.
        overrideOpenActivityTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
