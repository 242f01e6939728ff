/*
 * Handles a checkout button tap by calling the view model's checkCheckout off the main thread,
 * then branching on the status CheckoutRepository derives from the response. A validated success
 * moves on to fetching the cart hash key, while a non-validated success republishes the returned
 * cart data to cartInfo. The other statuses show a toast, a plain message dialog, or an action
 * dialog whose confirm button follows a deeplink. All state is read and changed through the
 * fragment's fViewModel, rootActivity and activity, so the result must arrive while the fragment
 * is still attached.
 */
package com.fensavel.pinecone.page.cart

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.checkout.CheckoutRepository
import com.dradadex.projectx.kyc.AlcoholApiStatus
import com.dradadex.projectx.model.ShopCartInfo
import com.dradadex.projectx.utils.AlertDialogListener
import com.dradadex.projectx.utils.AlertDialogUtil
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getMsgDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomCheckoutClickListener(scope: CoroutineScope, private val fragment:CartFragmentPx) : OnSingleClickListener(scope) {
    override fun onSingleClick(view: View) {
        // Launched on the fragment's lifecycleScope rather than the scope given to
        // OnSingleClickListener, so the request is cancelled when the fragment's lifecycle is
        // destroyed.
        fragment.lifecycleScope.launch {
                    val result: BaseResponse<ShopCartInfo>? =
                        withContext(Dispatchers.IO) {
                            // Runs on the IO dispatcher; the coroutine then resumes on
                            // lifecycleScope's main dispatcher, which the Toast and dialog calls
                            // below rely on.
                            fragment.fViewModel.checkCheckout()
                        }

                    // On a null result hideLoading is not called and no UI is shown; only the
                    // trailing debug log runs.
                    if (result != null) {
                        fragment.fViewModel.hideLoading()
                        // The when is a statement, so it needs no else branch and any status not
                        // listed here does nothing.
                        when (CheckoutRepository.getApiStatus(result)) {
                            AlcoholApiStatus.SUCCESS -> {
                                val msg = result.data?.msg
                                XLog.i(
                                    fragment.TAG,
                                    "cartCheckCheckout, SUCCESS it.data=${result.data}, msg=$msg, it.data?.validate=${result.data?.validate}"
                                )
                                // Comparing with true makes null data or a null validate follow
                                // the else branch, which then posts result.data even when it is
                                // null.
                                if (result.data?.validate == true) {
                                    fragment.fViewModel.getCartHashKey()
                                    XLog.i(fragment.TAG, "cartCheckCheckout, SUCCESS 0")
                                } else {
                                    // postValue hands the value to cartInfo's observers on a later
                                    // main-thread pass, not during this call.
                                    fragment.fViewModel.cartInfo.postValue(result.data)
                                    XLog.i(fragment.TAG, "cartCheckCheckout, SUCCESS 1")
                                }
                            }
                            AlcoholApiStatus.SHOW_TOAST -> {
                                XLog.i(
                                    fragment.TAG,
                                    "cartCheckCheckout, SHOW_TOAST it.data=${result.data}, it.errMsg=${result.errMsg}"
                                )
                                // The toast is skipped entirely when errMsg is null.
                                result.errMsg?.let { errMsg ->
                                    Toast.makeText(fragment.requireActivity(), errMsg, Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                            AlcoholApiStatus.SHOW_ALERT -> {
                                XLog.i(
                                    fragment.TAG,
                                    "cartCheckCheckout, SHOW_ALERT it.data=${result.data}, it.errMsg=${result.errMsg}"
                                )
                                result.errMsg?.let { errMsg ->
                                    fragment.rootActivity?.getMsgDialog(errMsg, "確認")
                                        ?.show()
                                }
                            }
                            AlcoholApiStatus.SHOW_ACTION_ALERT -> {
                                XLog.i(
                                    fragment.TAG,
                                    "cartCheckCheckout, SHOW_ACTION_ALERT it.data=${result.data}, it.errMsg=${result.errMsg}"
                                )
                                // The action dialog needs data for its title, message and CTA, so
                                // a null data shows nothing. The confirm label falls back to a
                                // fixed default when cta or its text is null.
                                result.data?.let { data ->
                                    AlertDialogUtil.showKycAlertDialog(
                                        fragment.requireActivity(),
                                        fragment.isFromBuy123,
                                        data.title,
                                        data.msg,
                                        "取消",
                                        data.cta?.text ?: "立即驗證",
                                        object : AlertDialogListener {
                                            override fun onHeaderCloseButtonClicked(alertDialog: AlertDialog) {
                                                XLog.d("cartCheckCheckout", "onHeaderCloseButtonClicked")
                                                alertDialog.dismiss()
                                            }

                                            override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                                                XLog.d("cartCheckCheckout", "onPositiveButtonClicked")
                                                // The cta link may be null here, and it is passed
                                                // along with a fixed tag string.
                                                DeeplinkHandler.goHandleDeeplink(
                                                    fragment.requireContext(),
                                                    data.cta?.link,
                                                    "a_cart_alert"
                                                )
                                                // The dialog is dismissed only after the deeplink
                                                // call returns.
                                                alertDialog.dismiss()
                                            }

                                            override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
                                                XLog.d("cartCheckCheckout", "onNegativeButtonClicked")
                                                alertDialog.dismiss()
                                            }
                                        }
                                    )
                                }
                            }
                            AlcoholApiStatus.SHOW_UPDATE_HINT -> {
                                XLog.i(
                                    fragment.TAG,
                                    "cartCheckCheckout, SHOW_UPDATE_HINT it.data=${result.data}, it.errMsg=${result.errMsg}"
                                )
                                result.errMsg?.let { errMsg ->
                                    fragment.rootActivity?.getMsgDialog(errMsg, "我知道了")
                                        ?.show()
                                }
                            }
                        }
                    }

                    // Runs for every outcome, including a null result, which is why each access
                    // uses a safe call.
                    XLog.d(
                        fragment.TAG,
                        "checkCheckout, result.data.title=${result?.data?.title}, errMsg=${result?.errMsg}"
                    )
                }

    }
}
