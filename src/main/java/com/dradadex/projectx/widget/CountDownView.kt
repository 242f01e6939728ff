/*
 * Renders a countdown to a deadline timestamp as hours, minutes, seconds and tenths of a second,
 * each in its own TextView with separator views between them. At construction, XML attributes set
 * visibility, separators, backgrounds, sizes, colors, font and weight through private setters.
 * `start` launches a coroutine in the caller's scope that redraws about every 100 ms until the
 * deadline passes. It then notifies the optional listener. `job` and `currentDeadline` let
 * repeated `start` calls reuse a running countdown or replace it.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.LayoutCountDownViewBinding
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.convertToLong
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource

/**
 * `attributeSet` is non-null, so the view can only be created with attributes, for example from
 * XML inflation.
 */
class CountDownView(context: Context?, val attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    /**
     * Inflated with this view as parent and attached at once, so the bound TextViews exist before
     * `init` runs `initAttrs`.
     */
    val binding: LayoutCountDownViewBinding = LayoutCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the running countdown coroutine; null when none has been started or after `cancelJob`.
     */
    private var job: Job? = null
    /**
     * Deadline string of the current or last countdown, compared in `start` to decide whether to
     * restart.
     */
    var currentDeadline = ""
    private var countDownListener: CountDownViewListener? = null

    init {
        initAttrs()
    }

    fun getCountDownListener(): CountDownViewListener? {
        return countDownListener
    }

    fun setCountDownListener(countDownListener: CountDownViewListener?) {
        this.countDownListener = countDownListener
    }

    /**
     * Reads the `CountDownView` styleable. Setting hour or tenths visibility to false hides both
     * the number and its separator view.
     */
    private fun initAttrs() {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CountDownView)
        if (typedArray.getBoolean(R.styleable.CountDownView_setHourVisibility, true)) {
            binding.run {
                tvH.visibility = View.VISIBLE
                tvHoursDot.visibility = View.VISIBLE
            }
        } else {
            binding.run {
                tvH.visibility = View.GONE
                tvHoursDot.visibility = View.GONE
            }
        }

        if (typedArray.getBoolean(R.styleable.CountDownView_setMillisSecondVisibility, true)) {
            binding.run {
                tvSs.visibility = View.VISIBLE
                tvMillisDot.visibility = View.VISIBLE
            }
        } else {
            binding.run {
                tvSs.visibility = View.GONE
                tvMillisDot.visibility = View.GONE
            }
        }

        // With `colonTypeChinese` the three separators become unit characters instead of colons.
        if (typedArray.getBoolean(R.styleable.CountDownView_colonTypeChinese, false)) {
            binding.run {
                tvHoursDot.text = "時"
                tvMinuteDot.text = "分"
                tvMillisDot.text = "秒"
            }
        } else {
            binding.run {
                tvHoursDot.text = ":"
                tvMinuteDot.text = ":"
                tvMillisDot.text = ":"
            }
        }

        // The background falls back to a white rounded drawable.
        val timeBackground = typedArray.getResourceId(R.styleable.CountDownView_timeBackground, R.drawable.bg_corner_white_4)
        setTimeBackgroundRes(timeBackground)

        // `tvSs` already got the shared background above, so only a different resource needs
        // applying.
        var millisSecondTimeBackground = typedArray.getResourceId(R.styleable.CountDownView_millisSecondTimeBackground, timeBackground)
        if (millisSecondTimeBackground != timeBackground) {
            setMillisSecondTimeBackground(millisSecondTimeBackground)
        }

        // Sizes come as pixels, which is why the setters use COMPLEX_UNIT_PX; the default is 12 dp
        // converted to pixels.
        val timeNumberSize = typedArray.getDimensionPixelSize(R.styleable.CountDownView_timeNumberSize, Utils.dpToPx(12))
        setTimeNumberSize(timeNumberSize.toFloat())

        val timeNumberColor = typedArray.getResourceId(R.styleable.CountDownView_timeNumberColor, R.color.black)
        setTimeNumberColorRes(timeNumberColor)

        val timeDotSize = typedArray.getDimensionPixelSize(R.styleable.CountDownView_colonSize, Utils.dpToPx(12))
        setColonSize(timeDotSize.toFloat())

        val timeDotColor = typedArray.getResourceId(R.styleable.CountDownView_colonColor, R.color.black)
        setColonColorRes(timeDotColor)

        // A font id of 0 means no custom font; `setFont` then returns without changing typefaces.
        val font = typedArray.getResourceId(R.styleable.CountDownView_font, 0)
        setFont(font)

        // Must run after `setFont`, because `setTextBold` reuses each view's current typeface and
        // only changes its style.
        val isBold = typedArray.getBoolean(R.styleable.CountDownView_bold, true)
        setTextBold(isBold)

        // Recycled after every attribute has been read.
        typedArray.recycle()
    }

    private fun setMillisSecondTimeBackground(millisSecondTimeBackground: Int) {
        binding.tvSs.backgroundResource = millisSecondTimeBackground
    }

    /**
     * Takes a color resource id, unlike the public `setColonColor`, which takes a color value.
     */
    private fun setColonColorRes(colonColor: Int) {
        binding.run {
            tvMillisDot.textColorResource = colonColor
            tvHoursDot.textColorResource = colonColor
            tvMinuteDot.textColorResource = colonColor
        }
    }

    private fun setTimeNumberColorRes(timeNumberColor: Int) {
        binding.run {
            tvH.textColorResource = timeNumberColor
            tvM.textColorResource = timeNumberColor
            tvS.textColorResource = timeNumberColor
            tvSs.textColorResource = timeNumberColor

        }
    }

    private fun setTimeNumberSize(timeNumberSize: Float) {
        binding.run {
            tvH.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeNumberSize)
            tvM.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeNumberSize)
            tvS.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeNumberSize)
            tvSs.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeNumberSize)
        }
    }

    private fun setTimeBackgroundRes(timeBackground: Int) {
        binding.run {
            tvH.backgroundResource = timeBackground
            tvM.backgroundResource = timeBackground
            tvS.backgroundResource = timeBackground
            tvSs.backgroundResource = timeBackground
        }
    }

    private fun setColonSize(dotSize: Float) {
        binding.run {
            tvMillisDot.setTextSize(TypedValue.COMPLEX_UNIT_PX, dotSize)
            tvHoursDot.setTextSize(TypedValue.COMPLEX_UNIT_PX, dotSize)
            tvMinuteDot.setTextSize(TypedValue.COMPLEX_UNIT_PX, dotSize)
        }
    }

    /**
     * Takes a color value, not a resource id, for setting colors from code after construction.
     */
    fun setColonColor(dotColor: Int) {
        binding.run {
            tvMillisDot.textColor = dotColor
            tvHoursDot.textColor = dotColor
            tvMinuteDot.textColor = dotColor
        }
    }

    /**
     * Builds one Shape from the rounded white drawable and the given color and applies it to all
     * four number views.
     */
    fun setTimeBackgroundColor(backgroundColor: Int) {
        val shape = Shape(R.drawable.bg_corner_white_4, backgroundColor)
        Utils.setBackgroundShape(binding.root.context, binding.tvH, shape)
        Utils.setBackgroundShape(binding.root.context, binding.tvM, shape)
        Utils.setBackgroundShape(binding.root.context, binding.tvS, shape)
        Utils.setBackgroundShape(binding.root.context, binding.tvSs, shape)
    }

    fun setTimeNumberColor(numberColor: Int) {
        binding.run {
            tvH.textColor = numberColor
            tvM.textColor = numberColor
            tvS.textColor = numberColor
            tvSs.textColor = numberColor
        }
    }

    /**
     * Besides the typeface, a custom font sets minimum widths: two ems for hours, minutes and
     * seconds, one for tenths. Tenths also get 2 dp padding.
     */
    private fun setFont(font: Int) {
        if (font == 0) {
            return
        }
        val typeface = ResourcesCompat.getFont(context, font)
        binding.run {
            tvH.setTypeface(typeface)
            tvM.setTypeface(typeface)
            tvS.setTypeface(typeface)
            tvSs.setTypeface(typeface)

            tvH.minEms = 2
            tvM.minEms = 2
            tvS.minEms = 2
            tvSs.minEms = 1
            tvSs.setPadding(Utils.dpToPx(2), Utils.dpToPx(2), Utils.dpToPx(2), Utils.dpToPx(2))
        }
    }

    private fun setTextBold(isBold: Boolean) {
        binding.run {
            tvH.setTypeface(tvH.typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
            tvM.setTypeface(tvM.typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
            tvS.setTypeface(tvS.typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
            tvSs.setTypeface(tvSs.typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
            tvMillisDot.setTypeface(tvMillisDot.typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
            tvHoursDot.setTypeface(tvHoursDot.typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
            tvMinuteDot.setTypeface(tvMinuteDot.typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
        }

    }

    /**
     * If the deadline changed, the old job is cancelled and cleared first. A job is launched only
     * when none exists or it was cancelled. A same-deadline call while a job runs or has completed
     * normally launches nothing.
     */
    fun start(deadline: String, scope: CoroutineScope) {
        if (currentDeadline != deadline){
            cancelJob()
            currentDeadline = deadline
        }
        if (job == null || job?.isCancelled == true) {
            // Runs on Main, so the loop's view writes and listener call happen on the main thread.
            job = scope.launch(Dispatchers.Main) {
                countDownJob(deadline)
            }
        }
    }

    private fun cancelJob() {
        job?.cancel()
        job = null
    }

    /**
     * Runs until the deadline passes, then calls `onTimeFinish`. Any exception is logged and
     * swallowed, including cancellation from `delay` or `withContext`, so a cancelled countdown
     * never reaches the listener.
     */
    private suspend fun countDownJob(deadline: String) {
        try {
            // Shorter timestamps are scaled up to 13 digits (milliseconds)
            var fixEndTime: Long = if (deadline.length < 13) {
                // Pads with zeros: the 10-digit "1234567890" gets length 3, so 1234567890 × 1000 =
                // 1234567890000.
                val length = 13 - deadline.length
                deadline.convertToLong() * 10.0.pow(length.toDouble()).toLong()
            } else {
                deadline.convertToLong()
            }

            // Sets the loop's iteration budget; a deadline already past gives a negative value, so
            // the loop is skipped and the listener fires at once.
            val lastElement = fixEndTime - System.currentTimeMillis()

            // The counter only caps the passes; each pass recomputes the remaining time from the
            // clock, so a late `delay` doesn't drift the display.
            for (i in lastElement downTo 0 step 100) {
                val remainTime = fixEndTime - System.currentTimeMillis()
                // Ends the loop once the deadline has passed, even if the counter has passes left.
                if (remainTime < 0) break
                val howLong = remainTime
                val hours: Long = TimeUnit.MILLISECONDS.toHours(howLong)
                // Each unit subtracts the larger units first. For 3,723,456 ms: 1 hour, 123,456 ms
                // left, 2 minutes, 3,456 ms left, 3 seconds.
                val minute: Long = TimeUnit.MILLISECONDS.toMinutes(howLong - hours * 60 * 60 * 1000)
                val second: Long = TimeUnit.MILLISECONDS.toSeconds(howLong - minute * 60 * 1000 - hours * 60 * 60 * 1000)
                // The leftover milliseconds × 10, read as microseconds, converts to leftover /
                // 100, a digit from 0 to 9. For 456 ms left: 4560 µs gives 4.
                val millis: Long = TimeUnit.MICROSECONDS.toMillis((howLong - second * 1000 - minute * 60 * 1000 - hours * 60 * 60 * 1000) * 10)
                val timeFormat = resources.getString(R.string.daily_count_down)

                withContext(Dispatchers.Main) {
                    binding.run {
                        tvH.text = String.format(timeFormat, hours)
                        tvM.text = String.format(timeFormat, minute)
                        tvS.text = String.format(timeFormat, second)
                        // Tenths use a fixed single-digit format, not the string resource used for
                        // the other three numbers.
                        tvSs.text = String.format("%1d", millis)
                    }
                }
                // Sets the redraw rate of roughly ten times per second, matching the tenths digit
                // and the loop step of 100.
                delay(100)
            }
            countDownListener?.onTimeFinish()
        } catch (e: Exception) {
            XLog.i("CountDownView", "countDownJob: exception : ${e.message}")
        }
    }

    /**
     * Callback for the end of a countdown; it is not called when the coroutine is cancelled or an
     * exception is caught.
     */
    interface CountDownViewListener {
        fun onTimeFinish()
    }
}
