package com.dradadex.projectx.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dradadex.projectx.R
import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.model.RecommendsGrid
import com.dradadex.projectx.widget.Shape
import org.json.JSONObject
import retrofit2.HttpException
import java.io.Serializable
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shared helpers: unit conversion with the system display density, lenient parsing (a value that
 * does not parse gives 0 or the default colour), dates, intents and small view helpers.
 */
object Utils {

    fun dpToPx(_value: Int): Int {
        return (_value * Resources.getSystem().displayMetrics.density).toInt()
    }

    fun dpToPx(_value: Float): Float {
        return _value * Resources.getSystem().displayMetrics.density
    }

    fun convertPixelsToDp(px: Float, context: Context?): Float {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        return px / metrics.density
    }

    /**
     * The user's system font scale, 1.0 at the default text size.
     */
    fun getSystemScalingRatio(): Float {
        return Resources.getSystem().configuration.fontScale
    }

    /**
     * Keeps text sized from these resources at the default scale whatever the system font size.
     */
    fun getLockFontScale(resources: Resources, context: Context): Resources {
        if (resources.configuration.fontScale != 1f) {
            val configuration = Configuration(resources.configuration)
            configuration.fontScale = 1f
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    /**
     * A null or unparsable colour string gives defaultColorString instead.
     */
    fun parseColor(colorString: String?, defaultColorString: String = "#000000"): Int {
        return try {
            Color.parseColor(colorString)
        } catch (e: Exception) {
            Color.parseColor(defaultColorString)
        }
    }

    fun parseInt(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0

    fun parseLong(value: String?): Long = value?.trim()?.toLongOrNull() ?: 0L

    fun parseDouble(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0

    fun isAboveOrEqualAndroid13(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * The epoch time in whole seconds, as text.
     */
    @get:JvmName("currentTimeSecondText")
    val currentTimeSecond: String
        get() = getCurrentTimeSecond()

    fun getCurrentTimeSecond(): String = (System.currentTimeMillis() / 1000).toString()

    /**
     * The date of the timestamp cut down to what the format shows, e.g. "yyyy/MM/dd" gives local
     * midnight of that day. Null when the format can't be parsed back.
     */
    fun timestampToDate(timestamp: Long, format: String): Date? {
        return try {
            val dateFormat = SimpleDateFormat(format, Locale.getDefault())
            dateFormat.parse(dateFormat.format(Date(timestamp)))
        } catch (e: Exception) {
            null
        }
    }

    fun timestampToDateString(timestamp: Long, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(Date(timestamp))
    }

    /**
     * Whole days from start to end, both in epoch milliseconds.
     */
    fun diffDays(start: Long, end: Long): Long = TimeUnit.MILLISECONDS.toDays(end - start)

    /**
     * The app's own deeplink scheme with "://", ready for a path to be appended.
     */
    fun getDeeplinkPrefix(context: Context): String {
        return context.getString(R.string.xproj_deeplink_scheme) + "://"
    }

    /**
     * The host without a leading "www.", e.g. "www.shop.example" gives "shop.example".
     */
    fun getDomain(host: String?): String? = host?.removePrefix("www.")

    /**
     * The host of the page or app that opened the activity (for an app, its package name), or
     * null when it is not known.
     */
    fun getActivityReferrer(activity: Activity): String? = activity.referrer?.host

    /**
     * The drawable of shapeRes, tinted with the shape's colour (backgroundColor, else
     * backgroundColorRes) and given its stroke when it is a shape drawable.
     */
    fun setBackgroundShape(context: Context, view: View, shape: Shape) {
        val drawable = ContextCompat.getDrawable(context, shape.shapeRes)?.mutate() ?: return
        if (drawable is GradientDrawable) {
            val color = shape.backgroundColor
                ?: shape.backgroundColorRes?.let { ContextCompat.getColor(context, it) }
            color?.let { drawable.setColor(it) }
            shape.stroke?.let {
                drawable.setStroke(dpToPx(it.width), ContextCompat.getColor(context, it.colorRes))
            }
        }
        view.background = drawable
    }

    /**
     * Shows the points text with its dollar sign drawn smaller than the digits.
     */
    fun shrinkDollarSignTextSize(points: String?, textView: TextView) {
        val text = points ?: ""
        val index = text.indexOf("$")
        if (index < 0) {
            textView.text = text
            return
        }
        textView.text = SpannableString(text).apply {
            setSpan(RelativeSizeSpan(0.6f), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * A message to show for a failed API call: no network, or the errMsg of an error response.
     * Null for anything else.
     */
    fun handleApiExceptionText(exception: Exception): String? {
        return when (exception) {
            is UnknownHostException ->
                ProjectXInitializedManager.applicationContext?.getString(R.string.no_network)
            is HttpException -> try {
                exception.response()?.errorBody()?.string()?.let {
                    JSONObject(it).optString("errMsg").takeIf { msg -> msg.isNotBlank() }
                }
            } catch (e: Exception) {
                null
            }
            else -> null
        }
    }

    /**
     * The item page's grid recommendations as commodity entries of the home recommend list.
     */
    fun itemPageGridItemsConvertToHomeRecommendAllItemList(recommendsGrid: List<RecommendsGrid>): List<HomeRecommendAllItem> {
        return recommendsGrid.map {
            HomeRecommendAllItem(type = "commodity", commodity = it, homeItemAdvanced = null, tracking = null)
        }
    }

    fun <T> createIntent(context: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(context, clazz)
        if (params.isNotEmpty()) fillIntentArguments(intent, params)
        return intent
    }

    /**
     * Puts each pair as an extra of the value's own type. A type an Intent can't carry throws
     * IllegalArgumentException.
     */
    fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>) {
        params.forEach { (key, value) ->
            when (value) {
                null -> intent.putExtra(key, null as Serializable?)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has the unsupported type ${value.javaClass.name}")
            }
        }
    }
}
