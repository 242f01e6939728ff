/*
 * Shows short on-screen toast messages: plain text, text placed near the bottom, or custom styled
 * layouts (warning, success, smile, cry, happygo, check-in) built from an inflated view whose
 * toastMsg TextView gets the message. Each public method only prepares a String, a resource id or
 * an inflated View and hands it to one private builder. The builder sets gravity, duration and
 * view, then shows the toast. Most builders also post a cancel 1200 milliseconds later on a
 * Handler. Every builder catches and prints any exception, so callers never see a failure.
 */
package com.fensavel.pinecone.util

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.fensavel.pinecone.R
import kotlin.jvm.JvmStatic

object ToastUtil {
    @JvmStatic
    fun showToast(context: Context, str: String?) {
        // A String argument resolves to the String? builder rather than the View? one, so this
        // shows a plain text toast.
        buildToast(context, str)
    }

    fun showToast(context: Context, resId: Int) {
        buildToast(context, resId)
    }

    fun showBottomToast(context: Context, str: String) {
        buildBottomToast(context, str)
    }

    @JvmStatic
    fun showWarningToast(context: Context, str: String?) {
        // If the inflater service is not a LayoutInflater, the view is null and that null still
        // goes to the builder.
        val textView: View? = run {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
            val view = layoutInflater?.inflate(R.layout.item_toast_warning, null)
            val tv = view?.findViewById<TextView>(R.id.toastMsg)
            tv?.text = str
            view
        }
        // The inflated root view is passed, not the TextView, so the whole styled layout becomes
        // the toast.
        buildToast(context, textView)
    }

    fun showWarningLongToast(context: Context, str: String?) {
        val textView: View? = run {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
            val view = layoutInflater?.inflate(R.layout.item_toast_warning, null)
            val tv: TextView? = view?.findViewById(R.id.toastMsg)
            tv?.text = str
            view
        }
        // This goes through the builder that does not schedule an early cancel.
        buildLongToast(context, textView)
    }

    fun showCheckInToast(context: Context) {
        // The check-in layout is shown as inflated; no message text is set on it.
        buildCheckInToast(context, (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)?.inflate(R.layout.item_toast_checkin, null))
    }

    @JvmStatic
    fun showWarningToast(context: Context, resId: Int) {
        val textView: View? = run {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
            val view = layoutInflater?.inflate(R.layout.item_toast_warning, null)
            val tv = view?.findViewById<TextView>(R.id.toastMsg)
            // setText(resId) looks up the string resource; the String variant above sets the text
            // as given.
            tv?.setText(resId)
            view
        }
        buildToast(context, textView)
    }

    @JvmStatic
    fun showSuccessToast(context: Context, str: String?) {
        val textView: View? = run {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
            val view = layoutInflater?.inflate(R.layout.item_toast_success, null)
            val tv = view?.findViewById<TextView>(R.id.toastMsg)
            tv?.text = str
            view
        }
        buildToast(context, textView)
    }

    @JvmStatic
    fun showSuccessToast(context: Context, resId: Int) {
        val textView: View? = run {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
            val view = layoutInflater?.inflate(R.layout.item_toast_success, null)
            val tv = view?.findViewById<TextView>(R.id.toastMsg)
            tv?.setText(resId)
            view
        }
        buildToast(context, textView)
    }

    @JvmStatic
    fun showSmileToast(context: Context, resId: Int) {
        val textView: View? = run {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
            val view = layoutInflater?.inflate(R.layout.item_toast_smile, null)
            val tv = view?.findViewById<TextView>(R.id.toastMsg)
            tv?.setText(resId)
            view
        }
        buildToast(context, textView)
    }

    @JvmStatic
    fun showCryToast(context: Context, resId: Int) {
        val textView: View? = run {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
            val view = layoutInflater?.inflate(R.layout.item_toast_cry, null)
            val tv = view?.findViewById<TextView>(R.id.toastMsg)
            tv?.setText(resId)
            view
        }
        buildToast(context, textView)
    }

    fun showHappyGoToast(context: Context, resId: Int) {
        val textView: View? = run {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
            val view = layoutInflater?.inflate(R.layout.item_toast_happygo, null)
            val tv = view?.findViewById<TextView>(R.id.toastMsg)
            tv?.setText(resId)
            view
        }
        buildToast(context, textView)
    }

    /**
     * Shows a prepared view as a vertically centred short toast. It is cancelled after 1200 ms.
     */
    private fun buildToast(context: Context, layout: View?) {
        try {
            val toast = Toast(context)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = layout
            toast.show()

            // Handler() binds to the calling thread's Looper. If that thread has none, the
            // constructor throws after show() has already run, and the catch only prints it.
            Handler().postDelayed({
                toast.cancel()
            }, 1200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same setup as the view builder above, but nothing cancels the toast early.
     */
    private fun buildLongToast(context: Context, layout: View?) {
        try {
            val toast = Toast(context)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = layout
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildToast(context: Context, str: String?) {
        try {
            // makeText builds the toast's own text view, so no layout is inflated here.
            val toast = Toast.makeText(context, str, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast.show()

            Handler().postDelayed({
                toast.cancel()
            }, 1200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildToast(context: Context, resId: Int) {
        try {
            // Same as the String builder, except that the text is looked up from a string resource
            // id.
            val toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast.show()

            Handler().postDelayed({
                toast.cancel()
            }, 1200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildBottomToast(context: Context, str: String) {
        try {
            val toast = Toast.makeText(context, str, Toast.LENGTH_SHORT)
            // Anchored to the bottom edge, raised by the back_toast_vertical_offset dimension in
            // pixels.
            toast.setGravity(Gravity.BOTTOM, 0, context.resources.getDimensionPixelOffset(R.dimen.back_toast_vertical_offset))
            toast.show()

            Handler().postDelayed({
                toast.cancel()
            }, 1200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildCheckInToast(context: Context, layout: View?) {
        try {
            val toast = Toast(context)
            // With BOTTOM or RIGHT, the x offset counts inward from the right edge and the y
            // offset upward from the bottom edge. Both come from dimension resources.
            toast.setGravity(Gravity.BOTTOM or Gravity.RIGHT,
                    context.resources.getDimensionPixelOffset(R.dimen.check_in_toast__horizontal_offset),
                    context.resources.getDimensionPixelOffset(R.dimen.check_in_toast_vertical_offset))
            // No cancel is posted, so this toast stays for the full long duration.
            toast.duration = Toast.LENGTH_LONG
            toast.view = layout
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
