package com.fensavel.pinecone.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.fragment.app.DialogFragment
import com.android.volley.Response
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.OrderNotReview
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil
import org.json.JSONObject

/**
 * A simple [DialogFragment] subclass.
 * Use the [KTOrderReviewDialogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class KTOrderReviewDialogFragment : DialogFragment() {
    private var mCount: Int = 0
    private var mResponse = ""
    private val orderList = ArrayList<OrderNotReview>()

    /**
     * This is true only while the photo-upload section is showing.
     */
    private var mIsUploadPhotoState: Boolean = false

    private var mListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.OrderReviewThemeTransparent)

    }

    /**
     * The window size is set on each resume so the dialog fills the screen instead of wrapping its
     * content.
     */
    override fun onResume() {
        dialog?.apply {
            window?.apply {
                val params: WindowManager.LayoutParams = attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                attributes = params
            }
        }
        super.onResume()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_order_review_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getInt(ARG_COUNT, 0)?.apply {
            mCount = this
        }
        arguments?.getString(ARG_RESPONSE, "")?.apply {
            mResponse = this
        }

        // A count of 0 dismisses before any parsing or network request.
        if (mCount == 0) {
            dismissAllowingStateLoss()
            return
        }

        if (mResponse.isNotEmpty()) {

            try {
                // The list is cleared first, so a failed parse leaves it empty and the fallback
                // below applies.
                orderList.clear()
                val json = JSONObject(mResponse)
                orderList.addAll(JsonParserUtil.parseOrderNotReview(json))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                // This branch runs whether or not parsing threw. Parsed orders replace the passed
                // count. If nothing parsed and the count is positive, the list is fetched from the
                // server. Only a negative count reaches the final dismiss.
                if (orderList.size > 0) {
                    mCount = orderList.size
                    updateView()
                } else if (mCount > 0 && orderList.size == 0)
                    getOrdersRemind()
                else
                    dismissAllowingStateLoss()
            }
        } else
            getOrdersRemind()
    }

    private fun getOrdersRemind() {
        // With no activity, the dialog dismisses instead of requesting. Any server error or
        // unsuccessful response also dismisses.
        if (activity != null) {
            APIRequest.doGetOrdersRemind(activity!!.applicationContext,
                    Response.Listener { response ->
                        // An answer that arrives after the dialog was detached, e.g. by a
                        // rotation, has no screen left to show or dismiss.
                        if (!isAdded) return@Listener
                        if (JsonParserUtil.isSuccess(response)) {
                            orderList.clear()
                            orderList.addAll(JsonParserUtil.parseOrderNotReview(response))
                            // The count is reset to what the server returned, not the passed
                            // argument.
                            mCount = orderList.size

                            updateView()
                        } else {
                            // dismissAllowingStateLoss is used because the response can arrive
                            // after the fragment's state has been saved.
                            dismissAllowingStateLoss()
                        }
                    },
                    Response.ErrorListener {
                        if (isAdded) dismissAllowingStateLoss()
                    }
            )
        } else
            dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This runs only when the dialog is cancelled, for example by back or an outside touch.
        // Dismissals from the buttons here do not call onCancel, so the host's close() is not
        // called for them.
        mListener?.close()
    }

    private fun updateView() {
        if (orderList.size < 1) {
            dismissAllowingStateLoss()
            return
        }

        view?.apply {
            findViewById<AppCompatImageView>(R.id.cancel_btn).apply {
                setOnClickListener {
                    // The close event depends on the state. If the photo-upload section is
                    // showing, it is logged as closing without a photo. Otherwise it is logged as
                    // a multiple or single invite, based on the total order count.
                    if (mIsUploadPhotoState) //未上傳照片即關閉
                        AnalyticsControl.logEvent(
                                getString(R.string.ga_order_review_notify),
                                getString(R.string.ga_close),
                                getString(R.string.ga_upload_review_photo)
                        )
                    else if (orderList.size > 1)
                        AnalyticsControl.logEvent(
                                getString(R.string.ga_order_review_notify),
                                getString(R.string.ga_close),
                                getString(R.string.ga_display_multiple_review_invite)
                        )
                    else
                        AnalyticsControl.logEvent(
                                getString(R.string.ga_order_review_notify),
                                getString(R.string.ga_close),
                                getString(R.string.ga_display_single_review_invite)
                        )


                    dismissAllowingStateLoss()
                }
            }
        }

        updateByPage(0)
    }

    private fun updateByPage(index: Int) {
        if (index >= orderList.size) {
            //資料翻閱完畢
            dismissAllowingStateLoss()
            return
        }

        // This is cleared on every page, so the cancel button logs the review-invite event rather
        // than the upload one.
        mIsUploadPhotoState = false

        if (orderList.size == 1)
            AnalyticsControl.logEvent(
                    getString(R.string.ga_order_review_notify),
                    getString(R.string.ga_display),
                    getString(R.string.ga_display_single_review_invite)
            )
        else if (orderList.size > 1)
            AnalyticsControl.logEvent(
                    getString(R.string.ga_order_review_notify),
                    getString(R.string.ga_display),
                    getString(R.string.ga_display_multiple_review_invite)
            )

        view?.apply {

            findViewById<TextView>(R.id.review_title).apply {
                // The title shows how many orders remain, including this one. For example, with 3
                // orders at index 1 it shows 2.
                text = String.format(
                        getString(R.string.description_order_review_dialog_title),
                        (orderList.size - index).toString()
                )
            }

            val data = orderList[index]

            findViewById<AppCompatImageView>(R.id.product_img).apply {
                ResUtil.loadProductImage(
                        this,
                        Uri.parse(data.product_image),
                        false,
                        false
                )
            }


            findViewById<TextView>(R.id.merchant_name).apply {
                text = data.store_name
            }

            findViewById<TextView>(R.id.product_name).apply {
                text = data.product_name
            }

            resetRatingBar()
            resetEditText()

            // While more than one order remains, the small input, "see all" and "send and keep"
            // are shown. The last order gets the large input and a plain send button.
            if ((orderList.size - index) > 1) {//多圍時
                findViewById<EditText>(R.id.input_large).apply {
                    visibility = View.GONE
                }

                findViewById<MaterialButton>(R.id.send).apply {
                    visibility = View.GONE
                }

                findViewById<EditText>(R.id.input_small).apply {
                    visibility = View.VISIBLE
                }

                findViewById<TextView>(R.id.see_all).apply {
                    visibility = View.VISIBLE
                    paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener {
                        // Without an attached listener, the click does nothing and the dialog
                        // stays open.
                        if (mListener != null) {
                            AnalyticsControl.logEvent(
                                    getString(R.string.ga_order_review_notify),
                                    getString(R.string.ga_send_review),
                                    getString(R.string.ga_send_multiple_review)
                            )

                            mListener?.launchOrderNotReview()
                            dismissAllowingStateLoss()
                        }
                    }
                }

                findViewById<MaterialButton>(R.id.send_and_keep_review).apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        AnalyticsControl.logEvent(
                                getString(R.string.ga_order_review_notify),
                                getString(R.string.ga_send_review),
                                getString(R.string.ga_send_multiple_review_and_keep_going)
                        )

                        // The text is read when the button is clicked. Each page replaces these
                        // click listeners, so `data` and `index` always match the page on screen.
                        val s = requireView().findViewById<EditText>(R.id.input_small).text.toString()
                        val id = data.display_id

                        doOrderReview(id, s, index, true)
                    }
                }

            } else {
                findViewById<EditText>(R.id.input_large).apply {
                    visibility = View.VISIBLE
                }

                findViewById<MaterialButton>(R.id.send).apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        AnalyticsControl.logEvent(
                                getString(R.string.ga_order_review_notify),
                                getString(R.string.ga_send_review),
                                getString(R.string.ga_send_single_review)
                        )

                        val s = requireView().findViewById<EditText>(R.id.input_large).text.toString()
                        val id = data.display_id

                        doOrderReview(id, s, index, false)
                    }
                }

                findViewById<EditText>(R.id.input_small).apply {
                    visibility = View.GONE
                }

                findViewById<TextView>(R.id.see_all).visibility = View.GONE

                findViewById<MaterialButton>(R.id.send_and_keep_review).apply {
                    visibility = View.GONE
                }
            }

            findViewById<MaterialCardView>(R.id.upload_photo_section).apply {
                visibility = View.GONE
            }
            findViewById<MaterialCardView>(R.id.review_section).apply {
                visibility = View.VISIBLE
            }

            findViewById<AppCompatImageView>(R.id.cancel_btn).apply {
                visibility = View.VISIBLE
            }
        }
    }

    private fun doOrderReview(orderId: String, detail: String, index: Int, nextPage: Boolean) {

        val ratingBar = view?.findViewById<AppCompatRatingBar>(R.id.ratingBar)
        val rating = ratingBar?.rating?.toInt() ?: 0

        // The rating is truncated to an int, and 0 means no star was chosen. In that case only a
        // warning toast shows and nothing is sent.
        if (rating == 0) {
            activity?.apply {
                ToastUtil.showToast(this.baseContext, R.string.warming_not_rating)
            }
            return
        }

        hideKeypad(activity)

        // The app-rating prompt is flagged only for a rating of 4 or more, and only if it is not
        // already set.
        if (!PineCone.getInstance(activity?.applicationContext).isRating && rating >= 4) {
            PineCone.getInstance(activity?.applicationContext).setShowAppRating(true)
        }


        if (activity != null) {
            // The toast and the page change wait for the server's answer. A refused or failed
            // review shows a warning and the page stays, so it can be sent again.
            if (!APIRequest.doOrderReview(
                    activity!!.application,
                    orderId, null, rating, detail, null, null,
                    Response.Listener { response ->
                        if (!isAdded) return@Listener
                        if (!JsonParserUtil.isSuccess(response)) {
                            ToastUtil.showWarningToast(activity!!.baseContext, response.optString("msg"))
                            return@Listener
                        }

                        ToastUtil.showSuccessToast(activity!!.baseContext, R.string.description_thanks_for_your_review)

                        //...多圍未評論繼續拉頁評論
                        if (nextPage)
                            updateByPage(index + 1)
                        else if (rating >= 4)//顯示照片上傳按鈕
                            showUploadPhoto(index)
                        else
                            dismissAllowingStateLoss()
                    },
                    Response.ErrorListener {
                        if (isAdded) ToastUtil.showWarningToast(activity!!.baseContext, R.string.description_upload_review_fail)
                    }
            )) ToastUtil.showWarningToast(activity!!.baseContext, R.string.description_upload_review_fail)
        }
    }

    private fun showUploadPhoto(index: Int) {
        // The index must be one that was just reviewed, so it is always within the list.
        val data = orderList[index]
        mIsUploadPhotoState = true

        view?.apply {
            findViewById<MaterialButton>(R.id.upload_later).setOnClickListener {
                AnalyticsControl.logEvent(
                        getString(R.string.ga_order_review_notify),
                        getString(R.string.ga_upload_review_photo),
                        getString(R.string.ga_upload_later)
                )
                dismissAllowingStateLoss()
            }

            AnalyticsControl.logEvent(
                    getString(R.string.ga_order_review_notify),
                    getString(R.string.ga_display),
                    getString(R.string.ga_display_upload_review_photo)
            )

            ResUtil.loadImageFromRes(
                    findViewById<AppCompatImageView>(R.id.icon).apply { },
                    R.drawable.img_coupon_100
            )
            findViewById<MaterialButton>(R.id.upload_photo).apply {
                setOnClickListener {
                    if (mListener != null) {

                        AnalyticsControl.logEvent(
                                getString(R.string.ga_order_review_notify),
                                getString(R.string.ga_upload_review_photo),
                                getString(R.string.ga_upload_now)
                        )

                        mListener?.uploadPhoto(data.display_id)
                    }
                    // This dismisses even if no listener is attached.
                    dismissAllowingStateLoss()
                }
            }

            findViewById<MaterialCardView>(R.id.review_section).apply {
                // INVISIBLE keeps the review card's space in the layout while the upload card is
                // shown.
                visibility = View.INVISIBLE
            }
            findViewById<MaterialCardView>(R.id.upload_photo_section).apply {
                visibility = View.VISIBLE
            }
        }

    }

    private fun hideKeypad(activity: Activity?) {
        activity ?: return

        // Any failure while hiding the keyboard is ignored.
        try {
            val inputMethodManager = activity.getSystemService(
                    Activity.INPUT_METHOD_SERVICE
            ) as InputMethodManager

            // The keyboard is hidden only if some view has focus.
            activity.currentFocus?.apply {
                clearFocus()
                inputMethodManager.hideSoftInputFromWindow(
                        windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                )
            }

        } catch (e: Exception) {
        }
    }

    private fun resetRatingBar() {
        view?.findViewById<AppCompatRatingBar>(R.id.ratingBar)?.apply {
            // The listener is removed before resetting to 0, so clearing the stars for a new page
            // does not log a star click or show a toast.
            onRatingBarChangeListener = null
            rating = 0F

            onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                activity?.apply {
                    AnalyticsControl.logEvent(
                            getString(R.string.ga_order_review_notify),
                            getString(R.string.ga_click_star),
                            rating.toInt().toString() + "星"
                    )

                    // A rating above 3, meaning 4 or 5 stars, shows the smile toast; 1 to 3 shows
                    // the cry toast.
                    if (rating > 3)
                        ToastUtil.showSmileToast(baseContext, R.string.description_smile_toast)
                    else
                        ToastUtil.showCryToast(baseContext, R.string.description_cry_toast)
                }
            }

            setOnDragListener(null)

            setOnTouchListener(null)
            // This listener always returns true, so it consumes every touch. The rating bar's own
            // drag handling never runs, and the pressed state is set by hand here.
            setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Map the touch position to a whole star count
                    val number = (event.x / width * 5.0f).toInt() + 1

                    rating = number.toFloat()
                    view.isPressed = false
                }
                if (event.action == MotionEvent.ACTION_DOWN) {
                    view.isPressed = true
                }
                if (event.action == MotionEvent.ACTION_CANCEL) {
                    view.isPressed = false
                }
                true
            }
        }
    }

    private fun resetEditText() {
        view?.findViewById<EditText>(R.id.input_large)?.apply {
            // Both inputs are limited to 500 characters. This replaces any filters set on them
            // before.
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(500)
            filters = filterArray

            text?.clear()
        }

        view?.findViewById<EditText>(R.id.input_small)?.apply {
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(500)
            filters = filterArray

            text?.clear()
        }
    }

    /**
     * The host must implement OnFragmentInteractionListener; otherwise attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * This older overload runs the same check, so the listener is set whichever callback the
     * platform calls.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is OnFragmentInteractionListener) {
            mListener = activity
        } else {
            throw RuntimeException("$activity must implement OnFragmentInteractionListener")
        }
    }

    /**
     * After detach the listener is null, so later clicks skip the host callbacks.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    interface OnFragmentInteractionListener {
        fun launchOrderNotReview()
        fun uploadPhoto(orderId: String)
        fun close()
    }

    companion object {

        // the fragment initialization parameters
        private const val ARG_COUNT = "count"
        private const val ARG_RESPONSE = "response"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param response JSON response with the orders not yet reviewed.
         * @param count Number of orders not yet reviewed.
         * @return A new instance of fragment KTOrderReviewDialogFragment.
         */

        @JvmStatic
        fun newInstance(response: String, count: Int) =
                KTOrderReviewDialogFragment().apply {
                    // The count and response travel in the arguments, so they survive the fragment
                    // being recreated.
                    arguments = Bundle().apply {
                        putInt(ARG_COUNT, count)
                        putString(ARG_RESPONSE, response)
                    }
                }


    }
}
