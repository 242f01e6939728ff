/*
 * Drives the SMS code step of checkout. It reads a phone number and a ref from the fragment
 * arguments, then sends submit and resend taps to one of two view-model flows chosen by isAlcohol.
 * Each request disables its button and shows loading. The matching LiveData observer then hides
 * loading, re-enables controls and shows a toast, a dialog or navigation back to checkoutFragment.
 * A java.util.Timer runs a 60-second resend cooldown; it restarts after each successful resend and
 * is cancelled in onDestroyView. The view model is scoped to the activity, so flags set here
 * outlive this fragment.
 */
package com.dradadex.projectx.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.databinding.FragmentPhoneCaptchaVerifyBinding
import com.dradadex.projectx.kyc.AlcoholApiStatus
import com.dradadex.projectx.model.LinkActionDialogModel
import com.dradadex.projectx.tracking.AlcoholSellingTrackingManager
import com.dradadex.projectx.utils.AlertDialogListener
import com.dradadex.projectx.utils.AlertDialogUtil
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.RegularExpressionCheck
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getMsgDialog
import com.dradadex.projectx.utils.hideSoftKeyboard
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhoneCaptchaVerifyFragment : BaseFragment<CheckOutActivity, CheckOutViewModel, FragmentPhoneCaptchaVerifyBinding>() {
    private val TAG = javaClass.simpleName
    override val fViewModel: CheckOutViewModel by activityViewModels()

    /**
     * Non-null view of the base class's _binding; it throws if read before onCreateView assigns
     * it.
     */
    private val binding get() = _binding!!

    private var phone: String? = null
    private var ref: String? = null


    /**
     * Evaluated on every read, so it follows the view model's current state rather than a value
     * captured at creation.
     */
    val isAlcohol get() = fViewModel.isAlcohol()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPhoneCaptchaVerifyBinding.inflate(inflater, container, false)
        // phone may stay null; verifyPhoneCaptcha rejects a null or blank phone before any
        // request.
        phone = arguments?.getString("phone")
        ref = arguments?.getString("ref")
            ?: ""

        // Setting lifecycleOwner lets LiveData expressions in the layout, such as fvmodel fields,
        // refresh the views.
        binding.projectXInitializedManager = ProjectXInitializedManager
        binding.isAlcohol = isAlcohol
        binding.lifecycleOwner = this
        binding.fvmodel = fViewModel

        setActionBar()

        initClick()

        initObserver()

        // Posted rather than set, so the layout receives the text on a later main-thread pass.
        fViewModel.optCodeMsg.postValue("驗證碼已用簡訊發送至 $phone，請在收到簡訊後10分鐘內完成驗證")


        // A missing ref argument became an empty string above, so the tracking event is only sent
        // for a real ref.
        ref?.run {
            if (isNullOrBlank().not())
                AlcoholSellingTrackingManager.sendViewPhoneVerify(ref!!)
        }

        return binding.root
    }

    private fun initClick() {
        // Submit goes through verifyPhoneCaptcha and the resend hint through verifyPhone; both run
        // inside OnSingleClickListener.
        binding.phoneCaptchaVerifySubmit.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                verifyPhoneCaptcha(v)
            }

        })

        binding.phoneCaptchaVerifyHintResend.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                verifyPhone(v)
            }

        })
    }

    private fun initObserver() {
        // Whatever code the view model publishes is written into the input field as editable text.
        fViewModel.otpCode.observe(viewLifecycleOwner) {
            XLog.i("CaptchaVerifyFragment", "otpCode : $it")
            binding.phoneCaptchaVerifyNumber.setText(it, TextView.BufferType.EDITABLE)
        }
        // Resend result for the non-alcohol flow, as an untyped map. Null or an unknown status
        // re-enables resend. "success" toasts res.msg and restarts the cooldown, leaving the
        // button disabled until the countdown ends. "error" toasts the top-level msg and
        // re-enables the button. A missing status leaves it disabled.
        fViewModel.postReSendVerifyPhone.observe(viewLifecycleOwner) {
            XLog.i("CaptchaVerifyFragment", "onViewCreated: postReSendVerifyPhone: $it")
            fViewModel.hideLoading()
            if (it == null) {
                binding.phoneCaptchaVerifyHintResend.isEnabled = true
                return@observe
            }

            when (it["status"] as? String) {
                "success" -> {
                    val res = it["res"] as? Map<*, *>
                    (res?.get("msg") as? String)?.let { msg ->
                        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                    }
                    scheduleResendCaptchaTimer()
                }
                "error" -> {
                    (it["msg"] as? String)?.let { msg ->
                        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                    }
                    binding.phoneCaptchaVerifyHintResend.isEnabled = true
                }
                null -> {
                    // no status: the resend button stays as it is
                }
                else -> {
                    binding.phoneCaptchaVerifyHintResend.isEnabled = true
                }
            }
        }


        // Verify result for the non-alcohol flow. Submit is always re-enabled. The result is only
        // acted on when data is a non-empty map and errCode is present. For example, {errCode:
        // "0000", data: {}} only hides loading. "0000" opens the success dialog only if
        // data.message is a string. Any other code toasts errMsg and re-enables resend.
        fViewModel.postVerifyPhoneCaptcha.observe(viewLifecycleOwner) {
            XLog.i("CaptchaVerifyFragment", "onViewCreated: postVerifyPhoneCaptcha: $it")

            lifecycleScope.launch(Dispatchers.Main) {
                binding.phoneCaptchaVerifySubmit.isEnabled = true
                fViewModel.hideLoading()
                if (it == null)
                    return@launch



                XLog.d("CaptchaVerifyFragment", "onViewCreated: postVerifyPhoneCaptcha, data=${it["data"]}")
                XLog.d("CaptchaVerifyFragment", "onViewCreated: postVerifyPhoneCaptcha, message=${it["message"]}")

                val errCode = it["errCode"] as? String
                val data = it["data"] as? Map<*, *>
                if (data.isNullOrEmpty().not() && errCode != null) {
                    when (errCode) {
                        "0000" -> {
                            val msg = data?.get("message") as? String
                            XLog.d("CaptchaVerifyFragment", "onViewCreated: postVerifyPhoneCaptcha, msg=$msg")
                            msg?.let {
                                showSuccessDialog(it)
                            }
                        }
                        else -> {
                            (it["errMsg"] as? String)?.let { msg ->
                                Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                            }
                            binding.phoneCaptchaVerifyHintResend.isEnabled = true
                        }
                    }
                }


            }
        }

        // Resend result for the alcohol flow, as a typed BaseResponse whose branch comes from
        // getAlcoholApiStatus. A null value is skipped, which is what onPause relies on. Statuses
        // without a branch leave the resend hint disabled.
        fViewModel.postCheckoutReOtpCode.observe(viewLifecycleOwner) {
            XLog.i(TAG, "postCheckoutReOtpCode: $it")
            fViewModel.hideLoading()


            it?.apply {
                when (fViewModel.getAlcoholApiStatus(this)) {
                    AlcoholApiStatus.SHOW_TOAST -> {
                        this.errMsg?.let { msg ->
                            Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                        }
                        binding.phoneCaptchaVerifyHintResend.isEnabled = true
                    }
                    AlcoholApiStatus.SHOW_ACTION_ALERT -> {
                        showAlcoholVerifyDialog(this)
                        binding.phoneCaptchaVerifyHintResend.isEnabled = true
                    }
                    AlcoholApiStatus.SHOW_ALERT -> {
                        // Everything here, including re-enabling resend, runs only when errMsg is
                        // non-null.
                        this.errMsg?.apply {
                            rootActivity?.run {
                                // this@apply is the errMsg string, shown in a message dialog with
                                // a single confirm button.
                                getMsgDialog(this@apply, "確認")
                                    ?.run {
                                        show()
                                    }
                            }
                            binding.phoneCaptchaVerifyHintResend.isEnabled = true
                        }
                    }
                    AlcoholApiStatus.SUCCESS -> {
                        // The resource text is joined to data.msg; a missing msg appends the text
                        // "null".
                        fViewModel.optCodeMsg.postValue(getString(R.string.phone_verify_alcohol_description) + data?.msg)
                        scheduleResendCaptchaTimer()
                    }
                    else -> {

                    }
                }
            }
        }

        // Verify result for the alcohol flow. Null re-enables resend and stops. Any non-null
        // response sets hasAlcoholVerify, sends the confirm event and returns to checkout.
        fViewModel.postCheckoutOtpVerify.observe(viewLifecycleOwner) {
            XLog.i(TAG, "postCheckoutOtpVerify: $it")
            fViewModel.hideLoading()
            binding.phoneCaptchaVerifySubmit.isEnabled = true
            if (it == null) {
                binding.phoneCaptchaVerifyHintResend.isEnabled = true
                return@observe
            }
            fViewModel.hasAlcoholVerify.value = true
            AlcoholSellingTrackingManager.sendViewPhoneVerifyConfirm("a_phoneVerify_confirm")
            // With inclusive set to false, this pops every destination above checkoutFragment and
            // leaves checkoutFragment itself on the stack.
            findNavController().popBackStack(R.id.checkoutFragment, false)
        }
    }


    /**
     * The dialog cannot be cancelled by back or an outside touch, so its positive button is the
     * only way out. Tapping it records the verification on the matching flag and returns to
     * checkoutFragment.
     */
    fun showSuccessDialog(msg: String) {
        AlertDialog.Builder(requireContext())
            .setCustomTitle(null)
            .setMessage(msg)
            .setPositiveButton("確定"
            ) { i, _->
                lifecycleScope.launch {
                    if (isAlcohol) {
                        fViewModel.hasAlcoholVerify.value = true
                    } else {
                        // Changes a field on the current object without setting a new value on
                        // userInfo; when userInfo holds null nothing changes.
                        fViewModel.userInfo.value?.hasPhoneVerify = true
                    }
                    findNavController().popBackStack(R.id.checkoutFragment, false)
                    i.dismiss()
                }

            }
            .create().apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
    }

    /**
     * Missing title, message or CTA text become empty strings. The positive button opens cta.link
     * through DeeplinkHandler and does not dismiss the dialog itself.
     */
    private fun showAlcoholVerifyDialog(it: BaseResponse<LinkActionDialogModel>) {
        val title = it.data?.title ?: ""
        val msg = it.data?.msg ?: ""
        val cta = it.data?.cta
        val ctaText = cta?.text ?: ""
        AlertDialogUtil.showKycAlertDialog(requireActivity(),
            isFromBuy123,
            title,
            msg,
            "取消",
            ctaText,
            object : AlertDialogListener {
                override fun onHeaderCloseButtonClicked(dialog: AlertDialog) {
                    dialog.dismiss()
                }

                override fun onNegativeButtonClicked(dialog: AlertDialog) {
                    dialog.dismiss()
                }

                override fun onPositiveButtonClicked(dialog: AlertDialog) {
                    DeeplinkHandler.goHandleDeeplink(requireContext(), cta?.link, "")
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cooldown starts as soon as the view exists, with resend disabled until the countdown
        // reaches zero.
        binding.phoneCaptchaVerifyHintResend.isEnabled = false
        scheduleResendCaptchaTimer()
    }

    override fun onPause() {
        super.onPause()
        // LiveData hands its latest value to new observers. Clearing it keeps a recreated view
        // from replaying an old resend result, because the observer skips null.
        fViewModel.postCheckoutReOtpCode.value = null
    }


    var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Read and decremented only inside the main-thread coroutine that each timer tick launches.
     */
    var countDown = 60

    // Counts the resend cooldown down once per second on the main thread
    private fun scheduleResendCaptchaTimer() {
        // Resetting the count and cancelling the previous Timer means a restart begins at 60 and
        // only one timer drives the countdown.
        countDown = 60
        timer?.cancel()
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's own thread, so all view changes are moved
                // to the main dispatcher.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (countDown <= 0) {
                        timer!!.cancel()
                        binding.phoneCaptchaVerifyHintResend.text = "未收到簡訊?再寄一次給我"
                        binding.phoneCaptchaVerifyHintResend.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black
                            )
                        )
                        binding.phoneCaptchaVerifyHintResend.isEnabled = true
                    } else {
                        // Postfix decrement shows the current value, then lowers it. The first
                        // tick shows 60 and the sixtieth shows 1. The next tick sees 0, cancels
                        // the timer and re-enables resend, about 60 seconds after scheduling.
                        var text = "未收到簡訊?再寄一次給我(${countDown--}秒)"
                        binding.phoneCaptchaVerifyHintResend.text = text
                        binding.phoneCaptchaVerifyHintResend.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_hit
                            )
                        )
                    }
                }
            }
        }
        // Zero initial delay so the label updates at once, then one tick every 1000 ms.
        timer!!.schedule(timerTask, 0, 1000)
    }

    /**
     * Disables resend before requesting a new code; the observer for the chosen flow re-enables it
     * on failure or after the cooldown. The alcohol flow sends no arguments. The other flow sends
     * the phone and the checkout source_site, each replaced by an empty string when null.
     */
    fun verifyPhone(v: View?) {

        binding.phoneCaptchaVerifyHintResend.isEnabled = false
        context?.let {
            hideSoftKeyboard(it, v?.applicationWindowToken)
        }

        fViewModel.showLoading()

        if (isAlcohol) {
            fViewModel.postCheckoutReOtpCode()
        } else {
            lifecycleScope.launch {


                fViewModel.postReSendVerifyPhone(phone ?: "", fViewModel.checkoutInfo.value?.source_site ?: "")
            }
        }

    }

    /**
     * Validation order is code format first, then phone. A failure toasts a message and returns
     * before any loading or button change.
     */
    fun verifyPhoneCaptcha(v: View?) {
        if (!RegularExpressionCheck.checkCaptcha(binding.phoneCaptchaVerifyNumber.text.toString())) {
            Toast.makeText(requireActivity(), "請檢查你的驗證碼", Toast.LENGTH_SHORT).show()

            return
        }
        if (phone.isNullOrBlank()) {
            Toast.makeText(requireActivity(), "請檢查你的電話", Toast.LENGTH_SHORT).show()

            return
        }

        context?.let {
            hideSoftKeyboard(it, v?.applicationWindowToken)
        }

        // Submit stays disabled until the matching verify observer re-enables it.
        binding.phoneCaptchaVerifySubmit.isEnabled = false
        fViewModel.showLoading()

        if (isAlcohol) {
            fViewModel.postCheckoutOtpVerify(binding.phoneCaptchaVerifyNumber.text.toString())
        } else {
            lifecycleScope.launch {
                var sourceSite = fViewModel.checkoutInfo.value?.source_site ?: ""
                // phone!! holds because the blank check above returned for null.
                fViewModel.postVerifyPhoneCaptcha(sourceSite, phone!!, binding.phoneCaptchaVerifyNumber.text.toString())
            }
        }

    }

    private fun setActionBar() {

        // Sets the title on the hosting activity when rootActivity is non-null.
        rootActivity?.setActionBarTitle("輸入驗證碼")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the timer and task stops further ticks from touching binding after the view
        // is destroyed.
        timer?.cancel()
        timerTask?.cancel()
    }

}
