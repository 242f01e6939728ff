/*
 * Hosts the order list and order detail screens, taking orderStatus and orderNo from the launching
 * intent into OrderListMainViewModel. onCreate builds the binding and stores those extras, then
 * either opens the login page or calls start. A login result that comes back through
 * onActivityResult either calls start or closes the activity. start shows the layout, loads the
 * base order info and may open the rating popup. Fragments drive navigation and reloading through
 * OrderNavigation's goOrderDetail and refreshPage.
 */
package com.dradadex.projectx.order

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController

import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.ActivityOrderListXprojBinding
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 進來時的要帶入的參數：
 * （1）orderStatus
 * （2）orderNo
 */

class OrderListActivity : BaseActivity<OrderListMainViewModel>(), OrderNavigation {

    /**
     * Assigned in onCreate before start or goOrderDetail can read it.
     */
    lateinit var binding: ActivityOrderListXprojBinding
    /**
     * ViewModelProvider returns the same instance for this activity on every call, so all
     * getAViewModel calls share one view model's state.
     */
    override fun getAViewModel(): OrderListMainViewModel = ViewModelProvider(this).get(
        OrderListMainViewModel::class.java)
    private val TAG = "OrderListActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated here but set as content only in start, so nothing is shown while
        // the login page is open.
        binding = ActivityOrderListXprojBinding.inflate(layoutInflater).apply {
            this.viewmodel = getAViewModel()
            lifecycleOwner = this@OrderListActivity
            projectXInitializedManager = ProjectXInitializedManager
        }
        // Runs before the login check, so the extras are stored even when login happens first.
        parseDeeplinkIfNeeded()

        // Comparing with false means a null xCookieManager falls through to start; only an
        // explicit not-logged-in state opens login.
        if (ProjectXInitializedManager.xCookieManager?.isLogin() == false) {
            DeeplinkHandler.openLoginPage(
                customWeakRefActivity = this,
                requestCode = Constants.flag_order_login
            )
        } else {
            start()
        }
    }

    fun start() {
        setContentView(binding.root)
        getInfo()
        // The review list is fetched on IO, then checked on Main; a null result counts as empty,
        // so the popup opens only when it is not skipped for this page and has commodities.
        lifecycleScope.launch(context = Dispatchers.Main) {
            val reviewListInfo = withContext(context = Dispatchers.IO) {
                getAViewModel().getReviewListInfo()
            }

            if (!RatingPopupActivity.checkOrderRatingSkip(
                    mContext = this@OrderListActivity,
                    page = Constants.dejavu_page_orders
                ) && !reviewListInfo?.commodities.isNullOrEmpty()
            ) {
                IntentUtils.intentToRatingPopup(
                    context = this@OrderListActivity, intent = Intent().apply {
                        putExtra("page", Constants.dejavu_page_orders)
                    }, ref = "a_orders_goRating"
                )
            }
        }
    }

    fun getInfo() {
        lifecycleScope.launch(context = Dispatchers.IO) {
            getAViewModel().getBaseInfo()
        }

        getAViewModel().baseOrderInfo.observe(this) {

        }

        // The non-null assertion requires every emitted title to be non-null.
        getAViewModel().actionBarTitle.observe(this) {
            setActionBarTitle(title = it!!)
        }
    }

    fun parseDeeplinkIfNeeded() {

        // A missing extra stores null in the view model.
        getAViewModel().orderStatus = intent.getStringExtra("orderStatus")
        getAViewModel().orderNo = intent.getStringExtra("orderNo")
        XLog.d(
            TAG,
            "DeeplinkModel orderStatus : " + getAViewModel().orderStatus + " orderNo : " + getAViewModel().orderNo
        )

    }
    fun goMainPage(view: View) {
        XLog.e(TAG, "goMainPage")
        DeeplinkHandler.backToHomeClicked(gaCategory = "a_orders_shopMore")
    }

    /**
     * Null or empty order numbers are ignored; ref may be null and is passed to the detail
     * fragment unchanged.
     */
    override fun goOrderDetail(order_no: String?, ref: String?) {
        if (!order_no.isNullOrEmpty()) {
            binding.navHostFragmentContainer.findNavController().navigate(
                R.id.action_orderListMainFragment_to_orderDetailFragment,
                bundleOf("order_no" to order_no, "ref" to ref)
            )
        }
    }

    /**
     * Reloads base info and attaches the observers again through getInfo.
     */
    override fun refreshPage() {
        getInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.e(TAG, "requestCode : $requestCode , resultCode : $resultCode")
        when (requestCode) {
            Constants.flag_order_login -> {
                // Login succeeds only when the result code equals the same constant used as the
                // request code; any other result closes the activity.
                if (resultCode == Constants.flag_order_login) {
                    start()
                } else {
                    finish()
                }
            }
        }
    }
}
