/*
 * Shows a customer-service question screen with a list of question topics, an optional
 * announcement, an optional promotion banner and a panel for the order the question is about.
 * onViewCreated reads the arguments that newInstance stored, finds the views, then starts three
 * separate loads. Each load first uses values cached on the PineCone instance and calls APIRequest
 * only when that cache is empty. The topic request uses this fragment as both Volley listener and
 * error listener, so its results arrive in onResponse and onErrorResponse. Clicks on topics, order
 * buttons and the promotion go to the host through OnItemCLickListener, and the order panel is
 * rebuilt on every onResume.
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
import com.fensavel.pinecone.adapter.QuestionTypeAdapter
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.AdvertsPromote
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
 * A simple [Fragment] subclass.
 * Use the [ContactCSQuestionFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ContactCSQuestionFragment : BaseFragment(), Response.Listener<JSONObject>, Response.ErrorListener, QuestionTypeAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Used as the XLog tag in updateOrderView.
     */
    val TAG: String = ContactCSQuestionFragment::class.java.name

    /**
     * Holds "order" to select order topics and the order topic cache; any other value, including
     * null, selects the "cs" topics and cache.
     */
    private var mType: String? = null
    private var mOrderId: String? = null
    private var mProductIcon: String? = null
    private var mProductName: String? = null
    private var mMerchantName: String? = null
    private var mLoading: View? = null
    private var mAnnounce: String? = null
    /**
     * Holds the product count; more than 1 shows the view-more-products row. It stays 0 when the
     * argument is absent, because Bundle.getInt returns 0 for a missing key.
     */
    private var mOrderProductCount: Int = 0

    /**
     * Starts empty. doGetTopicList points it at a cached list on PineCone, and onResponse replaces
     * it with the parsed list.
     */
    private var mTopicList: ArrayList<TopicList>? = ArrayList()
    private var mAdapter: QuestionTypeAdapter? = null
    /**
     * Holds the host set in onAttach and cleared in onDetach; every call uses ?. so clicks after
     * detach are dropped.
     */
    private var listener: OnItemCLickListener? = null
    /**
     * Application context used for PineCone lookups and API requests; while it is null, every
     * ?.let-guarded request is skipped.
     */
    private var mAppContext: Context? = null
    private var mIsLogin: Boolean = false
    private var mRecyclerView: RecyclerView? = null
    private var mViewMoreProductsLayout: ConstraintLayout? = null
    private var mViewMoreProductsTextView: TextView? = null
    private var mChooseOrderButton: Button? = null
    private var mRelativeOrder: View? = null
    private var mNoOrder: View? = null
    private var mOrderIdView: TextView? = null
    private var mViewDetail: Button? = null
    private var mAnnounceLayout: View? = null
    private var mAnnounceText: TextView? = null

    private var mIcon: AppCompatImageView? = null
    private var mMerchantView: TextView? = null
    private var mProductView: TextView? = null
    private var mAdvertPromoteView: View? = null
    private var mPromoteImageView: AppCompatImageView? = null
    private var mPromoteTextView: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contact_cs_question, container, false)
    }

    /**
     * Arguments are read here rather than in onCreate, so they are read again each time the view
     * is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            mType = it.getString(ARG_TICKET_TYPE)
            mOrderId = it.getString(ARG_ORDER_ID)
            mProductIcon = it.getString(ARG_PRODUCT_IMAGE)
            mProductName = it.getString(ARG_PRODUCT_NAME)
            mMerchantName = it.getString(ARG_MERCHANT_NAME)
            mMerchantName = it.getString(ARG_MERCHANT_NAME)
            mOrderProductCount = it.getInt(ARG_PRODUCTS_COUNT)
        }

        // Without an activity mAppContext stays null, and the network branches of the three loads
        // below do nothing.
        if (activity != null) {
            mAppContext = activity?.applicationContext
        }

        // Must run before the loads, because their cache branches write into the views
        // synchronously.
        setupViews(view)

        doGetTopicList()
        doGetAnnounce()
        doGetAdvertPromote()
    }

    /**
     * Runs on every resume; while any order field is still empty, each resume sends a new
     * doGetOrder request.
     */
    override fun onResume() {
        super.onResume()

        updateChooseOrderView()
    }

    /**
     * Attaching to a host that lacks OnItemCLickListener throws, so this fragment can only live in
     * hosts that implement it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnItemCLickListener) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString()
                        + " must implement OnFragmentInteractionListener"
            )
        }
    }

    /**
     * The older Activity overload performs the same host check.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is OnItemCLickListener) {
            listener = activity
        } else {
            throw RuntimeException(
                activity.toString()
                        + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnItemCLickListener {
        /**
         * topicId arrives as a String; onItemClick converts the adapter's Int id before calling
         * this.
         */
        fun onClick(topicId: String, topic: String?)
        fun onClick(advertsPromote: AdvertsPromote)
        fun onClickChooseOrder()
        fun onViewOrder()
    }

    /**
     * Handles only the topic-list request from doGetTopicList. A response that
     * JsonParserUtil.isSuccess rejects is ignored, which leaves the loading view showing.
     */
    override fun onResponse(response: JSONObject) {

        if (!JsonParserUtil.isSuccess(response)) {
            return
        }

        if (null == mTopicList) {
            mTopicList = ArrayList()
        }

        // mTopicList may still point at the PineCone cache list set in doGetTopicList, so this
        // clear empties that shared list before the field is replaced.
        mTopicList?.clear()
        mTopicList = JsonParserUtil.parseTopicList(response)

        // Refills the cache that matches mType, then displays the list filtered by
        // TopicFAQCheckUtil rather than mTopicList itself.
        if ("order" == mType) {
            PineCone.getInstance(mAppContext).orderTopicArrayList.clear()
            PineCone.getInstance(mAppContext).orderTopicArrayList.addAll(mTopicList ?: ArrayList())
            updateTopicList(TopicFAQCheckUtil.getValidOrderTopicList(mAppContext))
        } else {
            PineCone.getInstance(mAppContext).cSTopicArrayList.clear()
            PineCone.getInstance(mAppContext).cSTopicArrayList.addAll(mTopicList ?: ArrayList())
            updateTopicList(TopicFAQCheckUtil.getValidCSTopicList(mAppContext))
        }
    }

    /**
     * Only hides the loading view; the adapter keeps whatever data it had, empty on a first load.
     */
    override fun onErrorResponse(error: VolleyError) {
        mLoading?.visibility = View.GONE
    }

    /**
     * Called by QuestionTypeAdapter, which received this fragment in setupViews.
     */
    override fun onItemClick(topic_id: Int, topic: String?) {
        listener?.onClick(topic_id.toString(), topic)
    }

    /**
     * Dispatches on the tag that setupViews set to each view's own id; views without a tag are
     * ignored. view_detail and viewMoreProductsColumn both lead to onViewOrder.
     */
    override fun onClick(view: View) {
        val tag = view.tag ?: return
        if (tag == R.id.choose_order) {
            listener?.onClickChooseOrder()
        } else if (tag == R.id.view_detail) {
            listener?.onViewOrder()
        } else if (tag == R.id.viewMoreProductsColumn) {
            listener?.onViewOrder()
        }
    }

    /**
     * Looks up every view once and sets the tags that onClick relies on.
     */
    private fun setupViews(rootView: View) {
        mLoading = rootView.findViewById(R.id.loadingLayout)

        // Recycler view
        mRecyclerView = rootView.findViewById<View>(R.id.recyclerView) as RecyclerView?
        mRecyclerView?.isNestedScrollingEnabled = false
        mRecyclerView?.isFocusable = false
        // Uses mAppContext, so onViewCreated has to set it before calling this method.
        mRecyclerView?.layoutManager = LinearLayoutManager(mAppContext)
        // The adapter reports topic clicks back through onItemClick.
        mAdapter = QuestionTypeAdapter(this)
        mRecyclerView?.adapter = mAdapter

        // View more products
        mViewMoreProductsLayout =
            rootView.findViewById<View>(R.id.viewMoreProductsColumn) as ConstraintLayout?
        mViewMoreProductsLayout?.tag = R.id.viewMoreProductsColumn
        // The tag on the line above is what onClick matches for this row.
        mViewMoreProductsLayout?.setOnClickListener(this)
        mViewMoreProductsTextView =
            rootView.findViewById<View>(R.id.viewMoreProductsTextView) as TextView?

        // choose order
        mChooseOrderButton = rootView.findViewById<View>(R.id.choose_order) as Button?
        mChooseOrderButton?.tag = R.id.choose_order
        mChooseOrderButton?.setOnClickListener(this)
        mRelativeOrder = rootView.findViewById(R.id.relativeOrder)
        mNoOrder = rootView.findViewById(R.id.noOrder)
        mOrderIdView = rootView.findViewById<View>(R.id.order_id) as TextView?
        mViewDetail = rootView.findViewById<View>(R.id.view_detail) as Button?
        mViewDetail?.tag = R.id.view_detail
        mViewDetail?.setOnClickListener(this)

        // announce
        mAnnounceLayout = rootView.findViewById(R.id.announceLayout)
        mAnnounceText = rootView.findViewById<View>(R.id.announceText) as TextView?

        // 訂單
        mIcon = rootView.findViewById<View>(R.id.product_icon) as AppCompatImageView?
        mMerchantView = rootView.findViewById<View>(R.id.merchant_name) as TextView?
        mProductView = rootView.findViewById<View>(R.id.product_name) as TextView?

        // 廣告
        mAdvertPromoteView = rootView.findViewById<View>(R.id.advertPromoteView)
        mPromoteTextView = rootView.findViewById<View>(R.id.textView) as TextView?
        mPromoteImageView = rootView.findViewById<View>(R.id.imageView) as AppCompatImageView?
    }

    /**
     * With mType "order" and a non-empty orderTopicArrayList, the filtered cached topics are shown
     * with no request. With an empty cache, doGetFAQ is sent with type "order" and its result
     * arrives in onResponse.
     */
    private fun doGetTopicList() {

        val type: String

        if ("order" == mType) {
            mTopicList = PineCone.getInstance(mAppContext).orderTopicArrayList
            type = "order"
        } else {
            mTopicList = PineCone.getInstance(mAppContext).cSTopicArrayList
            type = "cs"
        }

        if (!mTopicList.isNullOrEmpty()) {
            if ("order" == mType) {
                updateTopicList(TopicFAQCheckUtil.getValidOrderTopicList(mAppContext))
            } else
                updateTopicList(TopicFAQCheckUtil.getValidCSTopicList(mAppContext))
        } else {
            // If mAppContext is null, no request is sent and the loading view stays visible.
            mAppContext?.let {
                APIRequest.doGetFAQ(
                    it,
                    null,
                    null,
                    type,
                    this,
                    this
                )
            }
        }
    }

    /**
     * Hides the loading view and hands the list, which may be null, to the adapter.
     */
    private fun updateTopicList(arrayList: ArrayList<TopicList>?) {
        mLoading?.visibility = View.GONE
        mAdapter?.setData(arrayList)
    }

    /**
     * With no order id, shows the no-order view. With an id and icon, product name and merchant
     * name all present, renders directly; otherwise fetches the order first.
     */
    private fun updateChooseOrderView() {

        mIsLogin = PineCone.getInstance(mAppContext).userLogin

        if (!TextUtils.isEmpty(mOrderId)) {
            mNoOrder?.visibility = View.GONE

            if (TextUtils.isEmpty(mProductIcon) || TextUtils.isEmpty(mProductName) || TextUtils.isEmpty(
                    mMerchantName
                )
            ) {
                // The error listener is null, so a failed request leaves the panel unchanged.
                mAppContext?.let {
                    APIRequest.doGetOrder(
                        it,
                        mOrderId,
                        Response.Listener { response ->
                            if (response.optInt("error") == 0) {
                                // Reached only when "error" is 0; optInt also returns 0 when the
                                // key is missing.
                                val order = JsonParserUtil.parseOrder(response)

                                mProductName = order.productName
                                mProductIcon = order.productImage
                                mMerchantName = order.merchantTitle
                                mOrderProductCount = order.productsCount

                                // If the parsed order still lacks any of the three fields,
                                // updateOrderView falls back to the no-order view.
                                updateOrderView()
                            }
                        },
                        null
                    )
                }
            } else {
                updateOrderView()
            }
        } else {
            mRelativeOrder?.visibility = View.GONE
            mNoOrder?.visibility = View.VISIBLE
        }
    }

    /**
     * Renders the order panel only when icon, product name and merchant name are all non-empty;
     * otherwise shows the no-order view.
     */
    private fun updateOrderView() {

        if (TextUtils.isEmpty(mProductIcon) || TextUtils.isEmpty(mProductName) || TextUtils.isEmpty(
                mMerchantName
            )
        ) {
            mRelativeOrder?.visibility = View.GONE
            mNoOrder?.visibility = View.VISIBLE
        } else {
            XLog.d(TAG, "updateOrderView: mOrderProductCount=$mOrderProductCount")

            // This can run from a network callback; the isAdded checks keep image loading and
            // getString from running when the fragment is not attached.
            if (isAdded) {
                mProductIcon?.let {
                    ResUtil.loadProductImage(
                        mIcon,
                        Uri.parse(it),
                        false,
                        false
                    )
                }
            }
            mOrderIdView?.text = ResUtil.getStringWithOrderSymbol(mAppContext, mOrderId)
            mMerchantView?.text = mMerchantName
            mProductView?.text = mProductName

            mRelativeOrder?.visibility = View.VISIBLE

            if (isAdded) {
                mViewMoreProductsTextView?.text = getString(
                    R.string.description_view_more_products_of_this_order,
                    mOrderProductCount
                )
            }
            // For example, a count of 3 shows the row with 3 in its text, while a count of 1 or 0
            // hides it.
            mViewMoreProductsLayout?.visibility =
                if (mOrderProductCount > 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows the first entry that ADHDCheckUtil.getValidServiceAskArrayList returns, and hides the
     * banner when that list is empty.
     */
    private fun updateAdvertPromote() {
        if (ADHDCheckUtil.getValidServiceAskArrayList(mAppContext).isEmpty()) {
            mAdvertPromoteView?.visibility = View.GONE
        } else {
            mAdvertPromoteView?.visibility = View.VISIBLE

            val advertsPromote =
                ADHDCheckUtil.getValidServiceAskArrayList(mAppContext)[0] as AdvertsPromote

            mPromoteTextView?.text = advertsPromote.title

            // A null or blank text_color falls back to white.
            if (!advertsPromote.text_color.isNullOrBlank()) {
                mPromoteTextView?.setTextColor(Color.parseColor(advertsPromote.text_color))
            } else {
                mPromoteTextView?.setTextColor(Color.WHITE)
            }

            // text_size is applied in dp.
            mPromoteTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, advertsPromote.text_size.toFloat())

            // loadBannerImage takes non-null views, so the !! casts run only after all three views
            // are checked.
            if (null != mAdvertPromoteView && null != mPromoteImageView && null != mPromoteTextView) {
                ResUtil.loadBannerImage(
                    mAdvertPromoteView!!,
                    mPromoteImageView!!,
                    mPromoteTextView!!,
                    advertsPromote.background_image
                )
            }

            // Clicking passes the promotion shown here to the host.
            mAdvertPromoteView?.setOnClickListener {
                listener?.onClick(advertsPromote)
            }
        }
    }

    /**
     * Uses the announcement cached on PineCone if it is non-empty; otherwise fetches it. Only a
     * non-empty fetched value is cached, so an empty announcement is requested again on each view
     * creation.
     */
    private fun doGetAnnounce() {

        mAnnounce = PineCone.getInstance(mAppContext).cSAnnounce

        if (!FormCheckUtil.checkEmptyNull(mAnnounce)) {
            mAnnounceText?.text = mAnnounce
            mAnnounceLayout?.visibility = View.VISIBLE
        } else {
            mAppContext?.let {
                APIRequest.doGetAnnounceCS(
                    it,
                    Response.Listener { response ->
                        if (JsonParserUtil.isSuccess(response)) {
                            mAnnounce = response.optString("announcement")
                            if (!FormCheckUtil.checkEmptyNull(mAnnounce)) {
                                mAnnounceText?.text = mAnnounce
                                mAnnounceLayout?.visibility = View.VISIBLE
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

    /**
     * When ADHDCheckUtil already has valid entries, the banner is drawn at once; otherwise a
     * request is sent. updateAdvertPromote runs after both success and failure, so the banner ends
     * up hidden when nothing valid is available.
     */
    private fun doGetAdvertPromote() {
        if (ADHDCheckUtil.getValidServiceAskArrayList(mAppContext).isNotEmpty()) {
            updateAdvertPromote()
        } else {
            mAppContext?.let {
                APIRequest.doGetAdvertPromote(
                    it,
                    Response.Listener { response ->

                        if (JsonParserUtil.isSuccess(response)) {
                            // Here `it` is the context from the enclosing let. The return value is
                            // not used; updateAdvertPromote reads the list again through
                            // ADHDCheckUtil.
                            JsonParserUtil.parseAdvertsPromote(it, response)
                        }

                        updateAdvertPromote()
                    },
                    Response.ErrorListener {
                        updateAdvertPromote()
                    })
            }
        }
    }

    /**
     * Bundle keys shared by newInstance, which writes them, and onViewCreated, which reads them.
     */
    companion object {
        private const val ARG_TICKET_TYPE = "ticket_type"
        private const val ARG_ORDER_ID = "order_id"
        private const val ARG_PRODUCT_IMAGE = "product_image"
        private const val ARG_PRODUCT_NAME = "product_name"
        private const val ARG_MERCHANT_NAME = "merchant_name"
        private const val ARG_PRODUCTS_COUNT = "products_count"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment ContactCSQuestionFragment.
         */
        @JvmStatic
        fun newInstance(
            type: String?,
            orderId: String?,
            productIcon: String?,
            productName: String?,
            merchantName: String?,
            mProductCount: Int
        ): ContactCSQuestionFragment {
            // Every value goes into the arguments Bundle, and null strings are stored as null;
            // onViewCreated reads them back.
            val fragment = ContactCSQuestionFragment()
            val args = Bundle()
            args.putString(ARG_TICKET_TYPE, type)
            args.putString(ARG_ORDER_ID, orderId)
            args.putString(ARG_PRODUCT_IMAGE, productIcon)
            args.putString(ARG_PRODUCT_NAME, productName)
            args.putString(ARG_MERCHANT_NAME, merchantName)
            args.putInt(ARG_PRODUCTS_COUNT, mProductCount)
            fragment.arguments = args
            return fragment
        }
    }
}
