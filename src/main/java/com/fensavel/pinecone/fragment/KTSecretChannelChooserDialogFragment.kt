/*
 * Runs a full-screen dialog that lets the user choose the server environment for two separate
 * backends, view the X-project cookies, clear cookies or reset a shared preference, and then
 * restarts the whole app. onViewCreated calls initialUI to set visibility and click handlers, then
 * updateUI to check the radio buttons matching the stored choices and fill the cookie list.
 * Saving, clearing and resetting all go through doUserLogout, the PineCone singleton and the
 * cookie stores. Saving and resetting then schedule restartApp on a Timer thread, which uses the
 * application context kept from onCreate, because the dialog is already dismissed by then.
 */
package com.fensavel.pinecone.fragment

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.fensavel.pinecone.R
import com.fensavel.pinecone.app.InitPageActivity
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.TimeUtil

import java.util.Timer
import java.util.TimerTask

import kotlin.system.exitProcess

class KTSecretChannelChooserDialogFragment : DialogFragment() {
    /**
     * Attached to the recycler view in initialUI and refilled by showCookieContent, both on every
     * updateUI and again from the cart-count success callback.
     */
    private val cookieAdapter = CookieContentAdapter()
    /**
     * Set in onCreate so restartApp can still build an Intent after the dialog is dismissed. If it
     * is still null there, the !! throws and the catch block exits the process without scheduling
     * a relaunch.
     */
    private var appContext: Context? = null
    /**
     * Always true, so initialUI hides both radio groups, the save/cancel button row and the cookie
     * overview row.
     */
    private val isReleaseVersion = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appContext = requireContext().applicationContext
        // Called in onCreate because a DialogFragment's style must be set before its dialog is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.SecretChannelChooserThemeTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_secret_channel_chooser_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialUI must run first so the adapter is attached before updateUI hands it cookie
        // data.
        initialUI()
        updateUI()
    }

    private fun initialUI() {
        requireView().findViewById<RadioGroup>(R.id.pconeBaseUrlRadioBtnGroup).visibility =
            if (isReleaseVersion) View.GONE else View.VISIBLE
        requireView().findViewById<RadioGroup>(R.id.xBaseUrlRadioBtnGroup).visibility =
            if (isReleaseVersion) View.GONE else View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.buttonRowLayout).visibility =
            if (isReleaseVersion) View.GONE else View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.cookieOverviewRowLayout).visibility =
            if (!isReleaseVersion) View.VISIBLE else View.GONE

        // The dialog is null when the fragment is used as a plain embedded fragment, and all of
        // these settings are then skipped.
        dialog?.let {
            it.setCanceledOnTouchOutside(true)
            it.setOnCancelListener { _ ->
                Log.d("SecretChannelChooser99", "setOnCancelListener clicked")
                it.cancel()
            }
            // Full-screen window so the background scroll view covers the whole screen, which lets
            // a tap anywhere outside the inner controls cancel the dialog.
            it.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        // 初始化 cookie 內容 recycler view
        requireView().findViewById<RecyclerView>(R.id.cookieOverviewRv).adapter = cookieAdapter

        // Taps on the background or the outer layout cancel the dialog. Child views with their own
        // click listeners take their taps first.
        requireView().findViewById<NestedScrollView>(R.id.secretChannelBackground).setOnClickListener {
            dialog?.cancel()
        }

        requireView().findViewById<ConstraintLayout>(R.id.secretChannelLayout).setOnClickListener {
            dialog?.cancel()
        }

        // Logs out, then empties both the X-project and PineCone cookie stores, then reruns
        // updateUI. A still-logged-in user with no auth_token cookie then gets a cart-count
        // request.
        requireView().findViewById<TextView>(R.id.cookieClearTv).setOnClickListener {
            doUserLogout()
            ProjectXInitializedManager.getXCookieManager()?.cookieStore?.removeAll()
            PineCone.getInstance(context).cookieStore.removeAll()
            Toast.makeText(requireContext(), "cookie 已清除", Toast.LENGTH_SHORT).show()
            this@KTSecretChannelChooserDialogFragment.updateUI()
        }

        requireView().findViewById<AppCompatButton>(R.id.saveButton).setOnClickListener {
            saveSettings()
            dialog?.dismiss()
        }

        requireView().findViewById<AppCompatButton>(R.id.cancelButton).setOnClickListener {
            dialog?.dismiss()
        }

        // Clears every entry in coversSharedPref, dismisses the dialog and restarts after 1200 ms.
        // The delay gives the toast time to appear before the process is killed.
        requireView().findViewById<AppCompatButton>(R.id.resetNewMemberButton).setOnClickListener {
            PersistentDbRepository.coversSharedPref?.edit()?.clear()?.apply()
            dialog?.dismiss()
            Toast.makeText(requireContext(), "重啟後顯示蓋板", Toast.LENGTH_LONG).show()
            // TimerTask.run executes on the Timer's own background thread, not the main thread.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    restartApp()
                }
            }, 1200)
        }
    }

    private fun updateUI() {
        // Fixed text, not read from the package info.
        requireView().findViewById<TextView>(R.id.pconeAppVersionCodeTv).text = "v8.76 (294)"

        // A null stored type falls back to PRODUCTION. Any type other than TEST or STAGE_X checks
        // mRadioBtn0.
        when (PineCone.getInstance(context).pconeSecretChannelType ?: Constant.SecretChannel.Pcone.PRODUCTION) {
            Constant.SecretChannel.Pcone.TEST ->
                requireView().findViewById<RadioGroup>(R.id.pconeBaseUrlRadioBtnGroup)?.check(R.id.mRadioBtn1)

            Constant.SecretChannel.Pcone.STAGE_X ->
                requireView().findViewById<RadioGroup>(R.id.pconeBaseUrlRadioBtnGroup)?.check(R.id.mRadioBtn6)

            else ->
                requireView().findViewById<RadioGroup>(R.id.pconeBaseUrlRadioBtnGroup)?.check(R.id.mRadioBtn0)
        }

        // Same scheme for the X project: null falls back to X_PRODUCTION, and unmatched types
        // check mRadioBtn2.
        when (PineCone.getInstance(context).xProjSecretChannelType ?: Constant.SecretChannel.XProj.X_PRODUCTION) {
            Constant.SecretChannel.XProj.X_SERVER_TEST ->
                requireView().findViewById<RadioGroup>(R.id.xBaseUrlRadioBtnGroup)?.check(R.id.mRadioBtn3)

            Constant.SecretChannel.XProj.X_STAGE ->
                requireView().findViewById<RadioGroup>(R.id.xBaseUrlRadioBtnGroup)?.check(R.id.mRadioBtn4)

            Constant.SecretChannel.XProj.X_PRE_PRODUCTION ->
                requireView().findViewById<RadioGroup>(R.id.xBaseUrlRadioBtnGroup)?.check(R.id.mRadioBtn5)

            else ->
                requireView().findViewById<RadioGroup>(R.id.xBaseUrlRadioBtnGroup)?.check(R.id.mRadioBtn2)
        }

        showCookieContent()
    }

    /**
     * Logs out first, then maps the checked radio IDs back to stored types, the reverse of
     * updateUI. With no button checked (-1) or an unknown ID, the stored type stays unchanged. The
     * toast says changes apply after the restart scheduled below.
     */
    private fun saveSettings() {
        doUserLogout()
        Toast.makeText(requireContext(), "已儲存設定，重啟後生效", Toast.LENGTH_LONG).show()
        when (requireView().findViewById<RadioGroup>(R.id.pconeBaseUrlRadioBtnGroup).checkedRadioButtonId) {
            R.id.mRadioBtn0 ->
                PineCone.getInstance(context).pconeSecretChannelType =
                    Constant.SecretChannel.Pcone.PRODUCTION

            R.id.mRadioBtn1 ->
                PineCone.getInstance(context).pconeSecretChannelType =
                    Constant.SecretChannel.Pcone.TEST

            R.id.mRadioBtn6 ->
                PineCone.getInstance(context).pconeSecretChannelType =
                    Constant.SecretChannel.Pcone.STAGE_X
        }

        when (requireView().findViewById<RadioGroup>(R.id.xBaseUrlRadioBtnGroup).checkedRadioButtonId) {
            R.id.mRadioBtn2 ->
                PineCone.getInstance(context).xProjSecretChannelType =
                    Constant.SecretChannel.XProj.X_PRODUCTION

            R.id.mRadioBtn3 ->
                PineCone.getInstance(context).xProjSecretChannelType =
                    Constant.SecretChannel.XProj.X_SERVER_TEST

            R.id.mRadioBtn4 ->
                PineCone.getInstance(context).xProjSecretChannelType =
                    Constant.SecretChannel.XProj.X_STAGE

            R.id.mRadioBtn5 ->
                PineCone.getInstance(context).xProjSecretChannelType =
                    Constant.SecretChannel.XProj.X_PRE_PRODUCTION
        }

        Timer().schedule(object : TimerTask() {
            override fun run() {
                restartApp()
            }
        }, 1200)
    }

    /**
     * Returns at once when no user is logged in. Local user state is cleared only inside the
     * success callback, so a failed request leaves the user logged in locally.
     */
    private fun doUserLogout() {
        if (!PineCone.getInstance(context).userLogin)
            return

        // Asks for the FCM token using the application context. If that throws
        // NullPointerException, it retries with the overload that takes the singleton's
        // sharedPref.
        val token = try {
            PineCone.getInstance(context?.applicationContext).getNewFCMToken(context?.applicationContext)
        } catch (e: NullPointerException) {
            PineCone.getInstance(context?.applicationContext)
                .getNewFCMToken(PineCone.getInstance( context?.applicationContext).sharedPref)
        }

        context?.applicationContext?.let {
            // The success check is on the parsed response. The final null is passed in the
            // error-callback position.
            APIRequest.doUserLogout(it, token, { result ->
                if (JsonParserUtil.isSuccess(result)) {
                    disconnectFromFacebook()
                    resetUserVisitTime()
                    PineCone.getInstance(context?.applicationContext).resetUserInfoPref()
                    PineCone.getInstance(context?.applicationContext).setAdultEnable(false)
                    PineCone.getInstance(context?.applicationContext).setUserLogin(false)
                    // Resets the gift-related settings to these fixed values together with the
                    // login flags.
                    PineCone.getInstance(context?.applicationContext).setAppGiftNextShowingPeriod(24)
                    PineCone.getInstance(context?.applicationContext).setGiftQualify(true)
                    PineCone.getInstance(context?.applicationContext).setGiftDisplay(true)
                    PineCone.getInstance(context?.applicationContext).setShowAppGiftTime(0L)
                }
            }, null)

            // Runs right after the logout request is issued, not after it completes.
            RetrofitManager.syncCookies(it)
        }
    }

    private fun disconnectFromFacebook() {
        // Skips the Facebook logout when there is no current access token.
        AccessToken.getCurrentAccessToken() ?: return
        LoginManager.getInstance().logOut()
    }

    private fun resetUserVisitTime() {
        // Records now as the foreground time and blanks the stored log-user time.
        PineCone.getInstance(context).setAppForegroundTime(TimeUtil.getTodayDateTimeString())
        PineCone.getInstance(context).setLogUserTime("")
    }

    /**
     * Callers use the default true. The request callback passes false, so the server is asked at
     * most once per top-level call.
     */
    private fun showCookieContent(askServer: Boolean = true) {
        context?.applicationContext?.let {
            // 同步 X-project 產生的 cookie
            RetrofitManager.syncCookies(it)

            // 檢查是否有登入
            if (askServer && PineCone.getInstance(context).userLogin) {
                // auth_token
                val authToken = PineCone.getInstance(context).getValueFromCookieManagerByName("auth_token")
                // A logged-in user without an auth_token cookie triggers a cart-count request, and
                // a successful response runs this method again without asking a second time.
                if (authToken.isNullOrBlank()) {
                    // 呼叫一段 API，成功後重新顯示 cookie
                    APIRequest.doGetXProjShopCartItemCount(
                        it,
                        { _ ->
                            showCookieContent(false)
                        },
                        { error ->
                            Log.e("SecretChannelChooser", "onErrorResponse: error=$error")
                        }
                    )
                }
            }
        }

        // Reads cookies only from the X-project cookie manager, not PineCone's own store. Runs
        // even when the context is null, and fills the list right away, before any request
        // returns.
        ProjectXInitializedManager.getXCookieManager()?.cookieStore?.cookies.apply {
            cookieAdapter.setCookieData(this)
        }
    }

    /**
     * Sets an alarm to open InitPageActivity about one second later, then kills the process with
     * exitProcess(0). FLAG_CANCEL_CURRENT replaces any pending intent already registered with the
     * same request code. On any exception the process still exits, but no relaunch is scheduled.
     */
    internal fun restartApp() {
        // 重新開啟 app 以刷新設定
        try {
            val mStartActivity = Intent(appContext, InitPageActivity::class.java)
            val mPendingIntentId = 123456
            val mPendingIntent = PendingIntent.getActivity(appContext, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT)
            val mgr = appContext!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Kotlin's indexed assignment here calls AlarmManager.set(type, triggerAtMillis,
            // operation) with an RTC wall-clock trigger time.
            mgr[AlarmManager.RTC, System.currentTimeMillis() + 1000] = mPendingIntent
            exitProcess(0)
        } catch (e: Exception) {
            e.printStackTrace()
            exitProcess(0)
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(): KTSecretChannelChooserDialogFragment {
            // Attaches an empty arguments Bundle, so the fragment reads no settings from its
            // arguments.
            return KTSecretChannelChooserDialogFragment().apply {
                arguments =
                    Bundle().apply {
                    }
            }
        }
    }
}
