/*
 * Provides a generic base fragment that wires a view model's LiveData to toasts, alert dialogs, a
 * site loading dialog, page-event callbacks and an incentive bottom sheet. All observers are
 * registered in onCreateView against the view lifecycle, so they stop when the view is destroyed.
 * Page-event data flows in a chain: loadPageEventData sets a flag, the flag's observer asks the
 * view model for the initialization page, and that result triggers a gray-bar request whose result
 * goes to the stored listener. The incentive popup does a points lookup off the main thread before
 * showing the sheet on the main thread.
 */
package com.dradadex.projectx.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dradadex.projectx.R
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.widget.IncentivePopupBottomSheetDialog
import com.dradadex.projectx.widget.PageEventView
import com.dradadex.projectx.widget.SiteLoadingAlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * T is the hosting activity type, VM the view model the subclass supplies, and VB the view binding
 * held in _binding.
 */
abstract class BaseFragment<T : BaseActivity<*>, VM : BaseViewModel, VB : ViewBinding> :
    Fragment() {
    abstract val fViewModel: VM
    private val alertDialog by lazy {
        // Reads mContext, so the first access must come after onAttach; the spinner tint depends
        // on isFromBuy123.
        AlertDialog.Builder(mContext, R.style.LoadingProgress).setView(
            LayoutInflater.from(
                context
            ).inflate(R.layout.progress, null).apply {
                findViewById<ProgressBar>(R.id.progress).apply {
                    indeterminateDrawable.colorFilter = BlendModeColorFilterCompat
                        .createBlendModeColorFilterCompat(
                            ContextCompat.getColor(
                                mContext,
                                if (isFromBuy123) R.color.color_orange_f6b else R.color.color_red_f7422f
                            ),
                            BlendModeCompat.SRC_ATOP
                        )
                }
            })
            .setCancelable(false)
            .create()
    }

    var _binding: VB? = null
    var rootActivity: T? = null
    lateinit var mContext: Context

    /**
     * Read once when the fragment is constructed, so a later change in the manager does not reach
     * an existing fragment.
     */
    var isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

    /** The same flag, for callers that ask for it as a function. */
    @JvmName("isFromBuy123Site")
    fun isFromBuy123(): Boolean = isFromBuy123
    /**
     * Set by loadPageEventData and called from the initialization-page and gray-bar observers;
     * stays null until then.
     */
    var pageEventViewListener: PageEventView.PageEventViewListener? = null

    internal val siteLoadingDialog by lazy {
        SiteLoadingAlertDialog(
            requireContext(),
            R.style.selectorDialog
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        var baseActivity: BaseActivity<*>? = null
        try {
            // as? yields null when the host is not a BaseActivity, leaving rootActivity null.
            baseActivity = activity as? BaseActivity<*>
        } catch (e: Exception) {
        }
        // The cast to T is unchecked, so the activity's concrete subtype is not verified here.
        rootActivity = baseActivity as T?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Messages longer than 18 characters use a long toast, for example a 20-character message,
        // while an 18-character one stays short.
        fViewModel.toastLiveData.observe(viewLifecycleOwner) { msg ->
            if (msg.length > 18) {
                Toast.makeText(requireActivity(), msg, Toast.LENGTH_LONG).apply {
                    show()
                }
            } else {
                Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).apply {
                    show()
                }
            }
        }
        fViewModel.alertMessage.observe(viewLifecycleOwner) { msg ->
            AlertDialog.Builder(mContext).setTitle(null).setMessage(msg)
                .setPositiveButton("確定") { dialog, _ ->
                    dialog.dismiss()
                }
                .create().show()
        }
        addLoadingObserver()

        // Only a true value starts the load, so posting false does nothing.
        fViewModel.isLoadInitPageData.observe(viewLifecycleOwner) {
            if (it) {
                loadInitializationPageData(lifecycleScope)
            }
        }

        fViewModel.initializationPageLiveData.observe(viewLifecycleOwner) {
            // Each initialization-page result triggers a gray-bar request using the current login
            // state before the page is handed to the listener.
            fViewModel.getGrayBar(isLogin())
            pageEventViewListener?.getInitPage(it)
        }

        fViewModel.grayBarLiveData.observe(viewLifecycleOwner) {
            pageEventViewListener?.getGrayBar(it)
        }

        fViewModel.incentivePopupInfo.observe(viewLifecycleOwner) { incentiveInfo ->
            XLog.d("getIncentivePopupInfo", "onCreateView: it.show=${incentiveInfo.show}")
            // Treats a null show flag the same as false.
            if (incentiveInfo.show != true) return@observe
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    var remainPoints: String? = incentiveInfo.num
                    // For logged-in users the server balance replaces the number from the popup
                    // info, even if the server returns null.
                    if (isLogin()) {
                        val userPoints =
                            ApiRepository.getUserPoints().data
                        remainPoints = userPoints?.points
                    }
                    XLog.d("getIncentivePopupInfo", "onCreateView: points=$remainPoints")
                    // Only show the popup for point headers, unknown balances or a positive balance
                    if (incentiveInfo.type != "point_header" && remainPoints != "\$---" && Utils.parseInt(
                            remainPoints?.replace(
                                "\$",
                                ""
                            )
                                ?.trim() ?: ""
                        ) <= 0
                    ) return@launch
                    // Reached when the balance parses above zero, for example "$ 120" becomes
                    // "120" after removing "$" and trimming.
                    withContext(Dispatchers.Main) {
                        IncentivePopupBottomSheetDialog().apply {
                            arguments = bundleOf(
                                "incentiveInfo" to incentiveInfo,
                                "points" to remainPoints,
                                "type" to incentiveInfo.type,
                                "page" to incentiveInfo.page,
                                "ref" to incentiveInfo.ref
                            )
                        }.showNow((context as AppCompatActivity).supportFragmentManager, "incentive")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dismisses before the view is torn down so the dialog does not outlive the view it was
        // shown for.
        if (siteLoadingDialog.isShowing) siteLoadingDialog.dismiss()
        super.onDestroyView()
        // Cleared after super so subclasses can still use the binding during the superclass
        // teardown.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Resets the loading state so a later observer does not reopen the loading dialog for this
        // fragment.
        fViewModel.hideLoading()
        rootActivity = null
    }

    private fun loadInitializationPageData(coroutineScope: CoroutineScope) {
        fViewModel.getInitializationPage()
    }

    fun loadPageEventData(listener: PageEventView.PageEventViewListener) {
        // postValue delivers on the main thread later, so the listener assigned on the next line
        // is in place when the observer runs, provided this is called from the main thread.
        fViewModel.isLoadInitPageData.postValue(true)
        pageEventViewListener = listener
    }

    fun getIncentivePopupInfo(popupType: String?, number: String?, page: String?, ref: String?) {
        // A null type defaults to "active_point" and a null number to an empty string.
        fViewModel.getIncentivePopup(
            popupType ?: "active_point",
            number ?: "",
            page,
            ref
        )
    }

    /**
     * Returns false when the cookie manager is not set.
     */
    fun isLogin() =
        ProjectXInitializedManager.xCookieManager?.isLogin()
            ?: false

    private fun addLoadingObserver() {
        fViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            // Scoped to the view lifecycle, so a pending show or dismiss is cancelled once the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                if (it) {
                    // Skips showing the dialog once the fragment is detached, when there is no
                    // window to attach it to.
                    if (!this@BaseFragment.isDetached) {
                        siteLoadingDialog.show()
                    }
                } else {
                    if (siteLoadingDialog.isShowing)
                        siteLoadingDialog.dismiss()
                }
            }
        }
    }
}
