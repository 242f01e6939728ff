/*
 * Shows a screen that names the recipient of a message and offers a single back button. onCreate
 * reads the intent extras and the login state into fields before setupViews runs, because
 * setupViews builds the whole screen from those fields. The recipient name is shown in bold inside
 * a login-dependent description. The back button may open the product page or a fresh home task
 * first, depending on the is_finish and product_id extras, and it always finishes this screen.
 * finish is overridden so every exit uses a fade transition.
 */
package com.fensavel.pinecone.page.message

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View

import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.databinding.ActivityKtmessageSendBinding
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.KTActivityNavigator

class KTMessageSendActivity : KTBaseActivity() {

    private lateinit var binding: ActivityKtmessageSendBinding
    /**
     * When true, the back button only closes this screen and opens nothing else.
     */
    private var mIsFinish = false
    /**
     * Read once in onCreate, so a login change while the screen is open does not update the text.
     */
    private var mIsLogin = false
    private var mAnnounce: String = ""
    private var mOwnerType: String = ""
    private var mMerchantName: String = ""
    private var mProductId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtmessageSendBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each missing string extra becomes an empty string, so the later emptiness checks never
        // see null.
        mAnnounce = intent.getStringExtra("announce") ?: ""
        mOwnerType = intent.getStringExtra("owner_type") ?: ""
        mMerchantName = intent.getStringExtra("merchant_name") ?: ""
        mProductId = intent.getStringExtra("product_id") ?: ""
        mIsFinish = intent.getBooleanExtra("is_finish", false)
        mIsLogin = PineCone.getInstance(applicationContext).userLogin

        setTrackingTag(getString(R.string.ga_message_send))

        setupViews()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.logAdWordEvent(applicationContext, "other", "", "")
    }

    /**
     * The fade transition is applied after super.finish, so it is used for this screen's exit.
     */
    override fun finish() {
        super.finish()
        overrideOpenActivityTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun setupViews() {
        setToolbar(R.string.title_activity_message_send)
        updateToolbar()
        binding.apply {
            // The announcement block is shown only when announce is non-empty; otherwise it keeps
            // the layout's default visibility.
            if (!FormCheckUtil.checkEmptyNull(mAnnounce)) {
                announceText.text = mAnnounce
                announceLayout.visibility = View.VISIBLE
            }

            // The customer-service group label is the default. Owner type merchant switches to the
            // merchant name, or to the generic store label when that name is empty.
            var store = getString(R.string.label_cs_pinecone_cs_group)
            if ("merchant" == mOwnerType) {
                store = if (FormCheckUtil.checkEmptyNull(mMerchantName)) {
                    getString(R.string.label_cs_store)
                } else {
                    mMerchantName
                }
            }
            val descFormat = if (mIsLogin) {
                getString(R.string.description_message_send_login)
            } else {
                getString(R.string.description_message_send_not_login)
            }
            // Only the first occurrence of store is bolded. For example, with desc "Message sent
            // to Shop A" and store "Shop A", the span covers indexes 16 to 22.
            val desc = String.format(descFormat, store)
            val startIndex = desc.indexOf(store)
            val endIndex = startIndex + store.length
            val builder = SpannableStringBuilder(desc)
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            messageText.text = builder

            // A product_id means the user came from a product, so the button label changes to
            // offer a return there.
            if (!TextUtils.isEmpty(mProductId)) {
                backBtn.setText(R.string.action_back_to_product)
            }

            backBtn.setOnClickListener {
                if (!mIsFinish) {
                    if (!TextUtils.isEmpty(mProductId)) {
                        KTActivityNavigator.launchXProjItemActivity(this@KTMessageSendActivity, mProductId, "", false)
                    } else {
                        // NEW_TASK together with CLEAR_TASK starts home on a new task and clears
                        // the existing back stack.
                        KTActivityNavigator.launchXHomeActivity(
                            this@KTMessageSendActivity,
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                    }
                }
                // Runs on every path, so this screen always closes after the button is pressed.
                finish()
            }
        }

    }
}
