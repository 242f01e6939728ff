/*
 * Binds the header row of the daily-sale block. It applies the first valid theme's margin and
 * background, and chooses between a sneak-peek label and a countdown. The countdown timer runs
 * toward the group's start or end time and is kept in a field, so each bind cancels the previous
 * timer before starting another. When no time remains, or the timer finishes, the digits are set
 * to zero and the listener is asked to reload the daily-sale group. Taps on the more control also
 * go to the listener.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.KTDailySaleProductListener
import com.fensavel.pinecone.model.HomeTheme
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.TimeUtil
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_limit_sale_header.view.*

class KTDailySaleHeaderItem (
    private val context: Context,
    private val label : String,
    private val isSneakPeak : Boolean,
    private val groupStartTime : String,
    private val groupEndTime : String,
    private val listener: KTDailySaleProductListener
): Item() {
    // The list is fetched once for its size and again in init for its first element. Only that
    // first theme is ever applied. With an empty list, homeThem stays null and bind leaves the
    // theme views untouched.
    private val themeSize = ADHDCheckUtil.getValidDSTArraryList(context.applicationContext).size
    private var  homeThem: HomeTheme? = null
    private var countDownTimer: CountDownTimer? = null
    init {
        if(themeSize > 0) {
            homeThem = ADHDCheckUtil.getValidDSTArraryList(context.applicationContext).get(0)
        }

    }
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // setting theme
        homeThem?.let {
            // The margin view is shown when either margin is positive; the margin values
            // themselves are not applied here.
            if((it.marginTop > 0) || (it.marginBottom > 0))  {
                viewHolder.itemView.dsMargin.visibility = View.VISIBLE
            } else {
                viewHolder.itemView.dsMargin.visibility = View.GONE
            }
            // The background is chosen in this order: image, then colour, then the bundled
            // drawable. Color.parseColor throws IllegalArgumentException for a string it cannot
            // parse.
            if(FormCheckUtil.checkEmptyNull(it.backgroundImg).not()) {
                ResUtil.loadBannerImage(viewHolder.itemView.dailySaleHeaderBackground, it.backgroundImg)
            } else if(FormCheckUtil.checkEmptyNull(it.backgroundColor).not()){
                val color: Int = Color.parseColor(it.backgroundColor)
                viewHolder.itemView.dailySaleHeaderBackground.setBackgroundColor(color)
            } else {
                ResUtil.loadImageFromRes(viewHolder.itemView.dailySaleHeaderBackground, R.drawable.flash_sale_header_background, ImageView.ScaleType.FIT_CENTER)
            }
        }

        viewHolder.itemView.moreDailySale.setOnClickListener {
            listener.onClickMoreDailyProduct()
        }

        // The sneak-peek label shows only while the group has not started. The label is used as a
        // format string, with the formatted start date-time as its argument.
        if(isSneakPeak && (TimeUtil.isStart(groupStartTime).not())){
            val sneakPeakTxt = String.format(label,TimeUtil.formatOnlyDateTime(groupStartTime))
            viewHolder.itemView.daily_sneak_peek.visibility = View.VISIBLE
            viewHolder.itemView.dsCountDownLayout.visibility = View.GONE
            viewHolder.itemView.daily_sneak_peek.text = sneakPeakTxt
        } else {
            viewHolder.itemView.dsCountDownLayout.visibility = View.VISIBLE
            viewHolder.itemView.daily_sneak_peek.visibility = View.GONE
        }
        // This repeats the condition above, so the countdown targets the start time while the
        // sneak peek shows, and the end time otherwise.
        val ms = if(isSneakPeak && (TimeUtil.isStart(groupStartTime).not())) {
            TimeUtil.calCountDownTime(groupStartTime)
        } else {
            TimeUtil.calCountDownTime(groupEndTime)
        }
        // On every bind the previous timer is cancelled and a new one starts with a 100 ms tick,
        // so the tenths digit updates.
        countDownTimer?.cancel()
        countDownTimer = null
        // A zero or negative remaining time skips the timer, sets the digits to zero and asks for
        // a reload at once.
        if(ms > 0) {
            // start count down
            countDownTimer = DSCountDownTimer(viewHolder,ms, 100)
            countDownTimer?.start()
        } else {
            viewHolder.itemView.dshour.text = "00"
            viewHolder.itemView.dsmin.text = "00"
            viewHolder.itemView.dssec.text = "00"
            viewHolder.itemView.dsmsec.text = "00"
            // trigger to reload product
            listener.reloadDailySaleGroup()
        }
    }
    override fun getLayout(): Int {
        return R.layout.item_limit_sale_header
    }

    // Writes into the view holder passed at construction on every tick until it is cancelled or
    // finishes.
    private inner class DSCountDownTimer(
        private val viewHolder: GroupieViewHolder,
        millisInFuture:Long,
        countDownInterval:Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        // Callback function, fired on regular interval
        override fun onTick(millisUntilFinished:Long) {
            // Despite their names, sec holds tenths of a second, min holds seconds, hour holds
            // minutes and day holds whole hours. For 3,725,400 ms: tenths 37254 % 10 = 4, seconds
            // 3725 % 60 = 5, minutes 62 % 60 = 2, hours 1. These show as 01, 02, 05 and 4. Hours
            // do not wrap at 24, so 30 hours shows 30.
            val sec = (millisUntilFinished / 100 % 10).toString()
            val min = (millisUntilFinished / 1000 % 60)
            val hour = (millisUntilFinished / 60000 % 60)
            val day = (millisUntilFinished / 3600000)
            var strHr: String
            strHr = if (day < 10)
                "0$day"
            else
                day.toString()

            val strMin = if (hour < 10) "0$hour" else hour.toString()
            val strSec = if (min < 10) "0$min" else min.toString()

            viewHolder.itemView.dshour.text = strHr
            viewHolder.itemView.dsmin.text = strMin
            viewHolder.itemView.dssec.text = strSec
            viewHolder.itemView.dsmsec.text = sec
        }

        // Callback function, fired
        // when the time is up
        override fun onFinish() {
            viewHolder.itemView.dshour.text = "00"
            viewHolder.itemView.dsmin.text = "00"
            viewHolder.itemView.dssec.text = "00"
            viewHolder.itemView.dsmsec.text = "00"
            // trigger to reload product
            listener.reloadDailySaleGroup()
        }
    }


}
