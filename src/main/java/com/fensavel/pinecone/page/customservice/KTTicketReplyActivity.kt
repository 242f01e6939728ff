/*
 * Shows one support ticket with its reply thread and lets the user answer it with text and up to
 * three photos, or close it. onCreate checks login first, either fetching the ticket detail at
 * once or waiting for the login result in onActivityResult. onResponse then parses the ticket into
 * mTicket, feeds the replies to the adapter and calls updateViews, which picks the visible panels
 * from the ticket status. Photos live in totalImageArray, where a trailing entry with an empty
 * imageSmall is the add-photo slot; pickPhoto drops it and onActivityResult puts it back. Sending
 * collects the new local photos, asks for confirmation if there are any, builds multipart parts in
 * DecodeBitmapTask and posts everything in sendRequest.
 */
package com.fensavel.pinecone.page.customservice

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.TicketReplyAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.DataPart
import com.fensavel.pinecone.model.Images
import com.fensavel.pinecone.model.Ticket
import com.fensavel.pinecone.page.general.BaseActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * Serves as the Volley listener only for the ticket detail request; the read, close and reply
 * requests use their own lambdas.
 */
class KTTicketReplyActivity : BaseActivity(),
    Response.Listener<JSONObject>,
    Response.ErrorListener,
    View.OnClickListener,
    TicketReplyAdapter.OnAdapterInteractionListener {

    /**
     * Set in onCreate and refreshed after a successful login result.
     */
    private var mIsLogin: Boolean = false
    private var mTicketId: String? = null
    private var mOrderId: String? = null
    private var mRelativeOrderLayout: View? = null
    private var mLoading: View? = null
    private var mViewDetail: View? = null
    private var mOrderIdView: TextView? = null
    private var mMerchantNameView: TextView? = null
    private var mProductNameView: TextView? = null
    private var mUpdateTime: TextView? = null
    private var mTicketTitle: TextView? = null
    private var mTicketDetail: TextView? = null
    private var mTicketStatus: TextView? = null
    private var mTicketReplied: View? = null
    private var mTicketClosed: View? = null
    private var mTicketToBeReplied: View? = null
    private var mTicketReply: View? = null
    private var mDetailMessageLayout: View? = null
    private var mDetailMessageView: TextView? = null
    private var mProductIcon: AppCompatImageView? = null
    private var mRecyclerView: RecyclerView? = null
    private var mImageGroup: GridView? = null
    private var mReplyImageGroup: GridView? = null
    private var mSendButton: Button? = null
    private var mAnswerType: TextView? = null
    private var mReplayTextView: EditText? = null
    private var mYesButton: Button? = null
    private var mNoButton: Button? = null
    private var mReplyMoreButton: Button? = null
    private var mBackToProductList: Button? = null
    private var mAdapter: TicketReplyAdapter? = null
    /**
     * Stays null until the first successful onResponse, so updateViews reads every field through
     * safe calls.
     */
    var mTicket: Ticket? = null
    /**
     * Captured from the text box only when the user presses send.
     */
    private var mReplyString: String? = null
    private var mFragmentManager: FragmentManager? = null
    private val TAG = KTTicketReplyActivity::class.java.name
    private var mApplicationContext: Context? = null

    /**
     * Holds the photo being checked in onActivityResult; it is reset to null when the photo is
     * rejected as too big or duplicate.
     */
    private var tempImages: Images? = null
    /**
     * Picked photos in pick order; updateImageView appends an add-photo entry (id -1, empty
     * imageSmall) whenever it holds fewer than mMaxPickPhoto entries.
     */
    val totalImageArray: ArrayList<Images> = arrayListOf()

    // reviewImagesArray stores all images to upload
    private val mReviewImagesArray: ArrayList<Images> = arrayListOf()

    // limit upload photo max 3
    private val mMaxPickPhoto = 3
    private var orderInfoLayout: ConstraintLayout? = null

    /**
     * The ticket is fetched only when logged in; otherwise the REQUEST_LOGIN branch of
     * onActivityResult fetches it after login or leaves the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        mFragmentManager = supportFragmentManager
        if (intent != null) {
            // Without the extra, mTicketId stays null and is passed on as is to every request.
            mTicketId = intent.getStringExtra("ticket_id")
        }

        Log.e(TAG, "onCreate, TicketReplyActivity, mTicketId=$mTicketId")

        setTrackingTag(getString(R.string.ga_ticket_reply))
        mApplicationContext = this.applicationContext
        // The layout must be set before setupViews, which looks up every view by id.
        setContentView(R.layout.activity_ticket_reply)
        setupViews()

        mIsLogin = PineCone.getInstance(mApplicationContext).userLogin

        if (mIsLogin) {
            doGetTicketReply()
        } else {
            KTActivityNavigator.launchLoginActivity(this, Constant.REQUEST_LOGIN)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "")
    }

    private fun setupViews() {
        setToolbar(R.string.title_activity_ticket_list)
        updateToolbar()

        mRelativeOrderLayout = findViewById(R.id.relativeOrderLayout)

        mRecyclerView = findViewById(R.id.recyclerView)
        // Nested scrolling is off, so the reply list doesn't scroll by itself inside its parent.
        mRecyclerView?.layoutManager = LinearLayoutManager(this)
        mAdapter = TicketReplyAdapter(this, this)
        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.isNestedScrollingEnabled = false

        mLoading = findViewById(R.id.loadingLayout)

        mViewDetail = findViewById(R.id.view_detail)
        // Each clickable view gets its own id as tag; onClick dispatches on that tag and ignores
        // views without one.
        mViewDetail?.tag = R.id.view_detail
        mViewDetail?.setOnClickListener(this)

        mOrderIdView = findViewById(R.id.order_id)
        mMerchantNameView = findViewById(R.id.merchant_name)
        mProductNameView = findViewById(R.id.product_name)
        mProductIcon = findViewById(R.id.product_icon)

        mUpdateTime = findViewById(R.id.updateTime)
        mTicketTitle = findViewById(R.id.ticket_title)
        mTicketDetail = findViewById(R.id.detail)
        mTicketStatus = findViewById(R.id.ticket_status)
        mImageGroup = findViewById(R.id.imageGroup)
        // The photo grids are made non-focusable so they don't take focus.
        mImageGroup?.run {
            isFocusable = false
            isFocusableInTouchMode = false
        }

        mReplyImageGroup = findViewById(R.id.replyImageGroup)
        mReplyImageGroup?.run {
            isFocusable = false
            isFocusableInTouchMode = false
        }

        mTicketReplied = findViewById(R.id.ticket_replied)
        mTicketClosed = findViewById(R.id.ticket_closed)
        mTicketToBeReplied = findViewById(R.id.ticket_to_be_replied)
        mTicketReply = findViewById(R.id.ticket_reply)
        mReplayTextView = findViewById(R.id.replayText)
        mReplayTextView?.filters = arrayOf(InputFilter.LengthFilter(500))   //限制只可輸入500字
        mReplayTextView?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The send button is enabled only while the box has at least one character.
                mSendButton?.isEnabled = s.isNotEmpty()
            } //文字改變之時執行

            override fun afterTextChanged(s: Editable) {}
        })
        mDetailMessageView = findViewById(R.id.detailMessage)
        mDetailMessageLayout = findViewById(R.id.detailMessageLayout)

        mSendButton = findViewById(R.id.send)
        mSendButton?.tag = R.id.send
        mSendButton?.setOnClickListener(this)

        mNoButton = findViewById(R.id.no_btn)
        mNoButton?.tag = R.id.no_btn
        mNoButton?.setOnClickListener(this)

        mYesButton = findViewById(R.id.yes_btn)
        mYesButton?.tag = R.id.yes_btn
        mYesButton?.setOnClickListener(this)

        mReplyMoreButton = findViewById(R.id.reply_more)
        mReplyMoreButton?.tag = R.id.reply_more
        mReplyMoreButton?.setOnClickListener(this)

        mBackToProductList = findViewById(R.id.go_to_product_list)
        mBackToProductList?.tag = R.id.go_to_product_list
        mBackToProductList?.setOnClickListener(this)

        mAnswerType = findViewById(R.id.answerType)
        mAnswerType?.tag = R.id.answerType
        mAnswerType?.setOnClickListener(this)

        orderInfoLayout = findViewById(R.id.orderInfoLayout)
        orderInfoLayout?.tag = R.id.orderInfoLayout
        orderInfoLayout?.setOnClickListener(this)

        // When this screen is the root of its task, the home screen is opened in a fresh task
        // first, so going back doesn't leave the app; the activity finishes in both cases.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (this@KTTicketReplyActivity.isTaskRoot) {
                    KTActivityNavigator.launchXHomeActivity(
                        this@KTTicketReplyActivity,
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                }
                finish()
            }
        })


    }

    private fun updateViews() {
        // The product image loads only while the activity is alive and the ticket has an image
        // URL.
        if (!isDestroy && mTicket?.product_image != null) {
            ResUtil.loadProductImage(mProductIcon, Uri.parse(mTicket?.product_image ?: ""), false, false)
        }

        //--- Update Original Images UI Below -----
        mTicket?.imagesArrayList.let {
            if (it.isNullOrEmpty()) {
                mImageGroup?.visibility = View.GONE
            } else {
                // Large URLs are gathered in grid order so the clicked index i opens the same
                // photo; a null URL becomes an empty string to keep the positions aligned.
                val allImages = arrayListOf<String>()
                mTicket?.imagesArrayList?.forEach { images ->
                    allImages.add(images?.imageLarge ?: "")
                }
                mImageGroup?.adapter = object : ArrayAdapter<Images>(
                    this,
                    R.layout.item_order_review_photo,
                    mTicket?.imagesArrayList ?: arrayListOf()) {
                    // Inflates a new cell every time without reusing convertView; the delete
                    // button is hidden because the ticket's own photos can't be removed.
                    override fun getView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        val view =
                            layoutInflater.inflate(R.layout.item_order_review_photo, parent, false)

                        val imageView = view.findViewById<AppCompatImageView>(R.id.imageView)
                        val deleteButton = view.findViewById<View>(R.id.removeBtn)

                        val imageUrl = mTicket?.imagesArrayList?.getOrNull(position)?.imageSmall
                        deleteButton.visibility = View.GONE

                        imageView.setBackgroundColor(
                            ContextCompat.getColor(
                                this@KTTicketReplyActivity,
                                R.color.colorLightGreyBackground
                            )
                        )
                        if (!isDestroy) {
                            ResUtil.loadImageFromUri(imageView, Uri.parse(imageUrl))
                        }

                        return view
                    }
                }
                mImageGroup?.setOnItemClickListener { _, _, i, _ ->
                    KTActivityNavigator.launchProductPhoto(this, allImages, i, false)
                }
                mImageGroup?.visibility = View.VISIBLE
            }
        }

        //-----------------------
        if (!FormCheckUtil.checkEmptyNull(mOrderId)) {
            mOrderIdView?.text =
                ResUtil.getStringWithOrderSymbol(this, mOrderId)
            mMerchantNameView?.text = mTicket?.merchant_title
            mProductNameView?.text = mTicket?.product_name
            mRelativeOrderLayout?.visibility = View.VISIBLE
        }

        val customServiceTitle = getString(R.string.label_cs_pinecone_cs_group)
        var merchantTitle = ""

        // For a merchant-owned FAQ the notice names the merchant, or the generic store label when
        // the title is blank; otherwise it names the support group.
        val storeNotifyMsg: String = if (mTicket?.faq?.owner_type == "merchant") {
            //刊登者是賣場
            merchantTitle = if (mTicket?.merchant_title.isNullOrBlank()) {
                getString(R.string.label_cs_store)
            } else {
                mTicket?.merchant_title ?: ""
            }
            String.format(getString(R.string.description_contact_cs_merchant), merchantTitle)
        } else {
            String.format(getString(R.string.description_contact_cs_admin), customServiceTitle)
        }

        // The bold span covers the inserted name: if the notice reads "Ask Shop now" with the name
        // "Shop", indexOf gives 4 and the span runs from 4 to 8.
        val customServiceStartIndex =
            if (mTicket?.faq?.owner_type == "merchant") storeNotifyMsg.indexOf(merchantTitle) else storeNotifyMsg.indexOf(
                customServiceTitle
            )
        val customServiceEndIndex =
            if (mTicket?.faq?.owner_type == "merchant") merchantTitle.length + storeNotifyMsg.indexOf(
                merchantTitle
            ) else customServiceTitle.length + storeNotifyMsg.indexOf(customServiceTitle)

        val spannable = SpannableStringBuilder(storeNotifyMsg).also {
            it.setSpan(
                StyleSpan(Typeface.BOLD),
                customServiceStartIndex,
                customServiceEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        mDetailMessageView?.text = spannable


        mUpdateTime?.text = mTicket?.created_at
        mTicketTitle?.text = mTicket?.title
        mTicketDetail?.text = mTicket?.description
        mTicketStatus?.text = mTicket?.status_cht

        // Every status panel is hidden first so only the ones chosen below show.
        mTicketClosed?.visibility = View.GONE
        mTicketReplied?.visibility = View.GONE
        mTicketToBeReplied?.visibility = View.GONE
        mTicketReply?.visibility = View.GONE
        mDetailMessageLayout?.visibility = View.GONE
        mSendButton?.visibility = View.GONE

        // Any status not listed leaves all panels hidden; "pending" skips straight to the reply
        // form.
        when (mTicket?.status) {
            "closed" -> mTicketClosed?.visibility =
                View.VISIBLE
            "replied" -> mTicketReplied?.visibility =
                View.VISIBLE
            "to_be_replied", "open", "new" -> {
                mTicketToBeReplied?.visibility = View.VISIBLE
                mDetailMessageLayout?.visibility = View.VISIBLE
            }
            "pending" -> {
                mDetailMessageLayout?.visibility = View.VISIBLE

                updateReplyView()
            }
            else -> {
            }
        }
    }


    // ------------------------- management images -------------------------------//

    private fun updateImageView() {

        // The add-photo entry is appended without checking for an existing one, so callers remove
        // it beforehand with removeAddPhotoView.
        if (totalImageArray.size < mMaxPickPhoto) {
            totalImageArray.add(Images().apply {
                id = -1
                imageSmall = ""
            }
            )
        }

        // The let only guards against a missing grid; the body goes through mReplyImageGroup
        // again.
        mReplyImageGroup?.let {
            mReplyImageGroup?.adapter = object : ArrayAdapter<Images>(
                this,
                R.layout.item_order_review_photo,
                totalImageArray) {
                override fun getView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {

                    val view =
                        layoutInflater.inflate(R.layout.item_order_review_photo, parent, false)

                    val imageView = view.findViewById<AppCompatImageView>(R.id.imageView)
                    val deleteButton = view.findViewById<View?>(R.id.removeBtn)

                    // position is the entry's index in totalImageArray when the cell was drawn;
                    // removal waits for the confirm dialog.
                    deleteButton?.setOnClickListener {
                        confirmRemovePhoto(position)
                    }

                    // An empty imageSmall marks the add-photo entry, which shows no delete button
                    // and opens the picker when tapped.
                    val imgURL = totalImageArray[position].imageSmall
                    val id = totalImageArray[position].id
                    if (!TextUtils.isEmpty(imgURL)) {
                        imageView?.setBackgroundColor(
                            ContextCompat.getColor(
                                this@KTTicketReplyActivity,
                                R.color.colorLightGreyBackground
                            )
                        )
                        deleteButton?.visibility = View.VISIBLE
                        if (!isDestroy && imgURL != null) {
                            when {
                                // id above 0 is treated as a URI string as is; a "file:" prefix is
                                // stripped, so "file:/sdcard/a.jpg" becomes the path
                                // "/sdcard/a.jpg"; any other value is taken as a plain path.
                                id > 0 -> ResUtil.loadImageFromUri(imageView, Uri.parse(imgURL))
                                imgURL.startsWith("file:/") -> ResUtil.loadImageFromUri(
                                    imageView,
                                    Uri.fromFile(File(imgURL.replace("file:", "")))
                                )
                                else -> ResUtil.loadImageFromUri(
                                    imageView,
                                    Uri.fromFile(File(imgURL))
                                )
                            }
                        }
                    } else {
                        deleteButton?.visibility = View.GONE
                    }

                    return view
                }
            }
        }

        // Only the add-photo entry reacts to a tap; real photos can only be deleted.
        mReplyImageGroup?.setOnItemClickListener { _, _, i, _ ->
            val selectImages = totalImageArray[i]
            if (selectImages.imageSmall.isNullOrEmpty()) {
                pickPhoto()
            }
        }
    }


    /**
     * Removes the last entry only if it is the add-photo entry, so it is harmless with three
     * photos or an empty list.
     */
    private fun removeAddPhotoView() {
        val lastIndex = totalImageArray.size - 1

        if (lastIndex >= 0) {
            val lastImageObject = totalImageArray[lastIndex]

            if (TextUtils.isEmpty(lastImageObject.imageSmall)) {
                totalImageArray.removeAt(lastIndex)
            }
        }
    }
    /**
     * The placeholder is dropped before the picker opens. onActivityResult restores it through
     * updateImageView once the picker returns, picked or cancelled.
     */
    private fun pickPhoto() {

        removeAddPhotoView()

        // Single selection with the camera allowed; the 100 branch of onActivityResult reads the
        // ImagePickerImages extra.
        ImagePicker.with(this)
            .setToolbarColor("#F7422F")
            .setStatusBarColor("#F7422F")
            .setFolderMode(false)
            .setMultipleMode(false)
            .setShowCamera(true)
            .setCameraOnly(false)
            .start()
    }

    /**
     * The photo is removed only if the user confirms; cancel does nothing.
     */
    fun confirmRemovePhoto(index: Int) {
        DialogUtil.showAlertDialog(
            mFragmentManager,
            null,
            getString(R.string.warming_remove_photo),
            DialogInterface.OnClickListener { _, _ -> removePhoto(index) },
            getString(R.string.label_cancel),
            null
        )
    }

    /**
     * Dropping the add-photo entry first lets updateImageView append a fresh one at the end: with
     * [a, b, c] and index 2, c is removed and the list becomes [a, b, add].
     */
    private fun removePhoto(index: Int) {
        removeAddPhotoView()

        // Guards against an index that no longer fits the list.
        if (totalImageArray.size > index) {
            totalImageArray.removeAt(index)
        }
        updateImageView()
    }

    /**
     * Loading shows until onResponse or onErrorResponse; if APIRequest reports the request wasn't
     * started, it is hidden right away.
     */
    private fun doGetTicketReply() {
        val context = mApplicationContext ?: return

        showLoading()
        val success = APIRequest.doGetTicketDetail(context, mTicketId, this, this)
        if (!success) {
            hideLoading()
        }
    }

    private fun showLoading() {
        mLoading?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mLoading?.visibility = View.GONE
    }

    override fun onResponse(response: JSONObject) {
        // On a failed result the server's msg is toasted and the screen leaves through the same
        // back path as the back button.
        if (!JsonParserUtil.isSuccess(response)) {
            val msg: String? = response.optString("msg")
            ToastUtil.showWarningToast(this, msg)
            onBackPressedDispatcher.onBackPressed()
            return
        }

        mTicket = JsonParserUtil.parseTicketReplyList(response)
        mOrderId = mTicket?.order_id
        mAdapter?.setData(mTicket?.repliesArrayList)

        // An unread ticket is marked read with a call whose result is ignored.
        if (mTicket?.read == 0) {
            markTicketRead()
        }

        // The views are only touched while the activity is alive; loading is hidden either way.
        if (!isDestroy) {
            updateViews()
        }

        hideLoading()
    }

    /**
     * On a network error only the loading view is hidden; whatever was already shown stays.
     */
    override fun onErrorResponse(error: VolleyError) {
        hideLoading()
    }

    private fun showProgress() {
        // Dialog calls are skipped after destruction, since the fragment manager can't show them
        // then.
        if (!isDestroy) {
            DialogUtil.showProgressDialog(
                this,
                mFragmentManager,
                "",
                getString(R.string.label_sending_ticket_reply)
            )
        }
    }

    private fun hideProgress() {
        if (!isDestroy) {
            DialogUtil.hideProgressDialog(mFragmentManager)
        }
    }

    private fun markTicketRead() {
        val context = mApplicationContext ?: return

        APIRequest.doReadTicket(context, mTicketId, Response.Listener { _ -> }, null)
    }

    /**
     * Success opens the problem-solved screen and finishes; a failed result shows the server's msg
     * in an alert; a network error only hides the progress dialog.
     */
    private fun markTicketClose() {
        val context = mApplicationContext ?: return

        showProgress()
        // activity lets the lambdas reach this activity's members.
        val activity = this
        APIRequest.doCloseTicket(context, mTicketId, Response.Listener { response ->
            activity.hideProgress()
            if (JsonParserUtil.isSuccess(response)) {
                activity.launchProblemSolve()
            } else {
                val msg: String? = response.optString("msg")
                if (!activity.isDestroy) {
                    DialogUtil.showAlertDialog(activity.mFragmentManager, null, msg, null)
                }
            }
        }, Response.ErrorListener { _ -> activity.hideProgress() })
    }

    /**
     * Only entries with a non-empty path and id -1 are uploaded, which excludes the add-photo
     * entry and any image with a positive id.
     */
    private fun attemptSendReply() {

        mReplyString = mReplayTextView?.text.toString()
        mReviewImagesArray.clear()

        totalImageArray.forEach { singleImage ->
            if (!TextUtils.isEmpty(singleImage.imageSmall) && singleImage.id == -1) {
                mReviewImagesArray.add(singleImage)
            }
        }

        checkFinishProcess()
    }

    private fun removeEmoticons() {
        mReplyString = FormCheckUtil.replaceEmoticons(mReplyString)

    }

    private fun checkFinishProcess() {

        // With photos the user must confirm first and the upload starts only on yes; without
        // photos the text goes out directly.
        if (mReviewImagesArray.isNotEmpty()) {
            val yesListener = DialogInterface.OnClickListener { _, _ ->
                // send request from mReviewImagesArray
                processUpload()
            }

            DialogUtil.showAlertDialog(
                mFragmentManager, null, getString(R.string.warming_upload_file_timing), yesListener
            )

        } else {
            processSend()
        }
    }

    private fun processUpload() {
        // The button is disabled and progress shown before work starts, so a second tap can't send
        // twice.
        enableSendButton(false)
        showProgress()
        DecodeBitmapTask().execute()
    }

    private fun processSend() {
        enableSendButton(false)
        showProgress()
        sendRequest(null)
    }

    /**
     * Reads the photo files off the main thread and keys the parts by index: two photos give
     * images[0] as img_0.jpg and images[1] as img_1.jpg.
     */
    inner class DecodeBitmapTask : AsyncTask<Void, Void, Map<String, DataPart>>() {
        override fun doInBackground(vararg params: Void): Map<String, DataPart> {
            val paramsData: MutableMap<String, DataPart> = HashMap()

            val quality = 1000
            for (singleIndex in mReviewImagesArray.indices) {
                val reviewByteArray =
                    ResUtil.getFileDataFromPath(mReviewImagesArray[singleIndex].imageSmall, quality)
                paramsData["images[$singleIndex]"] =
                    DataPart("img_$singleIndex.jpg", reviewByteArray, "image/jpeg")
            }
            return paramsData
        }

        /**
         * Runs on the main thread and hands the parts to sendRequest, which adds them to the reply
         * request.
         */
        override fun onPostExecute(param: Map<String, DataPart>) {
            super.onPostExecute(param)
            sendRequest(param)
        }

    }

    private fun enableSendButton(isEnable: Boolean) {
        mSendButton?.isEnabled = isEnable
    }

    @Suppress("UNCHECKED_CAST")
    private fun sendRequest(param: Map<String, DataPart>?) {
        val context = mApplicationContext ?: return

        hideKeypad()
        enableSendButton(false)

        val success = APIRequest.doCreateTicketReply(
            context, mTicketId, mReplyString, param,
            Response.Listener { response ->

                if (JsonParserUtil.isSuccess(response)) {
                    setResult(Activity.RESULT_OK)
                    val heading = mTicket?.faq?.owner_type
                    KTActivityNavigator.launchMessageSendActivity(
                        this@KTTicketReplyActivity,
                        "",
                        heading,
                        mTicket?.merchant_title,
                        "",
                        false
                    )
                    finish()

                } else {
                    val msg: String? = response.optString("msg")
                    ToastUtil.showWarningToast(this@KTTicketReplyActivity, msg)
                    enableSendButton(true)
                }
                hideProgress()
            },
            Response.ErrorListener { _ ->
                hideProgress()
                enableSendButton(true)
            })

        // If the request wasn't started, the progress dialog and button are restored at once,
        // because no listener will run.
        if (!success) {
            hideProgress()
            enableSendButton(true)
        }
    }

    /**
     * Called by the reply adapter when a photo in the thread is tapped.
     */
    override fun onClickPhoto(photoUrl: ArrayList<String>?, position: Int) {
        KTActivityNavigator.launchProductPhoto(this, photoUrl, position, false)
    }

    private fun launchProblemSolve() {
        KTActivityNavigator.launchProblemSolveActivity(this)
        finish()
    }

    //--------- 從外部送外部返回 在這裡處理返回 ------------
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Only the first picked image is used.
                    val images =
                        data.getParcelableArrayListExtra<Image>("ImagePickerImages")

                    //remove empty add image object
                    removeAddPhotoView()

                    if (!images.isNullOrEmpty()) {
                        val firstImage = images[0]
                        // id -1 marks a local pick, which is what attemptSendReply selects for
                        // upload.
                        tempImages = Images().apply {
                            id = -1
                            imageSmall = firstImage.path
                        }
                        //Check Image Valid
                        if (!ResUtil.checkImageSizeValid(firstImage.path)) {
                            //檔案太大
                            tempImages = null
                            ToastUtil.showWarningToast(this, R.string.warming_photo_too_big)
                        } else if (ResUtil.checkImageDuplicate(
                                totalImageArray,
                                firstImage.path
                            )
                        ) {
                            //重複照片
                            tempImages = null
                            ToastUtil.showWarningToast(this, R.string.warming_photo_duplicate)
                        } else {
                            totalImageArray.add(tempImages ?: Images())
                        }
                    }
                }
                // Also after a cancelled pick, so the add-photo slot pickPhoto removed comes back.
                updateImageView()
            }
            // Login counts as done only when resultCode equals Constant.REQUEST_LOGIN; any other
            // result leaves the screen.
            Constant.REQUEST_LOGIN -> {
                if (resultCode == Constant.REQUEST_LOGIN) {
                    mIsLogin = PineCone.getInstance(mApplicationContext).userLogin
                    doGetTicketReply()
                } else {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            else -> {}
        }

        // The base class still receives every result after it is handled here.
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Opens the reply form: photo grid, text box and send button, with the bottom button
     * relabelled as a cancel.
     */
    private fun updateReplyView() {

        updateImageView()

        mTicketReply?.visibility = View.VISIBLE
        mSendButton?.visibility = View.VISIBLE
        mDetailMessageLayout?.visibility = View.VISIBLE
        mBackToProductList?.setText(R.string.action_cancel_back_to_product_list)
    }

    //---------- onClick Event --------------

    override fun onClick(v: View) {
        // Dispatches on the tag set in setupViews; untagged views are ignored.
        val tag = v.tag ?: return

        if (tag == R.id.view_detail) {
            val orderDetailStr = "pcone://orders/info/" + mOrderId
            KTActivityNavigator.launchXProjectOrderListActivity(this, orderDetailStr)
            return
        }
        if (tag == R.id.send) {
            attemptSendReply()
            return
        }
        // Declining hides the replied panel and opens the reply form, while yes_btn closes the
        // ticket instead.
        if (tag == R.id.no_btn) {

            mTicketReplied?.visibility = View.GONE
            updateReplyView()
            return
        }

        if (tag == R.id.yes_btn) {
            markTicketClose()
            return
        }

        if (tag == R.id.reply_more) {

            // Hides the waiting panel and opens the reply form.
            mTicketToBeReplied?.visibility = View.GONE
            updateReplyView()

            return
        }

        // Leaves for the home screen in a cleared task.
        if (tag == R.id.go_to_product_list) {
            KTActivityNavigator.launchXHomeActivity(
                this,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            finish()
            return
        }

        if (tag == R.id.answerType) {
            KTActivityNavigator.launchCustomHtmlActivity(this)
            return
        }

        // Opens the same order detail link as view_detail.
        if (tag == R.id.orderInfoLayout) {
            val orderDetailStr = "pcone://orders/info/" + mOrderId
            KTActivityNavigator.launchXProjectOrderListActivity(this, orderDetailStr)
            return
        }
    }

    /**
     * The fade transition applies to every finish, including back, close and a sent reply.
     */
    override fun finish() {
        super.finish()
        overrideOpenActivityTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
