/*
 * Hosts a bottom-sheet dialog fragment that subclasses fill with a view-model and a view binding,
 * and sizes the sheet to a screen-derived height. The activity reference is kept from attach to
 * detach. Toast, alert and loading events from the view-model are observed on the view lifecycle
 * set up in onCreateView. onCreateDialog reads the style, drag and cancel fields, so they must be
 * set before the dialog is created. onStart then fixes the height and expands the sheet.
 */
package com.dradadex.projectx.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.hideSoftKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Read from onAttach, which fills it, to onDetach.
 */
abstract class BaseBottomSheetDialog<T : BaseActivity<*>, VM : BaseViewModel, VB : ViewBinding> :
    BottomSheetDialogFragment() {

    lateinit var mContext: Context
    var rootActivity: T? = null
    var screenHeightScale = 0f
    var topOffset: Int = 0
    var _binding: VB? = null
    abstract val fViewModel: VM

    var behavior: BottomSheetBehavior<FrameLayout>? = null
        private set
    /**
     * Read once, when the fragment is constructed; it picks the spinner colour of the loading
     * dialog.
     */
    var isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

    /** The same flag, for callers that ask for it as a function. */
    @JvmName("isFromBuy123Site")
    fun isFromBuy123(): Boolean = isFromBuy123
    /**
     * When false, onCreateDialog registers bottomSheetCallback on show, which keeps the sheet from
     * being dragged down.
     */
    var canDragDialog = false
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dragging is not allowed: snap back to fully expanded
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                this@BaseBottomSheetDialog.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // Hidden is reached by a swipe or by code; either way the fragment is removed as
                // well as the sheet.
                this@BaseBottomSheetDialog.dismiss()
            }
            XLog.d("BaseBottomSheetDialog", "onStateChanged, newState=$newState")
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            XLog.v("BaseBottomSheetDialog", "onSlide")
        }
    }
    /**
     * Built on first use and reads mContext, so it must not be touched before onAttach. The dialog
     * is not cancelable, so only a false loading event or onDestroyView closes it.
     */
    protected val alertDialog by lazy {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.progress, null)
        val indeterminateDrawable =
            dialogView.findViewById<ProgressBar>(R.id.progress).indeterminateDrawable
        indeterminateDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(mContext, if (isFromBuy123) R.color.color_orange_f6b else R.color.color_red_f7422f),
            BlendModeCompat.SRC_ATOP
        )
        AlertDialog.Builder(mContext, R.style.LoadingProgress)
            .setView(dialogView)
            .setCancelable(false)
            .create()
    }
    var bottomSheetStyle = R.style.TransparentBottomSheetDialog
    var cancelOnTouchOutSide = true

    /** Sets screenHeightScale, for callers that use the setter form. */
    @JvmName("putScreenHeightScale")
    fun setScreenHeightScale(value: Float) {
        screenHeightScale = value
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The cast to a type parameter is unchecked, so as? only tests against BaseActivity. An
        // activity of another BaseActivity subclass would get through here and fail later where it
        // is used as T.
        rootActivity = try {
            activity as? T
        } catch (e: Exception) {
            null
        }
    }

    override fun onDestroyView() {
        // Reading isShowing creates the loading dialog if no loading event has done so yet.
        if (alertDialog.isShowing) {
            alertDialog.dismiss()
        }
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        rootActivity = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no context yet, the plain platform dialog is returned, and none of the fields below
        // are applied.
        if (context == null) return super.onCreateDialog(savedInstanceState)
        val dialog = BottomSheetDialog(requireContext(), bottomSheetStyle)
        if (!canDragDialog) {
            dialog.setOnShowListener { dialogInterface ->
                val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                XLog.i("BaseBottomSheetDialog", "onCreateDialog, activity=${this.activity}, bottomSheet=$bottomSheet")
                // If the sheet frame is missing or the fragment has lost its activity, no callback
                // is added and the sheet stays draggable.
                if (this.activity == null || bottomSheet == null) {
                    return@setOnShowListener
                }
                behavior = BottomSheetBehavior.from(bottomSheet)
                XLog.v("BaseBottomSheetDialog", "onCreateDialog, behavior=${behavior}, bottomSheetCallback=${bottomSheetCallback}")
                behavior?.addBottomSheetCallback(bottomSheetCallback)
            }
        }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutSide)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fViewModel.toastLiveData.observe(viewLifecycleOwner) {
            // Length is counted in UTF-16 chars: a 19-char message gets the long toast, and an
            // 18-char one gets the short toast.
            if (it.length > 18) {
                Toast.makeText(requireActivity(), it, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
            }
        }

        fViewModel.alertMessage.observe(viewLifecycleOwner) {
            AlertDialog.Builder(mContext)
                .setTitle(null)
                .setMessage(it)
                .setPositiveButton("確定") { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }

        addLoadingObserver()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        // This lookup goes through the dialog's delegate, whereas the show listener uses
        // findViewById on the dialog itself.
        val dialog = this.dialog as BottomSheetDialog?
        val bottomSheet =
            dialog!!.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // 動態設置 BottomSheet 的高度
            val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            // The height is set on every onStart, so a change to screenHeightScale or topOffset
            // takes effect the next time the dialog starts.
            layoutParams.height = getHeight()

            // 設置初始狀態
            behavior = BottomSheetBehavior.from(bottomSheet)
            behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun addLoadingObserver() {
        fViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            // Handles each loading event on the main thread within the view lifecycle, so it stops
            // once the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                if (it) {
                    // Skips showing once the fragment is detached; a false event still closes a
                    // dialog that is open.
                    if (!isDetached) {
                        alertDialog.show()
                    }
                } else {
                    if (alertDialog.isShowing) {
                        alertDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Falls back to 1920 when there is no context or the size map has no "Height" entry. Example
     * with a 2400 px screen: topOffset 200 and scale 0 gives 2200; scale 0.8 gives 1920. When both
     * are zero, the result is 1920 whatever the screen size.
     */
    private fun getHeight(): Int {
        return context?.let {
            val screenHeight = com.dradadex.projectx.utils.getScreenPixelsSize(
                mContext
            )["Height"] ?: 1920
            when {
                screenHeightScale == 0f && topOffset == 0 -> 1920
                screenHeightScale == 0f -> screenHeight - topOffset      // 自訂高度(用距離上方的間距撐開高度)
                else -> (screenHeight * screenHeightScale).toInt()       // 自訂高度(用自訂的比例撐開高度)
            }
        } ?: 1920
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
        // The keyboard is hidden after the dialog is committed. A null rootActivity passes a null
        // token.
        hideSoftKeyboard(mContext, rootActivity?.window?.decorView?.applicationWindowToken)
    }
}
