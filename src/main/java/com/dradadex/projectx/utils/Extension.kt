/*
 * Collects extension functions and top-level helpers used across the UI and data code. They cover
 * Glide image loading into views or backgrounds, visibility and keyboard toggles, theme colour
 * choice, screen size lookup, dialogs, Uri query parsing and deeplink rewriting, and
 * API-level-aware Parcelable and PackageManager access. Most helpers stand alone, but several lean
 * on shared pieces: Utils for intents, dp conversion, colour parsing and domain extraction;
 * ProjectXInitializedManager for choosing between two colour or animation resources; and XLog for
 * debug output. Functions marked @JvmName give Java callers the same logic as plain static calls.
 * Drawable comparison first turns both sides into Bitmaps, then compares JPEG bytes or raw pixels,
 * and recycles only the bitmaps it created itself.
 */
package com.dradadex.projectx.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.dradadex.projectx.R
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.model.AlertDialogData
import com.simform.refresh.SSPullToRefreshLayout

import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Locale

import kotlin.math.sqrt

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.anko.windowManager

/**
 * Replaces the contents in place, so other references to this list see the new items. If newList
 * is this same list, clear() empties it before addAll runs, so it ends up empty.
 */
inline fun <T> ArrayList<T>.replaceWithAnotherList(newList: ArrayList<T>) {
    clear()
    addAll(newList)
}

/**
 * OnClickListener一個View的時候使用
 */
fun View.onSingleClick(
    scope: CoroutineScope,
    clickCallback: (View) -> Unit
) {
    // Tap filtering is left to OnSingleClickListener, which gets the coroutine scope; this
    // function only forwards the clicked view to clickCallback.
    setOnClickListener(object : OnSingleClickListener(scope) {
        override fun onSingleClick(v: View) {
            clickCallback(v)
        }
    })
}

/**
 * OnClickListener多個View共用的時候使用
 * e.g handleCallback
 */
fun <T> handleClick(handleCallback: (T) -> Unit): OnValueCallback<T> {
    // Adapts a lambda to OnValueCallback so one callback object can be shared by several views or
    // adapters; each getValue(t) runs handleCallback(t) unchanged.
    return object : OnValueCallback<T> {
        override fun getValue(t: T) {
            handleCallback(t)
        }
    }
}

/**
 * 以 Glide 載入 path 設為背景，並透過 resourceReady / loadFailed 回傳結果
 */
fun TextView.setDrawableBeside(path: String?, context: Context?, resourceReady: (Drawable, Transition<in Drawable>?) -> Unit, loadFailed: (Drawable?) -> Unit) {
    // A null context returns silently and neither callback fires. Unlike setPath, a null or blank
    // path and a finishing Activity are still passed to Glide.
    if (context == null) return
    Glide
        .with(context)
        .load(path)
        .into(object : CustomViewTarget<View, Drawable>(this) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                loadFailed(errorDrawable)
            }

            // Nothing happens when Glide clears the resource, so the background set earlier stays
            // on the view.
            override fun onResourceCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // The loaded drawable becomes the view background, not a compound drawable. It is
                // applied before resourceReady runs, so the callback sees the view already
                // updated.
                setBackground(resource)
                resourceReady(resource, transition)
            }
        })
}

/**
 * debounce 後的輸入值與即時的輸入值都會回傳給 debounceTextChangeCallback
 */
fun EditText.debounceOnTextChanged(debounceTextChangeCallback : (String) -> Unit) {
    // Both overrides forward to the same callback, so the caller cannot tell a debounced value
    // from a real-time one.
    addTextChangedListener(object : DebounceTextChangedListener() {
        override fun debounceOnTextChanged(s: String) {
            debounceTextChangeCallback(s)
        }

        override fun realTimeOnTextChanged(s: String) {
            debounceTextChangeCallback(s)
        }

    })
}

/**
 * Strikes through the whole string from 0 to length. For example, "100" gets one StrikethroughSpan
 * covering indices 0 to 3. Blank input, meaning empty or whitespace only, returns an empty
 * SpannableString instead of a struck-through run of spaces.
 */
fun String.addDeleteLine(): SpannableString {
    return if (this.isBlank()) {
        SpannableString("")
    } else {
        SpannableString(this).apply {
            // With exclusive-exclusive flags, text inserted later at either end of the span is not
            // struck through.
            setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

fun ImageView.setPath(path: String?, context: Context?) {

    // Returns without touching the view when there is no context, the path is null or blank, or
    // the Activity is finishing, so the view keeps its current image.
    if (context == null || path.isNullOrBlank()) {
        return
    } else if (context is Activity && context.isFinishing) {
        return
    }

    // An explicit null placeholder means no placeholder is requested while the image loads.
    Glide
        .with(context)
        .load(path)
        .placeholder(null)
        .into(this)
}

@JvmName("setPathOf")
fun setPath(imageView: ImageView, path: String?, context: Context?) = imageView.setPath(path, context)

/**
 * Works like setDrawableBeside but on an ImageView, so the result goes to the background, not the
 * image source. Only the context is checked; there are no path or finishing-Activity checks.
 */
fun ImageView.setPath(path: String?, context: Context?, resourceReady: (Drawable, Transition<in Drawable>?) -> Unit, loadFailed: (Drawable?) -> Unit) {
    if (context == null) return
    Glide
        .with(context)
        .load(path)
        .into(object : CustomViewTarget<View, Drawable>(this) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                loadFailed(errorDrawable)
            }

            override fun onResourceCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // setBackground sets the View background, so the ImageView's own src stays
                // unchanged and the loaded image is drawn behind it.
                setBackground(resource)
                resourceReady(resource, transition)
            }
        })
}

/**
 * Loads a resource id. A null id still reaches Glide, because only the context is checked.
 */
fun ImageView.setPath(path: Int?, context: Context?) {
    if (context == null) {
        return
    } else if (context is Activity && context.isFinishing) {
        return
    }

    Glide
        .with(context)
        .load(path)
        .into(this)
}

/**
 * The placeholder resource is shown while the request runs. Unlike the String setPath, a null or
 * blank path is still handed to Glide.
 */
fun ImageView.setPathWithPlaceholder(path: String?, placeholder : Int, context: Context?) {
    if (context == null) {
        return
    } else if (context is Activity && context.isFinishing) {
        return
    }

    Glide
        .with(context)
        .load(path)
        .placeholder(placeholder)
        .into(this)
}

/**
 * Fire-and-forget background load: failures are ignored, so the current background stays. There is
 * no finishing-Activity check.
 */
fun View.setBackgroundByGlide(path: String, context: Context?) {
    if (context == null) return

    Glide
        .with(context)
        .load(path)
        .into(object : CustomViewTarget<View, Drawable>(this) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            override fun onResourceCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                setBackground(resource)
            }
        })
}

/**
 * Same as the String version but loads a resource id through Glide's Int model.
 */
fun View.setBackgroundByGlide(path: Int, context: Context?) {
    if (context == null) return

    Glide
        .with(context)
        .load(path)
        .into(object : CustomViewTarget<View, Drawable>(this) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            override fun onResourceCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                setBackground(resource)
            }
        })
}

/**
 * Like setBackgroundByGlide(String), but it accepts a null path and skips loading when the
 * Activity is finishing.
 */
fun View.setCustomTargetDrawableBackground(path: String?, context: Context?) {
    if (context == null) {
        return
    } else if (context is Activity && context.isFinishing) {
        return
    }

    Glide
        .with(context)
        .load(path)
        .into(object : CustomViewTarget<View, Drawable>(this) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            override fun onResourceCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                setBackground(resource)
            }
        })
}

fun View.setVisibleOrGone(isVisible: Boolean) {
    visibility = if(isVisible) View.VISIBLE else View.GONE
}

@JvmName("setVisibleOrGoneOf")
fun setVisibleOrGone(view: View, isVisible: Boolean) = view.setVisibleOrGone(isVisible)

/**
 * INVISIBLE hides the view but keeps its space in the layout, whereas setVisibleOrGone's GONE
 * removes that space.
 */
fun View.setVisibleOrInvisible(isVisible: Boolean) {
    visibility = if(isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * requestFocus() must succeed first; if the view cannot take focus, no keyboard is requested.
 * SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
 */
fun Context.showSoftKeyboard(editText: AppCompatEditText?) {
    if (editText != null && editText.requestFocus()) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * The token is passed through even when null. Flag 0, without HIDE_IMPLICIT_ONLY, hides the
 * keyboard even if it was shown explicitly.
 */
fun Context.hideSoftKeyboard(windowToken: IBinder?) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideSoftKeyboardOf")
fun hideSoftKeyboard(context: Context, windowToken: IBinder?) = context.hideSoftKeyboard(windowToken)

/**
 * Returns a resolved colour int, picking one of two colour resources by
 * ProjectXInitializedManager's flag. getThemeColorRes makes the same choice but returns the
 * resource id.
 */
fun Context.getThemeColor(): Int {
    return if (ProjectXInitializedManager.isFromBuy123()) {
        ContextCompat.getColor(this, R.color.color_orange_f6b)
    } else {
        ContextCompat.getColor(this, R.color.color_red_f7422f)
    }
}

@JvmName("getThemeColorOf")
fun getThemeColor(context: Context): Int = context.getThemeColor()

/**
 * Returns a resource id, not a colour; resolve it with ContextCompat.getColor before using it as a
 * colour.
 */
fun Context.getThemeColorRes(): Int {
    return if (ProjectXInitializedManager.isFromBuy123()) {
        R.color.color_orange_f6b
    } else {
        R.color.color_red_f7422f
    }
}

/**
 * Context相關 - BEGIN
 */
fun Context.getStatusBarHeight(): Int {
    // Reads from the application context, not the receiver, so the receiver only scopes the call.
    // applicationContext must already be set, or the !! throws.
    val resources: Resources = ProjectXInitializedManager.applicationContext!!.resources

    // Looks up the platform's own status_bar_height dimen by name; getIdentifier returns 0 when it
    // is not found.
    val statusBarIdentifier = resources.getIdentifier("status_bar_height", "dimen", "android")

    // -1 means no height was found, because a zero identifier skips the lookup below.
    var result = -1

    if (statusBarIdentifier > 0) {
        result = ProjectXInitializedManager.applicationContext!!.resources.getDimensionPixelSize(statusBarIdentifier)
    }

    return result
}

/**
 * getScreenPixelsSize(回傳map
 * 如果要抓 符合Android device body height pixels，使用getScreenPixelsSize()
 * 如果要抓 不包含statusBar or soft navbar pixels，使用getScreenPixelsSize(activity)
 */
fun Context?.getScreenPixelsSize(): Map<String, Int> {
    // The receiver must be non-null and provide a window manager (through Anko's windowManager),
    // or the !! throws.
    val display = this?.windowManager?.defaultDisplay!!

    val outMetrics = DisplayMetrics()

    //android.util
    display.getMetrics(outMetrics)

    val deviceHeight = outMetrics.heightPixels

    val deviceWidth = outMetrics.widthPixels


    XLog.d("BottomSheetDialogTTTTT", "OmesChecka: second width:$deviceWidth" + "second h:" +
            "$deviceHeight")

    // Keys are the literal strings "Width" and "Height", and callers must read with exactly these.
    // For example, metrics of 1080x2340 give mapOf("Width" to 1080, "Height" to 2340).
    return mapOf("Width" to deviceWidth, "Height" to deviceHeight)
}

/**
 * Measures the window's visible display frame, which excludes the status bar and any area covered
 * by the soft keyboard. A null Activity, window or decor view leaves rect empty, so both values
 * are 0.
 */
fun Activity?.getScreenPixelsSize(): Map<String, Int> {
    val rect = Rect()
    this?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
    XLog.i("BottomSheetDialogTTTTT", "應用區頂部" + rect.top)
    XLog.i("BottomSheetDialogTTTTT", "應用區高 已扣掉狀態欄高" + rect.height())
    return mapOf("Width" to rect.width(), "Height" to rect.height())
}

/**
 * Extensions dispatch on the declared type Context?, so a Java caller passing an Activity still
 * gets the display-metrics version, not the visible-frame one.
 */
@JvmName("getScreenPixelsSizeOf")
fun getScreenPixelsSize(context: Context?): Map<String, Int> = context.getScreenPixelsSize()

/**
 * Context相關 - END
 */

/**
 * NavController相關 - BEGIN
 */

fun NavController.popBackStackRef(ref: String) {
    // Stores ref under the key "ref" in the previous destination's SavedStateHandle before
    // popping, so that destination can read it on return. With no previous entry nothing is
    // stored, but the pop still runs.
    previousBackStackEntry?.savedStateHandle?.set("ref", ref)
    popBackStack()
}

/**
 * NavController相關 - END
 */

/**
 * Activity相關 - BEGIN
 */

inline fun <reified T : Activity> Activity.startActivityForResult(vararg params: Pair<String, Any?>) {
    // Reified T lets the target class be named without passing a Class object. The request code is
    // always 0, so results started this way cannot be told apart by request code.
    startActivityForResult(Utils.createIntent(this, T::class.java, params), 0)
}
fun Activity.overrideOpenActivityTransition(enterAnim: Int, exitAnim: Int) {
    // API 34 and up use overrideActivityTransition with OVERRIDE_TRANSITION_OPEN; older versions
    // fall back to overridePendingTransition.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim)
    } else {
        // Use deprecated method for older versions
        @Suppress("DEPRECATION")
        overridePendingTransition(enterAnim, exitAnim)
    }
}


/**
 * Activity相關 - END
 */

fun String?.snakeCaseToCamelCase(): String {
    // Splits on underscores, capitalizes each part with Locale.ROOT, joins the parts, then
    // lowercases the first letter; null gives "". For example, "order_item_id" becomes
    // "OrderItemId", then "orderItemId". "__a" splits to ["", "", "a"] and yields "a".
    return this?.split("_")?.map { it.capitalize(Locale.ROOT) }?.fold("") { acc, value -> acc.plus(value) }?.decapitalize(
        Locale.ROOT) ?: ""
}

/**
 * Builds the dialog but does not show it; the caller must call show(). It has no title and closes
 * only through its single button, because back presses and outside taps are disabled.
 */
fun Activity.getMsgDialog(msg:String, clickBtnText:String
): AlertDialog {
    return AlertDialog.Builder(this)
        .setCustomTitle(null)
        .setMessage(msg)
        .setPositiveButton(clickBtnText) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        .create().apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
}

/**
 * The dialog is shown before the buttons are wired, because getButton returns the button views
 * only after show(). Listeners set directly on the buttons, not through the builder, do not
 * dismiss the dialog on their own.
 */
fun Context.showDefaultDialog(
    alertDialogData: AlertDialogData,
    onPositiveClick: ((dialog: AlertDialog) -> Unit)? = null,
    onNegativeClick: ((dialog: AlertDialog) -> Unit)? = null,
): AlertDialog {
    return AlertDialog.Builder(this)
        .setTitle(alertDialogData.title)
        .setMessage(alertDialogData.message)
        .setPositiveButton(alertDialogData.positiveButtonText, null)
        .setNegativeButton(alertDialogData.negativeButtonText, null)
        .setCancelable(false)
        .create().apply {
            show()

            getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    // When onPositiveClick is given, it alone decides whether to dismiss: invoke
                    // returns Unit, which is non-null, so the ?: dismiss() branch runs only when
                    // there is no callback. The negative button follows the same rule.
                    onPositiveClick?.invoke(this) ?: dismiss()
            }
            getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                onNegativeClick?.invoke(this) ?: dismiss()
            }
        }
}
fun RecyclerView.ViewHolder.showItem() {
    // Sets full-width, wrap-content params, which undoes hideItem's 0x0 params. Any params the
    // item had from inflation are replaced as well.
    itemView.visibility = View.VISIBLE
    itemView.layoutParams = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.WRAP_CONTENT
    )
}

@JvmName("showItemOf")
fun showItem(holder: RecyclerView.ViewHolder) = holder.showItem()

fun RecyclerView.ViewHolder.hideItem() {
    // GONE plus 0x0 params makes the item take no space in the list, so it leaves no gap.
    itemView.visibility = View.GONE
    itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
}

@JvmName("hideItemOf")
fun hideItem(holder: RecyclerView.ViewHolder) = holder.hideItem()

/**
 * 轉換成 Long
 * 如果轉換失敗，回傳 0。
 * @return Long 或 0
 */
fun String.convertToLong() = this.toLongOrNull() ?: 0L

/**
 * 檢查字串是否可以轉換為數字
 *
 * 此函式會檢查給定的字串是否可以轉換為數字。支援Int與Double。
 * 支援形式如下:
 * 數字部分
 * "123", "123.45", "-123", "+123"
 *
 * @return Boolean 如果字串代表一個數字，則為true;否則為false
 */
fun String?.isNumeric() = this?.isNotBlank() == true && this.toDoubleOrNull() != null


/**
 * Returns ref under the extra key "ref", the same key popBackStackRef uses in the
 * SavedStateHandle.
 */
fun Activity.setResultRef(resultCode: Int, ref: String) {
    val result = Intent()
    result.putExtra("ref", ref)
    setResult(resultCode, result)
}

/**
 * With no params, the result Intent is still attached but carries no extras; otherwise
 * Utils.fillIntentArguments copies the pairs into it.
 */
fun Activity.setResultParams(resultCode: Int, vararg params: Pair<String, Any?>) {
    val result = Intent()
    if (params.isNotEmpty()) Utils.fillIntentArguments(result, params)
    setResult(resultCode, result)
}



/**
 * ShapeableImageView相關 - BEGIN
 */
fun ShapeableImageView.setCornerRadius(
    topLeftCornerRadius: Int,
    topRightCornerRadius: Int,
    bottomLeftCornerRadius: Int,
    bottomRightCornerRadius: Int
) {
    // Radii are given in dp and converted with Utils.dpToPx. Building from the current model via
    // toBuilder keeps its other settings and only makes the four corners rounded.
    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
        .setTopLeftCorner(CornerFamily.ROUNDED, Utils.dpToPx(topLeftCornerRadius).toFloat())
        .setTopRightCorner(CornerFamily.ROUNDED, Utils.dpToPx(topRightCornerRadius).toFloat())
        .setBottomLeftCorner(CornerFamily.ROUNDED, Utils.dpToPx(bottomLeftCornerRadius).toFloat())
        .setBottomRightCorner(CornerFamily.ROUNDED, Utils.dpToPx(bottomRightCornerRadius).toFloat())
        .build()
}

@JvmName("setCornerRadiusOf")
fun setCornerRadius(
    shapeableImageView: ShapeableImageView,
    topLeftCornerRadius: Int,
    topRightCornerRadius: Int,
    bottomLeftCornerRadius: Int,
    bottomRightCornerRadius: Int
) = shapeableImageView.setCornerRadius(topLeftCornerRadius, topRightCornerRadius, bottomLeftCornerRadius, bottomRightCornerRadius)
/**
 * ShapeableImageView相關 - END
 */

/**
 * Uri相關 - BEGIN
 */

fun Uri.getDecoderQueryParamsMap(): Map<String, String> {
    val map = hashMapOf<String, String>()

    // encodedQuery keeps percent escapes, so an encoded '&' or '=' inside a value does not break
    // the split; keys and values are decoded afterwards.
    val rawQueryParams = encodedQuery
    // A null or empty query returns emptyMap(), not the mutable map.
    if (rawQueryParams.isNullOrEmpty()) return emptyMap()

    rawQueryParams.split("&").forEach { param ->
        if (param.isNullOrBlank()) return@forEach

        val keyAndValueArray = param.split("=")
        val key = keyAndValueArray.getOrNull(0)
        val value = keyAndValueArray.getOrNull(1)
        // Pairs with a blank key or value are dropped, so "a=&b=2" yields only b. Text after a
        // second '=' is lost: "k=a=b" maps k to "a".
        if (key.isNullOrBlank() || value.isNullOrBlank()) return@forEach

        // URLDecoder also turns '+' into a space, as in form encoding. For example,
        // "q=hello%20world+x" gives q the value "hello world x".
        val decoderKey = URLDecoder.decode(key, StandardCharsets.UTF_8.name())
        val decoderValue =
            URLDecoder.decode(value, StandardCharsets.UTF_8.name())

        // A repeated key keeps its last value, because later pairs overwrite earlier ones.
        map[decoderKey] = decoderValue
    }
    XLog.d(
        "Extension22233",
        "getDecoderQueryParamsMap, queryParams=$map"
    )

    return map
}

fun Uri.getNextPath(target: String): String {
    // 如果path有，但是沒值，目標index會為.size，所以要再在外面判斷一次目標值有沒有在path中
    // 且目標index 要小於 .size，否則index會出錯
    val targetIndex = pathSegments.indexOf(target)

    // Returns the segment after the first match of target, or "" when target is absent or is the
    // last segment. For example, /product/123 with target "product" gives "123", and /product
    // gives "". Without the contains check, a missing target gives index -1, and segment 0 would
    // be returned.
    return if (pathSegments.contains(target) && (targetIndex + 1) < pathSegments.size) pathSegments.get(
        targetIndex + 1
    ) else ""
}

fun Uri.isValidWebLink(myDomain: String): Boolean {
    // Compares the domain that Utils.getDomain derives from the host with myDomain using exact
    // string equality.
    val domain = Utils.getDomain(host)
    return domain == myDomain
}

/**
 * 購有web的AppLinks 且 https://{myDomain}，但是app需要的是 {myScheme}://，所以需要轉換
 */
fun Uri.convertDeeplink(myDomain: String, myScheme: String): Uri {
    // Links that do not match myDomain are returned unchanged.
    if (!isValidWebLink(myDomain)) return this

    val newUrl = this.toString().replaceFirst(
        scheme ?: myScheme,
        myScheme
    ).replaceFirst(host + "/", "")

    XLog.d(
        "Extension22233",
        "convertDeeplink, this=$this, newUrl=$newUrl"
    )

    return Uri.parse(newUrl)
}

fun Uri.getQueryParameterPreventOpaque(key: String?): String? {
    // getQueryParameter throws UnsupportedOperationException on opaque URIs such as mailto:, so
    // those URIs and a null key return null.
    return if(key != null && !isOpaque) {
        getQueryParameter(key)
    } else null
}

@JvmName("getQueryParameterPreventOpaqueOf")
fun getQueryParameterPreventOpaque(uri: Uri, key: String?): String? = uri.getQueryParameterPreventOpaque(key)

/**
 * Uri相關 - END
 */

fun <T> LiveData<out T>.toMutableLiveData(): MutableLiveData<T> {
    // MediatorLiveData forwards source values only while it has an active observer. Values set on
    // the returned object are not pushed back to the source.
    return MediatorLiveData<T>().apply {
        addSource(this@toMutableLiveData) { value = it }
    }
}

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? {
    return when {
        // API 33+ uses the typed overload. Older versions use the deprecated untyped call with a
        // safe cast, which yields null for a mismatched type instead of throwing.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
    }
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelable(key) as? T
    }
}

inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayList(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelableArrayList<T>(key)
    }
}

inline fun <reified T : Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayListExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelableArrayListExtra<T>(key)
    }
}

/**
 * ArrayMap系列相關 - BEGIN
 */

/**
 * 取值，如果取不到key則回傳 null
 */
fun ArrayMap<Int, Any>.getOrNull(key: Int): Any? {
    // get alone would already return null for a missing key; containsKey only makes the miss
    // explicit.
    return if (containsKey(key)) get(key) else null
}

/**
 * 取值，如果取不到key則回傳 null
 */
fun ArrayMap<Int, ArrayList<Long>>.getOrNullLongList(key: Int): java.util.ArrayList<Long>? {
    return if (containsKey(key)) get(key) else null
}
/**
 * ArrayMap系列相關 - END
 */

fun View.setColorStateList(defaultColorString: String?, colorString: String?) {
    // Both colour strings must be non-blank, or the tint is left unchanged.
    if (colorString.isNullOrBlank() || defaultColorString.isNullOrBlank()) return

    // Order matters: ColorStateList uses the first matching state, so the activated entry must
    // come before the empty array, which matches every state and acts as the default.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_activated),
        intArrayOf()
    )

    // Colours follow the same order as states: colorString when activated, defaultColorString
    // otherwise.
    val colors = intArrayOf(
        Utils.parseColor(colorString),
        Utils.parseColor(defaultColorString)
    )

    backgroundTintList = ColorStateList(states, colors)
}

fun RecyclerView.setSingleItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
    // Removes only index 0, so if other code added several decorations, only the first is
    // replaced.
    if (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    addItemDecoration(itemDecoration)
}

fun Bitmap.doRecycle() {
    // Skips bitmaps that are already recycled, so a second call does nothing.
    if (!isRecycled) {
        recycle()
    }
}

fun Bitmap.toBytes(): ByteArray {
    // JPEG has no alpha channel, so transparency is not part of the bytes that bytesEqualTo
    // compares.
    return ByteArrayOutputStream().use { stream ->
        compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.toByteArray()
    }
}

fun Bitmap.toPixels(): IntArray {
    // Allocates width*height ints, one ARGB value per pixel; a stride of width packs rows back to
    // back. For example, a 100x50 bitmap fills 5000 entries.
    val intArray = IntArray(width * height)
    getPixels(intArray, 0, width, 0, 0, width, height)
    return intArray
}

fun Bitmap.bytesEqualTo(otherBitmap: Bitmap?, shouldRecycle: Boolean = false): Boolean {
    // A null bitmap or a size mismatch returns false before any encoding, and then nothing is
    // recycled even if shouldRecycle is true.
    if (otherBitmap == null || width != otherBitmap.width || height != otherBitmap.height) {
        return false
    }

    val isEqual = toBytes().contentEquals(otherBitmap.toBytes())

    // Recycling happens after the comparison; once it runs, neither bitmap can be drawn by the
    // caller.
    if (shouldRecycle) {
        doRecycle()
        otherBitmap.doRecycle()
    }

    return isEqual
}

fun Bitmap.pixelsEqualTo(otherBitmap: Bitmap?, shouldRecycle: Boolean = false): Boolean {
    if (otherBitmap == null || width != otherBitmap.width || height != otherBitmap.height) {
        return false
    }

    // Compares exact ARGB values, alpha included, unlike the JPEG-based bytesEqualTo.
    val isEqual = toPixels().contentEquals(otherBitmap.toPixels())

    if (shouldRecycle) {
        doRecycle()
        otherBitmap.doRecycle()
    }
    return isEqual
}

/**
 * Runs block only when the receiver is null; the expression yields the receiver otherwise, or Unit
 * after block runs.
 */
fun <T> T.whenNull(block: () -> Unit) = this ?: block()

fun <T : Drawable> T.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        // Returns the drawable's own bitmap, so recycling it would also affect the drawable;
        // compareAsBitmaps skips recycling in this case.
        return bitmap
    } else {
        // Create an empty bitmap to draw on
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        // A drawable without an intrinsic size, such as a ColorDrawable reporting -1, makes
        // createBitmap throw, because width and height must be positive.
        val canvas = Canvas(bitmap)
        // Bounds must match the canvas so draw fills the whole bitmap; this leaves the drawable's
        // bounds changed after the call.
        this.setBounds(0, 0, canvas.width, canvas.height)
        this.draw(canvas)
        return bitmap
    }
}

/**
 * Recycling is handled by compareAsBitmaps, so Bitmap.bytesEqualTo runs with shouldRecycle left
 * false.
 */
fun <T : Drawable> T.bytesEqualTo(t: T?): Boolean =
    compareAsBitmaps(t) { bitmap, otherBitmap -> bitmap.bytesEqualTo(otherBitmap) }

fun <T : Drawable> T.pixelsEqualTo(t: T?): Boolean =
    compareAsBitmaps(t) { bitmap, otherBitmap -> bitmap.pixelsEqualTo(otherBitmap) }

private fun <T : Drawable> T.compareAsBitmaps(t: T?, compare: (Bitmap, Bitmap?) -> Boolean): Boolean {
    // Bitmaps drawn here for the comparison are recycled afterwards; a BitmapDrawable's own
    // bitmap is left as is, so it can still be drawn after this call.
    val bitmap = toBitmap()
    val otherBitmap = t?.toBitmap()
    val isEqual = compare(bitmap, otherBitmap)
    if (this !is BitmapDrawable) bitmap.doRecycle()
    if (t !is BitmapDrawable) otherBitmap?.doRecycle()
    return isEqual
}

/**
 * BigDecimal(Double) keeps the exact binary value, and HALF_UP rounds that value. So 2.675, stored
 * just below 2.675, becomes 2.67, and 1.005 becomes 1.0.
 */
fun Double.roundTo2DecimalPlaces() = BigDecimal(this).setScale(2, RoundingMode.HALF_UP).toDouble()

fun SSPullToRefreshLayout.init(setRepeat : Boolean) : SSPullToRefreshLayout {
    // Chooses one of two Lottie files using the same ProjectXInitializedManager flag as
    // getThemeColor.
    this.setLottieAnimation(if (ProjectXInitializedManager.isFromBuy123()) "pull_loading_hundred.json" else "pull_loading_asong.json")
    // Without setRepeat, the layout's own default repeat settings stay.
    if (setRepeat) {
        this.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
        this.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
    }
    // The refresh view is full width and 100dp tall, converted to pixels by Utils.dpToPx.
    this.setRefreshViewParams(
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(100))
    )
    // Returns the receiver so the call can be chained.
    return this
}

fun Map<String, Any?>.getStringOrNull(key: String?): String? {
    // A blank or missing key gives null, and so does a key mapped to null. Other values go through
    // toString(), so 5 becomes "5".
    return if (!key.isNullOrBlank() && containsKey(key)) get(key)?.toString() else null
}


/**
 * The function is intended to get PackageInfo, Replacement for:
 * PackageManager.getPackageInfo(String, int)
 *
 * @param packageName The full name (i.e. com.google.apps.contacts) of an
 *        application package.
 * @param flags Additional option flags to modify the data returned in the package info.
 *
 * @return A PackageInfo object containing information about the package. (If flag is 0)
 * @throws NameNotFoundException if no such package is available to the PackageManager.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun PackageManager.getPackageInfoCompat(packageName : String, flags: Int = 0): PackageInfo {
    // API 33+ wraps the int flags in PackageInfoFlags; both branches perform the same lookup.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        this.getPackageInfo(packageName, flags)
    }
}

/**
 * API 28(Pie) 之後 PackageInfo 的 versionCode 將會被 deprecated
 *
 * 所以需要重寫 getVersionCode
 */
fun PackageInfo.getVersionCode(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // longVersionCode holds versionCodeMajor in its upper 32 bits; toInt() keeps only the
        // lower 32, which is versionCode.
        this.longVersionCode.toInt()
    } else {
        this.versionCode
    }
}

fun Context.getVersionCode(): Int {
    // Stays 0 when the package lookup throws NameNotFoundException.
    var versionCode = 0

    try {
        val packageManager = this.packageManager
        val packageInfo = packageManager.getPackageInfoCompat(this.packageName, 0)

        versionCode = packageInfo.getVersionCode()
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }

    return versionCode
}

fun Context.getVersionName(): String {
    try {
        val packageManager = this.packageManager
        val packageInfo = packageManager.getPackageInfoCompat(this.packageName, 0 /* basic information */)

        return packageInfo.versionName!!
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }

    // Reached only after a NameNotFoundException.
    return ""
}

/**
 * Scrolls until the view at position is laid out, then replaces the final step so the item's top
 * lands at the list's start, shifted by offset pixels.
 */
fun RecyclerView.smoothScrollToPositionWithOffset(position: Int, offset: Int) {
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun onTargetFound(
            targetView: View,
            state: RecyclerView.State,
            action: RecyclerView.SmoothScroller.Action
        ) {
            super.onTargetFound(targetView, state, action)
            // The horizontal direction keeps the scroller's default preference, while the vertical
            // one is forced to SNAP_TO_START.
            val dx = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
            val dy = calculateDyToMakeVisible(targetView, SNAP_TO_START)
            // The deceleration time is based on straight-line distance. For example, dx 0 and dy
            // -300 give a distance of 300.
            val distance = sqrt((dx * dx + dy * dy).toDouble()).toInt()
            val time = calculateTimeForDeceleration(distance)
            // When time is 0, the action set by super.onTargetFound is left as is.
            if (time > 0) {
                // dx and dy are how far the view must move, so they are negated to get scroll
                // amounts. Subtracting offset scrolls offset pixels less, leaving the item that
                // far below the top edge when offset is positive.
                action.update(-dx, -dy - offset, time, mDecelerateInterpolator)
            }
        }
    }
    smoothScroller.targetPosition = position
    this.layoutManager?.startSmoothScroll(smoothScroller)
}
