/*
 * Shows the FAQ answers for one chosen topic on a customer-service screen, with an order summary
 * card, an announcement banner and a promotional banner. Once the view exists it reads its
 * arguments and binds views, then fills each section from a cache on the PineCone singleton or,
 * when that cache is empty, from an APIRequest call whose callback fills the cache and updates the
 * view. Topic lists are cached per screen type ("order" or the customer-service default), and the
 * FAQ of the topic whose id matches the topic_id argument is filtered and handed to
 * AnswerTypeAdapter. Taps on answer rows, buttons and the banner are all forwarded to the host
 * activity, which must implement OnItemCLickListener. The order card is rebuilt on every onResume
 * and fetches order details when the arguments lack them.
 */
package com.fensavel.pinecone.page.customservice

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.AnswerTypeAdapter
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.AdvertsPromote
import com.fensavel.pinecone.model.FAQList
import com.fensavel.pinecone.model.KTOrder
import com.fensavel.pinecone.model.TopicList
import com.fensavel.pinecone.page.general.BaseFragment
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.TopicFAQCheckUtil
import org.json.JSONObject

/**
 * The fragment itself is the success and error listener passed by doGetTopicList, so onResponse
 * and onErrorResponse handle only the topic-list request; the order, announcement and banner
 * requests use their own lambdas.
 */
class ContactCSAnswerFragment : BaseFragment(), AnswerTypeAdapter.OnItemClickListener,
    View.OnClickListener, Response.Listener<JSONObject?>, Response.ErrorListener {
    val TAG = javaClass.simpleName
    private var mAppContext: Context? = null

    /**
     * Set in onAttach to the host activity; every forwarding call uses ?. so it is skipped while
     * this is null.
     */
    private var listener: OnItemCLickListener? = null
    private var mAdapter: AnswerTypeAdapter? = null
    /**
     * checkIfNeedGetFAQ replaces this starting list with the singleton's own cached list, so until
     * onResponse reassigns it, this reference and the cache are the same object.
     */
    private var mTopicList: ArrayList<TopicList>? = ArrayList<TopicList>()
    /**
     * "order" selects the order topic cache and the "order" request type; any other value, null
     * included, uses the customer-service cache and "cs".
     */
    private var mType: String? = null
    private var mTopicId: String? = null
    private var mTopic: String? = null
    private var mOrderId: String? = null
    private var mProductIcon: String? = null
    private var mProductName: String? = null
    private var mMerchantName: String? = null
    private var mRelativeOrder: View? = null
    private var mNoOrder: View? = null
    private var mOrderIdView: TextView? = null
    private var mIcon: AppCompatImageView? = null
    private var mMerchantView: TextView? = null
    private var mProductView: TextView? = null
    private var mAnnounce: String? = null
    private var mAnnounceLayout: View? = null
    private var mAnnounceText: TextView? = null

    /**
     * Read from products_count, so it is 0 when that key is absent; the view-more-products row
     * shows only when it is above 1.
     */
    private var mOrderProductCount = 0
    private var mViewMoreProductsLayout: ConstraintLayout? = null
    private var mViewMoreProductsTextView: TextView? = null

    private var mAdvertPromoteView: View? = null
    private var mPromoteTextView: TextView? = null
    private var mPromoteImageView: AppCompatImageView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contact_cs_answer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        XLog.d(TAG, "onViewCreated")
        activity?.also {
            mAppContext = it.applicationContext
        }

        // Keys must match those written by newInstance; a missing string key leaves its field
        // null.
        arguments?.let {
            mType = it.getString("type")
            mTopicId = it.getString("topic_id")
            mTopic = it.getString("topic")
            mOrderId = it.getString("order_id")
            mProductIcon = it.getString("product_image")
            mProductName = it.getString("product_name")
            mMerchantName = it.getString("merchant_name")
            mOrderProductCount = it.getInt("products_count")
        }
        // Views are bound first because the three loaders below write into them, sometimes
        // synchronously from a cache.
        setupViews(view)

        checkIfNeedGetFAQ()
        doGetAnnounce()
        doGetAdvertPromote()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the order card is rebuilt each time this fragment comes back to
        // the foreground.
        updateChooseOrderView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both onAttach overloads require the host to implement OnItemCLickListener and throw
        // otherwise, so attaching to any other host fails at once.
        if (context is OnItemCLickListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is OnItemCLickListener) {
            listener = activity
        } else {
            throw RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Passes taps on answer rows from AnswerTypeAdapter to the host unchanged.
     */
    override fun onItemClick(faq_id: String?, question: String?, answer: String?, ownerType: String?) {
        listener?.onClick(faq_id, question, answer, ownerType)
    }

    override fun onClick(v: View) {
        // Dispatch is by tag: setupViews sets each clickable view's tag to its own id, and a view
        // without a tag is ignored. The detail button and the view-more-products row both lead to
        // onViewOrder.
        val tag = v.tag ?: return
        if (tag == R.id.choose_other_question) {
            listener?.onChooseOtherQuestion()
        } else if (tag == R.id.choose_order) {
            listener?.onClickChooseOrder()
        } else if (tag == R.id.view_detail) {
            listener?.onViewOrder()
        } else if (tag == R.id.answerType) {
            listener?.onViewCustomHtml()
        } else if (tag == R.id.viewMoreProductsColumn) {
            listener?.onViewOrder()
        }
    }

    override fun onResponse(response: JSONObject?) {
        // Only successful responses are handled; otherwise the cache and adapter keep what they
        // had.
        if (!JsonParserUtil.isSuccess(response)) {
            return
        }

        if (mTopicList == null) {
            mTopicList = ArrayList<TopicList>()
        }
        mTopicList?.clear()

        // The parsed list becomes a new object, so the clear and addAll below refill the shared
        // cache from it without emptying the source.
        mTopicList = JsonParserUtil.parseTopicList(response)
        if ("order" == mType) {
            PineCone.getInstance(mAppContext).orderTopicArrayList.clear()
            PineCone.getInstance(mAppContext).orderTopicArrayList.addAll(
                mTopicList ?: ArrayList()
            )
        } else {
            PineCone.getInstance(mAppContext).cSTopicArrayList.clear()
            PineCone.getInstance(mAppContext).cSTopicArrayList.addAll(
                mTopicList ?: ArrayList()
            )
        }

        // The return leaves onResponse at the first topic whose id, turned into a string, equals
        // mTopicId; if none matches, the adapter keeps its previous data.
        mTopicList?.forEach {
            if (it.id.toString() == mTopicId) {
                updateFAQList(it.faq)
                return
            }
        }
    }

    /**
     * A failure leaves the cache empty, so the next checkIfNeedGetFAQ call requests the topics
     * again.
     */
    override fun onErrorResponse(error: VolleyError?) {
    }

    private fun setupViews(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusable = false
        recyclerView.layoutManager = LinearLayoutManager(mAppContext)
        mAdapter = AnswerTypeAdapter(this)
        recyclerView.adapter = mAdapter

        // Each clickable view gets its own id as its tag so that onClick can match it.
        mViewMoreProductsLayout =
            view.findViewById<ConstraintLayout>(R.id.viewMoreProductsColumn).apply {
                tag = R.id.viewMoreProductsColumn
            }
        mViewMoreProductsLayout?.setOnClickListener(this)
        mViewMoreProductsTextView = view.findViewById(R.id.viewMoreProductsTextView)

        view.findViewById<View>(R.id.choose_other_question).apply {
            tag = R.id.choose_other_question
            setOnClickListener(this@ContactCSAnswerFragment)
        }

        view.findViewById<TextView>(R.id.label).apply {
            // With mTopic "Refunds" the label reads the select-question string, then " - Refunds";
            // an empty or null topic shows the string alone.
            val label =
                if (!FormCheckUtil.checkEmptyNull(mTopic)) getString(R.string.label_select_question) + " - " + mTopic
                else getString(R.string.label_select_question)
            text = label
        }

        view.findViewById<Button>(R.id.choose_order).apply {
            tag = R.id.choose_order
            setOnClickListener(this@ContactCSAnswerFragment)
        }

        mRelativeOrder = view.findViewById(R.id.relativeOrder)
        mNoOrder = view.findViewById(R.id.noOrder)
        mOrderIdView = view.findViewById(R.id.order_id)
        view.findViewById<Button>(R.id.view_detail).apply {
            tag = R.id.view_detail
            setOnClickListener(this@ContactCSAnswerFragment)
        }

        mAnnounceLayout = view.findViewById(R.id.announceLayout)
        mAnnounceText = view.findViewById(R.id.announceText)

        mIcon = view.findViewById(R.id.product_icon)
        mMerchantView = view.findViewById(R.id.merchant_name)
        mProductView = view.findViewById(R.id.product_name)

        mAdvertPromoteView = view.findViewById(R.id.advertPromoteView)
        mPromoteTextView = view.findViewById(R.id.textView)
        mPromoteImageView = view.findViewById(R.id.imageView)
    }

    private fun checkIfNeedGetFAQ() {
        // From here on mTopicList is the singleton's list itself, not a copy.
        mTopicList = if ("order" == mType) {
            PineCone.getInstance(mAppContext).orderTopicArrayList
        } else {
            PineCone.getInstance(mAppContext).cSTopicArrayList
        }

        // An empty or missing cache means a network request whose result arrives in onResponse;
        // otherwise the matching topic's FAQ is shown at once, and the return stops at the first
        // match.
        if (mTopicList == null || mTopicList!!.isEmpty()) {
            doGetTopicList()
        } else {
            mTopicList?.forEach {
                if (it.id.toString() == mTopicId) {
                    updateFAQList(it.faq)
                    return
                }
            }
        }
    }

    private fun doGetTopicList() {
        // Only "order" maps to "order"; every other type, null included, is requested as "cs".
        val screenType = if ("order" == mType) "order"
        else "cs"

        mAppContext?.let {
            APIRequest.doGetFAQ(it, null, null, screenType, this, this)
        }
    }

    private fun updateFAQList(arrayList: ArrayList<FAQList>?) {
        // A null list is ignored; the list is filtered by TopicFAQCheckUtil before the adapter
        // gets it.
        arrayList?.let { mAdapter?.setData(TopicFAQCheckUtil.getValidFAQList(it)) }
    }

    private fun updateChooseOrderView() {
        // Three cases: no order id shows the no-order view; an id with icon, name and merchant all
        // set draws the card directly; an id missing any of the three fetches the order first.
        if (!TextUtils.isEmpty(mOrderId)) {
            mNoOrder?.visibility = View.GONE
            if (!TextUtils.isEmpty(mProductIcon) && !TextUtils.isEmpty(mProductName) && !TextUtils.isEmpty(
                    mMerchantName
                )
            ) {
                updateOrderView()
            } else {
                mAppContext?.let { appContext ->
                    APIRequest.doGetOrder(
                        appContext,
                        mOrderId,
                        { response: JSONObject? ->
                            if (response?.optInt("error") != 0) {
                                return@doGetOrder
                            }

                            val order: KTOrder = JsonParserUtil.parseOrder(response)
                            // Storing the details means later resumes draw the card without
                            // another request.
                            mProductName = order.productName
                            mProductIcon = order.productImage
                            mMerchantName = order.merchantTitle
                            updateOrderView()
                        },
                        null
                    )
                }
            }
        } else {
            mRelativeOrder?.visibility = View.GONE
            mNoOrder?.visibility = View.VISIBLE
        }
    }

    private fun updateOrderView() {
        // The card needs all three values; without any one of them the no-order view is shown
        // instead.
        if (TextUtils.isEmpty(mProductIcon) || TextUtils.isEmpty(mProductName) || TextUtils.isEmpty(
                mMerchantName
            )
        ) {
            mRelativeOrder?.visibility = View.GONE
            mNoOrder?.visibility = View.VISIBLE
            return
        }

        // The image is loaded only while the fragment is added, as this can run from a network
        // callback after the fragment has left.
        if (isAdded) mProductIcon?.let { ResUtil.loadProductImage(mIcon, Uri.parse(it), false, false) }
        mOrderIdView?.text = ResUtil.getStringWithOrderSymbol(mAppContext, mOrderId)
        mMerchantView?.text = mMerchantName
        mProductView?.text = mProductName
        mRelativeOrder?.visibility = View.VISIBLE
        // With a count of 3 the row shows text formatted with 3; with 1 or 0 the row is hidden,
        // though its text is still set.
        mViewMoreProductsTextView?.text =
            mAppContext?.getString(R.string.description_view_more_products_of_this_order, mOrderProductCount)
        mViewMoreProductsLayout?.visibility =
            if (mOrderProductCount > 1) View.VISIBLE else View.GONE
    }

    private fun doGetAnnounce() {
        // The announcement is cached on the singleton, so only a fragment that finds that cache
        // empty asks the server.
        mAnnounce = PineCone.getInstance(mAppContext).cSAnnounce

        if (!FormCheckUtil.checkEmptyNull(mAnnounce)) {
            mAnnounceText?.text = mAnnounce
            mAnnounceLayout?.visibility = View.VISIBLE
        } else {
            mAppContext?.let {
                APIRequest.doGetAnnounceCS(
                    it,
                    { response: JSONObject? ->
                        if (JsonParserUtil.isSuccess(response)) {
                            mAnnounce = response?.optString("announcement")
                            if (!FormCheckUtil.checkEmptyNull(mAnnounce)) {
                                mAnnounceText?.text = mAnnounce
                                mAnnounceLayout?.visibility = View.VISIBLE
                                // Only a non-empty announcement is cached, so an empty reply makes
                                // the next fragment request it again.
                                mAnnounce?.let { announce ->
                                    PineCone.getInstance(mAppContext).cSAnnounce = announce
                                }
                            }
                        }
                    },
                    null
                )
            }
        }
    }

    private fun doGetAdvertPromote() {
        // When a valid promotion is already stored the banner is drawn at once; otherwise one is
        // requested.
        if (!ADHDCheckUtil.getValidServiceAskArrayList(mAppContext).isEmpty()) {
            updateAdvertPromote()
        } else {
            mAppContext?.let {
                APIRequest.doGetAdvertPromote(
                    it,
                    { response: JSONObject? ->
                        if (JsonParserUtil.isSuccess(response)) {
                            JsonParserUtil.parseAdvertsPromote(
                                mAppContext,
                                response
                            )
                        }
                        // This runs whether or not parsing happened, and the error listener does
                        // the same, so a failed or empty reply hides the banner.
                        updateAdvertPromote()
                    },
                    {
                        updateAdvertPromote()
                    }
                )
            }
        }
    }

    private fun updateAdvertPromote() {
        // Only the first valid entry of the list is shown.
        if (ADHDCheckUtil.getValidServiceAskArrayList(mAppContext).isEmpty()) {
            mAdvertPromoteView?.visibility = View.GONE
        } else {
            mAdvertPromoteView?.visibility = View.VISIBLE
            val promote: AdvertsPromote =
                ADHDCheckUtil.getValidServiceAskArrayList(mAppContext)[0]
            mPromoteTextView?.text = promote.title

            val textColor = promote.text_color
            // A null or blank text_color falls back to white; otherwise the value goes to
            // Color.parseColor, which takes forms such as "#RRGGBB".
            if (promote.text_color == null || textColor == null || textColor.isBlank()) {
                mPromoteTextView?.setTextColor(Color.WHITE)
            } else {
                mPromoteTextView?.setTextColor(Color.parseColor(promote.text_color))
            }

            // text_size is treated as a size in sp.
            mPromoteTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, promote.text_size.toFloat())
            if (mAdvertPromoteView != null && mPromoteImageView != null && mPromoteTextView != null) {
                // The nested lets hand non-null views to loadBannerImage along with the background
                // image.
                mAdvertPromoteView?.let {
                    mPromoteImageView?.let { it1 ->
                        mPromoteTextView?.let { it2 ->
                            ResUtil.loadBannerImage(
                                it, it1, it2,
                                promote.background_image
                            )
                        }
                    }
                }
            }

            // The listener captures the promote shown now, so a tap reports that entry even if the
            // list changes later.
            mAdvertPromoteView?.setOnClickListener {
                listener?.onClick(promote)
            }
        }
    }

    /**
     * The host activity implements this to receive every action from this fragment; the two
     * onClick overloads separate an answer tap from a banner tap.
     */
    interface OnItemCLickListener {
        fun onClick(faq_id: String?, question: String?, answer: String?, ownerType: String?)
        fun onChooseOtherQuestion()
        fun onClickChooseOrder()
        fun onViewOrder()
        fun onViewCustomHtml()
        fun onClick(advertsPromote: AdvertsPromote)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            type: String?,
            orderId: String?,
            productIcon: String?,
            productName: String?,
            merchantName: String?,
            mProductCount: Int,
            topicId: String?, topic: String?
        ): ContactCSAnswerFragment {
            return ContactCSAnswerFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putString("topic_id", topicId)
                    putString("topic", topic)
                    putString("order_id", orderId)
                    putString("product_image", productIcon)
                    putString("product_name", productName)
                    putString("merchant_name", merchantName)
                    putInt("products_count", mProductCount)
                }
            }
        }
    }
}
