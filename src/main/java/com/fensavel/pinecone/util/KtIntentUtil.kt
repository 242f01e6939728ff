/*
 * Starts activities with optional extras, flags, request code and transition animation.
 * launchActivity points a given or new Intent at the target class and then follows the same steps
 * as launchIntent: merge the extras, apply the flags, start the activity, then override the
 * transition.
 */
package com.fensavel.pinecone.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.overrideOpenActivityTransition

object KtIntentUtil {

    /**
     * When inputIntent is given, setClass changes it in place and that same intent is launched.
     */
    fun <T> launchActivity(
        context: Context,
        target: Class<T>,
        inputIntent: Intent? = null,
        extras: Bundle? = null,
        setIntentFlags: Int? = null,
        addIntentFlags: Int? = null,
        requestCode: Int? = null,
        enterAnim: Int? = null,
        exitAnim: Int? = null
    ) {
        XLog.d("KtIntentUtil", "launchActivity," +
                " inputIntent=$inputIntent, inputIntent.extras=${inputIntent?.extras}," +
                " target=$target")
        val intent = inputIntent?.setClass(context, target) ?: Intent(context, target)
        // Extras are merged only when extras is non-null. The intent's own extras are put in last,
        // so on a shared key they win: id = 1 in extras and id = 2 in the intent leaves 2.
        val bundle = if (extras == null) {
            null
        } else {
            Bundle(extras)
        }
        if (bundle != null) {
            extras?.let {
                bundle.putAll(it)
            }
            intent.extras?.let {
                bundle.putAll(it)
            }
            intent.putExtras(bundle)
        }

        // setIntentFlags replaces all flags before addIntentFlags is ORed in, so passing both
        // gives their union.
        if (setIntentFlags != null) {
            intent.flags = setIntentFlags
        }
        if (addIntentFlags != null) {
            intent.addFlags(addIntentFlags)
        }

        // A request code is ignored unless context is an Activity; otherwise a plain start is
        // used.
        if (requestCode != null && context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent)
        }

        // The transition is overridden only after the start, only from an Activity and only when
        // both animations are given.
        if (context is Activity && enterAnim != null && exitAnim != null) {
            context.overrideOpenActivityTransition(enterAnim, exitAnim)
        }

        XLog.i("KtIntentUtil", "launchActivity," +
                " intent=$intent, intent.extras=${intent.extras}")
    }

    /**
     * Same steps as launchActivity, but it uses the intent as given, without setting a target
     * class or logging.
     */
    fun launchIntent(
        context: Context,
        intent: Intent,
        extras: Bundle? = null,
        setIntentFlags: Int? = null,
        addIntentFlags: Int? = null,
        requestCode: Int? = null,
        enterAnim: Int? = null,
        exitAnim: Int? = null
    ) {
        val bundle = if (extras == null) {
            null
        } else {
            Bundle(extras)
        }
        if (bundle != null) {
            extras?.let {
                bundle.putAll(it)
            }
            intent.extras?.let {
                bundle.putAll(it)
            }
            intent.putExtras(bundle)
        }

        if (setIntentFlags != null) {
            intent.flags = setIntentFlags
        }
        if (addIntentFlags != null) {
            intent.addFlags(addIntentFlags)
        }

        if (requestCode != null && context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent)
        }

        if (context is Activity && enterAnim != null && exitAnim != null) {
            context.overrideOpenActivityTransition(enterAnim, exitAnim)
        }
    }

}
