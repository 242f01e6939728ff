/*
 * Shows the vouchers list screen once the user is logged in. onCreate builds the binding with the
 * activity's view model, then either opens the login page or calls start to attach the layout.
 * When login returns through onActivityResult with the vouchers request code, a matching result
 * code shows the screen and any other result closes it. The binding must be created before start
 * runs, because start sets it as the content view.
 */
package com.dradadex.projectx.vouchers

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.ActivityVouchersListBinding
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

class VouchersListActivity : BaseActivity<VouchersListMainViewModel>() {

    lateinit var binding: ActivityVouchersListBinding

    private val TAG: String = "VouchersListActivity"

    override fun getAViewModel(): VouchersListMainViewModel =
        ViewModelProvider(this).get(VouchersListMainViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVouchersListBinding.inflate(layoutInflater).apply {
            this.viewmodel = getAViewModel()
            this.lifecycleOwner = this@VouchersListActivity
            this.projectXInitializedManager = ProjectXInitializedManager
        }
        //check login status
        val xCookieManager = ProjectXInitializedManager.xCookieManager

        // start runs here when the cookie manager is null or reports a logged-in user, so a
        // missing manager skips the login check.
        xCookieManager?.takeIf { it.isLogin().not() }?.let {
            DeeplinkHandler.openLoginPage(this, Constants.FLAG_VOUCHERS_LOGIN)
        } ?: run {
            start()
        }
    }

    fun start() {
        // The layout is attached only here, so the screen stays blank until the login check passes
        // or login returns success.
        setContentView(binding.root)
        setActionBarTitle("我的票匣")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.e(TAG, "requestCode : $requestCode , resultCode : $resultCode")
        if (requestCode == Constants.FLAG_VOUCHERS_LOGIN) {
            // The result is compared with the same constant used as the request code. Any other
            // result, including a cancelled login, finishes the activity.
            if (resultCode == Constants.FLAG_VOUCHERS_LOGIN) {
                start()
            } else {
                finish()
            }
        }
    }

}
