/*
 * Compound view that inflates the announcement layout into itself. Once it has a non-empty
 * message, the whole layout becomes a debounced tap target. A tap notifies an optional listener
 * and opens AnnouncementMessageBottomSheetDialog with that message. The message goes from
 * setMessage into the binding's message variable and into the dialog's "message" argument. The
 * constructor runs init, so the binding exists before any setMessage call.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.databinding.AnnouncementMessageBinding
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog

class AnnouncementMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    /**
     * Kept from the constructor; setMessage casts it to AppCompatActivity to reach the fragment
     * manager.
     */
    var mContext: Context
    private val TAG = "AnnouncementMessageView"

    private var mEventListener: OnClickListener? = null
    private var announcementMessageBinding : AnnouncementMessageBinding? = null

    init {
        mContext = context
        init()
    }

    /**
     * A null or empty message, or a context that is not an AppCompatActivity, leaves the view
     * untouched, including any text and click handler set earlier.
     */
    fun setMessage(message: String?, lifecycleScope: LifecycleCoroutineScope) {
        if (!message.isNullOrEmpty()) {
            if (mContext is AppCompatActivity) {
                announcementMessageBinding?.message = message

                announcementMessageBinding?.root?.setOnClickListener(object :
                    OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(v: View) {
                        onEventListen()
                        val bottomSheet = AnnouncementMessageBottomSheetDialog()
                        val bundle = Bundle()
                        // The key "message" must match the one
                        // AnnouncementMessageBottomSheetDialog reads in setUpView.
                        bundle.putString("message", message)
                        bottomSheet.arguments = bundle
                        val supportFragmentManager = (mContext as AppCompatActivity).supportFragmentManager
                        bottomSheet.showNow(supportFragmentManager, "announcementMessage")
                    }
                })
            }
        }
    }

    private fun init() {
        XLog.e(TAG, "init")
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's root is added as a child of this RelativeLayout.
        announcementMessageBinding = AnnouncementMessageBinding.inflate(inflater, this, true)
        announcementMessageBinding?.isFromBuy123 = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    interface OnClickListener {
        fun onEventOccurred()
    }

    fun setEventListener(mClickEventListener: OnClickListener) {
        mEventListener = mClickEventListener
    }

    /**
     * Does nothing when no listener has been set.
     */
    internal fun onEventListen() {
        if (mEventListener != null) {
            mEventListener!!.onEventOccurred()
        }
    }
}
