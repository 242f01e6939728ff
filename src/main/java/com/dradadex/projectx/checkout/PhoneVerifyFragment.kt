/*
 * Lets the user enter a mobile number, checks its format and asks the view model to post it for a
 * verification code, then opens the code-entry screen with that number. A click in sendCode
 * records sentPhone, disables the button and shows loading. The postVerifyPhone observer accepts a
 * reply only while sentPhone is set, and it undoes those three steps. On success it starts
 * listening for the text message before it navigates. The receiver registered for that is
 * unregistered in onDestroy.
 */
package com.dradadex.projectx.checkout

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentPhoneVerifyBinding
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.RegularExpressionCheck
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlinx.coroutines.launch

/**
 * Asks for the mobile number to verify (the buyer's to begin with) and has the server text it a
 * code; then the code is entered on PhoneCaptchaVerifyFragment. The text message is also offered
 * to the app through SmsRetriever (PhoneVerifyCodeBroadcastReceiver), which fills the code in.
 */
class PhoneVerifyFragment :
    BaseFragment<CheckOutActivity, CheckOutViewModel, FragmentPhoneVerifyBinding>() {

    /**
     * Scoped to the activity, so the buyer, checkout and user data filled in on earlier screens
     * can be read here.
     */
    override val fViewModel: CheckOutViewModel by activityViewModels()

    val binding: FragmentPhoneVerifyBinding
        get() = _binding!!

    private val smsReceiver = PhoneVerifyCodeBroadcastReceiver()
    /** Set while this screen waits for its own request, so an earlier answer is not taken again. */
    private var sentPhone: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPhoneVerifyBinding.inflate(inflater, container, false)
        binding.projectXInitializedManager = ProjectXInitializedManager
        binding.lifecycleOwner = viewLifecycleOwner
        rootActivity?.setActionBarTitle(getString(R.string.checkout_phone_verify))
        // The phone typed for the buyer wins; otherwise the default address's buyer phone is used,
        // and with neither the field starts empty.
        val phone = fViewModel.buyerPersonalInfo.value?.phone
            ?: fViewModel.userInfo.value?.defaultAddress?.buyerPhone
        binding.phoneVerifyNumber.setText(phone ?: "", TextView.BufferType.EDITABLE)

        binding.phoneVerifySubmit.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                sendCode()
            }
        })

        fViewModel.postVerifyPhone.observe(viewLifecycleOwner) { response ->
            val phoneSent = sentPhone ?: return@observe
            // Cleared at once, so a second delivery of the same reply is ignored.
            sentPhone = null
            fViewModel.hideLoading()
            binding.phoneVerifySubmit.isEnabled = true
            // A null reply still hides loading and re-enables the button, but it shows no message
            // and the screen stays open.
            if (response == null) return@observe
            // Any status other than success, including a missing one, counts as failure and shows
            // the top-level msg if it is a string; on success the message sits under res instead.
            when (response["status"] as? String) {
                "success" -> {
                    ((response["res"] as? Map<*, *>)?.get("msg") as? String)?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                    // Listening starts only after the server has reported the code as sent.
                    listenForSms()
                    // The number passed on is the one captured when the request went out, not the
                    // field's current text.
                    findNavController().navigate(
                        R.id.action_phoneVerifyFragment_to_phoneCaptchaVerifyFragment,
                        bundleOf("phone" to phoneSent)
                    )
                }
                else -> (response["msg"] as? String)?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }
        return binding.root
    }

    private fun sendCode() {
        // Null text becomes an empty string, and the spaces around the number are removed before
        // the check.
        val phone = binding.phoneVerifyNumber.text?.toString()?.trim() ?: ""
        if (!RegularExpressionCheck.checkPhone(phone)) {
            Toast.makeText(requireContext(), "手機號碼必須為 10 個數字", Toast.LENGTH_SHORT).show()
            return
        }
        // Set before the request so the observer recognises its reply; the disabled button blocks
        // a second request while this one is pending.
        sentPhone = phone
        binding.phoneVerifySubmit.isEnabled = false
        fViewModel.showLoading()
        lifecycleScope.launch {
            // Without checkout info, the source site is sent as an empty string.
            fViewModel.postVerifyPhone(phone, fViewModel.checkoutInfo.value?.source_site ?: "")
        }
    }

    /** Asks for the code's text message; the activity gets it back with request code 1000. */
    private fun listenForSms() {
        val activity = rootActivity ?: return
        smsReceiver.register(activity, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))
        // No sender number is given, so a message from any sender may be offered for the user's
        // consent.
        SmsRetriever.getClient(activity).startSmsUserConsent(null)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy and pairs with the register call in listenForSms.
        smsReceiver.unregister(rootActivity)
        super.onDestroy()
    }
}
