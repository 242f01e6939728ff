/*
 * Runs a paged onboarding flow over the images in onBoardingImageResList, with one button that
 * either advances the pager or leaves for the main page. On Android 13 and above, onCreate
 * registers a notification-permission launcher. The adapter can trigger it through
 * requestPermission, and the permission result also leads to the main page. The page-change
 * callback and onClick use the same condition to decide between skipping and starting, so the
 * button's label always matches what a click does.
 */
package com.fensavel.pinecone.app

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dradadex.projectx.tracking.DisplayScaleTrackingManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.view.OnBoardingPagerIndicatorDecoration

class KTOnBoardingActivity: AppCompatActivity(), View.OnClickListener, OnBoardingPagerAdapter.OnBoardingPageAction {

    private val TAG = this::class.java.simpleName
    private val onBoardingImageResList = arrayListOf<Int>(
        R.drawable.onboarding_1,
        R.drawable.onboarding_2
    )

    /**
     * Stays null below Android 13, so requestPermission does nothing there.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kton_boarding)

        // registerForActivityResult has to be called before the activity reaches STARTED, so it
        // happens here in onCreate.
        if(Utils.isAboveOrEqualAndroid13()) {
            registerPermissionForActivityResult()
        }

        setupView()
    }

    private fun setupView() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        findViewById<AppCompatButton>(R.id.skipButton).setOnClickListener(this)

        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        viewPager.adapter = OnBoardingPagerAdapter(onBoardingImageResList, lifecycleScope, this)
        viewPager.addItemDecoration(OnBoardingPagerIndicatorDecoration(onBoardingImageResList.size))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With two images on Android 13+, positions 0 and 1 show the button and position 2
                // hides it. Below Android 13 the button is always visible.
                findViewById<AppCompatButton>(R.id.skipButton).setVisibleOrGone(!Utils.isAboveOrEqualAndroid13() || position != onBoardingImageResList.size)
                // The event name is 1-based: position 0 logs welcome_page_1_view.
                FirebaseAnalyticsManager.getInstance().logEvent("welcome_page_${position+1}_view")
                // With two images, below Android 13 position 0 shows Skip and position 1 shows
                // Start. On 13+, both positions 0 and 1 show Skip.
                findViewById<AppCompatButton>(R.id.skipButton).text = if(position < onBoardingImageResList.size -1 || (Utils.isAboveOrEqualAndroid13() && position == onBoardingImageResList.size - 1 )) {
                    getString(R.string.label_on_boarding_skip)
                } else {
                    getString(R.string.label_on_boarding_start)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // Called on every click, whether the click advances the pager or finishes.
        PineCone.getInstance(applicationContext).setIsOnBoardingShow(false)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        // This mirrors the label condition in onPageSelected. For example, on Android 13+ with two
        // images, a click at position 1 moves to position 2 instead of opening the main page.
        if(viewPager.currentItem < onBoardingImageResList.size -1 || (Utils.isAboveOrEqualAndroid13() && viewPager.currentItem == onBoardingImageResList.size - 1 )) {
            FirebaseAnalyticsManager.getInstance().logEvent("welcome_page_${viewPager.currentItem+1}_skip_click")
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        } else {
            FirebaseAnalyticsManager.getInstance().logEvent("welcome_page_${viewPager.currentItem+1}_start_click")
            goMainPage()
        }
    }

    private fun registerPermissionForActivityResult() {
        // The main page opens whether permission is granted or denied; isGranted is only logged.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            isGranted: Boolean ->
            XLog.e(TAG, "notification permission isGranted : $isGranted")
            goMainPage()
        }
    }

    override fun requestPermission() {
        requestPermissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun goMainPage() {
        IntentUtil.launchProductListActivityFromOnBoarding(this, true)
        DisplayScaleTrackingManager.sendIsDisplayScale(resources)
        // Finishing removes onboarding from the back stack after the main page is launched.
        finish()
    }
}
