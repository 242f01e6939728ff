/*
 * Shows one promotion row with a countdown to the promotion's end and colors or hides the row by
 * where the current time falls. Each constructor calls init, which inflates the binding, so
 * setContent can be called only after construction. setContent compares the promotion's start_ts
 * and end_ts with the current time. It picks one of four states: ended (red on pink), not yet
 * started (hidden), under ten minutes left (white on red), or running (black on yellow). A
 * listener given to setEventListener is kept and notified only through onEventListen.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowGuaguacardCountdownBinding
import com.dradadex.projectx.model.ItemPromotion
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import java.util.Date

class RowGuaguacardCountDown : RelativeLayout {

    private val TAG = RowGuaguacardCountDown::class.java.simpleName

    private var mContext: Context

    /**
     * Assigned in init, which every constructor runs, so it is set before any setContent call.
     */
    private lateinit var rowGuaguacardCountdownBinding: RowGuaguacardCountdownBinding

    /**
     * Stays null until setEventListener is called; while null, onEventListen does nothing.
     */
    private var mEventListener: OnClickListener? = null

    constructor(context: Context) : super(context) {
        mContext = this.getContext()
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = this.getContext()
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = this.getContext()
        init()
    }


    /**
     * lifecycleScope is passed on to the countdown view's start call.
     */
    fun setContent(itemPromotion: ItemPromotion?, lifecycleScope: LifecycleCoroutineScope) {

        XLog.e(TAG, "setContent : ${itemPromotion?.toString()}")

        // A null promotion returns without touching visibility or colors, so the row keeps
        // whatever state an earlier call left.
        if (itemPromotion == null) {
            return
        }

        rowGuaguacardCountdownBinding.apply {
            // Shown first so that a row hidden by an earlier not-started call reappears; the
            // not-started branch below may hide it again.
            root.visibility = View.VISIBLE

            promotionText.text = itemPromotion.itemPromotionCountDown.text
            // A missing end_ts falls back to the string "0L" instead of a timestamp.
            countDownText.start(itemPromotion.itemPromotionCountDown.end_ts ?: "0L", lifecycleScope)

            // 如果時間已過，則顯示紅色
            if (Date().after(Date(Utils.parseLong(itemPromotion.itemPromotionCountDown.end_ts ?: "0L") * 1000))) {
                // Timestamps are in seconds and are multiplied by 1000 to get milliseconds for
                // Date; for example, end_ts "1000" becomes Date(1000000).
                val redColor = ContextCompat.getColor(root.context, com.dradadex.projectx.R.color.color_red_f7422f)
                countDownText.setTimeNumberColor(redColor)
                countDownText.setColonColor(redColor)
                promotionText.setTextColor(redColor)
                root.setBackgroundColor(ContextCompat.getColor(root.context, com.dradadex.projectx.R.color.color_pink_fde7de))

            } else {
                // 如果未到開始時間，則先不顯示
                if (Date().after(Date(Utils.parseLong(itemPromotion.itemPromotionCountDown.start_ts ?: "0L") * 1000))) {
                    // Reached when the start time has passed but the end time has not; the number
                    // color is black in both sub-cases.
                    countDownText.setTimeNumberColor(ContextCompat.getColor(root.context, com.dradadex.projectx.R.color.color_black_3b))
                    // 如果剩下十分鐘，則顯示紅色
                    if (Utils.parseLong(itemPromotion.itemPromotionCountDown.end_ts ?: "0L")*1000 - Date().time < (60 * 1000 * 10)) {
                        // Remaining time is end_ts * 1000 minus now, checked against 600000 ms;
                        // with 5 minutes left, 300000 < 600000 picks white on red.
                        countDownText.setColonColor(ContextCompat.getColor(root.context, R.color.white))
                        promotionText.setTextColor(ContextCompat.getColor(root.context, R.color.white))
                        root.setBackgroundColor(ContextCompat.getColor(root.context, com.dradadex.projectx.R.color.color_red_fd4f4f))
                    } else {
                        countDownText.setColonColor(ContextCompat.getColor(root.context, R.color.color_black_3b))
                        promotionText.setTextColor(ContextCompat.getColor(root.context, R.color.color_black_3b))
                        root.setBackgroundColor(ContextCompat.getColor(root.context, com.dradadex.projectx.R.color.color_yellow_ffd600))
                    }

                } else {
                    // Hidden until start_ts passes; a later setContent call shows it again.
                    root.visibility = View.GONE
                }
            }
        }

    }

    /**
     * 初始化
     */
    private fun init() {
        XLog.e(TAG, "init")
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout.
        rowGuaguacardCountdownBinding = RowGuaguacardCountdownBinding.inflate(inflater, this, true)
    }

    /**
     * 點擊事件
     */
    fun setEventListener(mClickEventListener: OnClickListener) {
        this.mEventListener = mClickEventListener

    }

    private fun onEventListen() {
        mEventListener?.onEventOccurred()
    }

    interface OnClickListener {
        /**
         * 發生事件
         */
        fun onEventOccurred()
    }
}
