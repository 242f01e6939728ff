/*
 * Success screen opened from a deep link. onCreate inflates a data-binding layout and gives it the
 * PaymentViewModel, this activity as lifecycle owner and the ProjectXInitializedManager object. It
 * then stores the intent's data string in the view model's LiveData. setActionBarBackText posts
 * text and visibility to the view model for the layout, and the back key is handed to
 * DeeplinkHandler.
 */
package com.dradadex.projectx.payment

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.ActivityExternalSuccessBinding
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

class ExternalSuccessActivity : BaseActivity<PaymentViewModel>() {
    lateinit var deeplink: String
    val tag = "ExternalSuccessActivity"
    /**
     * Renames the JVM getter, because the property's default getter would be getAViewModel(), the
     * same signature as the override below.
     */
    @get:JvmName("aViewModelValue")
    private val aViewModel: PaymentViewModel by viewModels()

    override fun getAViewModel(): PaymentViewModel = aViewModel

    lateinit var binding: ActivityExternalSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExternalSuccessBinding.inflate(layoutInflater)
        binding.viewmodel = aViewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.projectXInitializedManager = ProjectXInitializedManager
        setContentView(binding.root)

        // Kotlin's toString on a null String? returns the text "null", so a missing data URI is
        // stored as that string rather than as null.
        aViewModel.setDeepLinkLiveData(intent.dataString.toString()) // set LiveData
    }

    /**
     * Shows the action bar's back text with the given label; postValue, like setActionBarTitle.
     */
    fun setActionBarBackText(text: String) {
        getAViewModel().backText.postValue(text)
        getAViewModel().backTextVisibility.postValue(View.VISIBLE)
    }

    /**
     * super is not called, so the back key does not close this screen by itself; navigation goes
     * to DeeplinkHandler with this label.
     */
    override fun onBackPressed() {
        XLog.e(tag, "onBackPressed:  點了回首頁")
        DeeplinkHandler.backToHomeClicked("a_success_backToMain")
    }
}
