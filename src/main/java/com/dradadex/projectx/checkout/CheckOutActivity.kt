/*
 * Runs the checkout screen: it binds the view model to the layout, starts the checkout navigation
 * graph with the hash key from the launching intent, and loads remote data on an IO coroutine.
 * Each result is posted to LiveData only when its request returned non-null. Closing the screen
 * always sets a back-to-previous result. An SMS consent reply is turned into an OTP code.
 */
package com.dradadex.projectx.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.ActivityCheckOutBinding
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.RegularExpressionCheck
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setResultParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CheckOutActivity : BaseActivity<CheckOutViewModel>() {
    lateinit var binding: ActivityCheckOutBinding
    private val TAG = javaClass.simpleName

    override fun getAViewModel(): CheckOutViewModel {
        // ViewModelProvider returns the same instance for this activity on each call, so every
        // getAViewModel() call here shares one view model.
        return ViewModelProvider(this)[CheckOutViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckOutBinding.inflate(layoutInflater)
        binding.apply {
            viewmodel = getAViewModel()
            lifecycleOwner = this@CheckOutActivity
            projectXInitializedManager = ProjectXInitializedManager
        }

        setContentView(binding.root)


        // Must run before setNavStartDestination, which passes hashKey into the graph arguments;
        // both values are null if the extras are absent.
        getAViewModel().hashKey  = intent.getStringExtra("HASHKEY")
        getAViewModel().pageViewRef = intent.getStringExtra("ref")
        setNavStartDestination()

        // Load checkout info first; user info and immutable data depend on its source site
        lifecycleScope.launch(Dispatchers.IO) {
            getAViewModel().showLoading()
            val checkoutInfoIsSuccess = async {
                getAViewModel().getApiCheckoutInfo(hashKey = getAViewModel().hashKey)
            }
            val userInfoIsSuccess = async {
                // If checkout info fails or has no source_site, the request still runs with an
                // empty string instead of being skipped.
                getAViewModel().getApiUserInfo(checkoutInfoIsSuccess.await()?.source_site?:"")
            }
            val immutableDataIsSuccess = async {
                getAViewModel().getApiImmutableData(checkoutInfoIsSuccess.await()?.source_site?:"")
            }
            // Address loading does not wait on checkout info, so it runs concurrently with the
            // other requests.
            val userAddressee = async {
                getAViewModel().getUserAddressesResponse()
            }
            // Checkout info, immutable data and user info are published together only when user
            // info and immutable data both succeeded; checkout info itself is posted as-is, even
            // if null.
            if(userInfoIsSuccess.await() != null){
                if(immutableDataIsSuccess.await() != null){
                    // postValue is required because this coroutine runs on an IO thread, where
                    // setValue would throw.
                    getAViewModel().checkoutInfo.postValue(checkoutInfoIsSuccess.await())
                    getAViewModel().immutableData.postValue(immutableDataIsSuccess.await())
                    getAViewModel().userInfo.postValue(userInfoIsSuccess.await())
                }
            }
            // Addresses are published independently of the other three results.
            if(userAddressee.await() != null){
                getAViewModel().userAddresses.postValue(userAddressee.await())
            }
        }

    }

    /**
     * Shows the action bar's back text with the given label; postValue, like setActionBarTitle.
     */
    fun setActionBarBackText(text: String) {
        getAViewModel().backText.postValue(text)
        getAViewModel().backTextVisibility.postValue(View.VISIBLE)
    }

    private fun getUserAddresses() {
        getAViewModel().getUserAddresses()
    }

    // set Navigation start destination
    private fun setNavStartDestination() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as? NavHostFragment
        val navController = navHostFragment?.findNavController()
        // Without a nav host fragment in the layout, no graph is set.
        if (navController != null) {
            val navGraph = navController.navInflater.inflate(R.navigation.nav_checkout)
            navGraph.apply {
                setStartDestination(R.id.checkoutFragment)
                // The HASHKEY bundle becomes the start destination's arguments.
                navController.setGraph(this , bundleOf("HASHKEY" to getAViewModel().hashKey))
            }
        }
    }

    override fun finish() {
        // Runs on every finish, including system back, so callers always receive this flag and
        // pair.
        setResultParams(Constants.FLAG_BACK_TO_PREVIOUS,
            "checkout_back_to_cart" to "a_checkout_backToPrevious")
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A null data intent is ignored for both result codes.
            Constants.SMS_CONSENT_REQUEST -> if (data != null) when (resultCode) {
                Activity.RESULT_OK -> {
                    // Get SMS message content
                    val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                    XLog.e(TAG, "message : $message")
                    // The OTP LiveData receives whatever getCaptcha extracts from the message.
                    getAViewModel().otpCode.postValue(RegularExpressionCheck.getCaptcha(message))
                }

                Activity.RESULT_CANCELED -> XLog.e(TAG, "RESULT_CANCELED")
            }
        }
        // Called for every request code, so other result handlers still receive results.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
