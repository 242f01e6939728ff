/*
 * Shows three notification-category switches (order, promotion, system) and keeps them in step
 * with the server. On each resume, checkNotify reads the OS notification permission and enables or
 * disables the switches to match. The current status is then requested with this activity passed
 * as the response listener, and onResponse fills the switches and sets statusLoaded. On pause, the
 * switch states are sent back through doSetUserConfig, but only after a load and only while OS
 * notifications are on. onCheckedChanged only logs analytics; it sends nothing to the server.
 */
package com.fensavel.pinecone.app

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.core.app.NotificationManagerCompat
import com.android.volley.Response
import com.google.android.material.chip.Chip
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.IntentUtil
import org.json.JSONObject

class KTNotifySettingActivity : KTBaseActivity(), Response.Listener<JSONObject>,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Becomes true only after onResponse has applied a response that has a "data" object, and it
     * is never reset. onPause checks it so that switches still holding their layout defaults are
     * not uploaded.
     */
    private var statusLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ktnotify_setting)
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume because the user may have changed the system notification
        // permission in Settings (opened from the dialog) while away.
        checkNotify()
        FirebaseAnalyticsManager.getInstance().logEvent("noti_setting_page_view")
        KTAPIRequest.subscribeAppPushStatus(applicationContext, this, null)
    }

    override fun onPause() {
        super.onPause()
        // Both checks are needed. Without statusLoaded, unloaded defaults would be sent. With OS
        // notifications off, onResponse forces every switch unchecked, so an upload would set all
        // three preferences to 0.
        if(statusLoaded && isNotifyEnable()) {
            doSetUserConfig()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        KTAPIRequest.cancelGetUserInfo(applicationContext)
        KTAPIRequest.cancelSetUserInfo(applicationContext)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun setupView() {
        setToolbar(R.string.title_activity_notify_setting)
        updateToolbar()
    }

    private fun isNotifyEnable(): Boolean {
        return NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
    }

    private fun checkNotify() {
        // With notifications off, the banner group is shown and all three switches are disabled;
        // the else branch reverses both.
        if(!isNotifyEnable()) {
            findViewById<Group>(R.id.enableNotifyLayout).visibility = View.VISIBLE
            findViewById<SwitchCompat>(R.id.order_switch_Btn)?.isEnabled = false
            findViewById<SwitchCompat>(R.id.campaign_switch_btn)?.isEnabled = false
            findViewById<SwitchCompat>(R.id.system_switch_btn)?.isEnabled = false
        } else {
            findViewById<Group>(R.id.enableNotifyLayout).visibility = View.GONE
            findViewById<SwitchCompat>(R.id.order_switch_Btn)?.isEnabled = true
            findViewById<SwitchCompat>(R.id.campaign_switch_btn)?.isEnabled = true
            findViewById<SwitchCompat>(R.id.system_switch_btn)?.isEnabled = true
        }

        // These listeners are set again on every resume; each call replaces the previous listener.
        findViewById<TextView>(R.id.enableText).setOnClickListener {
            showEnableNotifyDialog()
        }

        findViewById<Chip>(R.id.enableBtn).setOnClickListener {
            showEnableNotifyDialog()
        }
    }

    private fun showEnableNotifyDialog(){
        // The positive action opens system settings and the cancel callback is empty. On return,
        // onResume runs checkNotify again.
        DialogUtil.showCustomAlertDialog(
            supportFragmentManager,
            getString(R.string.warming_not_enable_notify),
            getString(R.string.description_enable_notify),
            getString(R.string.action_go_to_enable),
            {_, _ ->
                IntentUtil.launchSettings(this)
            },
            getString(R.string.action_cancel),
            { _, _ ->
            }
        )
    }

    /**
     * A setting is on only when data.<key> is exactly 1. A null response or missing "data"
     * leaves the switches untouched; a missing key gives 0, so it is off.
     */
    override fun onResponse(response: JSONObject?) {
        // An early return here leaves statusLoaded false, so onPause will not upload.
        if (response?.optJSONObject("data") == null) return
        // optInt coerces numeric strings. For example, {"data":{"order":1,"promotion":"2"}} gives
        // order true, promotion false (2 is not 1), and system false (missing, so 0).
        val orderEnable: Boolean = response?.optJSONObject("data")?.optInt("order")?.equals(1) ?: false
        val promotionEnable: Boolean = response?.optJSONObject("data")?.optInt("promotion")?.equals(1) ?: false
        val systemEnable: Boolean = response?.optJSONObject("data")?.optInt("system")?.equals(1) ?: false

        // Listeners are removed before isChecked is set so these programmatic changes do not reach
        // onCheckedChanged and log click events. They are attached again below.
        findViewById<SwitchCompat>(R.id.order_switch_Btn)?.setOnCheckedChangeListener(null)
        findViewById<SwitchCompat>(R.id.campaign_switch_btn)?.setOnCheckedChangeListener(null)
        findViewById<SwitchCompat>(R.id.system_switch_btn)?.setOnCheckedChangeListener(null)
        // The tag is set to the switch's own view id; onCheckedChanged uses it to tell the
        // switches apart.
        findViewById<SwitchCompat>(R.id.order_switch_Btn)?.setTag(R.id.order_switch_Btn)
        // A switch is on only when OS notifications are enabled and the server value is 1.
        findViewById<SwitchCompat>(R.id.order_switch_Btn)?.isChecked = isNotifyEnable() &&  orderEnable
        findViewById<SwitchCompat>(R.id.campaign_switch_btn)?.setTag(R.id.campaign_switch_btn)
        findViewById<SwitchCompat>(R.id.campaign_switch_btn)?.isChecked = isNotifyEnable() && promotionEnable
        findViewById<SwitchCompat>(R.id.system_switch_btn)?.setTag(R.id.system_switch_btn)
        findViewById<SwitchCompat>(R.id.system_switch_btn)?.isChecked = isNotifyEnable() && systemEnable
        findViewById<SwitchCompat>(R.id.order_switch_Btn)?.setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(R.id.campaign_switch_btn)?.setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(R.id.system_switch_btn)?.setOnCheckedChangeListener(this)
        statusLoaded = true
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A null or unknown tag matches no branch and logs nothing. Toggles are not sent from
        // here; doSetUserConfig sends them in onPause.
        var viewTag = buttonView?.tag
        when(viewTag) {
            R.id.order_switch_Btn -> {
                FirebaseAnalyticsManager.getInstance().logEvent("noti_setting_order_click")
            }
            R.id.campaign_switch_btn -> {
                FirebaseAnalyticsManager.getInstance().logEvent("noti_setting_event_click")
            }
            R.id.system_switch_btn -> {
                FirebaseAnalyticsManager.getInstance().logEvent("noti_setting_system_click")
            }
        }
    }

    private fun doSetUserConfig() {
        // Comparing with true turns a missing view (null) into false.
        var order = findViewById<SwitchCompat>(R.id.order_switch_Btn)?.isChecked == true
        var promotion = findViewById<SwitchCompat>(R.id.campaign_switch_btn)?.isChecked == true
        var system = findViewById<SwitchCompat>(R.id.system_switch_btn)?.isChecked == true
        // The arguments are sent in the order order, system, promotion, which differs from the
        // order the variables are declared. The success callback is empty and the error listener
        // is null.
        KTAPIRequest.subscribeAppPush(applicationContext, "${if (order) 1 else 0}", "${if (system) 1 else 0}", "${if (promotion) 1 else 0}", {

        }, null)
    }
}
