/*
 * Lists the customer-service tickets for one order, or with no order when the "order_id" extra is
 * empty, using LiveData from KTTicketListViewModel. Loading follows one chain: the getIsLogin
 * observer calls loadListProcess, which asks for the order info. The getOrder observer then
 * refreshes the header fields and requests the ticket list, and the getTickets observer fills the
 * adapter. If the user is not logged in, the login screen opens once, and a second "not logged in"
 * result leaves through onBackPressed. A successful ticket creation reloads the order, which
 * reloads the list. Returning from a ticket reply reloads the list through mTicketId in onResume.
 */
package com.fensavel.pinecone.page.customservice

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getStringOrNull
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.TicketsAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.viewmodel.KTTicketListViewModel

class KTTicketListActivity : KTBaseActivity(), TicketsAdapter.OnAdapterInteractionListener {
    /**
     * This is created on first use, and ViewModelProvider scopes it to this activity, so it
     * outlives configuration changes.
     */
    private val viewModel: KTTicketListViewModel by lazy {
        ViewModelProvider(this).get(KTTicketListViewModel::class.java) }

    private var mIsLogin = false
    /**
     * Set when the login screen has already been opened, so that a second "not logged in" result
     * leaves the screen instead of opening login again.
     */
    private var mIsRunLoginProcess = false
    private var mProductCount = 0
    private var mOrderId = ""
    private var mProductIcon = ""
    private var mProductName = ""
    private var mMerchantName = ""
    /**
     * This is only read in onBackPressed, where 1 or 2 always lead to the home screen.
     */
    private var mTrackingList = 0
    private var mTrackingSource = 0
    private var mAdapter: TicketsAdapter? = null
    /**
     * This stays true until a logged-in result arrives, so every login emission before that reruns
     * loadListProcess.
     */
    private var mFirstLoadData = true
    /**
     * Set when a ticket is opened, so the next onResume reloads the list once and then clears it.
     */
    private var mTicketId = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ktticket_list)

        mOrderId = intent.getStringExtra("order_id") ?: ""
        mProductIcon = intent.getStringExtra("product_image") ?: ""
        mProductName = intent.getStringExtra("product_name") ?: ""
        mMerchantName = intent.getStringExtra("merchant_name") ?: ""
        mProductCount = intent.getIntExtra("products_count", 0)
        mTrackingList = intent.getIntExtra("tracking_list", 0)
        mTrackingSource = intent.getIntExtra("tracking_source", 0)

        XLog.d("KTTicketListActivity", "onCreate, mOrderId=$mOrderId")

        setTrackingTag(getString(R.string.ga_ticket_list))

        setupView()
    }

    private fun setupView() {
        setToolbar(R.string.title_activity_ticket_list)

        updateToolbar()

        mAdapter = TicketsAdapter(this, this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        findViewById<RelativeLayout>(R.id.loadingLayout).visibility = View.VISIBLE
        findViewById<MaterialButton>(R.id.view_detail).visibility = View.GONE

        findViewById<MaterialButton>(R.id.create_ticket).tag = 2131362553
        findViewById<MaterialButton>(R.id.create_ticket).setOnClickListener {
            // With no order, the ticket is started as "other" with blank product fields. Otherwise
            // the stored order details go along as "order". Both use REQUEST_CREATE_TICKET so
            // onActivityResult can react.
            if (TextUtils.isEmpty(mOrderId)) {
                KTActivityNavigator.launchContactCSActivity(
                        this@KTTicketListActivity,
                        orderId = "",
                        productIcon = "",
                        productName = "",
                        merchantName = "",
                        from = "other",
                        trackingList = 24,
                        trackingSource = 28,
                        requestCode = Constant.REQUEST_CREATE_TICKET)
            } else {
                KTActivityNavigator.launchContactCSActivity(
                        this@KTTicketListActivity,
                        orderId = mOrderId,
                        productIcon = mProductIcon,
                        productName = mProductName,
                        merchantName = mMerchantName,
                        from = "order",
                        trackingList = 24,
                        trackingSource = 28,
                        requestCode = Constant.REQUEST_CREATE_TICKET)
            }
        }

        // Null emissions are ignored, and each list is copied into a new ArrayList before it
        // reaches the adapter. The create button shows only when the adapter holds at least one
        // item, so zero tickets hide it.
        viewModel.getTickets().observe(this, Observer {
            it?.let { data ->
                mAdapter?.setData(ArrayList(data))

                val size = mAdapter?.itemCount ?: 0

                findViewById<MaterialButton>(R.id.create_ticket).visibility = when (size > 0) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }
        })

        viewModel.isLoading().observe(this, Observer {
            findViewById<RelativeLayout>(R.id.loadingLayout).visibility = if (it) View.VISIBLE else View.GONE
        })

        // The intent values seed the request. Each emission overwrites the fields with the
        // returned map, where a missing key becomes "" and products_count goes through
        // Utils.parseInt.
        viewModel.getOrder(mOrderId, mProductIcon, mProductName, mMerchantName, mProductCount)
            .observe(this, Observer {
                // update order info
                mProductName = it.getStringOrNull("product_name") ?: ""
                mMerchantName = it.getStringOrNull("merchant_name") ?: ""
                mProductIcon = it.getStringOrNull("icon") ?: ""
                mProductCount =
                    Utils.parseInt(it.getStringOrNull("products_count"))
                // The header is checked and drawn with the order id held before this emission, and
                // mOrderId is replaced only afterwards, just before it is used to load tickets.
                updateOrderInfo()

                mOrderId = it.getStringOrNull("order_id") ?: ""

                viewModel.loadTicketList(mOrderId)
            })

        // When getIsLogin returns null, no observer is attached, so loading never starts from
        // here.
        viewModel.getIsLogin(PconePersistentDbRepository.getSharedPref(applicationContext))?.observe(this, Observer {
            mIsLogin = it

            if (mFirstLoadData) {
                loadListProcess()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        AnalyticsControl.logAdWordEvent(applicationContext, "other", "", "")

        // After coming back from a ticket reply, the list is reloaded once and the marker is
        // cleared so later resumes skip the reload.
        if (!TextUtils.isEmpty(mTicketId)) {
            viewModel.loadTicketList(mOrderId)

            mTicketId = ""
        }
    }

    override fun onBackPressed() {
        // Tracking lists 1 and 2 always open home first. Other values open home only when this
        // activity is the task root, so leaving it does not empty the task.
        when (mTrackingList) {
            1,
            2 -> KTActivityNavigator.launchXHomeActivity(this)
            else -> {
                if (isTaskRoot) {
                    KTActivityNavigator.launchXHomeActivity(this)
                }
            }
        }

        finish()
    }

    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            Constant.REQUEST_CREATE_TICKET -> {
                // Only a successful creation reloads the order info, and the getOrder observer
                // then reloads the ticket list.
                if (resultCode == RESULT_OK) {
                    viewModel.loadOrderInfo(mOrderId)
                }
            }

            else -> {
                // do nothing.
            }
        }
    }

    /**
     * There are three outcomes: logged in loads the order and ends first-load mode, the first "not
     * logged in" opens login, and a repeated "not logged in" leaves the screen.
     */
    private fun loadListProcess() {
        if (mIsLogin) {
            mIsRunLoginProcess = false
            mFirstLoadData = false

            viewModel.loadOrderInfo(mOrderId)
        } else {
            if (mIsRunLoginProcess) {
                onBackPressed()
            } else {
                mIsRunLoginProcess = true

                KTActivityNavigator.launchLoginActivity(this)
            }
        }
    }

    private fun updateOrderInfo() {
        // The header is left unchanged when the activity is destroyed, when there is no order id,
        // or when any of the product name, merchant name or icon is empty.
        if (isDestroy()) {
            return
        }

        if (TextUtils.isEmpty(mOrderId)) {
            return
        }

        if (mProductName.isEmpty() || mMerchantName.isEmpty() || mProductIcon.isEmpty()) {
            return
        }

        if (!isDestroy()) {
            ResUtil.loadProductImage(
                findViewById<AppCompatImageView>(R.id.product_icon),
                Uri.parse(mProductIcon),
                false,
                false
            )
        }

        findViewById<TextView>(R.id.order_id).text = ResUtil.getStringWithOrderSymbol(this, mOrderId)
        findViewById<TextView>(R.id.merchant_name).text = mMerchantName
        findViewById<TextView>(R.id.product_name).text = mProductName
        // The order block becomes visible only after every field above has been filled.
        findViewById<LinearLayout>(R.id.relative_order).visibility = View.VISIBLE
    }

    /**
     * Unlike the create button, this passes no request code, so no result comes back and the
     * screen closes right after. An empty order id again sends blank fields marked "other".
     */
    override fun launchCS() {
        if (TextUtils.isEmpty(mOrderId)) {
            KTActivityNavigator.launchContactCSActivity(
                this,
                "",
                "",
                "",
                "",
                "",
                0,
                "other",
                24,
                28)
        } else {
            KTActivityNavigator.launchContactCSActivity(
                this,
                mOrderId,
                "",
                mProductIcon,
                mProductName,
                mMerchantName,
                mProductCount,
                "order",
                24,
                28)
        }

        finish()
    }

    override fun onViewQARecord(ticketId: String?) {
        // A null id still opens the reply screen but does not trigger the reload in onResume.
        if (ticketId != null) {
            mTicketId = ticketId
        }

        KTActivityNavigator.launchTicketReplyActivity(
            this@KTTicketListActivity,
            ticketId = ticketId,
            trackingList = 24,
            trackingSource = 28
        )
    }
}
