/*
 * Runs a customer-service contact screen. It first shows an FAQ answer with yes/no buttons, then
 * switches to a ticket form with summary, detail, name, email, an optional linked order and up to
 * three photos. Arguments stored by newInstance are read in onViewCreated, which wires the views,
 * fills in the saved name and email, and loads the announcement and promo banner. Sending runs
 * attemptSend, then validation, optional emoticon replacement and checkFinishProcess, then either
 * DecodeBitmapTask or processSend, and both end in sendRequest. totalImageArray is shared by the
 * photo grid, the picker result and the send path. Outcomes reach the host through
 * OnInteractionListener.
 */
package com.fensavel.pinecone.page.customservice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.AdvertsPromote
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.DataPart
import com.fensavel.pinecone.model.Images
import com.fensavel.pinecone.page.general.BaseFragment
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.ExtendImagePicker
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil
import com.nguyenhoanglam.imagepicker.model.Image

import java.io.File

/**
 * The host activity must implement OnInteractionListener, or attaching this fragment throws a
 * RuntimeException.
 */
class ContactCSDetailFragment : BaseFragment(), View.OnClickListener {

    private var mSendButton: Button? = null
    private var mImageGroup: GridView? = null
    private var mScrollView: NestedScrollView? = null
    private var mSummaryView: EditText? = null
    private var mDetailView: EditText? = null
    /**
     * Rebuilt on each send attempt from totalImageArray. It keeps only entries with a non-empty
     * path and id -1. Whether it is empty decides if the upload confirmation and DecodeBitmapTask
     * run.
     */
    private  val mReviewImagesArray = ArrayList<Images?>()
    /**
     * Backs the photo grid. An entry with an empty imageSmall is the "add photo" placeholder and
     * is kept as the last item while fewer than three entries exist. An id of -1 marks a local
     * file path, and an id above 0 is loaded as a URI string.
     */
    internal val totalImageArray = ArrayList<Images?>()
    private var mContext: Context? = null
    private var mAppContext: Context? = null
    private var mNameView: EditText? = null
    private var mEmailView: EditText? = null
    private var mOrderId: String? = null
    val TAG: String = javaClass.simpleName
    private var mFAQId: String? = ""
    private var mQuestion: String? = ""
    private var mAnswer: String? = ""
    private var mSummary: String? = null
    private var mEmail: String? = null
    private var mAnnounceLayout: View? = null
    private var mAnnounceText: TextView? = null
    private var mDetail: String? = null
    private var mName: String? = null
    private var mIcon: AppCompatImageView? = null
    private var mMerchantView: TextView? = null
    private var mProductView: TextView? = null
    private var mProductName: String? = null
    private var mProductIcon: String? = null
    private var mMerchantName: String? = null
    /**
     * Compared with "merchant" to choose merchant or admin wording in showFillDetailView, and
     * passed on unchanged when a ticket succeeds.
     */
    private var mOwnerType: String? = ""
    /**
     * Announcement text, taken from the app-wide cache or fetched. It is handed to onMessageSend
     * or launchMessageSendActivity after a successful ticket.
     */
    private var mAnnounce: String? = null
    private var mNoOrder: View? = null
    private var mRelativeOrder: View? = null
    private var mShortResultLayout: View? = null
    private var mFillDetailLayout: View? = null
    private var mDetailInfoLayout: View? = null
    private var mAdvertPromoteView: View? = null
    private var mPromoteTextView: TextView? = null
    private var mPromoteImageView: AppCompatImageView? = null
    private var mIsFinish: Boolean = false
    private var mIsLogin: Boolean = false

    private var mOrderIdView: TextView? = null
    private var mDetailMessageText: TextView? = null
    private var mViewMoreProductsTextView: TextView? = null
    private var mViewMoreProductsLayout: ConstraintLayout? = null
    /**
     * The "view more products" row is shown only when this is above 1. For example, 3 shows the
     * row and 1 hides it.
     */
    private var mOrderProductCount: Int = 0

    private var listener: OnInteractionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contact_cs_detail, container, false)
    }

    /**
     * Arguments must be read before setupViews, which puts mQuestion and mAnswer into views and
     * may call showFillDetailView, which reads mOwnerType and mMerchantName.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAppContext = activity?.applicationContext
        mContext = activity
        arguments?.apply {
            mAnswer = getString("answer")
            mQuestion = getString("question")
            mFAQId = getString("faq_id")
            mOwnerType = getString("owner_type")
            mOrderId = getString("order_id")
            mProductIcon = getString("product_image")
            mProductName = getString("product_name")
            mMerchantName = getString("merchant_name")
            mIsFinish = getBoolean("is_finish")
            mOrderProductCount = getInt("products_count")
        }

        setupViews(view)
        updateViews()
        doGetAnnounce()
        doGetAdvertPromote()
    }

    /**
     * Runs on every resume, including the first one after onViewCreated, so the order block views
     * already exist when it is rebuilt.
     */
    override fun onResume() {
        super.onResume()
        updateChooseOrderView()
    }

    /**
     * Both attach overloads keep the same rule: the host becomes the listener or the attach fails.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is OnInteractionListener) {
            listener = activity
        } else {
            throw RuntimeException("$activity must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Clearing the listener matters for late network callbacks: sendRequest then launches the
     * message-sent activity itself instead of calling the host.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Dispatches on view.tag, which setupViews sets to each view's own id. A tag without a branch,
     * such as answerType, does nothing.
     */
    override fun onClick(view: View) {
       when (view.tag) {
           R.id.send -> {
               attemptSend()
           }
           R.id.yes_btn -> {
               listener?.onProblemSolve(mFAQId)
           }
           // "No" means the FAQ answer did not help, so the ticket form replaces the yes/no
           // section.
           R.id.no_btn -> {
               showFillDetailView()
           }
           R.id.choose_other_question -> {
               listener?.onChooseOtherQuestion()
           }

           R.id.choose_order -> {
               listener?.onClickChooseOrder()
           }

           R.id.view_detail -> {
               listener?.onViewOrder()
           }

           // The more-products row opens the same order view as the view-detail button.
           R.id.viewMoreProductsColumn -> {
               listener?.onViewOrder()
           }
           else -> {}
       }
    }

    /**
     * Looks up and caches the views, tags each clickable one with its id for onClick, and sets
     * input limits on the text fields.
     */
    private fun setupViews(rootView: View) {
        mScrollView = rootView.findViewById(R.id.scrollView)
        mShortResultLayout = rootView.findViewById(R.id.shortResultLayout)
        mFillDetailLayout = rootView.findViewById(R.id.fillDetailLayout)

        rootView.findViewById<View>(R.id.choose_other_question).apply {
            tag = R.id.choose_other_question
            setOnClickListener(this@ContactCSDetailFragment)
        }

        val questionView = rootView.findViewById<TextView>(R.id.question)
        val answerView = rootView.findViewById<TextView>(R.id.answer)
        questionView.text = mQuestion
        answerView.text = mAnswer

        mViewMoreProductsLayout = rootView.findViewById(R.id.viewMoreProductsColumn)
        mViewMoreProductsLayout?.tag = R.id.viewMoreProductsColumn
        mViewMoreProductsLayout?.setOnClickListener(this)
        mViewMoreProductsTextView = rootView.findViewById(R.id.viewMoreProductsTextView)
        mSendButton = rootView.findViewById<Button>(R.id.send)?.apply {
            tag = R.id.send
            setOnClickListener(this@ContactCSDetailFragment)
        }
        rootView.findViewById<Button>(R.id.yes_btn).apply {
            tag = R.id.yes_btn
            setOnClickListener(this@ContactCSDetailFragment)
        }
        rootView.findViewById<Button>(R.id.no_btn).apply {
            tag = R.id.no_btn
            setOnClickListener(this@ContactCSDetailFragment)
        }
        mSummaryView = rootView.findViewById(R.id.summary)
        // Summary and detail are each capped at 500 characters.
        mSummaryView?.filters = arrayOf(InputFilter.LengthFilter(500))
        mDetailView = rootView.findViewById(R.id.detail)
        mDetailView?.filters = arrayOf(InputFilter.LengthFilter(500))
        mNameView = rootView.findViewById(R.id.name)
        // The name field rejects emoji and is capped at Constant.NAME_MAX_LENGTH characters.
        mNameView?.filters = arrayOf(
            FormCheckUtil.EMOJI_FILTER,
            InputFilter.LengthFilter(Constant.NAME_MAX_LENGTH))
        mEmailView = rootView.findViewById(R.id.email)
        rootView.findViewById<Button>(R.id.choose_order).apply {
            tag = R.id.choose_order
            setOnClickListener(this@ContactCSDetailFragment)
        }
        mRelativeOrder = rootView.findViewById(R.id.relativeOrder)
        mNoOrder = rootView.findViewById(R.id.noOrder)
        mOrderIdView = rootView.findViewById(R.id.order_id)

        rootView.findViewById<Button>(R.id.view_detail).apply {
            tag = R.id.view_detail
            setOnClickListener(this@ContactCSDetailFragment)
        }

        mAnnounceLayout = rootView.findViewById(R.id.announceLayout)
        mAnnounceText = rootView.findViewById(R.id.announceText)
        mDetailInfoLayout = rootView.findViewById(R.id.detailInfoLayout)
        mDetailMessageText = rootView.findViewById(R.id.detailMessage)
        mIcon = rootView.findViewById(R.id.product_icon)
        mMerchantView = rootView.findViewById(R.id.merchant_name)
        mProductView = rootView.findViewById(R.id.product_name)
        rootView.findViewById<TextView>(R.id.answerType).apply {
            tag = R.id.answerType
            setOnClickListener(this@ContactCSDetailFragment)
        }

        mAdvertPromoteView = rootView.findViewById(R.id.advertPromoteView)
        mPromoteTextView = rootView.findViewById(R.id.textView)
        mPromoteImageView = rootView.findViewById(R.id.imageView)
        // With no FAQ answer there is nothing to confirm, so the ticket form opens at once and the
        // yes/no step is skipped.
        if (FormCheckUtil.checkEmptyNull(mAnswer)) {
            showFillDetailView()
        }

        mImageGroup = rootView.findViewById(R.id.imageGroup)
        // Keeps the photo grid from taking focus away from the text fields of the form.
        mImageGroup?.isFocusable = false
        mImageGroup?.isFocusableInTouchMode = false

        // The first call adds a placeholder to the empty list, so the grid starts with a single
        // add-photo cell.
        updateImageView()
    }

    /**
     * Fills name and email from the stored user profile. The user can still edit both before
     * sending.
     */
    private fun updateViews() {
        mNameView?.setText(PconePersistentDbRepository.getUserName())
        mEmailView?.setText(PconePersistentDbRepository.getUserEmail())
    }

    /**
     * Builds the text saying who will handle the ticket and shows the form. For a "merchant" owner
     * the merchant name is used, or the label_cs_store string when the name is empty. Any other
     * owner gets the admin text with the group label. The chosen name is then bolded.
     */
    private fun showFillDetailView() {
        if (mDetailMessageText != null) {
            var highlight = getString(R.string.label_cs_pinecone_cs_group)
            val desc: String = if ("merchant" == mOwnerType) {
                highlight = if (FormCheckUtil.checkEmptyNull(mMerchantName)) {
                    getString(R.string.label_cs_store)
                } else {
                    mMerchantName!!
                }
                val messageMerchant = getString(R.string.description_contact_cs_merchant)
                String.format(messageMerchant, highlight)
            } else {
                val messageAdmin = getString(R.string.description_contact_cs_admin)
                String.format(messageAdmin, highlight)
            }
            // Bold the group or store name inside the description
            val start = desc.indexOf(highlight)
            // The span covers the first occurrence of the highlight. A 10-character name found at
            // index 25 is bolded from 25 to 35.
            val end = start + highlight.length

            val builder = SpannableStringBuilder(desc)
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mDetailMessageText?.text = builder
        }
        // The form is revealed and the scroll view returns to the top, so the new section is shown
        // from its start.
        mDetailInfoLayout?.visibility = View.VISIBLE
        mScrollView?.smoothScrollTo(0, 0)
        mShortResultLayout?.visibility = View.GONE
        mFillDetailLayout?.visibility = View.VISIBLE
    }

    /**
     * Handles the image picker result under request code 100. Only the first picked image is used,
     * since the picker runs in single mode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            val images = data.getParcelableArrayListExtra<Image>("ImagePickerImages")
            // Removes the trailing placeholder so the new photo is appended after the real photos.
            // updateImageView below adds a placeholder again while fewer than three entries exist.
            removeAddPhotoView()
            if (images?.isNotEmpty() == true) {
                val image = images[0]
                val index = Images()
                // An id of -1 marks the photo as a local file. The adapter then loads it with
                // File, and attemptSend includes it in the upload.
                index.id = -1
                index.imageSmall = image.path
                val appContext = mAppContext
                if (appContext != null) {
                    // An oversized or duplicate image is only reported with a toast and is not
                    // added to the list.
                    if (!ResUtil.checkImageSizeValid(image.path)) {
                        ToastUtil.showWarningToast(appContext, R.string.warming_photo_too_big)
                    } else if (ResUtil.checkImageDuplicate(totalImageArray, image.path)) {
                        ToastUtil.showWarningToast(appContext, R.string.warming_photo_duplicate)
                    } else {
                        totalImageArray.add(index)
                    }
                }
            }
        }
        // Runs even when the picker is cancelled. pickPhoto removed the placeholder before
        // launching, so this call restores the add-photo cell.
        updateImageView()
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * With photos to upload the user must confirm first, and encoding then happens in the
     * background. Without photos the ticket is sent directly.
     */
    private fun checkFinishProcess() {
        if(mReviewImagesArray.isNotEmpty()) {
            DialogUtil.showAlertDialog(fragmentManager, null, getString(R.string.warming_upload_file_timing))
            { _, _ ->
                processUpload()
            }
        } else {
            processSend()
        }
    }

    private fun processUpload() {
        // Disables send before the progress dialog so a second tap cannot start another ticket
        // while the first is in flight.
        enableSendButton(false)
        DialogUtil.showProgressDialog(mAppContext, fragmentManager, null, getString(R.string.label_sending_ticket))
        @Suppress("DEPRECATION")
        DecodeBitmapTask().execute()
    }

    private fun processSend() {
        enableSendButton(false)
        DialogUtil.showProgressDialog(mAppContext, fragmentManager, null, getString(R.string.label_sending_ticket))
        // No photos, so the multipart parameter map is null.
        sendRequest(null)
    }

    private fun enableSendButton(isEnable: Boolean) {
        mSendButton?.isEnabled = isEnable
    }

    /**
     * Appends a placeholder when fewer than 3 entries exist, then rebuilds the grid adapter. For
     * example, two photos give three cells, the last one being add-photo. Three photos give no add
     * cell.
     */
    private fun updateImageView() {
        // Keep a trailing empty slot for adding a photo while fewer than 3 entries exist
        if (totalImageArray.size < 3) {
            val index = Images()
            index.id = -1
            index.imageSmall = ""
            totalImageArray.add(index)
        }

        (mContext as? Activity)?.let { activity ->
            mImageGroup?.adapter = object : ArrayAdapter<Images?>(activity, R.layout.item_order_review_photo, totalImageArray) {
                // Inflates a new cell for each position and reads the entry straight from
                // totalImageArray by position.
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = activity.layoutInflater.inflate(R.layout.item_order_review_photo, parent, false)
                    val imageView = view.findViewById<AppCompatImageView>(R.id.imageView)
                    val removeBtn = view.findViewById<View>(R.id.removeBtn)
                    // Removing a photo goes through a confirmation dialog with this cell's
                    // position.
                    removeBtn?.setOnClickListener {
                        confirmRemovePhoto(position)
                    }

                    val icon = totalImageArray.getOrNull(position)?.imageSmall
                    val id = totalImageArray.getOrNull(position)?.id
                    // An empty path marks the placeholder: no remove button and no photo is
                    // loaded.
                    if (FormCheckUtil.checkEmptyNull(icon)) {
                        removeBtn?.visibility = View.GONE
                    } else {
                        mAppContext?.let {
                            imageView?.setBackgroundColor(ContextCompat.getColor(it, R.color.colorLightGreyBackground))
                        }
                        removeBtn?.visibility = View.VISIBLE

                        // A positive id is treated as a URI string. Anything else is a local path
                        // loaded through Uri.fromFile.
                        if (id != null && id > 0) {
                            ResUtil.loadImageFromUri(imageView, Uri.parse(icon))
                        } else {
                            // A "file:" prefix is stripped before building the File, so
                            // "file:/sdcard/a.jpg" becomes "/sdcard/a.jpg".
                            val picUrl = if (icon?.startsWith("file:/") == true) icon.replace("file:", "") else icon
                            ResUtil.loadImageFromUri(imageView, Uri.fromFile(File(picUrl)))
                        }
                    }
                    return view
                }
            }
        }

        // Only a tap on the placeholder cell opens the picker. Taps on photo cells do nothing
        // here.
        mImageGroup?.setOnItemClickListener { _, _, position, _ ->
            val icon = totalImageArray.getOrNull(position)?.imageSmall
            if (TextUtils.isEmpty(icon)) {
                pickPhoto()
            }
        }
    }

    /**
     * Removes the last entry only when its path is empty. With no placeholder at the end, or an
     * empty list, the list stays as it was.
     */
    private fun removeAddPhotoView() {
        val size = totalImageArray.size
        if (size > 0) {
            val index = totalImageArray[size - 1]
            if (TextUtils.isEmpty(index?.imageSmall)) {
                totalImageArray.removeAt(size - 1)
            }
        }
    }

    /**
     * The placeholder is removed before launching so the result handler can append the new photo
     * at the end. The picker allows one image and offers the camera.
     */
    private fun pickPhoto() {
        removeAddPhotoView()
        ExtendImagePicker.with(this)
            .setToolbarColor("#F7422F")
            .setStatusBarColor("#F7422F")
            .setFolderMode(false)
            .setMultipleMode(false)
            .setShowCamera(true)
            .setCameraOnly(false)
            .setSavePath("pcone")
            .start()
    }

    /**
     * Removes the photo only if the user confirms. Cancel leaves the list unchanged.
     */
    internal fun confirmRemovePhoto(index: Int) {
        DialogUtil.showAlertDialog(fragmentManager, null, getString(R.string.warming_remove_photo), { _, _ ->
            removePhoto(index)

        }, getString(R.string.label_cancel), null)
    }

    /**
     * The placeholder is always last, so dropping it does not shift the positions of real photos.
     * For example, [A, B, placeholder] with index 1 becomes [A, B], then [A], then [A,
     * placeholder].
     */
    private fun removePhoto(index: Int) {
        removeAddPhotoView()
        if (totalImageArray.size > index) {
            totalImageArray.removeAt(index)
        }
        updateImageView()
    }

    /**
     * Clears old errors, reads every field, then checks summary, detail, name and email format in
     * that order. The first failure focuses its field, shows an error and stops the send.
     */
    private fun attemptSend() {
        mSummaryView?.error = null
        mDetailView?.error = null
        mNameView?.error = null
        mEmailView?.error = null

        mEmail = mEmailView?.text.toString()
        mName = mNameView?.text.toString()
        mSummary = mSummaryView?.text.toString()
        mDetail = mDetailView?.text.toString()

        when {
            FormCheckUtil.checkEmptyNull(mSummary) -> {
                mSummaryView?.requestFocus()
                mSummaryView?.error = getString(R.string.warming_question_summary_not_fill)
                return
            }

            FormCheckUtil.checkEmptyNull(mDetail) -> {
                mDetailView?.requestFocus()
                mDetailView?.error = getString(R.string.warming_question_detail_not_fill)
                return
            }
            FormCheckUtil.checkEmptyNull(mName) -> {
                mNameView?.requestFocus()
                mNameView?.error = getString(R.string.warming_name_not_fill)
                return
            }
            !FormCheckUtil.checkEmail(mEmail) -> {
                mEmailView?.requestFocus()
                mEmailView?.error = getString(R.string.warming_email_format_error)
                return
            }
        }

        // Rebuilt on each attempt so that photos removed since the last try are not uploaded.
        mReviewImagesArray.clear()
        for (index in totalImageArray) {
            if (index != null && !TextUtils.isEmpty(index.imageSmall) && index.id == -1) {
                mReviewImagesArray.add(index)
            }
        }

        // Only the summary is checked for emoticons, but confirming the dialog cleans both summary
        // and detail before continuing.
        if (FormCheckUtil.checkHasEmoticons(mSummary)) {
            DialogUtil.showAlertDialog(fragmentManager, null, getString(R.string.warming_replace_emoticon)) { _, _ ->
                removeEmoticons()
                checkFinishProcess()
            }
        } else {
            checkFinishProcess()
        }
    }

    /**
     * Only the stored strings change. The text fields on screen keep what the user typed.
     */
    private fun removeEmoticons() {
        mSummary = FormCheckUtil.replaceEmoticons(mSummary)
        mDetail = FormCheckUtil.replaceEmoticons(mDetail)
    }

    /**
     * APIRequest.doCreateTicket returns false when the request could not be started. In that case
     * the progress dialog is hidden, a failure dialog is shown and send is enabled again. On a
     * response, success notifies the listener. Failure shows the server's "msg" and enables send
     * again.
     */
    private fun sendRequest(param: Map<String, DataPart>?) {
        hideKeypad(activity)
        enableSendButton(false)

        val appContext = mAppContext
        if (appContext != null && !APIRequest.doCreateTicket(appContext, mSummary, mDetail, mName, mEmail, mOrderId, mFAQId, param,
            { response ->
                DialogUtil.hideProgressDialog(fragmentManager)
                if (JsonParserUtil.isSuccess(response)) {
                    // The listener is null after onDetach. The message-sent screen is then
                    // launched directly and the hosting activity is finished.
                    if (listener != null) {
                        listener?.onMessageSend(mOwnerType, mAnnounce, mIsFinish)
                    } else {
                        try {
                            KTActivityNavigator.launchMessageSendActivity(appContext, mAnnounce, mOwnerType, mMerchantName, "", mIsFinish)
                            activity?.finish()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                } else {
                    val msg = response.optString("msg")
                    DialogUtil.showAlertDialog(fragmentManager, null, msg, null)
                    enableSendButton(true)
                }
            },
            { error ->
                DialogUtil.hideProgressDialog(fragmentManager)
                val msg = error.message
                DialogUtil.showAlertDialog(fragmentManager, null, msg, null)
                enableSendButton(true)
            })) {
            DialogUtil.hideProgressDialog(fragmentManager)
            DialogUtil.showAlertDialog(fragmentManager, getString(R.string.warming_upload_ticket_fail), getString(R.string.description_upload_fail)) { _, _ ->

            }
            enableSendButton(true)
        }
    }

    /**
     * Reads each photo to upload as bytes off the main thread, then sends the ticket from
     * onPostExecute. An inner class is needed because it reads mReviewImagesArray and calls
     * sendRequest.
     */
    inner class DecodeBitmapTask : AsyncTask<Void?, Void?, Map<String, DataPart>?>() {
        override fun doInBackground(vararg params: Void?): Map<String, DataPart> {
            val images = HashMap<String, DataPart>()
            val len = mReviewImagesArray.size
            for (i in 0 until len) {
                val imageSmall = mReviewImagesArray.getOrNull(i)?.imageSmall
                val imageDataBytes = ResUtil.getFileDataFromPath(imageSmall, 1000)
                // Parts are keyed by position. Two photos give "images[0]" named img_0.jpg and
                // "images[1]" named img_1.jpg, both sent as image/jpeg.
                images["images[$i]"] = DataPart("img_$i.jpg", imageDataBytes, "image/jpeg")
            }
            return images
        }

        override fun onPostExecute(result: Map<String, DataPart>?) {
            super.onPostExecute(result)
            sendRequest(result)
        }
    }

    /**
     * Shows the first valid promo from ADHDCheckUtil, or hides the banner when there is none.
     */
    private fun updateAdvertPromote() {
        if (ADHDCheckUtil.getValidServiceAskArrayList(mAppContext).isEmpty()) {
            mAdvertPromoteView?.visibility = View.GONE
            return
        }
        mAdvertPromoteView?.visibility = View.VISIBLE
        val advert =
            ADHDCheckUtil.getValidServiceAskArrayList(mAppContext)[0] as AdvertsPromote
        mPromoteTextView?.text = advert.title

        // A missing or blank text color falls back to white. Otherwise the value is passed to
        // Color.parseColor.
        if (advert.text_color == null || advert.text_color?.isBlank() == true) {
            mPromoteTextView?.setTextColor(Color.WHITE)
        } else {
            if (advert.text_color != null) {
                mPromoteTextView?.setTextColor(Color.parseColor(advert.text_color))
            }
        }
        // text_size is applied in dp units.
        mPromoteTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, advert.text_size.toFloat())

        if (mAdvertPromoteView != null && mPromoteImageView != null
            && mPromoteTextView != null) {
            ResUtil.loadBannerImage(mAdvertPromoteView!!,
                mPromoteImageView!!, mPromoteTextView!!, advert.background_image)
        }

        // Tapping the banner hands the advert to the host.
        mAdvertPromoteView?.setOnClickListener {
            listener?.onClick(advert)
        }
    }

    /**
     * Uses the announcement cached on the PineCone instance. Only when the cache is empty is it
     * fetched. A non-empty result is shown and cached for later screens. Failures, or an empty
     * announcement, leave the layout as inflated.
     */
    private fun doGetAnnounce() {
        mAnnounce = PineCone.getInstance(mAppContext).cSAnnounce
        if (!FormCheckUtil.checkEmptyNull(mAnnounce)) {
            mAnnounceText?.text = mAnnounce
            mAnnounceLayout?.visibility = View.VISIBLE
        } else {
            val appContext = mAppContext
            if (appContext != null) {
                APIRequest.doGetAnnounceCS(appContext, { response ->
                    if (JsonParserUtil.isSuccess(response)) {
                        mAnnounce = response.optString("announcement")
                        if (!FormCheckUtil.checkEmptyNull(mAnnounce)) {
                            mAnnounceText?.text = mAnnounce
                            mAnnounceLayout?.visibility = View.VISIBLE
                            PineCone.getInstance(appContext).cSAnnounce = mAnnounce ?: ""
                        }
                    }
                }, null)
            }
        }
    }

    /**
     * Shows the no-order view unless icon, product name and merchant name are all present.
     * Otherwise it fills in the order row.
     */
    private fun updateOrderView() {
        if (TextUtils.isEmpty(mProductIcon) || TextUtils.isEmpty(mProductName) ||
            TextUtils.isEmpty(mMerchantName)
        ) {
            mRelativeOrder?.visibility = View.GONE
            mNoOrder?.visibility = View.VISIBLE
        } else {
            // isAdded guards image loading and getString, because this also runs from a network
            // callback that may arrive after the fragment is detached.
            if (isAdded) {
                mProductIcon?.let { url ->
                    ResUtil.loadProductImage(mIcon, Uri.parse(url), false, false)
                }
            }
            mOrderIdView?.text = ResUtil.getStringWithOrderSymbol(mAppContext, mOrderId)
            mMerchantView?.text = mMerchantName
            mProductView?.text = mProductName
            mRelativeOrder?.visibility = View.VISIBLE

            if (isAdded) {
                // The product count is formatted into the "view more products" text.
                mViewMoreProductsTextView?.text = getString(R.string.description_view_more_products_of_this_order, mOrderProductCount)
            }
            mViewMoreProductsLayout?.visibility = if (mOrderProductCount > 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * With an order id but missing product details, the order is fetched first and the row is
     * filled from the response. Responses with a non-zero "error" are ignored. Without an order id
     * the no-order view is shown.
     */
    private fun updateChooseOrderView() {
        mIsLogin = PineCone.getInstance(mAppContext).userLogin
        if (!TextUtils.isEmpty(mOrderId)) {
            // The no-order view is hidden right away, but the order row only appears once
            // updateOrderView has complete details.
            mNoOrder?.visibility = View.GONE
            if (TextUtils.isEmpty(mProductIcon) || TextUtils.isEmpty(mProductName) ||
                TextUtils.isEmpty(mMerchantName)
            ) {
                val appContext = mAppContext
                if (appContext != null) {
                    APIRequest.doGetOrder(appContext, mOrderId, { response ->
                        val error = response.optInt("error")
                        if (error != 0) {
                            return@doGetOrder
                        }
                        val order = JsonParserUtil.parseOrder(response)
                        mProductName = order.productName
                        mProductIcon = order.productImage
                        mMerchantName = order.merchantTitle
                        updateOrderView()
                    }, null)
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
     * Uses already stored adverts when there are any. Otherwise they are fetched and parsed into
     * the store. updateAdvertPromote runs after success, failure or a network error, so the banner
     * is hidden when nothing valid was loaded.
     */
    private fun doGetAdvertPromote() {
        if (ADHDCheckUtil.getValidServiceAskArrayList(mAppContext).isNotEmpty()) {
            updateAdvertPromote()
        } else {
            val appContext = mAppContext
            if (appContext != null) {
                APIRequest.doGetAdvertPromote(appContext, { response ->
                    if (JsonParserUtil.isSuccess(response)) {
                        JsonParserUtil.parseAdvertsPromote(mAppContext, response)
                    }
                    updateAdvertPromote()
                }, { _ ->
                    updateAdvertPromote()
                })
            }
        }
    }

    companion object {
        /**
         * The Bundle keys written here must match those read in onViewCreated.
         */
        fun newInstance(
            order_id: String?,
            productIcon: String?,
            productName: String?,
            merchantName: String?,
            mProductCount: Int,
            faq_id: String?,
            question: String?,
            answer: String?,
            ownerType: String?,
            isFinish: Boolean
        ): ContactCSDetailFragment {
            val fragment = ContactCSDetailFragment()
            val args = Bundle()
            args.putString("order_id", order_id)
            args.putString("faq_id", faq_id)
            args.putString("question", question)
            args.putString("answer", answer)
            args.putString("owner_type", ownerType)
            args.putString("product_image", productIcon)
            args.putString("product_name", productName)
            args.putString("merchant_name", merchantName)
            args.putBoolean("is_finish", isFinish)
            args.putInt("products_count", mProductCount)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Implemented by the host activity. This fragment reports send success, FAQ resolution,
     * navigation requests and banner taps through it.
     */
    interface OnInteractionListener {
        fun onMessageSend(ownerType: String?, announce: String?, isFinish: Boolean)
        fun onProblemSolve(faqId: String?)
        fun onChooseOtherQuestion()
        fun onClickChooseOrder()
        fun onViewOrder()
        fun onClick(advertsPromote: AdvertsPromote)
    }
}
