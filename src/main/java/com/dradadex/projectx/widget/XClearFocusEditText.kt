/*
 * An edit text that gives up focus when editing ends. This happens on the back key, which it sees
 * before the input method does, or on an Enter key, Next or Done editor action. Every constructor
 * installs the editor-action listener. On either path the optional OnKeyboardHidden callback runs
 * before focus is cleared.
 */
package com.dradadex.projectx.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.dradadex.projectx.utils.XLog

class XClearFocusEditText : AppCompatEditText{

    private val TAG = "XClearFocusEditText"

    constructor(context: Context) : super(context) {
        editor()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        editor()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        editor()
    }

    fun setOnKeyboardHidden(action: OnKeyboardHidden) {
        mOnKeyboardHidden = action
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        XLog.e(TAG, "keyCode : " + keyCode)
        // Focus is cleared, but the base result is still returned, so the input method goes on to
        // handle the key itself.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN ||
            keyCode == KeyEvent.KEYCODE_BACK) {
            mOnKeyboardHidden?.onKeyboardHidden()
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    private var mOnKeyboardHidden: OnKeyboardHidden? = null

    private fun editor() {
        setOnEditorActionListener { v,
                                            actionId, event ->
            XLog.e(TAG, "actionId : " + actionId + " , event : " + event?.action)
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER ||
                    actionId == EditorInfo.IME_ACTION_NEXT ||
                    actionId == EditorInfo.IME_ACTION_DONE) {
                // The keyboard is hidden through the InputMethodManager of the enclosing Activity.
                // If no Activity is found, this step is skipped, but the callback and clearFocus
                // still run.
                if (activity != null) {
                    val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(applicationWindowToken, 0)
                }
                mOnKeyboardHidden?.onKeyboardHidden()
                clearFocus()
            }
            // Returning false marks the action as not consumed, so the default editor-action
            // handling still runs afterwards.
            false
        }
    }

    private val activity: Activity?
        get() {
            var context = context
            // Base contexts are followed through wrappers until an Activity turns up. A context
            // that is not a wrapper ends the walk with null.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context as Activity
                }
                context = context.baseContext
            }
            return null
        }

    interface OnKeyboardHidden {
        fun onKeyboardHidden()
    }
}
