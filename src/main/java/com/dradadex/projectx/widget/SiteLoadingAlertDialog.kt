/*
 * Shows a non-cancelable loading dialog with a looping Lottie animation, sized to 30% of the
 * screen. onCreate sets the layout and picks one of two animations by a ProjectXInitializedManager
 * flag. show resizes the window, then starts playback. dismiss stops it.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.getScreenPixelsSize

class SiteLoadingAlertDialog(context: Context, style: Int = 0) : AlertDialog(context, style) {

    private var lottieView: LottieAnimationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.site_loading_dialog)
        lottieView = findViewById(R.id.lav_site)
        if(ProjectXInitializedManager.isFromBuy123()) {
            lottieView?.setAnimation(R.raw.loading_hundred)
        } else {
            lottieView?.setAnimation(R.raw.loading_asong)
        }
        // Loops until dismiss cancels it.
        lottieView?.repeatCount = LottieDrawable.INFINITE
        setTitle(null)
        setCancelable(false)
    }

    override fun show() {
        // super.show runs first because the first show triggers onCreate, which sets lottieView
        // before it is played below.
        super.show()
        val window = window
        val lp = window?.attributes
        getScreenPixelsSize(context)["Width"]?.let {
            // Each dimension is 30% of the screen; a 1080-pixel width gives 324.
            lp?.width = (it * 0.3).toInt()
        }
        getScreenPixelsSize(context)["Height"]?.let {
            lp?.height = (it * 0.3).toInt()
        }
        // The changed attributes only take effect once they are assigned back to the window.
        window?.attributes = lp
        lottieView?.playAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        lottieView?.cancelAnimation()
    }
}
