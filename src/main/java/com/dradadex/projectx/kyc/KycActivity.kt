/*
 * Hosts the KYC navigation graph, binds KycViewModel and ProjectXInitializedManager to its layout,
 * and opens the login page on create when the user is not logged in. onActivityResult handles two
 * request codes. A login result either has KycFragment reload KYC info or closes the activity. A
 * camera result turns the returned file path into a person or ID card photo URI, chosen by the
 * view model's current add-photo type. getKycFragment finds the KycFragment among the nav host's
 * children.
 */
package com.dradadex.projectx.kyc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.KycActivityBinding
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import java.io.File

class KycActivity : BaseActivity<KycViewModel>() {
    lateinit var binding: KycActivityBinding

    /**
     * ViewModelProvider(this) returns the same instance for this activity each time, so every call
     * here reaches one shared model.
     */
    override fun getAViewModel(): KycViewModel {
        return ViewModelProvider(this).get(KycViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KycActivityBinding.inflate(layoutInflater)
        binding.viewmodel = getAViewModel()
        binding.projectXInitializedManager = ProjectXInitializedManager
        initActionBar()

        setContentView(binding.root)
        // A null xCookieManager also counts as not logged in, because the check is != true.
        if (ProjectXInitializedManager.xCookieManager?.isLogin() != true) {
            XLog.e("KycActivity","尚未登入")
            // 750: login page request code
            DeeplinkHandler.openLoginPage(this, Constants.FLAG_INTENT_KYC_TO_LOGIN)
        }
    }

    private fun initActionBar() {
        setActionBarTitle("驗證中心")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.d("KycActivity", "onActivityResult requestCode : $requestCode , resultCode : $resultCode, data.photoFilePath: ${data?.getStringExtra("photoFilePath")}")
        when (requestCode) {
            // Success is signalled by a result code equal to the request constant; any other
            // result, including a cancel, finishes the activity.
            Constants.FLAG_INTENT_KYC_TO_LOGIN ->
                if (resultCode == Constants.FLAG_INTENT_KYC_TO_LOGIN) {
                    // Login success
                    XLog.e("KycActivity","onActivityResult FLAG_INTENT_HOME_TO_LOGIN!!")
                    getKycFragment()?.getKycInfoAfterLoginSuccess()

                } else finish()

            // 751: photo taken, file path returned in "photoFilePath"
            Constants.FLAG_INTENT_KYC_TO_CAMERA -> if (resultCode == Activity.RESULT_OK) {
                    when( getAViewModel().getAddPhotoType()) {
                        SourceChooserBottomSheet.PhotoType.PERSON -> {
                            // If the extra is absent, the path falls back to an empty string, so a
                            // URI is still built rather than null.
                            getAViewModel().setKycInformationPersonPhoto(Uri.fromFile(File(data?.getStringExtra("photoFilePath") ?: "")))
                        }
                        SourceChooserBottomSheet.PhotoType.ID_CARD -> {
                            getAViewModel().setIdCardPhotoUriLiveData(Uri.fromFile(File(data?.getStringExtra("photoFilePath") ?: "")))

                        }
                    }
                }
        }
    }

    /**
     * Returns the first attached KycFragment, or null when the nav host is missing or holds no
     * KycFragment.
     */
    private fun getKycFragment() : KycFragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_kyc_container) as? NavHostFragment

        navHostFragment?.childFragmentManager?.fragments?.forEach { fragment ->

            if (fragment is KycFragment) {
                return fragment
            }
        }
        return null
    }

}
