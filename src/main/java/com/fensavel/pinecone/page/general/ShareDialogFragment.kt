/*
 * Shows a share bottom sheet and reports which share target was tapped. newInstance builds the
 * argument Bundle. onCreateDialog reads it, inflates the layout, takes the BottomSheetBehavior
 * from the content's parent and wires the views. onStart then registers
 * mBottomSheetBehaviorCallback and forces the sheet expanded and not hideable; the callback
 * re-expands the sheet on collapse and dismisses it on hide. Each share button calls its matching
 * Listener method, resolved in onAttach and cleared in onDetach, and then dismisses the sheet.
 * Title and subtitle are only set when the type argument is "web".
 */
package com.fensavel.pinecone.page.general

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fensavel.pinecone.R
import com.fensavel.pinecone.util.FormCheckUtil
import kotlin.jvm.JvmStatic

class ShareDialogFragment : BottomSheetDialogFragment() {

    private val tag = this.javaClass.simpleName

    /**
     * Held as the generic Behavior type and null until onCreateDialog. Every use checks for
     * BottomSheetBehavior before casting.
     */
    private var mBehavior: CoordinatorLayout.Behavior<*>? = null

    /**
     * These five fields are filled from arguments in onCreateDialog. Each stays null when its key
     * is absent, as with the no-argument newInstance.
     */
    private var mTitle: String? = null
    private var mSubtitle: String? = null
    private var mContent: String? = null
    private var mUrl: String? = null
    private var mType: String? = null

    /**
     * When this is null, share buttons skip the callback but still dismiss the sheet.
     */
    private var mListener: Listener? = null

    private val mBottomSheetBehaviorCallback: BottomSheetCallback =
        object : BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                // Only the collapsed and hidden states are handled; dragging, settling and
                // expanded are ignored.
                when (newState) {
                    // keep the sheet expanded instead of letting it collapse
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        if (mBehavior != null && mBehavior is BottomSheetBehavior<*>) {
                            (mBehavior as BottomSheetBehavior<*>).state =
                                BottomSheetBehavior.STATE_EXPANDED
                            (mBehavior as BottomSheetBehavior<*>).isHideable = false
                        }
                    }
                    // The AllowingStateLoss variant lets the dismiss go through even after the
                    // host has saved its state.
                    BottomSheetBehavior.STATE_HIDDEN -> dismissAllowingStateLoss()
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float
            ) {
            }
        }

    /**
     * There is one method per share button; cancel has no callback.
     */
    interface Listener {
        fun onClickLine()
        fun onClickFB()
        fun onClickMessenger()
        fun onClickWhatsapp()
        fun onClickCopyLink()
        fun onClickSMS()
        fun onClickMore()
    }

    /**
     * Arguments are read before setupViews because it branches on mType. setContentView must come
     * before BottomSheetBehavior.from, since rootView only gets its sheet-container parent once
     * set as content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val d = dialog as BottomSheetDialog
        val args = arguments
        if (args != null) {
            mTitle = args.getString("title")
            mSubtitle = args.getString("subtitle")
            mContent = args.getString("content")
            mUrl = args.getString("url")
            mType = args.getString("type")
        }

        // Inflated with no parent; the dialog supplies the container in setContentView.
        val rootView = View.inflate(context, R.layout.fragment_share_dialog, null)
        d.setContentView(rootView)

        mBehavior = BottomSheetBehavior.from(rootView.parent as View)
        setupViews(rootView)
        return d
    }


    private fun setupViews(
        rootView: View
    ) {
        val titleTv = rootView.findViewById<TextView>(R.id.title)
        val subtitleTv = rootView.findViewById<TextView>(R.id.subtitle)

        // Example: the four-argument newInstance always stores "web", so an empty title falls back
        // to R.string.action_share. The no-argument newInstance leaves mType null, so the layout's
        // own texts stay.
        if ("web" == mType) {
            if (FormCheckUtil.checkEmptyNull(mTitle)) {
                titleTv.text = getString(R.string.action_share)
            } else {
                titleTv.text = mTitle
            }
            if (FormCheckUtil.checkEmptyNull(mSubtitle)) {
                subtitleTv.text = getString(R.string.label_share_webview_event)
            } else {
                subtitleTv.text = mSubtitle
            }
        }

        // Each button is optional; if the layout lacks its id, findViewById returns null and no
        // listener is set. Every share button calls the listener first and then dismisses.
        val lineBtn = rootView.findViewById<View>(R.id.lineBtn)
        if (lineBtn != null) {
            lineBtn.setOnClickListener {
                if (mListener != null) {
                    mListener!!.onClickLine()
                }
                dismissAllowingStateLoss()
            }
        }
        val fbBtn = rootView.findViewById<View>(R.id.fbBtn)
        if (fbBtn != null) {
            fbBtn.setOnClickListener {
                if (mListener != null) {
                    mListener!!.onClickFB()
                }
                dismissAllowingStateLoss()
            }
        }
        val messengerBtn = rootView.findViewById<View>(R.id.messengerBtn)
        if (messengerBtn != null) {
            messengerBtn.setOnClickListener {
                if (mListener != null) {
                    mListener!!.onClickMessenger()
                }
                dismissAllowingStateLoss()
            }
        }
        val whatsappBtn = rootView.findViewById<View>(R.id.whatsappBtn)
        if (whatsappBtn != null) {
            whatsappBtn.setOnClickListener {
                if (mListener != null) {
                    mListener!!.onClickWhatsapp()
                }
                dismissAllowingStateLoss()
            }
        }
        val copyBtn = rootView.findViewById<View>(R.id.copyBtn)
        if (copyBtn != null) {
            copyBtn.setOnClickListener {
                if (mListener != null) {
                    mListener!!.onClickCopyLink()
                }
                dismissAllowingStateLoss()
            }
        }

        val smsBtn = rootView.findViewById<View>(R.id.smsBtn)
        if (smsBtn != null) {
            smsBtn.setOnClickListener {
                if (mListener != null) {
                    mListener!!.onClickSMS()
                }
                dismissAllowingStateLoss()
            }
        }
        val moreBtn = rootView.findViewById<View>(R.id.moreBtn)
        if (moreBtn != null) {
            moreBtn.setOnClickListener {
                if (mListener != null) {
                    mListener!!.onClickMore()
                }
                dismissAllowingStateLoss()
            }
        }
        // Cancel only dismisses and calls no listener method.
        val cancelBtn = rootView.findViewById<View>(R.id.cancel)
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    /**
     * onStart runs after onCreateDialog, so mBehavior is already set here. Forcing STATE_EXPANDED
     * on each start opens the sheet fully instead of at peek height, and isHideable false keeps a
     * drag from hiding it.
     */
    override fun onStart() {
        super.onStart()
        if (mBehavior != null && mBehavior is BottomSheetBehavior<*>) {
            (mBehavior as? BottomSheetBehavior<*>)?.setBottomSheetCallback(mBottomSheetBehaviorCallback)
            (mBehavior as? BottomSheetBehavior<*>)?.state = BottomSheetBehavior.STATE_EXPANDED
            (mBehavior as? BottomSheetBehavior<*>)?.isHideable = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // prefer the parent fragment as listener, otherwise the host context
        mListener = if (parentFragment != null) {
            // A parent fragment that does not implement Listener gives null, even when the host
            // context does implement it.
            if (parentFragment is Listener) {
                parentFragment as Listener
            } else {
                null
            }
        } else if (context is Listener) {
            context
        } else {
            null
        }
    }

    override fun onDetach() {
        // Cleared so that later clicks cannot call into a detached host.
        mListener = null
        super.onDetach()
    }

    companion object {
        /**
         *
         * @return ShareDialogFragment
         */
        @JvmStatic
        fun newInstance(): ShareDialogFragment {
            // The empty Bundle leaves every field null, so no title or subtitle is applied.
            val f = ShareDialogFragment()
            val args = Bundle()
            f.arguments = args
            return f
        }

        /**
         *
         * @param title String
         * @param subtitle String
         * @param content String
         * @param url String
         * @return ShareDialogFragment
         */
        @JvmStatic
        fun newInstance(title: String?, subtitle: String?, content: String?, url: String?): ShareDialogFragment {
            // The type is fixed to "web" so setupViews applies the title and subtitle, or their
            // fallbacks.
            val f = ShareDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("subtitle", subtitle)
            args.putString("content", content)
            args.putString("url", url)
            args.putString("type", "web")
            f.arguments = args
            return f
        }
    }
}
