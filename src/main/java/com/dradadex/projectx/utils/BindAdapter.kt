/*
 * Data-binding adapters that apply a bound value to a view. Most of them switch on isFromBuy123 to
 * choose between two sets of color, drawable or visibility resources. The rest handle image
 * loading, padding, corner radius and strikethrough.
 */
package com.dradadex.projectx.utils

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.dradadex.projectx.R

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColorResource

/**
 * Glide is given the application context, so the load is not tied to an activity's lifecycle. If
 * that context is null, nothing is loaded and the image view keeps its content.
 */
@BindingAdapter("bind:path")
fun setPath(imageView: ImageView, url: String?) {
    ProjectXInitializedManager.applicationContext?.run {
        Glide.with(this)
            .load(url)
            .into(imageView)
    }
}

/**
 * Views other than TextView are ignored. The value is applied unconverted to both the left and
 * right padding.
 */
@BindingAdapter("bind:paddingHorizontal")
fun setPaddingHorizontal(view: View, dp: Int) {
    if (view is TextView) {
        view.horizontalPadding = dp
    }
}

/**
 * True selects the orange resource and false the red one. The theme adapters below follow the same
 * split.
 */
@BindingAdapter("bind:themeBackgroundColor")
fun setThemeBackgroundColor(view: View, isFromBuy123: Boolean) {
    if (isFromBuy123) {
        view.backgroundColorResource = R.color.color_orange_f6b
    } else {
        view.backgroundColorResource = R.color.color_red_f7422f
    }
}

@BindingAdapter("bind:themeTextColor")
fun setThemeTextColor(textView: TextView, isFromBuy123: Boolean) {
    if (isFromBuy123) {
        textView.textColorResource = R.color.color_orange_f6b
    } else {
        textView.textColorResource = R.color.color_red_f7422f
    }
}

@BindingAdapter("bind:actionBarVisibility")
fun setActionBarVisibility(view: View, isFromBuy123: Boolean) {
    if (isFromBuy123) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("bind:btnThemeBackground")
fun setBtnThemeBackground(view: View, isFromBuy123: Boolean) {
    if (isFromBuy123) {
        view.backgroundResource = R.drawable.custom_theme_button_px
    } else {
        view.backgroundResource = R.drawable.custom_theme_pcone_button_px
    }
}

@BindingAdapter("bind:searchBarIconTint")
fun setSearchBarIconTint(imageView: ImageView, isFromBuy123: Boolean) {
    imageView.context?.run {
        if (isFromBuy123) {
            imageView.setColorFilter(
                ContextCompat.getColor(this, R.color.color_orange_f6b),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(this, R.color.color_red_f7422f),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        }
    }
}

@BindingAdapter("bind:searchBarClearIconTint")
fun setSearchBarClearIconTint(imageView: ImageView, isFromBuy123: Boolean) {
    imageView.context?.run {
        if (isFromBuy123) {
            imageView.setColorFilter(
                ContextCompat.getColor(this, R.color.color_orange_ffb580),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(this, R.color.color_red_fba097),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        }
    }
}

/**
 * Only the selected state is set; a state-list background on the view picks the drawable for each
 * site.
 */
@BindingAdapter("bind:searchBarBackgroundSelectorColor")
fun setSearchBarBackgroundSelectorColor(view: View, isFromBuy123: Boolean) {
    view.isSelected = isFromBuy123
}

/**
 * The dp value is converted to pixels and applied to all four corners. The other shape settings
 * are kept because the existing model is copied through toBuilder.
 */
@BindingAdapter("bind:cornerRadius")
fun setCornerRadius(shapeableImageView: ShapeableImageView, cornerRadius: Int) {
    shapeableImageView.apply {
        shapeAppearanceModel = shapeAppearanceModel
            .toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, Utils.dpToPx(cornerRadius).toFloat())
            .build()
    }
}

/**
 * OR sets only the strikethrough bit and AND with its inverse clears only that bit. For example,
 * flags 1 OR 16 give 17, and 17 AND NOT 16 gives 1 again.
 */
@BindingAdapter("strikeThrough")
fun strikeThrough(textView: TextView, strikeThrough: Boolean) {
    if (strikeThrough) {
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
