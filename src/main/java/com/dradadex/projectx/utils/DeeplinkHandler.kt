package com.dradadex.projectx.utils

import android.content.Context
import com.dradadex.projectx.model.OrdersInfo

/**
 * ProjectX opens the host app's pages (login, cart, settings, home, deep links...) through this
 * registry. The host app registers itself once with registerDeeplinkHandler; until then every
 * call is dropped.
 */
class DeeplinkHandler {
    companion object {
        private const val TAG = "DeeplinkHandler"

        @get:JvmName("deeplinkHandler")
        var deeplinkHandler: HostApp? = null
            private set

        /**
         * Registering again replaces the earlier handler.
         */
        fun registerDeeplinkHandler(deeplinkHandler: HostApp) {
            this.deeplinkHandler = deeplinkHandler
        }

        fun getDeeplinkHandler(): HostApp? = deeplinkHandler

        fun goHandleDeeplink(context: Context?, deeplink: String?, ref: String?) {
            XLog.d(TAG, "goHandleDeeplink, deeplink=$deeplink, ref=$ref")
            deeplinkHandler?.handleDeeplink(context, deeplink, ref)
        }

        fun backToHomeClicked(gaCategory: String?) {
            deeplinkHandler?.onBackToHomeClicked(gaCategory)
        }

        fun openLoginPage(customWeakRefActivity: Context?, requestCode: Int, ref: String? = null) {
            deeplinkHandler?.openLoginPage(customWeakRefActivity, requestCode, ref)
        }

        fun openRegisterPage(context: Context?, requestCode: Int, ref: String? = null) {
            deeplinkHandler?.openRegisterPage(context, requestCode, ref)
        }

        fun openCartPage(context: Context?, sourceSite: String?, requestCode: Int?, ref: String? = null) {
            deeplinkHandler?.openCartPage(context, sourceSite, requestCode, ref)
        }

        fun openNotificationPage(context: Context?, isClick: Boolean? = null, ref: String? = null) {
            deeplinkHandler?.openNotificationPage(context, isClick, ref)
        }

        fun openSettingsPage(context: Context?, ref: String? = null) {
            deeplinkHandler?.openSettingsPage(context, ref)
        }

        /**
         * Same page as openSettingsPage.
         */
        fun openSettingPage(context: Context?, ref: String? = null) {
            openSettingsPage(context, ref)
        }

        fun openSecretDialog(context: Context?) {
            deeplinkHandler?.openSecretDialog(context)
        }

        fun startCustomerService(ordersInfo: OrdersInfo?) {
            deeplinkHandler?.startCustomerService(ordersInfo)
        }
    }

    /**
     * What the host app implements. Request codes are handed on unchanged, so the host returns its
     * result to the calling activity with the same code.
     */
    interface HostApp {
        fun onBackToHomeClicked(dejavuRef: String?)
        fun handleDeeplink(context: Context?, deeplink: String?, ref: String?)
        fun openLoginPage(context: Context?, flag: Int, ref: String?)
        fun openRegisterPage(context: Context?, flag: Int, ref: String?)
        fun openHistoryPage(context: Context?, ref: String?)
        fun openNotificationPage(context: Context?, isClick: Boolean?, ref: String?)
        fun openSettingsPage(context: Context?, ref: String?)
        fun openSecretDialog(context: Context?)
        fun openCartPage(context: Context?, sourceSite: String?, requestCode: Int?, ref: String?)
        fun startCustomerService(ordersInfo: OrdersInfo?)
    }
}
