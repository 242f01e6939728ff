/*
 * Builds one shop's header row: its image, title, an optional store arrow that opens a deeplink,
 * and a strip of business icons. The init block inflates the binding as soon as the view is
 * constructed, so setData can rely on rowShopHeaderBinding being present. Icon images and sizes
 * come from the businessIcon lookup, which is captured when the view is created. Tapping an icon
 * sends tracking, notifies the listener from setEventListener, and then shows a bottom sheet.
 */
package com.dradadex.projectx.order

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowShopHeaderBinding
import com.dradadex.projectx.model.OrdersInfo_Shop
import com.dradadex.projectx.tracking.OrderTrackingManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML.
 */
class RowShopHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val TAG = "OrderDetailRow"
    /**
     * Stays null until setEventListener is called, and onEventListen does nothing while it is
     * null.
     */
    private var mEventListener: OnClickListener? = null
    private var navController: NavController? = null
    internal var rowShopHeaderBinding: RowShopHeaderBinding? = null

    /**
     * This is read once at construction, so later changes to generalInfo do not reach an existing
     * row.
     */
    private val businessIcon = GeneralInfoManager.generalInfo?.businessIcons
    /**
     * The icon click casts this to AppCompatActivity, so the view must be created with such an
     * activity as its context.
     */
    private var mContext: Context = context

    init {
        init()
    }

    fun setData(
        ordersinfoshop: OrdersInfo_Shop?,
        canGoStore: Boolean,
        page: String?,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        // A null shop returns early and leaves whatever an earlier call displayed.
        if (ordersinfoshop == null) return
        // Skip image loading when the hosting activity is finishing
        val context = mContext.takeIf { !((it is Activity) && it.isFinishing) }
        if (context != null) {
            Glide.with(context)
                .load(ordersinfoshop.image)
                .placeholder(
                    if (ProjectXInitializedManager.isFromBuy123())
                        R.drawable.ic_cart_default_store_icon_buy123
                    else
                        R.drawable.ic_cart_default_store_icon_pcone
                )
                .into(rowShopHeaderBinding?.shopImage!!)
        }

        rowShopHeaderBinding?.shopTitle?.text = ordersinfoshop.title
        rowShopHeaderBinding?.shopStoreArrow?.run {
            // This uses the same condition as the click branch below, so the arrow shows only when
            // the row is clickable.
            visibility = if (ordersinfoshop.appLink.isNullOrEmpty() || !canGoStore)
                View.GONE
            else View.VISIBLE
        }
        if (ordersinfoshop.appLink.isNullOrEmpty() || !canGoStore) {
            // Clearing the listener stops a rebind from keeping an earlier shop's link.
            rowShopHeaderBinding?.root?.setOnClickListener(null)
        } else {
            rowShopHeaderBinding?.root?.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View?) {
                    val context: Context? = rowShopHeaderBinding?.shopImage?.context
                    // The tracking label embeds page, so "detail" gives "a_detail_shop" and a null
                    // page gives "a_null_shop".
                    DeeplinkHandler.goHandleDeeplink(context, ordersinfoshop.appLink, "a_${page}_shop")
                }
            })
        }

        // Emptying the strip first keeps repeated setData calls from stacking duplicate icons.
        rowShopHeaderBinding?.shopBusinessIcons?.removeAllViews()
        ordersinfoshop.businessIcon.forEach { type ->
            val ic = ImageView(rowShopHeaderBinding?.root?.context)
            val url = businessIcon?.get(type)?.url
            ic.setPath(url, rowShopHeaderBinding?.root?.context)
            // If an icon type has no entry or no size, its image is sized 100 by 100 pixels.
            val width: Int = businessIcon?.get(type)?.width ?: 100
            val height: Int = businessIcon?.get(type)?.height ?: 100
            val param = LinearLayout.LayoutParams(width, height)
            ic.layoutParams = param

            rowShopHeaderBinding?.shopBusinessIcons?.addView(ic)
            ic.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View?) {
                    // A null page is sent as an empty string.
                    OrderTrackingManager.sendClickBusiness(page ?: "")
                    onEventListen()
                    // Each tap creates a new dialog, and showNow shows it immediately.
                    val dialog = ProductTypeBottomSheetDialog()
                    val fragmentManager = (mContext as AppCompatActivity).supportFragmentManager
                    dialog.showNow(fragmentManager, "")
                }
            })
        }
    }

    private fun init() {
        XLog.e(TAG, "init")

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attach true adds the inflated layout as this view's child.
        rowShopHeaderBinding = RowShopHeaderBinding.inflate(inflater, this, true)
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

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setEventListener(mClickEventListener: OnClickListener) {
        mEventListener = mClickEventListener
    }

    private fun onEventListen(){
        mEventListener?.onEventOccurred()
    }
}
