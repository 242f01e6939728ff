// Stand-in for Anko's view property extensions (org.jetbrains.anko), which no registry serves: each setter calls the
// platform setter it names. A property whose value the view cannot report throws on get.
package org.jetbrains.anko

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Throws UnsupportedOperationException, whereas Anko's own no-getter properties throw
 * AnkoException and are marked so that reading them does not compile.
 */
private fun noGetter(): Nothing = throw UnsupportedOperationException("Property does not have a getter")

/**
 * Anko's getter always throws; this one returns the color of a ColorDrawable background.
 */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: noGetter()
    set(value) = setBackgroundColor(value)

var View.backgroundColorResource: Int
    get() = noGetter()
    set(colorId) = setBackgroundColor(ContextCompat.getColor(context, colorId))

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }

var View.backgroundResource: Int
    get() = noGetter()
    @JvmName("setBackgroundResourceValue")
    set(resId) = setBackgroundResource(resId)

/** Callers reach View's own setBackgroundResource; this declaration only lets the name be imported. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun View.setBackgroundResource(resId: Int) = setBackgroundResource(resId)

var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

var View.horizontalPadding: Int
    get() = noGetter()
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

var View.verticalPadding: Int
    get() = noGetter()
    set(value) = setPadding(paddingLeft, value, paddingRight, value)

var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = noGetter()
    set(value) {
        leftMargin = value
        rightMargin = value
    }

var ViewGroup.MarginLayoutParams.verticalMargin: Int
    get() = noGetter()
    set(value) {
        topMargin = value
        bottomMargin = value
    }

var ImageView.imageResource: Int
    get() = noGetter()
    set(resId) = setImageResource(resId)

/**
 * Returns currentTextColor, where Anko's getter throws.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

var TextView.textColorResource: Int
    get() = noGetter()
    @JvmName("setTextColorResourceValue")
    set(colorId) = setTextColor(ContextCompat.getColor(context, colorId))

fun TextView.setTextColorResource(colorId: Int) = setTextColor(ContextCompat.getColor(context, colorId))
