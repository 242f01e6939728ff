/*
 * Hosts the item page. It reads the item identifier from the launch intent and shows a blocking
 * error dialog if none is found. Otherwise it inflates the nav_item graph with itemFragment as the
 * start destination and passes the intent's values as arguments. Which extra supplies the
 * identifier depends on ProjectXInitializedManager.isFromBuy123(), and the campaign flag chosen
 * there reaches the fragment through the graph arguments. Child-activity results come back through
 * onActivityResult, which maps request codes to calls on the PconeItemFragment found by
 * getItemFragment(). finish() is overridden so every close reports FLAG_BACK_TO_PREVIOUS with
 * fixed ref values.
 */
package com.dradadex.projectx.item

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.dradadex.projectx.R
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.ActivityItemProjxBinding
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setResultParams
import com.fensavel.pinecone.page.item.PconeItemFragment

class ItemActivity : BaseActivity<ItemActivityViewModel>() {
    /**
     * ViewModelProvider scoped to this activity returns the same ItemActivityViewModel across
     * configuration changes.
     */
    override fun getAViewModel(): ItemActivityViewModel =
        ViewModelProvider(this).get(ItemActivityViewModel::class.java)

    /**
     * Assigned at the start of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityItemProjxBinding

    /**
     * Null when the commodity_id extra is missing, blank or not a String; it is passed to the
     * fragment as is.
     */
    private var commodityId: String? = null
    private val TAG = "ItemActivity"

    private var displayId: String = ""
    /**
     * True only when the identifier came from the item_url extra on the isFromBuy123 path.
     */
    private var isCampaign = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityItemProjxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before setNavStartDestination, because it also sets isCampaign, which the graph
        // arguments read.
        displayId = getIntentDisplayId()

        // displayId is required
        if (displayId.isBlank()) {
            showErrorDialog()
            // Returning here skips setting the graph and the status bar color; the dialog's only
            // button finishes the activity.
            return
        }

        commodityId = getIntentCommodityId()

        setNavStartDestination()

        window.statusBarColor = if (RetrofitManager.isTest()) {
            ContextCompat.getColor(this, R.color.color_green_test_53d06a)
        } else {
            getThemeColor()
        }
    }

    /**
     * Outside the isFromBuy123 path the identifier is product_id, read through toString so
     * non-String extras still work. Inside it, skuid wins over item_url, and blank values fall
     * through. Example: skuid " " with item_url "x" returns "x" and sets isCampaign to true; with
     * neither extra it returns "", and onCreate shows the error dialog.
     */
    private fun getIntentDisplayId(): String {
        if (ProjectXInitializedManager.isFromBuy123().not()) {
            return intent.extras?.get("product_id")?.toString() ?: ""
        } else {
            intent.extras?.let {
                val skuIdObj = it.get("skuid")
                if (skuIdObj != null && skuIdObj.toString().isNotBlank()) {
                    return skuIdObj.toString()
                }

                val campaignIdObj = it.get("item_url")
                if (campaignIdObj != null && campaignIdObj.toString().isNotBlank()) {
                    isCampaign = true
                    return campaignIdObj.toString()
                }
            }
        }
        return ""
    }

    private fun getIntentCommodityId(): String? {
        val commodity_id = intent.extras?.get("commodity_id")
        // A non-blank extra that is not a String, such as an Int 42, passes the blank check, but
        // as? String then turns it into null.
        return if (commodity_id == null || commodity_id.toString().isBlank()) null else commodity_id as? String
    }

    private fun setNavStartDestination() {
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as? NavHostFragment)?.navController
        val inflater = navController?.navInflater
        val graph = inflater?.inflate(R.navigation.nav_item)
        // Both the controller and the graph are null when the container is not a NavHostFragment;
        // in that case no graph is set.
        if (graph != null && navController != null) {
            graph.setStartDestination(R.id.itemFragment)
            // setGraph with a bundle hands these values to the start destination as its arguments;
            // string extras missing from the intent go in as null.
            navController.setGraph(
                graph,
                bundleOf(
                    "displayId" to displayId,
                    "gmc" to intent.getStringExtra("gmc"),
                    Constants.IS_CAMPAIGN to isCampaign,
                    "ref" to intent.getStringExtra("ref"),
                    "commodity_id" to commodityId,
                    "popup" to intent.getStringExtra("popup"),
                    "number" to intent.getStringExtra("number")
                )
            )
        }
    }

    private fun showErrorDialog() {
        // Not cancelable, so back presses and outside taps cannot dismiss it; confirm is the only
        // exit, and it calls finish().
        val alertDialog = AlertDialog.Builder(this)
            .setTitle(null)
            .setMessage("無法取得商品資訊，請您稍後再試，或是請聯繫客服中心處理，謝謝！")
            .setPositiveButton("確認") { dialog, id ->
                finish()
                dialog?.dismiss();
            }
            .setCancelable(false)
            .create()
        alertDialog.show()
    }

    /**
     * Each branch matches one request code. Most act only when resultCode equals the same flag or
     * FLAG_BACK_TO_PREVIOUS, and every fragment call is skipped when getItemFragment() returns
     * null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.e(TAG, "requestCode : $requestCode , resultCode : $resultCode")

        // This check is separate from the request-code chain below, so a not-adult result finishes
        // the activity and the matching branch still runs.
        if (resultCode == Constants.FLAG_IS_NOT_ADULT) {
            finish()
        }

        if (requestCode == Constants.FLAG_ITEM_FAVOUR_LOGIN) {
            if (resultCode == Constants.FLAG_ITEM_FAVOUR_LOGIN) {
                XLog.i(TAG, "onActivityResult: login")
                getItemFragment()?.isFavourCommodity()
            } else {
                XLog.i(TAG, "onActivityResult: not login")
            }
        } else if (requestCode == Constants.FLAG_ITEM_COUPON_LOGIN) {
            if (resultCode == Constants.FLAG_ITEM_COUPON_LOGIN) {
                XLog.i(TAG, "onActivityResult: coupon login")
                getItemFragment()?.getUserItemCouponList()
            } else {
                XLog.i(TAG, "onActivityResult: not coupon login")
            }
        } else if (requestCode == Constants.flag_order_login) {
            XLog.d(TAG, "onActivityResult: Constants.flag_order_login, resultCode=" + resultCode)
            // Unlike the other branches, this one always calls the fragment and passes whether
            // resultCode equals flag_order_login.
            getItemFragment()?.onLoginSuccessAfterLikeReviewClicked(resultCode == Constants.flag_order_login)
        } else if (requestCode == Constants.FLAG_ITEM_TO_CART) {
            XLog.i(TAG, "onActivityResult: FLAG_ITEM_TO_CART " + data?.getStringExtra("ref"))
            // Returning with FLAG_BACK_TO_PREVIOUS resends the view event using the ref that the
            // returning screen put in its result, or "" when absent.
            if (resultCode == Constants.FLAG_BACK_TO_PREVIOUS) {
                getItemFragment()?.sendViewItem(data?.getStringExtra("ref") ?: "")
            }
        } else if (requestCode == Constants.FLAG_CART_LOGIN) {
            XLog.d(TAG, "onActivityResult: Constants.FLAG_CART_LOGIN, resultCode=" + resultCode)
            if (resultCode == Constants.FLAG_CART_LOGIN) {
                // source_site comes from the loaded commodity and is null if no PconeItemFragment or
                // data exists.
                DeeplinkHandler.openCartPage(this, getItemFragment()?.commodityData?.commodity?.source_site, 0)
            }
        } else if (requestCode == Constants.FLAG_INTENT_TO_ITEM) {
            XLog.i(TAG, "onActivityResult: FLAG_INTENT_TO_ITEM")
            if (resultCode == Constants.FLAG_BACK_TO_PREVIOUS) {
                getItemFragment()?.sendViewItem(data?.getStringExtra("ref") ?: "")
            }
        } else if (requestCode == Constants.FLAG_ITEM_TO_CATEGORY) {
            // Same pattern as the cart and item branches: only a back-to-previous result triggers
            // sendViewItem.
            if (resultCode == Constants.FLAG_BACK_TO_PREVIOUS) {
                getItemFragment()?.sendViewItem(data?.getStringExtra("ref") ?: "")
            }
        } else if (requestCode == Constants.FLAG_ITEM_TO_REVIEW) {
            if (resultCode == Constants.FLAG_BACK_TO_PREVIOUS) {
                getItemFragment()?.sendViewItem(data?.getStringExtra("ref") ?: "")
            }
        }
    }

    override fun finish() {
        // Runs before super.finish(), because a result set after finishing does not reach the
        // caller; every exit path, including the error dialog's, goes through here.
        setResultParams(Constants.FLAG_BACK_TO_PREVIOUS, "ref" to "a_backToPrevious", "item_back_to_main" to "a_item_backToPrevious")
        super.finish()
        XLog.i(TAG, "onFinish finish: ")
    }

    /**
     * Returns the first PconeItemFragment among the nav host's children, or null. Callers skip their
     * action on null.
     */
    fun getItemFragment(): PconeItemFragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as? NavHostFragment
        navHostFragment?.let {
            val fragments = it.childFragmentManager.fragments
            for (f in fragments) {
                if (f is PconeItemFragment) return f
            }
        }
        return null
    }
}
