/*
 * Base bottom sheet dialog fragment that uses a view binding but no view model. It sizes the
 * sheet, opens it expanded and, unless dragging is allowed, keeps it expanded. onCreateDialog
 * builds the dialog from the public style, outside-touch and drag fields, so they must be set
 * before the sheet is shown. onStart then sets the sheet height from getHeight and stores the
 * behavior that the drag callback later uses.
 */
package com.dradadex.projectx.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.getScreenPixelsSize
import com.dradadex.projectx.utils.hideSoftKeyboard

open class BaseBottomSheetDialogNoViewModel<T : BaseActivity<*>, VB : ViewBinding> : BottomSheetDialogFragment() {

    var _binding: VB? = null /** A reference to the binding can be stored here */
    var mContext: Context? = null /** Allow fragment to access current context */
    var rootActivity: T? = null /** Hold reference to the rootActivity */
    var behavior: BottomSheetBehavior<FrameLayout>? = null
        private set  /** Hold reference to the behavior */
    var screenHeightScale: Float = 0F
    private var topOffset: Int = 0
    var bottomSheetStyle: Int = R.style.TransparentBottomSheetDialog
    var cancelOnTouchOutSide: Boolean = true
    var canDragDialog = false

    /** Sets screenHeightScale, for callers that use the setter form. */
    @JvmName("putScreenHeightScale")
    fun setScreenHeightScale(value: Float) {
        screenHeightScale = value
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        @Suppress("UNCHECKED_CAST")
        rootActivity = try { (activity as? BaseActivity<*>) as T? } catch (e: Exception) { null }
        mContext = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here means it must not be read after the view is destroyed.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        rootActivity = null
    }

    fun setTopOffset(value: Int) {
        this.topOffset = value
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Without a context the default dialog is returned, so bottomSheetStyle,
        // cancelOnTouchOutSide and the drag callback are not applied.
        if (context == null) return super.onCreateDialog(savedInstanceState)

        val dialog = BottomSheetDialog(requireContext(), bottomSheetStyle)
        // The callback is attached only when dragging is disallowed; it is attached on show, once
        // the internal sheet view exists.
        if (!canDragDialog) {
            dialog.setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                val bottomSheetInternal =
                    bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                if (activity != null && bottomSheetInternal != null) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)
                    bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
                }
            }
        }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutSide)
        return dialog
    }

    // Keeps the sheet expanded while dragged and dismisses it once hidden
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // behavior is assigned only in onStart, so before that this assignment does
                // nothing; afterwards a drag snaps back to expanded.
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onStart() {
        super.onStart()
        // Keeps the soft keyboard hidden when the sheet window gains focus.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        val dialog = dialog as BottomSheetDialog?
        val bottomSheet =
            dialog!!.delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        if (bottomSheet != null) {
            val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            // The height is written into the existing layout params object before the behavior is
            // expanded.
            layoutParams.height = getHeight()
            behavior = BottomSheetBehavior.from(bottomSheet)
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun getHeight(): Int {
        // With no context, or with neither a scale nor an offset set, the height is the fixed 1920
        // pixels.
        if (context == null) return 1920
        val screenSize = getScreenPixelsSize(mContext)
        val screenHeight = screenSize["Height"] ?: 1920
        return if (this.screenHeightScale == 0F) {
            // With an offset of 300 on a 2400 pixel screen, the sheet is 2100 pixels tall.
            if (this.topOffset != 0) screenHeight - this.topOffset else 1920
        } else {
            (screenHeight * this.screenHeightScale).toInt()
        }
    }


    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
        // Runs after the synchronous show; if rootActivity is null, a null token is passed.
        mContext?.hideSoftKeyboard(
            rootActivity?.window?.decorView?.applicationWindowToken
        )
    }

}
