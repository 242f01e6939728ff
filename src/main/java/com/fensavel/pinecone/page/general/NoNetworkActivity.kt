/*
 * Acts as a retry screen shown without connectivity: a button click checks the network, shows a
 * progress dialog and starts three requests, for config, user login and tab navigation. Each
 * inherited success or failure callback sets its matching flag and calls checkLaunchProductList.
 * Once all three flags are true, that method hides the dialog and opens the home activity in a
 * fresh task. A NoConnectionError on tab navigation instead cancels every queued request and shows
 * the no-network state again.
 */
package com.fensavel.pinecone.page.general

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.android.volley.NoConnectionError
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.NetworkUtil

class NoNetworkActivity : BaseActivity(), View.OnClickListener {
    /**
     * Current Activity Context
     */
    private lateinit var mContext: Context

    /**
     * Set to true on both success and failure, so a failed request does not block the launch. The
     * flags are not reset between clicks.
     */
    private var getLoginDone: Boolean = false
    private var getConfigDone: Boolean = false
    private var getTabNavigationDone: Boolean = false



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_network)
        mContext = this
        setupViews()
    }

    private fun setupViews() {
        val button = findViewById<Button>(R.id.button)
        button.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (!NetworkUtil.checkNetworkStatus(this)) {
            showNoNetwork()
            return
        }

        // Skips the dialog when the activity is already destroyed, so the fragment manager is not
        // used after teardown.
        if (!isDestroy()) {
            DialogUtil.showProgressDialog(mContext, supportFragmentManager, null, getString(R.string.label_waiting))
        }

        doGetConfig(mContext)
        doCheckUserLogin()
        doGetTabNavigation()
    }

    private fun checkLaunchProductList() {
        // Example: config and login finished, so two flags are true; the launch waits until the
        // tab navigation callback sets the third.
        if (getTabNavigationDone && getLoginDone && getConfigDone) {
            if (!isDestroy()) {
                DialogUtil.hideProgressDialog(supportFragmentManager)
            }

            // NEW_TASK with CLEAR_TASK leaves home as the only activity, so Back does not return
            // here.
            KTActivityNavigator.launchXHomeActivity(this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            finish()
        }
    }

    override fun finish() {
        super.finish()
        overrideOpenActivityTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun getTabNavigationDone() {
        getTabNavigationDone = true
        checkLaunchProductList()
    }

    override fun getTabNavigationFail() {
        getTabNavigationDone = true
        checkLaunchProductList()
    }

    /**
     * Sets no flag, so the launch cannot happen from this path. Error types other than
     * NoConnectionError are ignored here.
     */
    override fun getTabNavigationFail(error: VolleyError) {
        if (error is NoConnectionError) {
            cancelAllRequest()
            showNoNetwork()
        }
    }

    override fun getLoginDone() {
        getLoginDone = true
        checkLaunchProductList()
    }

    override fun getLoginFail() {
        getLoginDone = true
        checkLaunchProductList()
    }

    override fun getConfigDone() {
        getConfigDone = true
        checkLaunchProductList()
    }

    override fun getConfigFail() {
        getConfigDone = true
        checkLaunchProductList()
    }

    private fun cancelAllRequest() {
        // The filter accepts every request, so all requests in the shared queue are cancelled, not
        // only this screen's three.
        PineCone.getInstance(mContext).requestQueue.cancelAll(RequestQueue.RequestFilter { true })
    }
}
