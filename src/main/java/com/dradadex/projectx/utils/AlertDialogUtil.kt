/*
 * Builds and shows the app's dialogs from static companion functions: a store-rating prompt, two
 * variants of one inflated verification layout, and a prompt that sends the user to the app's
 * system settings page. Every function takes a nullable context or activity and quietly does
 * nothing when it is null. The site string or the isFromBuy123 flag picks the dialog's text or
 * button colors. The first verification variant passes each button click to an AlertDialogListener
 * along with the dialog. The other dialogs handle their clicks themselves, by dismissing, logging
 * tracking events or starting activities.
 */
package com.dradadex.projectx.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.dradadex.projectx.R
import com.dradadex.projectx.tracking.EnablePushAlertTrackingManager
import com.dradadex.projectx.tracking.SuccessPageTrackingManager

interface AlertDialogUtil {

    companion object {

        /**
         * Site keys matched by showRatingAlertDialog; any other value produces no dialog.
         */
        private const val CONST_BUY123_SITE = "buy123"
        private const val CONST_PCONE_SITE = "pcone"

        /**
         * Shows the rating prompt only for a known site. That site's display name is placed in the
         * message. Declining records a tracking event. Accepting records one and opens the store
         * listing for packageName.
         */
        fun showRatingAlertDialog(context: Context?, packageName: String, site: String) {
            XLog.d("showRatingAlertDialog", "packageName=$packageName ,site=$site")
            context?.run {
                // The when yields null for an unrecognized site, so the title?.also below skips
                // building the dialog entirely.
                val title = when (site) {
                    CONST_BUY123_SITE -> {
                        "示範商城"
                    }
                    CONST_PCONE_SITE -> {
                        "樣品百貨"
                    }
                    else -> {
                        null
                    }
                }
                title?.also {
                    AlertDialog.Builder(this)
                        .setTitle("好評募集！")
                        .setMessage("${it}邀請您給予使用評價")
                        .setNegativeButton("下次再評") { _, _ ->
                            XLog.e("邀評對話框", "下次再評")
                            SuccessPageTrackingManager.onAppReviewDialogDeclineClicked()
                        }
                        .setPositiveButton("評價去！") { dialog, _ ->
                            XLog.d("邀評對話框", "評價去！")
                            SuccessPageTrackingManager.onAppReviewDialogGoToReviewClicked()
                            // The market scheme is handled by an installed store app. When no app
                            // claims it, the catch below falls back to the web listing URL.
                            val uri = Uri.parse("market://details?id=$packageName")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            // NO_HISTORY keeps the store activity out of the back stack once the
                            // user leaves it. NEW_DOCUMENT together with MULTIPLE_TASK opens it in
                            // a separate task instead of on top of this app's stack.
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_NO_HISTORY or
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName&launch=true")))
                            }
                        }
                        .show()
                }
            }
        }

        /**
         * Shows the verification layout with caller-supplied texts and routes its three buttons to
         * the listener. None of the buttons dismisses the dialog itself, so the listener must call
         * dismiss on the dialog it receives. With a null listener the clicks do nothing.
         */
        fun showKycAlertDialog(
            activity: Activity?,
            isFromBuy123: Boolean,
            dialogTitle: String,
            dialogMessage: String,
            leftNegativeButtonText: String,
            rightPositiveButtonText: String,
            listener: AlertDialogListener?
        ) {
            activity?.run {
                val inflater = layoutInflater
                // Inflated without a parent because setView on the builder below attaches it to
                // the dialog.
                val dialogView = inflater.inflate(R.layout.kyc_verify_alert_dialog, null)
                dialogView?.also {
                    // The dialog is created before the click handlers are wired so each handler
                    // can pass this same instance to the listener.
                    val dialog = AlertDialog.Builder(this)
                        .setView(dialogView)
                        .create()
                    val kycVerifyAlertDialogTitleTv =
                        it.findViewById<TextView>(R.id.kycVerifyAlertDialogTitleTv)
                    kycVerifyAlertDialogTitleTv?.text = dialogTitle
                    XLog.d("showKycAlertDialog", "dialogTitle=$dialogTitle")
                    val kycVerifyAlertDialogDescTv =
                        it.findViewById<TextView>(R.id.kycVerifyAlertDialogDescTv)
                    kycVerifyAlertDialogDescTv?.text = dialogMessage
                    XLog.d("showKycAlertDialog", "dialogMessage=$dialogMessage")
                    val kycVerifyAlertDialogCloseButton =
                        it.findViewById<ImageButton>(R.id.kycVerifyAlertDialogCloseButton)
                    kycVerifyAlertDialogCloseButton?.setOnClickListener {
                        XLog.e("showKycAlertDialog", "點擊右上退出鈕")
                        // Each handler captures the dialog built above, letting the implementer
                        // dismiss or keep it open.
                        listener?.onHeaderCloseButtonClicked(dialog)
                    }
                    val kycVerifyAlertDialogNegativeBtn =
                        it.findViewById<MaterialButton>(R.id.kycVerifyAlertDialogNegativeBtn)
                    kycVerifyAlertDialogNegativeBtn?.setOnClickListener {
                        XLog.e("showKycAlertDialog", "點擊 $leftNegativeButtonText 鈕")
                        listener?.onNegativeButtonClicked(dialog)
                    }
                    kycVerifyAlertDialogNegativeBtn?.text = leftNegativeButtonText
                    val kycVerifyAlertDialogPositiveBtn =
                        it.findViewById<MaterialButton>(R.id.kycVerifyAlertDialogPositiveBtn)
                    kycVerifyAlertDialogPositiveBtn?.setOnClickListener {
                        XLog.d("showKycAlertDialog", "點擊 $rightPositiveButtonText 鈕")
                        listener?.onPositiveButtonClicked(dialog)
                    }
                    kycVerifyAlertDialogPositiveBtn?.text = rightPositiveButtonText
                    // Only the positive button's tint depends on the site flag; the negative
                    // button keeps the tint from the layout.
                    if (isFromBuy123) {
                        kycVerifyAlertDialogPositiveBtn?.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#ff6b00"))
                    } else {
                        kycVerifyAlertDialogPositiveBtn?.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#f7422f"))
                    }

                    // A transparent window background stops the default dialog frame from drawing
                    // behind the inflated layout's own background.
                    dialog.window?.setBackgroundDrawableResource(R.color.transparent)
                    dialog.show()
                }
            }
        }

        /**
         * Reuses the same layout as a single-button notice. The close and negative buttons are
         * hidden, the card corners are set to 14 dp, and the description is gray. The positive
         * button gets a white background with bold 18 sp text in the site color. There is no
         * listener: its click only dismisses the dialog.
         */
        fun showKycAIRSAlertDialog(
            activity: Activity?,
            isFromBuy123: Boolean,
            dialogTitle: String,
            dialogMessage: String,
            rightPositiveButtonText: String
        ) {
            activity?.run {
                val inflater = layoutInflater
                val dialogView = inflater.inflate(R.layout.kyc_verify_alert_dialog, null)
                dialogView?.also {
                    val dialog = AlertDialog.Builder(this)
                        .setView(dialogView)
                        .create()
                    val cardView = it.findViewById<CardView>(R.id.kycVerifyAlertDialogCardView)
                    // The card radius is set here because this variant needs it;
                    // showKycAlertDialog leaves the layout's value.
                    cardView?.radius = Utils.dpToPx(14f)
                    val kycVerifyAlertDialogTitleTv =
                        it.findViewById<TextView>(R.id.kycVerifyAlertDialogTitleTv)
                    kycVerifyAlertDialogTitleTv?.text = dialogTitle
                    XLog.d("showKycAlertDialog", "dialogTitle=$dialogTitle")
                    val kycVerifyAlertDialogDescTv =
                        it.findViewById<TextView>(R.id.kycVerifyAlertDialogDescTv)
                    kycVerifyAlertDialogDescTv?.text = dialogMessage
                    kycVerifyAlertDialogDescTv?.setTextColor(
                        ContextCompat.getColorStateList(dialog.context, R.color.color_gray_9b9b9b)
                    )
                    XLog.d("showKycAlertDialog", "dialogMessage=$dialogMessage")
                    val kycVerifyAlertDialogCloseButton =
                        it.findViewById<ImageButton>(R.id.kycVerifyAlertDialogCloseButton)
                    // Hidden through setVisibleOrGone(false), so the only way out besides the
                    // positive button is the dialog's default back-key cancel.
                    kycVerifyAlertDialogCloseButton?.setVisibleOrGone(false)
                    val kycVerifyAlertDialogNegativeBtn =
                        it.findViewById<MaterialButton>(R.id.kycVerifyAlertDialogNegativeBtn)
                    // The text is cleared as well as the button hidden, so no leftover layout text
                    // remains on it.
                    kycVerifyAlertDialogNegativeBtn?.text = ""
                    kycVerifyAlertDialogNegativeBtn?.setVisibleOrGone(false)
                    val kycVerifyAlertDialogPositiveBtn =
                        it.findViewById<MaterialButton>(R.id.kycVerifyAlertDialogPositiveBtn)
                    kycVerifyAlertDialogPositiveBtn?.setOnClickListener {
                        XLog.d("showKycAlertDialog", "點擊 $rightPositiveButtonText 鈕")
                        // Dismissal happens here directly, unlike showKycAlertDialog, which leaves
                        // it to the listener.
                        dialog.dismiss()
                    }
                    kycVerifyAlertDialogPositiveBtn?.text = rightPositiveButtonText
                    kycVerifyAlertDialogPositiveBtn?.setTypeface(
                        kycVerifyAlertDialogPositiveBtn.typeface,
                        Typeface.BOLD
                    )

                    // Here the site color goes to the text rather than the background tint, which
                    // is set to white just below.
                    kycVerifyAlertDialogPositiveBtn?.setTextColor(
                        ContextCompat.getColorStateList(
                            dialog.context,
                            if (isFromBuy123)
                                R.color.color_orange_ff6b00
                            else
                                R.color.color_red_f7422f
                        )
                    )

                    kycVerifyAlertDialogPositiveBtn?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                    kycVerifyAlertDialogPositiveBtn?.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#FFFFFF"))

                    dialog.window?.setBackgroundDrawableResource(R.color.transparent)
                    dialog.show()
                }
            }
        }

        /**
         * Explains why a permission is needed and offers the app's system settings page.
         * Cancelling records a tracking event.
         */
        fun showPermissionRationaleDialog(
            activity: Activity?,
            dialogTitle: String?,
            dialogMessage: String
        ){
            activity?.run {
                AlertDialog.Builder(this)
                    .setPositiveButton("前往") { dialog, _ ->
                        Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // A package URI built from the activity's own package name makes the
                            // details screen open for this app rather than a general settings
                            // list.
                            data = Uri.fromParts("package", activity.packageName, null)
                        }.also {
                            // Started for a result, so the activity gets request code 1001 back in
                            // onActivityResult when the user returns from settings.
                            startActivityForResult(it, 1001)
                        }
                        dialog.dismiss()
                    }
                    .setNegativeButton("取消") { listner, _ ->
                        EnablePushAlertTrackingManager.enablePushCancel()
                        // The first lambda parameter is the dialog interface; dismissing it closes
                        // the prompt after the cancel event is tracked.
                        listner.dismiss()
                    }
                    .setTitle(dialogTitle)
                    .setMessage(dialogMessage)
                    .create()
                    .apply {
                        // Touches outside do not close the prompt. The back key still cancels it,
                        // and then neither button handler runs and no cancel event is tracked.
                        setCanceledOnTouchOutside(false)
                    }.also {
                        it.show()
                    }
            }
        }

    }
}
