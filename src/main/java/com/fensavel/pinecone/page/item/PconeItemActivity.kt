/*
 * Hosts the product item screen. onCreate reads the display id from the intent and stops at a
 * blocking error dialog if it is blank. Otherwise it starts the nav graph at PconeItemFragment,
 * passing the intent extras as arguments, and sets the status bar colour by environment. Results
 * from screens opened from the item page are routed to that fragment, which is looked up in the
 * nav host's children. Every finish returns FLAG_BACK_TO_PREVIOUS to the caller.
 */
package com.fensavel.pinecone.page.item

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setResultParams
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.ActivityItemPconeBinding

class PconeItemActivity : BaseActivity<PconeItemActivityViewModel>() {

    override fun getAViewModel(): PconeItemActivityViewModel {
        // ViewModelProvider scopes the view model to this activity, so it outlives configuration
        // changes.
        return ViewModelProvider(this).get(PconeItemActivityViewModel::class.java)
    }

    lateinit var binding: ActivityItemPconeBinding

    /**
     * Stays null when the "commodity_id" extra is missing, blank or not a String.
     */
    private var commodityId: String? = null
    private val TAG = this::class.java.simpleName

    private var isCampaign: Boolean = false
    /**
     * Empty until onCreate reads "product_id"; it is passed to the fragment as "displayId".
     */
    private var displayId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityItemPconeBinding.inflate(layoutInflater)
        // The layout must be set before setNavStartDestination, which looks up the nav host
        // fragment inside it.
        setContentView(binding.root)

        displayId = getIntentDisplayId()
        // A blank id returns early, so no graph is set and the status bar colour is left
        // unchanged; the dialog's button then closes the activity.
        if (displayId.isBlank()) {
            showErrorDialog()
            return
        }

        commodityId = getIntentCommodityId()
        setNavStartDestination()
        window.statusBarColor = if (RetrofitManager.isTest()) ContextCompat.getColor(this, R.color.color_green_test_53d06a) else ContextCompat.getColor(this, R.color.color_red_f7422f)
    }

    private fun getIntentDisplayId(): String {
        // Any extra type is accepted through toString, e.g. a Long 123 becomes "123"; a missing
        // extra gives "".
        return intent.extras?.get("product_id")?.toString() ?: ""
    }

    private fun getIntentCommodityId(): String? {
        // The blank check runs on toString, but the cast keeps only Strings: an Int 5 passes the
        // check yet yields null, and "  " yields null.
        return intent.extras?.get("commodity_id")?.takeIf { it.toString().isNotBlank() } as? String
    }

    private fun setNavStartDestination() {
        // If the container is not a NavHostFragment, every later step short-circuits on null and
        // no graph is set.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as? NavHostFragment
        val navController = navHostFragment?.navController
        val graph = navController?.navInflater?.inflate(R.navigation.nav_item_pcone)
        graph?.apply {
            setStartDestination(R.id.pconeItemFragment)
            // The bundle becomes the start destination's arguments; missing string extras are put
            // in as null values.
            navController?.setGraph(this,
                    bundleOf(
                            "displayId" to displayId,
                            "gmc" to intent.getStringExtra("gmc"),
                            Constants.IS_CAMPAIGN to isCampaign,
                            "ref" to intent.getStringExtra("ref"),
                            "commodity_id" to commodityId,
                            "popup" to intent.getStringExtra("popup"),
                            "number" to intent.getStringExtra("number"),
                    ))
        }
    }

    private fun showErrorDialog() {
        // The dialog cannot be cancelled, so only the button dismisses it.
        AlertDialog.Builder(this)
                .setTitle(null)
                .setMessage("無法取得商品資訊，請您稍後再試，或是請聯繫客服中心處理，謝謝！")
                .setPositiveButton("確認") { dialogInterface, _ ->
                    finish()
                    dialogInterface?.dismiss()
                }
                .setCancelable(false)
                .create()
                .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        XLog.e(TAG, "requestCode : $requestCode , resultCode : $resultCode")

        // There is no return after finish, so the request-code branches below still run for this
        // result.
        if (resultCode == Constants.FLAG_IS_NOT_ADULT) finish()

        when (requestCode) {
            REQUEST_CODE_LOGIN_ITEM_PAGE -> {
                // For login a result code equal to the request code means success; any other code
                // is only logged.
                if (resultCode == REQUEST_CODE_LOGIN_ITEM_PAGE) {
                    XLog.i(TAG, "onActivityResult: login")
                    val itemFragment = getItemFragment()
                    itemFragment?.isFavourCommodity()
                } else {
                    XLog.i(TAG, "onActivityResult: not login")
                }
            }
            Constants.FLAG_ITEM_COUPON_LOGIN -> {
                if (resultCode == Constants.FLAG_ITEM_COUPON_LOGIN) {
                    XLog.i(TAG, "onActivityResult: coupon login")
                    val itemFragment = getItemFragment()
                    itemFragment?.getUserItemCouponList()
                } else {
                    XLog.i(TAG, "onActivityResult: not coupon login")
                }
            }
            Constants.flag_order_login -> {
                XLog.d(TAG, "onActivityResult: Constants.flag_order_login, resultCode=$resultCode")
                val itemFragment = getItemFragment()
                // The boolean tells the fragment whether login succeeded, e.g. it is false when
                // the result is cancelled.
                itemFragment?.onLoginSuccessAfterLikeReviewClicked(resultCode == Constants.flag_order_login)
            }
            Constants.FLAG_ITEM_TO_CART -> {
                XLog.i(TAG, "onActivityResult: FLAG_ITEM_TO_CART ${data?.getStringExtra("ref")}")
                // On a return via the back flag, the view item is sent again with the "ref" from
                // the returning screen, or "" if there is none; the three branches below follow
                // the same rule.
                if (resultCode == Constants.FLAG_BACK_TO_PREVIOUS) {
                    val itemFragment = getItemFragment()
                    itemFragment?.sendViewItem(data?.getStringExtra("ref") ?: "")
                }
            }
            Constants.FLAG_ITEM_TO_CATEGORY -> {
                if (resultCode == Constants.FLAG_BACK_TO_PREVIOUS) {
                    val itemFragment = getItemFragment()
                    itemFragment?.sendViewItem(data?.getStringExtra("ref") ?: "")
                }
            }
            Constants.FLAG_ITEM_TO_REVIEW -> {
                if (resultCode == Constants.FLAG_BACK_TO_PREVIOUS) {
                    val itemFragment = getItemFragment()
                    itemFragment?.sendViewItem(data?.getStringExtra("ref") ?: "")
                }
            }
            Constants.FLAG_INTENT_TO_ITEM -> {
                XLog.i(TAG, "onActivityResult: FLAG_INTENT_TO_ITEM")
                if (resultCode == Constants.FLAG_BACK_TO_PREVIOUS) {
                    val itemFragment = getItemFragment()
                    itemFragment?.sendViewItem(data?.getStringExtra("ref") ?: "")
                }
            }
            Constants.FLAG_CART_LOGIN -> {
                XLog.d(TAG, "onActivityResult: Constants.FLAG_CART_LOGIN, resultCode=$resultCode")
                if (resultCode == Constants.FLAG_CART_LOGIN) {
                    // source_site is null when the fragment or its commodity data is missing.
                    DeeplinkHandler.openCartPage(this, getItemFragment()?.commodityData?.commodity?.source_site, 0)
                }
            }
        }
    }

    override fun finish() {
        // The result is set before super.finish so it reaches the caller; each close, including
        // the error dialog and not-adult paths, reports back-to-previous.
        setResultParams(Constants.FLAG_BACK_TO_PREVIOUS, "ref" to "a_backToPrevious", "item_back_to_main" to "a_item_backToPrevious")
        super.finish()
        XLog.i(TAG, "onFinish finish: ")
    }

    /**
     * Searches the nav host's child fragments for the first PconeItemFragment and returns null if
     * the nav host is missing or that fragment is not attached.
     */
    fun getItemFragment(): PconeItemFragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as? NavHostFragment
        return navHostFragment.takeIf { it != null }?.let {
            it.childFragmentManager.fragments.find { fragment -> fragment is PconeItemFragment } as? PconeItemFragment
        }
    }
}
