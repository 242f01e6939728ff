/*
 * Hosts the flash-sale screen: onCreate inflates the layout, draws the window edge to edge behind
 * a transparent status bar, logs the launch extras and installs the navigation graph with
 * FlashSaleFragment as start. getFlashSaleFragment finds that fragment in the nav host, and
 * onActivityResult uses it to forward a login result.
 */
package com.dradadex.projectx.limited_campaign

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.XLog

class FlashSaleActivity : BaseActivity<BaseViewModel>() {
    override fun getAViewModel(): BaseViewModel =
        ViewModelProvider(this).get(BaseViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flash_sale)
        requestFullWindow()
        XLog.i(
            "LimitCampaignActivity",
            "onCreateView TAB_TYPE: ${intent.getStringExtra("tab_type")}, " +
                    "TAB_DISPLAY_ID: ${intent.getStringExtra("tab_display_id")}, " +
                    "COMMODITY_DISPLAY_ID: ${intent.getStringExtra("display_id")}"
        )

        // The nav host fragment is found only after setContentView inflates the layout, so this
        // call must come after it.
        setNavStartDestination()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this result code reaches the fragment; other codes, or no fragment found, get just
        // the superclass handling.
        if (resultCode == Constants.FLAG_INTENT_FLASH_SALE_TO_LOGIN) {
            val remindFlashSaleFragment: FlashSaleFragment? = getFlashSaleFragment()
            remindFlashSaleFragment?.setRemindDbAfterLogin()
        }
    }

    private fun requestFullWindow() {
        with(window) {
            // The status bar colour set next takes effect only while this flag is on.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@FlashSaleActivity, android.R.color.transparent)
            // Lets content lay out beneath the status bar, with insets kept stable as bars show or
            // hide.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    private fun setNavStartDestination() {
        val navHostFragment: NavHostFragment? =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        val navController: NavController? = navHostFragment?.navController
        val graph: NavGraph? =
            navController?.navInflater?.inflate(R.navigation.nav_flash_sale)
        // Each step is null-safe: with no nav host, no graph is inflated or installed.
        graph?.setStartDestination(R.id.flashSaleFragment)
        // Assigning the graph makes the controller open the start destination chosen above.
        if (graph != null) navController?.graph = graph
    }

    fun getFlashSaleFragment(): FlashSaleFragment? {
        val navHostFragment: NavHostFragment? =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        // Null when the nav host is missing; otherwise the first FlashSaleFragment among its
        // children, or null if none is attached.
        val childFragman: FragmentManager = navHostFragment?.childFragmentManager ?: return null
        for (childFragment in childFragman.fragments) {
            if (childFragment is FlashSaleFragment) return childFragment
        }
        return null
    }

}
