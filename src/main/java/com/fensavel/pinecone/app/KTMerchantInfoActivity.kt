/*
 * Displays a merchant's profile, fetched from the API using the merchant id in the launching
 * intent. onCreate stores the intent extras, inflates the layout, sets the toolbar and sends the
 * request with this activity as the Volley listener. onResponse then either warns and leaves or
 * hands the JSON to updateView. updateView fills each field with "-" or a blank where data is
 * empty and wires taps to the reviews and product-list screens.
 */
package com.fensavel.pinecone.app

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import com.android.volley.Response
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil
import org.json.JSONObject
import kotlin.math.roundToInt

class KTMerchantInfoActivity : BaseActivity(), Response.Listener<JSONObject> {

    private var mContext: Context? = null
    private var mAppContext: Context? = null
    private var mFragmentManager: FragmentManager? = null

    private var mRef: String? = null
    private var mMerchantId: String? = null
    private var mMerchantName: String? = null
    private var mLoading: View? = null

    private var mTrackingList = 0
    private var mTrackingSource = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mAppContext = applicationContext
        val intent = intent
        // When there is no intent, the id and name stay null and both tracking values stay 0.
        if (intent != null) {
            mRef = intent.getStringExtra("dejavu_ref")
            mMerchantId = intent.getStringExtra("merchant_id")
            mMerchantName = intent.getStringExtra("merchant_name")
            mTrackingList = intent.getIntExtra("tracking_list", 0)
            mTrackingSource = intent.getIntExtra("tracking_source", 0)
        }
        mFragmentManager = supportFragmentManager
        setContentView(R.layout.activity_merchant_info)
        setupViews()
        doGetMerchantInfo()
    }

    override fun onPause() {
        super.onPause()
        // Clears the referrer read from the intent each time the activity pauses.
        mRef = ""
    }

    private fun setupViews() {
        setToolbar(getString(R.string.title_activity_merchant_info))
        updateToolbar()
    }

    private fun doGetMerchantInfo() {
        if (mLoading != null) {
            mLoading!!.visibility = View.VISIBLE
        }
        // The response arrives asynchronously in onResponse, because this activity is passed as
        // the listener.
        if (mAppContext != null) {
            APIRequest.doGetMerchantInfo(mAppContext, mMerchantId, this, null)
        }
    }

    private fun updateView(jsonObject: JSONObject?) {
        val merchant = JsonParserUtil.parseMerchant(jsonObject)
        // Replaces the name passed in the intent with the fetched store name, so the product-count
        // tap below passes the server's name.
        mMerchantName = merchant.store_name

        ResUtil.loadMerchantImageWithCenterInside(findViewById<AppCompatImageView>(R.id.merchantInfoImg), Uri.parse(merchant.logo))
        findViewById<TextView>(R.id.merchantInfoName).text = merchant.store_name
        // With an empty or null rating the field is left blank. Otherwise the string resource
        // combines the rating with the review count.
        findViewById<TextView>(R.id.merchantInfoRating).text = if (FormCheckUtil.checkEmptyNull(merchant.rating)) "" else getString(R.string.tab_merchant_review_with_value_input, merchant.rating, merchant.reviews_count)
        findViewById<TextView>(R.id.merchantInfoProductCount).text = merchant.products_count.toString()
        findViewById<TextView>(R.id.merchantInfoDeliveryTime).text = if (FormCheckUtil.checkEmptyNull(merchant.shipping_days)) "-" else getString(R.string.label_days_with_value_input, merchant.shipping_days)
        findViewById<TextView>(R.id.merchantInfoReplyWithin).text = if (FormCheckUtil.checkEmptyNull(merchant.ticket_reply_speed)) "-" else merchant.ticket_reply_speed
        findViewById<TextView>(R.id.merchantInfoOpeningDateTv).text = if (FormCheckUtil.checkEmptyNull(merchant.enabled_date)) "-" else merchant.enabled_date
        if (FormCheckUtil.checkEmptyNull(merchant.ticket_reply_rate)) {
            findViewById<TextView>(R.id.merchantInfoReplyRate).text = "-"
        } else {
            // ticket_reply_rate is read as a fraction: "0.956" becomes 95.6 and is shown as "96%"
            // after roundToInt. A value that is not numeric makes toFloat throw.
            val rate = merchant.ticket_reply_rate.toFloat() * 100
            findViewById<TextView>(R.id.merchantInfoReplyRate).text = "${rate.roundToInt()}%"
        }
        // Tapping the rating opens the review screen for this merchant with two trailing zero
        // arguments.
        findViewById<TextView>(R.id.merchantInfoRating).setOnClickListener {
            IntentUtil.launchMerchantReviewActivity(
                this,
                mMerchantId,
                0,
                0
            )
        }
        // Tapping the product count opens the merchant's product screen, using the name set from
        // the response above.
        findViewById<TextView>(R.id.merchantInfoProductCount).setOnClickListener {
            IntentUtil.launchMerchantActivity(
                this,
                mMerchantId,
                mMerchantName,
                ""
            )
        }
        if (mLoading != null) {
            mLoading!!.visibility = View.GONE
        }
    }

    /**
     * Only String payloads are acted on; the string and ref go to the product detail launcher with
     * fixed arguments true, 7 and 10.
     */
    override fun onInteraction(position: Int, `object`: Any, ref: String) {
        if (`object` is String) {
            IntentUtil.launchProductDetailActivity(
                this,
                `object`,
                ref,
                true,
                7,
                10
            )
        }
    }

    /**
     * On failure the server's "msg" field is shown (optString yields "" if it is absent) and the
     * screen is closed. On success the views are updated only if the activity has not been
     * destroyed, since the response can arrive after teardown.
     */
    override fun onResponse(response: JSONObject) {
        if (!JsonParserUtil.isSuccess(response)) {
            ToastUtil.showWarningToast(this, response.optString("msg"))
            onBackPressed()
        } else if (!isDestroy) {
            updateView(response)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
