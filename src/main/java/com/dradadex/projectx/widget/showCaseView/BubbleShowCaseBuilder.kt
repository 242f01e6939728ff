package com.dradadex.projectx.widget.showCaseView

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * Collects what one bubble shows and where. With showOnce, a bubble with that id is shown only
 * the first time on this device.
 */
class BubbleShowCaseBuilder(internal val activity: Activity) {

    internal var title: String? = null
    internal var description: String? = null
    internal var backgroundColorResId: Int? = null
    internal var titleTextColor: Int? = null
    internal var buttonText: String? = null
    internal var targetView: View? = null
    internal var listener: BubbleShowCaseListener? = null
    internal var showOnceId: String? = null

    /**
     * Called once the bubble is dismissed; a sequence uses it to show its next bubble.
     */
    internal var onDismiss: (() -> Unit)? = null

    fun title(title: String) = apply { this.title = title }

    fun description(description: String) = apply { this.description = description }

    fun backgroundColorResourceId(colorResId: Int) = apply { this.backgroundColorResId = colorResId }

    fun titleTextColor(color: Int) = apply { this.titleTextColor = color }

    fun buttonText(buttonText: String) = apply { this.buttonText = buttonText }

    fun targetView(targetView: View) = apply { this.targetView = targetView }

    fun listener(listener: BubbleShowCaseListener) = apply { this.listener = listener }

    fun showOnce(id: String) = apply { this.showOnceId = id }

    /**
     * Shows the bubble over the activity. Returns null, showing nothing, when the activity is
     * finishing or a showOnce bubble with this id was already shown.
     */
    fun show(): BubbleShowCase? {
        if (activity.isFinishing) return null
        val id = showOnceId
        val preferences = activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        if (id != null && preferences.getBoolean(id, false)) return null
        val bubbleShowCase = BubbleShowCase(this)
        bubbleShowCase.show()
        if (id != null) preferences.edit().putBoolean(id, true).apply()
        return bubbleShowCase
    }

    companion object {
        private val PREFERENCES_NAME = BubbleShowCaseBuilder::class.java.name
    }
}
