/*
 * A custom RelativeLayout that shows one section of an order's detail: a title, the body of that
 * section's first line, and a button whose action depends on that line's type. The row layout is
 * inflated once at construction. setData then fills the views and attaches a click handler, and it
 * can be called again to rebind the row. Clicks copy the body to the clipboard, navigate to an
 * in-app web view through the enclosing navigation controller, or send the URL to an external
 * viewer. Several paths also notify the optional listener registered through setEventListener.
 */
package com.dradadex.projectx.order

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.findNavController
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowOrderDetailBinding
import com.dradadex.projectx.model.OrdersInfo_Detail
import com.dradadex.projectx.model.OrdersInfo_Detail_Line
import com.dradadex.projectx.tracking.OrderTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * from code or inflated from XML.
 */
class OrderDetailRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {
    private val TAG = "OrderDetailRow"
    /**
     * The binding stays null only until init runs, and every view access goes through a safe call,
     * so a missing binding turns updates into no-ops.
     */
    private var rowOrderDetailBinding: RowOrderDetailBinding? = null
    /**
     * This holds the constructor context and is used for colours, toasts and the alert builder.
     */
    internal var mContext: Context = context
    private var mEventListener: MyEventListener? = null

    init {
        init()
    }

    /**
     * A null detail returns before any view is touched, so the row keeps whatever it showed
     * before. Only lines[0] is read, and any further lines are ignored.
     */
    fun setData(ordersinfoDetail: OrdersInfo_Detail?, lifecycleScope: LifecycleCoroutineScope) {
        if (ordersinfoDetail == null) return
        rowOrderDetailBinding?.orderDetailTitle?.text = ordersinfoDetail.title
        val btn: TextView? = rowOrderDetailBinding?.orderDetailBtn
        // One of two colour and background pairs is chosen from this flag, and it applies to every
        // line type.
        if (ProjectXInitializedManager.isFromBuy123()) {
            btn?.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_orange_ff8933))
            btn?.setBackgroundResource(R.drawable.bg_frame_radius_4_color_orange_ff8933)
        } else {
            btn?.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_red_f96859))
            btn?.setBackgroundResource(R.drawable.bg_frame_red_f96859)
        }

        if (ordersinfoDetail.lines.isNotEmpty()) {
            val orderLines: OrdersInfo_Detail_Line? = ordersinfoDetail.lines[0]
            // The title and info views are shown or hidden together. For example, a body of "  "
            // hides both, but the switch below may still show the button.
            if (orderLines?.body.isNullOrBlank()) {
                rowOrderDetailBinding?.orderDetailTitle?.visibility = View.GONE
                rowOrderDetailBinding?.orderDetailInfo?.visibility = View.GONE
            } else {
                rowOrderDetailBinding?.orderDetailTitle?.visibility = View.VISIBLE
                rowOrderDetailBinding?.orderDetailInfo?.visibility = View.VISIBLE
            }

            rowOrderDetailBinding?.orderDetailInfo?.text = orderLines?.body
            // A null or unrecognised type matches no branch, so the button keeps the visibility
            // and click listener it had from the layout or an earlier bind.
            when (orderLines?.type) {
                "copyAndLink" -> {
                    rowOrderDetailBinding?.orderDetailBtn?.visibility = View.VISIBLE
                    rowOrderDetailBinding?.orderDetailBtn?.text = orderLines.title
                    rowOrderDetailBinding?.orderDetailBtn?.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                        override fun onSingleClick(v: View) {
                            try {
                                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                // The body is copied, not the link, even when the same click also
                                // opens the link.
                                val clip: ClipData = ClipData.newPlainText(null, orderLines.body)
                                cm.setPrimaryClip(clip)
                                // The shipment-status line asks before opening its link
                                if (orderLines.title == "查詢運送狀態") {
                                    // The tracking event is sent before the confirmation dialog
                                    // appears, so it is recorded even if the user cancels.
                                    OrderTrackingManager.sendClickShipment()
                                    showAlertDialog(context, orderLines.link)
                                } else {
                                    // Every other copyAndLink title opens the link at once, then
                                    // shows a toast of the section title followed by 已複製.
                                    openLink(orderLines.link)
                                    val toast = Toast.makeText(mContext, "${ordersinfoDetail.title}已複製", Toast.LENGTH_SHORT)
                                    toast.show()
                                }
                                // The listener is notified only after the copy and the open both
                                // succeed. An exception thrown earlier is caught below and skips
                                // this call.
                                onEventListen()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                }
                "normal" -> {
                    rowOrderDetailBinding?.orderDetailBtn?.visibility = View.GONE
                }
                "copy" -> {
                    rowOrderDetailBinding?.orderDetailBtn?.visibility = View.VISIBLE
                    // The label here is fixed and is not taken from the line's title.
                    rowOrderDetailBinding?.orderDetailBtn?.text = "複製"
                    rowOrderDetailBinding?.orderDetailBtn?.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                        override fun onSingleClick(v: View) {
                            try {
                                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val clip: ClipData = ClipData.newPlainText(null, orderLines.body)
                                cm.setPrimaryClip(clip)
                                val toast = Toast.makeText(mContext, "${ordersinfoDetail.title}已複製", Toast.LENGTH_SHORT)
                                toast.show()
                                XLog.e(TAG, "title -> ${ordersinfoDetail.title}")
                                onEventListen()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                }
                "link" -> {
                    rowOrderDetailBinding?.orderDetailBtn?.visibility = View.VISIBLE
                    rowOrderDetailBinding?.orderDetailBtn?.text = orderLines.title
                    // For this type the listener fires when the row is bound, not when the button
                    // is clicked.
                    onEventListen()
                    rowOrderDetailBinding?.orderDetailBtn?.setOnClickListener(
                            object : OnSingleClickListener(lifecycleScope) {
                                override fun onSingleClick(v: View) {
                                    val navController = findNavController()
                                    // A null or empty link makes the click do nothing.
                                    if ((orderLines.link?.length ?: 0) > 0) {
                                        navController.navigate(R.id.action_orderDetailFragment_to_orderRefundWebView,
                                                bundleOf("url" to orderLines.link))
                                    }
                                }
                            })
                }
                "alert" -> {
                    // The dialog opens on every setData call with an alert line. Because it cannot
                    // be cancelled, only the positive button closes it. The button's visibility is
                    // left unchanged.
                    val builder = AlertDialog.Builder(mContext)
                    builder.setTitle(orderLines.title)
                    builder.setMessage(orderLines.message)
                    builder.setPositiveButton("確定") { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }
                    builder.setCancelable(false)
                    val alertDialog: AlertDialog = builder.create()
                    alertDialog.show()
                }
            }
        } else {
            // An empty line list hides the title and info but leaves the button as it was.
            rowOrderDetailBinding?.orderDetailTitle?.visibility = View.GONE
            rowOrderDetailBinding?.orderDetailInfo?.visibility = View.GONE
        }
    }

    private fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot set to true, the inflated row becomes a child of this layout.
        rowOrderDetailBinding = RowOrderDetailBinding.inflate(inflater, this, true)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    /**
     * The default empty body lets an implementer skip overriding the method.
     */
    interface MyEventListener {
        fun onEventOccurred() {}
    }

    fun setEventListener(mEventListener: MyEventListener?) {
        this.mEventListener = mEventListener
    }

    /**
     * This does nothing when no listener is registered.
     */
    private fun onEventListen() {
        mEventListener?.onEventOccurred()
    }

    private fun showAlertDialog(context: Context, url: String?) {
        // A null URL means no dialog is shown at all.
        if (url == null) return
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.order_detail_alert_copy_delivery_info))

        builder.setNegativeButton(context.getString(R.string.order_detail_alert_cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.setPositiveButton(context.getString(R.string.order_detail_alert_open_webView)) { dialog, which ->
            if (url.contains("https")) {
                val navController = findNavController()
                navController.navigate(R.id.action_orderDetailFragment_to_orderRefundWebView,
                        bundleOf("url" to url))
            } else {
                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(url)
                context.startActivity(openURL)
            }
            dialog.dismiss()
        }

        builder.create()
        builder.show()
    }

    private fun openLink(url: String?) {
        // findNavController throws IllegalStateException when the view is not inside a navigation
        // host. It runs before the null check, so it can throw even for a null URL.
        val navController = findNavController()
        if (url != null) {
            if (url.contains("https")) {
                navController.navigate(R.id.action_orderDetailFragment_to_orderRefundWebView, bundleOf("url" to url))
            } else {
                // If no app can handle the URI, startActivity throws. In the copyAndLink handler
                // that exception is caught, and the toast and listener call are skipped.
                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(url)
                context.startActivity(openURL)
            }
        }
    }
}
