/*
 * Shows the push notification settings, with order, campaign and system switches tied to both the
 * device permission and the server's saved choices. Each onResume checks whether the system allows
 * notifications, logs a page view and requests the saved push status. onResponse fills in the
 * switches and only then sets statusLoaded and attaches the change listener, which logs one
 * analytics event per switch. onPause uploads all three states, but only after a reply has loaded
 * and while system notifications are enabled.
 */
package com.fensavel.pinecone.page.usercenter

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.app.NotificationManagerCompat
import com.android.volley.Response
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.databinding.ActivityKtnotifySettingBinding
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import org.json.JSONObject

class KTNotifySettingActivity : KTBaseActivity(), Response.Listener<JSONObject>, CompoundButton.OnCheckedChangeListener {

    private lateinit var binding: ActivityKtnotifySettingBinding
    /**
     * Set only after a reply carrying a "data" object, so onPause never uploads switch states that
     * never reflected the server.
     */
    private var statusLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtnotifySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the system settings screen updates the warning
        // and the switches' enabled state.
        checkNotify()
        FirebaseAnalyticsManager.getInstance().logEvent("noti_setting_page_view")
        KTAPIRequest.subscribeAppPushStatus(applicationContext, this, null)
    }

    override fun onPause() {
        super.onPause()
        // With system notifications off, onResponse forces every switch unchecked, so skipping the
        // upload here keeps those forced values from replacing the server's saved choices.
        if (statusLoaded && isNotifyEnable()) doSetUserConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        KTAPIRequest.cancelGetUserInfo(applicationContext)
        KTAPIRequest.cancelSetUserInfo(applicationContext)
    }

    override fun finish() {
        super.finish()
        this.overrideOpenActivityTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun setupView() {
        setToolbar(R.string.title_activity_notify_setting)
        updateToolbar()
    }

    private fun isNotifyEnable(): Boolean{
        return NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
    }

    private fun checkNotify() {
        val notifyEnable = isNotifyEnable()
        if (!notifyEnable) {
            binding.enableNotifyLayout.visibility = View.VISIBLE
            binding.orderSwitchBtn.isEnabled = false
            binding.campaignSwitchBtn.isEnabled = false
            binding.systemSwitchBtn.isEnabled = false
        } else {
            binding.enableNotifyLayout.visibility = View.GONE
            binding.orderSwitchBtn.isEnabled = true
            binding.campaignSwitchBtn.isEnabled = true
            binding.systemSwitchBtn.isEnabled = true
        }

        // The text and the button open the same dialog; the listeners are set again on every
        // resume.
        binding.enableText.setOnClickListener {
            showEnableNotifyDialog()
        }

        binding.enableBtn.setOnClickListener {
            showEnableNotifyDialog()
        }
    }

    private fun showEnableNotifyDialog(){
        // The confirm action opens the settings screen through KTActivityNavigator, and cancel
        // only closes the dialog.
        DialogUtil.showCustomAlertDialog(
            supportFragmentManager,
            getString(R.string.warming_not_enable_notify),
            getString(R.string.description_enable_notify),
            getString(R.string.action_go_to_enable),
            { _, _ ->
                KTActivityNavigator.launchSettings(this)
            },
            getString(R.string.action_cancel),
            { _, _ ->
            }
        )
    }

    override fun onResponse(response: JSONObject?) {
        // A reply without a "data" object leaves the switches untouched. A missing field counts as off.
        if (response?.optJSONObject("data") == null) return
        // The campaign switch reads the "promotion" key; for example
        // {"data":{"order":1,"promotion":0}} gives order on, campaign off, and system off because
        // its key is absent.
        val order = response?.optJSONObject("data")?.optInt("order") == 1
        val campaign = response?.optJSONObject("data")?.optInt("promotion") == 1
        val systemNotify = response?.optJSONObject("data")?.optInt("system") == 1

        // Detach listeners so restoring the saved state does not log click events
        binding.orderSwitchBtn.setOnCheckedChangeListener(null)
        binding.campaignSwitchBtn.setOnCheckedChangeListener(null)
        binding.systemSwitchBtn.setOnCheckedChangeListener(null)


        // The tags hold the switches' resource ids, so onCheckedChanged can tell the three apart
        // by tag alone.
        binding.orderSwitchBtn.tag = R.id.order_switch_Btn
        // A switch shows as on only when both the system permission and the server flag allow it;
        // order=1 with notifications blocked gives an unchecked switch.
        binding.orderSwitchBtn.isChecked = isNotifyEnable() && order

        binding.campaignSwitchBtn.tag = R.id.campaign_switch_btn
        binding.campaignSwitchBtn.isChecked = isNotifyEnable() && campaign

        binding.systemSwitchBtn.tag = R.id.system_switch_btn
        binding.systemSwitchBtn.isChecked = isNotifyEnable() && systemNotify

        // Attached again only after isChecked is set, so only later user toggles log events.
        binding.orderSwitchBtn.setOnCheckedChangeListener(this)
        binding.campaignSwitchBtn.setOnCheckedChangeListener(this)
        binding.systemSwitchBtn.setOnCheckedChangeListener(this)
        statusLoaded = true
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Matches against the tags set in onResponse; before the first reply no listener is
        // attached, so no events are logged.
        if (buttonView?.tag == R.id.order_switch_Btn){
            FirebaseAnalyticsManager.getInstance().logEvent("noti_setting_order_click")
        } else if (buttonView?.tag == R.id.campaign_switch_btn) {
            FirebaseAnalyticsManager.getInstance().logEvent("noti_setting_event_click")
        } else if (buttonView?.tag == R.id.system_switch_btn) {
            FirebaseAnalyticsManager.getInstance().logEvent("noti_setting_system_click")
        }
    }

    /**
     * The states go to subscribeAppPush in the order order, system, campaign, each as "1" or "0".
     * The success callback is empty and no error listener is given.
     */
    private fun doSetUserConfig() {
        val order = binding.orderSwitchBtn.isChecked
        val campaign = binding.campaignSwitchBtn.isChecked
        val system = binding.systemSwitchBtn.isChecked
        KTAPIRequest.subscribeAppPush(
            applicationContext, if (order) "1" else "0", if (system) "1" else "0", if (campaign) "1" else "0",
            {

            },
            null
        )
    }
}
