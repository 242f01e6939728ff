/*
 * Drives the message centre from KTMessageCenterViewModel: onCreate wires the three category rows
 * and a two-column product grid, then starts observing the view model. The login observer gates
 * the rest: once it reports true, the guess-you-like list is requested, and onResume reloads
 * messages only while mIsLogin is true. Each reload passes the last raw response kept in
 * mMessages, and each new raw string replaces it. Parsed messages fill the rows through
 * showCategory, and collect taps in the grid add or remove the product for the current user.
 */
package com.fensavel.pinecone.page.message

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.ActivityKtmessageCenterBinding
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.viewmodel.KTMessageCenterViewModel
import androidx.recyclerview.widget.GridLayoutManager
import com.fensavel.pinecone.adapter.ProductListAdapter
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.page.general.PineCone
import com.google.android.material.chip.Chip

/**
 * The message centre: one row per category (order, promotion, system) with its unread count and
 * latest title; a row opens that category's KTMessageListActivity. Below them, guess-you-like
 * products. Requires login.
 */
class KTMessageCenterActivity : KTBaseActivity(), KTProductClickListener, KTCollectClickListener {

    private val viewModel: KTMessageCenterViewModel by viewModels {
        KTMessageCenterViewModel.KTMessageCenterViewModelFactory(PersistentDbRepository.favourRepo, application)
    }

    private lateinit var binding: ActivityKtmessageCenterBinding

    /**
     * The last /api/user/message response, shown first on the next load. Starts from the
     * "messages" extra.
     */
    private var mMessages: String? = null
    /**
     * Mirrors the latest login emission; onResume checks it before asking for messages.
     */
    private var mIsLogin = false
    /**
     * True from launching the login screen until the next logged-in emission; it decides whether a
     * logged-out emission opens login or leaves.
     */
    private var mIsRunLoginProcess = false
    private var mAdapter: ProductListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtmessageCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar("訊息中心")
        updateToolbar()

        mMessages = intent.getStringExtra("messages")

        binding.orderPrimaryText.setText(R.string.title_activity_message_order_status)
        binding.campaignPrimaryText.setText(R.string.title_activity_message_campaign)
        binding.systemPrimaryText.setText(R.string.title_activity_message_system_notice)
        // Each row passes the type string whose prefix also names its fields in the parsed
        // message: order_, promotion_ and system_.
        binding.itemOrder.setOnClickListener { KTActivityNavigator.launchMessageListActivity(this, type = "order") }
        binding.itemCampaign.setOnClickListener { KTActivityNavigator.launchMessageListActivity(this, type = "promotion") }
        binding.itemSystem.setOnClickListener { KTActivityNavigator.launchMessageListActivity(this, type = "system") }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.isNestedScrollingEnabled = false
        mAdapter = ProductListAdapter(this, binding.recyclerView, this, this, true, false, true, false, "a_message_rec")
        binding.recyclerView.adapter = mAdapter

        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Reading a list changes the counts, so they are reloaded each time this screen shows.
        if (mIsLogin) {
            viewModel.loadUserMessage(mMessages)
        }
    }

    override fun finish() {
        super.finish()
        overrideOpenActivityTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun setupViewModel() {
        // Emits on every start; a user still logged out after the login screen leaves this screen.
        viewModel.getIsLogin(PconePersistentDbRepository.getSharedPref(applicationContext))?.observe(this) { isLogin ->
            mIsLogin = isLogin
            if (isLogin) {
                mIsRunLoginProcess = false
                viewModel.loadGuessYouLikeList(PineCone.getInstance(this).userID)
            } else if (mIsRunLoginProcess) {
                onBackPressedDispatcher.onBackPressed()
            } else {
                mIsRunLoginProcess = true
                KTActivityNavigator.launchLoginActivity(this)
            }
        }

        viewModel.getIsAdultEnable(PconePersistentDbRepository.getSharedPref(applicationContext))?.observe(this) {
            mAdapter?.setIsAdult(it)
        }

        viewModel.getGuessYouLike().observe(this) { products ->
            binding.guessYouLikeHeader.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
            // A new ArrayList holding the emitted products is handed to the adapter.
            mAdapter?.setItems(ArrayList(products))
        }

        viewModel.getUserMessageString().observe(this) {
            // Keeping the raw string means the next onResume passes the newest response rather
            // than the intent extra.
            mMessages = it
        }

        // Each emission refreshes all three rows together, titles and chips alike.
        viewModel.getUserMessage().observe(this) { message ->
            showCategory(binding.orderSecondaryText, binding.orderUnreadText, message.order_last_message_title, message.order_unread_count)
            showCategory(binding.campaignSecondaryText, binding.campaignUnreadText, message.promotion_last_message_title, message.promotion_unread_count)
            showCategory(binding.systemSecondaryText, binding.systemUnreadText, message.system_last_message_title, message.system_unread_count)
        }
    }

    /**
     * The unread chip shows only for a positive count.
     */
    private fun showCategory(titleText: TextView, unreadChip: Chip, title: String, unreadCount: Int) {
        // For a count of 3 the chip reads "3" and shows; for 0 it is set to "0" but hidden.
        titleText.text = title
        unreadChip.text = unreadCount.toString()
        unreadChip.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
    }

    override fun onClick(position: Int, productId: String?, ref: String?, hasBestPrice: Boolean, hasEffectBox: Boolean) {
        // The ref gets the 1-based position appended, so position 0 with ref "x" opens the product
        // with "x1".
        KTActivityNavigator.launchXProjItemActivity(this, productId, ref + (position + 1), false)
    }

    override fun onClick(product: ProductList?, isCollect: Boolean) {
        // A null product is ignored, so nothing is written to the database.
        product ?: return
        if (isCollect) {
            viewModel.addCollectToDB(PineCone.getInstance(this).userID, product.display_id)
        } else {
            viewModel.removeCollectFromDB(PineCone.getInstance(this).userID, product.display_id)
        }
    }
}
