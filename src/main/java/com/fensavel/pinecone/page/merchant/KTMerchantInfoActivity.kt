/*
 * Shows a merchant's profile: logo, name, rating, product count, delivery time, reply speed, reply
 * rate and opening date. onCreate reads the merchant id and other extras from the intent, inflates
 * the binding and sets up the toolbar. It then requests the merchant info with this activity as
 * the success listener. onResponse either warns and backs out, or passes the JSON to updateView.
 * updateView fills the fields and turns the rating and product count into links to the review and
 * merchant screens.
 */
package com.fensavel.pinecone.page.merchant

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import com.android.volley.Response
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.databinding.ActivityMerchantInfoBinding
import com.fensavel.pinecone.page.general.BaseActivity
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil
import org.json.JSONObject
import kotlin.math.roundToInt

class KTMerchantInfoActivity : BaseActivity(), Response.Listener<JSONObject> {

    private lateinit var mContext: Context
    private var mAppContext: Context? = null
    private var mMerchantId: String? = null
    private var mMerchantName: String? = null
    private var mRef: String? = null
    private var mTrackingList = 0
    private var mTrackingSource = 0
    private var mFragmentManager: FragmentManager? = null
    private var mLoading: View? = null

    // View binding
    private lateinit var binding: ActivityMerchantInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mAppContext = applicationContext
        val intent = intent
        if (intent != null) {
            // Missing string extras stay null, and the two tracking ints fall back to 0.
            mRef = intent.getStringExtra("dejavu_ref")
            mMerchantId = intent.getStringExtra("merchant_id")
            mMerchantName = intent.getStringExtra("merchant_name")
            mTrackingList = intent.getIntExtra("tracking_list", 0)
            mTrackingSource = intent.getIntExtra("tracking_source", 0)
        }
        mFragmentManager = supportFragmentManager
        binding = ActivityMerchantInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        doGetMerchantInfo()
    }

    override fun onPause() {
        super.onPause()
        // The ref value is cleared each time the screen pauses.
        mRef = ""
    }

    private fun setupViews() {
        setToolbar(getString(R.string.title_activity_merchant_info))
        updateToolbar()
        // This back handler only finishes the activity, so the dispatch in onResponse also ends up
        // closing the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun doGetMerchantInfo() {
        if (mLoading != null) mLoading!!.visibility = View.VISIBLE
        // Passes this activity as the success listener and null for errors. mAppContext is set at
        // the top of onCreate, so by this point the request is sent.
        if (mAppContext != null) APIRequest.doGetMerchantInfo(mAppContext!!, mMerchantId, this, null)
    }

    private fun updateView(jsonObject: JSONObject) {
        val merchant = JsonParserUtil.parseMerchant(jsonObject)

        // Replaced with the server's store name, which is the name the product-count link passes
        // on.
        mMerchantName = merchant.store_name
        ResUtil.loadMerchantImageWithCenterInside(binding.merchantInfoImg, Uri.parse(merchant.logo))
        binding.merchantInfoName.text = merchant.store_name
        // An empty rating shows nothing. Otherwise the rating and review count are inserted into
        // the formatted string.
        binding.merchantInfoRating.text =
            if (FormCheckUtil.checkEmptyNull(merchant.rating)) ""
            else getString(R.string.tab_merchant_review_with_value_input,merchant.rating, merchant.reviews_count)
        // Negative counts are shown as "0".
        binding.merchantInfoProductCount.text = if (merchant.products_count >= 0) merchant.products_count.toString() else "0"
        binding.merchantInfoDeliveryTime.text = if (FormCheckUtil.checkEmptyNull(merchant.shipping_days)) "-" else getString(R.string.label_days_with_value_input,merchant.shipping_days)
        binding.merchantInfoReplyWithin.text = if (FormCheckUtil.checkEmptyNull(merchant.ticket_reply_speed)) "-" else merchant.ticket_reply_speed
        binding.merchantInfoOpeningDateTv.text = if (FormCheckUtil.checkEmptyNull(merchant.enabled_date)) "-" else merchant.enabled_date
        if (!FormCheckUtil.checkEmptyNull(merchant.ticket_reply_rate)) {
            // The rate is read as a fraction and rounded to a whole percent; "0.876" becomes 87.6,
            // then 88, then "88%".
            val replyRate = (merchant.ticket_reply_rate.toFloat() * 100.0f)
            val roundReplyRate = replyRate.roundToInt()
            binding.merchantInfoReplyRate.text = "$roundReplyRate%"
        } else {
            binding.merchantInfoReplyRate.text = "-"
        }

        binding.merchantInfoRating.setOnClickListener {
            KTActivityNavigator.launchMerchantReviewActivity(
                this@KTMerchantInfoActivity, null,
                mMerchantId, 0, 0
            )
        }

        binding.merchantInfoProductCount.setOnClickListener {
            KTActivityNavigator.launchMerchantActivity(
                this@KTMerchantInfoActivity,
                null,
                mMerchantId,
                mMerchantName
            )
        }
        if (mLoading != null) mLoading!!.visibility = View.GONE
    }

    /**
     * Opens the item screen only when the item is a String, using it together with the given ref.
     */
    override fun onInteraction(position: Int, item: Any?, ref: String?) {
        if (item is String) KTActivityNavigator.launchXProjItemActivity(
            this,
            item,
            ref,
            true
        )
    }

    override fun onResponse(response: JSONObject) {
        // On failure the server's msg is shown as a warning and a back press is dispatched, which
        // closes the screen through the callback set in setupViews.
        if (!JsonParserUtil.isSuccess(response)) {
            ToastUtil.showWarningToast(this, response.optString("msg"))
            onBackPressedDispatcher.onBackPressed()
            return
        }
        // Views are only filled while the activity is still alive, because the response can arrive
        // after the activity is destroyed.
        if (!this.isDestroy) updateView(response)
    }

}
