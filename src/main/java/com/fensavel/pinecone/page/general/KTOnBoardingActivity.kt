/*
 * Runs the first-launch walkthrough: a ViewPager2 of onboarding images with one skip/start button,
 * logging an analytics event for each page view and click. On Android 13 and above it registers a
 * notification-permission request, which the pager adapter can trigger through requestPermission.
 * Whatever the user answers, that request ends in goMainPage. Leaving by the start button or by
 * the permission result opens the home screen in a cleared task and finishes this activity.
 */
package com.fensavel.pinecone.page.general

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dradadex.projectx.tracking.DisplayScaleTrackingManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.databinding.ActivityKtonBoardingBinding
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.view.OnBoardingPagerIndicatorDecoration

class KTOnBoardingActivity : AppCompatActivity(), View.OnClickListener, OnBoardingPagerAdapter.OnBoardingPageAction {
    private val TAG = javaClass.simpleName
    private lateinit var binding: ActivityKtonBoardingBinding
    /**
     * The start/skip logic below compares the pager position with this list's size, so the list's
     * length decides which page counts as last.
     */
    private val onBoardingImageResList = arrayListOf(
        R.drawable.onboarding_1
    )
    /**
     * Stays null below Android 13, so requestPermission then does nothing.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityKtonBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registration happens here because the Activity Result API requires it before the
        // activity reaches STARTED.
        if (Utils.isAboveOrEqualAndroid13()) registerPermissionForActivityResult()
        setupView()
    }

    private fun setupView() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        binding.skipButton.setOnClickListener(this)

        binding.viewPager.run {
            adapter = OnBoardingPagerAdapter(onBoardingImageResList, lifecycleScope, this@KTOnBoardingActivity)
            addItemDecoration(OnBoardingPagerIndicatorDecoration(onBoardingImageResList.size))
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Hidden only on Android 13+ when the position equals the list size, which is
                    // a page after the last image.
                    binding.skipButton.setVisibleOrGone(!Utils.isAboveOrEqualAndroid13() || position != onBoardingImageResList.size)
                    FirebaseAnalyticsManager.getInstance().logEvent("welcome_page_${position + 1}_view")
                    // With the one-image list, position 0 reads start below Android 13. On Android
                    // 13+ position 0 reads skip, because there the last image does not end the
                    // flow.
                    binding.skipButton.text =
                        if (position >= onBoardingImageResList.size - 1 && (!Utils.isAboveOrEqualAndroid13() || position != onBoardingImageResList.size - 1))
                            getString(R.string.label_on_boarding_start)
                        else getString(R.string.label_on_boarding_skip)
                }
            })
        }
    }

    override fun onClick(v: View?) {
        // Every click marks onboarding as seen, whether it finishes the flow or only advances a
        // page.
        PconePersistentDbRepository.setIsOnBoardingShow(false)
        // This is the same test as the label in onPageSelected, so the button finishes the flow
        // exactly when it reads start; otherwise it scrolls to the next page.
        if (binding.viewPager.currentItem >= onBoardingImageResList.size - 1 && !(Utils.isAboveOrEqualAndroid13() && binding.viewPager.currentItem == onBoardingImageResList.size - 1)) {
            FirebaseAnalyticsManager.getInstance().logEvent("welcome_page_${binding.viewPager.currentItem + 1}_start_click")
            goMainPage()
        } else {
            FirebaseAnalyticsManager.getInstance().logEvent("welcome_page_${binding.viewPager.currentItem + 1}_skip_click")
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
    }

    private fun registerPermissionForActivityResult() {
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                XLog.e(TAG, "notification permission isGranted : $isGranted")
                // The user continues to the home screen whether permission was granted or denied.
                goMainPage()
            }
    }

    override fun requestPermission() {
        requestPermissionLauncher?.run { launch(Manifest.permission.POST_NOTIFICATIONS) }
    }

    private fun goMainPage() {
        // The new-task and clear-task flags drop the existing task, so back cannot return to
        // onboarding.
        KTActivityNavigator.launchXHomeActivity(this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        DisplayScaleTrackingManager.sendIsDisplayScale(resources)
        finish()
    }

}
