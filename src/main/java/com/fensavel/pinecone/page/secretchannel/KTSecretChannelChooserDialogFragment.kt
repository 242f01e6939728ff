/*
 * A developer-only dialog that picks which backend each of two API sets talks to, shows and edits
 * the shared cookie store, and restarts the app so the choice takes effect. onCreate keeps the
 * application context and sets the style; onViewCreated then runs initialUI, which wires every
 * listener and attaches the adapter, and updateUI, which loads the saved channel types into the
 * two radio groups and refreshes the cookie list. Saving writes the checked buttons back through
 * PconePersistentDbRepository, logs out any signed-in user, and after 1200 ms restartApp kills the
 * process. The inner adapter reads cookies from ProjectXInitializedManager.xCookieManager, and
 * edits are written back there.
 */
package com.fensavel.pinecone.page.secretchannel

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.databinding.FragmentSecretChannelChooserDialogBinding
import com.fensavel.pinecone.databinding.RowSecretChannelChooserCookieBinding
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.page.general.InitPageActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.TimeUtil
import java.net.HttpCookie
import java.net.URI
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess

/**
 * Shown full-screen over a transparent theme; tapping outside the content, or Cancel, closes it
 * without saving.
 */
class KTSecretChannelChooserDialogFragment : DialogFragment() {
    private lateinit var binding: FragmentSecretChannelChooserDialogBinding

    /**
     * Created with the fragment rather than the view, so the same adapter instance is attached
     * again if the view is rebuilt.
     */
    private val cookieAdapter = CookieContentAdapter()
    /**
     * Kept so restartApp can still build its intent and reach AlarmManager from the Timer thread
     * after the dialog has been dismissed.
     */
    private var appContext: Context? = null

    /**
     * Only changes the label text built in updateUI.
     */
    private val isReleaseVersion = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appContext = requireContext().applicationContext
        // setStyle has to run in onCreate, before the dialog is created, or the dialog ignores it.
        setStyle(STYLE_NO_TITLE, R.style.SecretChannelChooserThemeTransparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so initialUI and updateUI may only run after this assignment.
        binding = FragmentSecretChannelChooserDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached in initialUI before updateUI fills it, so the first cookie list
        // lands in a bound RecyclerView.
        initialUI()
        updateUI()
    }

    private fun initialUI() {
        binding.pconeBaseUrlRadioBtnGroup.setVisibleOrGone(true)
        binding.xBaseUrlRadioBtnGroup.setVisibleOrGone(true)
        binding.buttonRowLayout.setVisibleOrGone(true)
        binding.cookieOverviewRowLayout.setVisibleOrGone(true)

        // dialog is null if the fragment is not shown as a dialog; the safe call then skips the
        // window setup.
        dialog?.run {
            setCanceledOnTouchOutside(true)
            setOnCancelListener {
                Log.d("SecretChannelChooser99", "setOnCancelListener clicked")
                cancel()
            }

            // Stretching the window to MATCH_PARENT lets the background view cover the whole
            // screen, so a tap anywhere outside the content reaches its cancel listener.
            window?.run {
                val params: WindowManager.LayoutParams = attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                attributes = params
            }
        }

        binding.cookieOverviewRv.adapter = cookieAdapter

        binding.secretChannelBackground.setOnClickListener {
            dialog?.cancel()
        }

        binding.secretChannelLayout.setOnClickListener {
            dialog?.cancel()
        }

        // Logs out, empties both the shared cookie store and the PineCone store, then redraws so
        // the list reflects the cleared state.
        binding.cookieClearTv.setOnClickListener {
            doUserLogout()
            ProjectXInitializedManager.xCookieManager?.run { cookieStore?.removeAll() }
            PineCone.getInstance(context).cookieStore.removeAll()
            Toast.makeText(requireContext(), "cookie 已清除", Toast.LENGTH_SHORT).show()
            updateUI()
        }

        binding.saveButton.setOnClickListener {
            saveSettings()
            dialog?.dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dialog?.dismiss()
        }

        binding.resetNewMemberButton.setOnClickListener {
            // Clearing the covers preferences makes the cover screens count as unseen on the next
            // launch, which the restart below triggers.
            PersistentDbRepository.getCoversSharedPref()?.edit()?.clear()?.apply()
            dialog?.dismiss()
            Toast.makeText(requireContext(), "重啟後顯示蓋板", Toast.LENGTH_LONG).show()

            // TimerTask runs on a background thread; restartApp only touches appContext, so it
            // still works after the dialog is gone.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    restartApp()
                }
            }, 1200)
        }
    }

    private fun updateUI() {
        val latestUpdate = "此為${if (isReleaseVersion) "線上版本" else "Debug版本"}"
        binding.pconeAppVersionCodeTv.text = "版本號 v8.125 (343), $latestUpdate"

        // Any stored value not matched here, PRODUCTION included, selects mRadioBtn0, the same
        // button saveSettings maps back to PRODUCTION. For example, a stored STAGE_X checks
        // mRadioBtn6.
        when (PconePersistentDbRepository.getPconeSecretChannelType()) {
            Constant.SecretChannel.Pcone.TEST -> {
                binding.pconeBaseUrlRadioBtnGroup.check(R.id.mRadioBtn1)
            }
            Constant.SecretChannel.Pcone.STAGE_X -> {
                binding.pconeBaseUrlRadioBtnGroup.check(R.id.mRadioBtn6)
            }
            Constant.SecretChannel.Pcone.TEST_WEB_FENSAVEL -> {
                binding.pconeBaseUrlRadioBtnGroup.check(R.id.mRadioBtn7)
            }
            else -> {
                binding.pconeBaseUrlRadioBtnGroup.check(R.id.mRadioBtn0)
            }
        }

        // Same mapping for the second API set: unknown or X_PRODUCTION selects mRadioBtn2.
        when (PconePersistentDbRepository.getXProjSecretChannelType()) {
            Constant.SecretChannel.XProj.X_SERVER_TEST -> {
                binding.xBaseUrlRadioBtnGroup.check(R.id.mRadioBtn3)
            }
            Constant.SecretChannel.XProj.X_STAGE -> {
                binding.xBaseUrlRadioBtnGroup.check(R.id.mRadioBtn4)
            }
            Constant.SecretChannel.XProj.X_PRE_PRODUCTION -> {
                binding.xBaseUrlRadioBtnGroup.check(R.id.mRadioBtn5)
            }
            else -> {
                binding.xBaseUrlRadioBtnGroup.check(R.id.mRadioBtn2)
            }
        }

        showCookieContent()
    }

    /**
     * Logs out first, then stores both choices. The new base URLs are only read after the restart,
     * as the toast says.
     */
    private fun saveSettings() {
        doUserLogout()

        Toast.makeText(requireContext(), "已儲存設定，重啟後生效", Toast.LENGTH_LONG).show()

        // checkedRadioButtonId is -1 when nothing is checked, which falls into else and stores
        // PRODUCTION.
        when (binding.pconeBaseUrlRadioBtnGroup.checkedRadioButtonId) {
            R.id.mRadioBtn0 -> { PconePersistentDbRepository.setPconeSecretChannelType(channelType = Constant.SecretChannel.Pcone.PRODUCTION) }
            R.id.mRadioBtn1 -> { PconePersistentDbRepository.setPconeSecretChannelType(channelType = Constant.SecretChannel.Pcone.TEST) }
            R.id.mRadioBtn6 -> { PconePersistentDbRepository.setPconeSecretChannelType(channelType = Constant.SecretChannel.Pcone.STAGE_X) }
            R.id.mRadioBtn7 -> { PconePersistentDbRepository.setPconeSecretChannelType(channelType = Constant.SecretChannel.Pcone.TEST_WEB_FENSAVEL) }
            else -> { PconePersistentDbRepository.setPconeSecretChannelType(channelType = Constant.SecretChannel.Pcone.PRODUCTION) }
        }

        when (binding.xBaseUrlRadioBtnGroup.checkedRadioButtonId) {
            R.id.mRadioBtn2 -> { PconePersistentDbRepository.setXProjSecretChannelType(Constant.SecretChannel.XProj.X_PRODUCTION) }
            R.id.mRadioBtn3 -> { PconePersistentDbRepository.setXProjSecretChannelType(Constant.SecretChannel.XProj.X_SERVER_TEST) }
            R.id.mRadioBtn4 -> { PconePersistentDbRepository.setXProjSecretChannelType(Constant.SecretChannel.XProj.X_STAGE) }
            R.id.mRadioBtn5 -> { PconePersistentDbRepository.setXProjSecretChannelType(Constant.SecretChannel.XProj.X_PRE_PRODUCTION) }
            else -> { PconePersistentDbRepository.setXProjSecretChannelType(Constant.SecretChannel.XProj.X_PRODUCTION) }
        }

        // exitProcess in restartApp ends everything after this delay, so both preference writes
        // above happen synchronously before it.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                restartApp()
            }
        }, 1200) // 1200 ms delay before restarting the app
    }

    /**
     * Does nothing when no user is logged in. The local account reset only runs in the success
     * callback; with a null error listener, a failed request leaves the stored login state
     * untouched.
     */
    private fun doUserLogout() {
        if (!PineCone.getInstance(context).userLogin) {
            return
        }

        val newFCMToken = PconePersistentDbRepository.getNewFCMToken()
        context?.applicationContext?.run {
            APIRequest.doUserLogout(this, newFCMToken,
                { response ->
                    if (JsonParserUtil.isSuccess(response)) {
                        disconnectFromFacebook()
                        resetUserVisitTime()

                        PconePersistentDbRepository.resetUserInfoPref()

                        PconePersistentDbRepository.setAdultEnable(false)
                        PconePersistentDbRepository.setUserLogin(false)

                        PconePersistentDbRepository.setAppGiftNextShowingPeriod(24)
                        PconePersistentDbRepository.setGiftQualify(true)
                        PconePersistentDbRepository.setGiftDisplay(true)
                        PconePersistentDbRepository.setShowAppGiftTime(0)
                    }
                }, null)
            // Runs right after the request is issued, not after its response arrives.
            RetrofitManager.syncCookies(this)
        }
    }

    private fun disconnectFromFacebook() {
        // A null current token means there is no login session to end.
        if (AccessToken.getCurrentAccessToken() == null) {
            return // already logged out
        }

        LoginManager.getInstance().logOut()
    }

    // 將使用者造訪的時間設為現在
    private fun resetUserVisitTime() {
        // Sets the foreground time to the current date-time and clears the logged user time.
        PconePersistentDbRepository.setAppForegroundTime(TimeUtil.getTodayDateTimeString())
        PconePersistentDbRepository.setLogUserTime("")
    }

    /**
     * When askServer is true and a logged-in user has no auth_token cookie, one request is sent to
     * obtain it, and its success handler redraws with askServer false so the request is not
     * repeated.
     */
    private fun showCookieContent(askServer: Boolean = true) {
        context?.applicationContext?.run {
            // Syncs cookies into the managers before auth_token is read from them.
            RetrofitManager.syncCookies(this)

            // 已登入但 cookie 沒有 auth_token 時，呼叫 API 後重新顯示 cookie
            if (askServer && PineCone.getInstance(context).userLogin) {
                val authToken =
                    PineCone.getInstance(context).pconeCookieUtils.getValueFromCookieManagerByName("auth_token")
                if (authToken.isNullOrBlank()) {
                    // A success shows the cookies again without asking a second time, so the
                    // request is sent once each time the list is shown.
                    APIRequest.doGetXProjShopCartItemCount(this,
                        {
                            showCookieContent(false)
                        },
                        { error ->
                            Log.e("SecretChannelChooser", "onErrorResponse: error=$error")
                        })
                }
            }
        }

        // Runs at once with whatever is stored now, whether or not the request above was sent; the
        // success callback later redraws with the updated store.
        val currentCookies = ProjectXInitializedManager.xCookieManager?.cookieStore?.cookies
        cookieAdapter.setCookieData(currentCookies)
    }

    // 一秒後重新啟動 InitPageActivity，並結束目前的程序
    fun restartApp() {
        // Schedules InitPageActivity to start 1000 ms from now, then kills the process so it
        // starts cold. FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code
        // 123456, and FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        try {
            val intent = Intent(appContext, InitPageActivity::class.java)
            val flags = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getActivity(appContext, 123456, intent, flags)
            val mgr: AlarmManager =
                appContext!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Indexed assignment is the operator form of AlarmManager.set; RTC fires on wall-clock
            // time without waking the device.
            mgr[AlarmManager.RTC, System.currentTimeMillis() + 1000] = pendingIntent
            exitProcess(0)
        } catch (e: Exception) {
            e.printStackTrace()
            exitProcess(0)
        }
    }

    /**
     * Three columns per row: name, value, domain. Tapping the value copies it; a long press opens
     * an editor for it.
     */
    inner class CookieContentAdapter: RecyclerView.Adapter<CookieContentAdapter.CookieContentViewHolder>() {
        /**
         * Taken from the RecyclerView in onCreateViewHolder; copy and edit rely on it, which holds
         * because they are only reachable from a created row.
         */
        private var ctx: Context? = null
        private var cookieData: MutableList<HttpCookie> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CookieContentViewHolder {
            ctx = parent.context
            val binding: RowSecretChannelChooserCookieBinding =
                RowSecretChannelChooserCookieBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CookieContentViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CookieContentViewHolder, position: Int) {
            cookieData[position].name
            holder.binding.col0.text = cookieData[position].name
            holder.binding.col1.text = cookieData[position].value
            holder.binding.col2.text = cookieData[position].domain

            // The listener captures the bound position and reads cookieData at click time.
            holder.binding.col1.setOnClickListener {
                copyTextToClipboard(cookieData[position].name, holder.binding.col1.text.toString() )
            }

            // Returning true consumes the long press, so the copy click does not fire as well.
            holder.binding.col1.setOnLongClickListener {
                ctx?.run {
                    showEditTextAlertDialog(this, cookieData[position])
                }
                true
            }
        }

        override fun getItemCount(): Int {
            return cookieData.size
        }

        /**
         * A non-empty list replaces everything: one range removal for the old rows, then one
         * insert notice per new cookie. Null or empty removes rows from the last index down, so
         * each notifyItemRemoved index is still valid; for three rows it removes 2, then 1, then
         * 0.
         */
        fun setCookieData(cookies: List<HttpCookie>?) {
            if (!cookies.isNullOrEmpty()) {
                notifyItemRangeRemoved(0, cookieData.size)
                cookieData.clear()

                cookies.forEachIndexed { index, cookie ->
                    cookieData.add(cookie)
                    notifyItemInserted(index)
                }
            } else {
                for (i in cookieData.size-1 downTo 0) {
                    cookieData.removeAt(i)
                    notifyItemRemoved(i)
                }
            }
        }

        inner class CookieContentViewHolder(val binding: RowSecretChannelChooserCookieBinding): RecyclerView.ViewHolder(binding.root)

        /**
         * The clip label and the toast both use the cookie name; a null clipboard skips the copy
         * but the toast still shows.
         */
        private fun copyTextToClipboard(copiedType: String, text: String) {
            val clipboard = ctx?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("$copiedType 已複製", text)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(ctx!!, "$copiedType 已複製", Toast.LENGTH_SHORT).show()
        }

        /**
         * Builds an editor prefilled with the cookie's current value. A failure while building or
         * showing it is logged and no dialog appears.
         */
        private fun showEditTextAlertDialog(context: Context, cookie: HttpCookie?) {
            if (cookie == null) { return }
            try {
                val container = LinearLayout(context)
                container.setPadding(Utils.dpToPx(16), Utils.dpToPx(24), Utils.dpToPx(16), Utils.dpToPx(24))
                val input = EditText(context).apply {
                    isSingleLine = true
                    hint = "輸入「${cookie.name}」的新值"
                    setText(cookie.value)
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT)
                }
                container.addView(input)

                val dialog = AlertDialog.Builder(context)
                    .setView(container)
                    .setTitle("Cookie 編輯器")
                    .setPositiveButton("確定") { di, _ ->
                        editCookieValueBy(cookie.name, input.text.toString())
                        showCookieContent()
                        di?.dismiss()
                    }
                    .setNegativeButton("取消") { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .create()
                dialog.show()
                // getButton only returns the buttons once the dialog has been shown, so the
                // colours are set after show().
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED)
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            } catch (e: Exception) {
                e.printStackTrace()
                XLog.e("showEditTextAlertDialog", "showPasswordAlertDialog, e=$e")
            }
        }
    }

    /**
     * A blank name or blank new value is ignored, so a cookie cannot be cleared here. Every cookie
     * with that name is updated in place, across all domains, and then added to the store again
     * under a URI built from its domain.
     */
    fun editCookieValueBy(cookieName: String?, cookieNewValue: String?) {
        if (cookieName.isNullOrBlank() || cookieNewValue.isNullOrBlank()) { return }
        val cookieStore = ProjectXInitializedManager.xCookieManager?.cookieStore
        cookieStore?.run {
            cookies.forEach { cookie ->
                if (cookieName == cookie.name) {
                    cookie.value = cookieNewValue
                    XLog.e("ProjectXInitialize", "cookie.value=${cookie.value}")
                    add(URI.create(cookie.domain), cookie)
                }
            }
        }
    }

    companion object {
        /**
         * Arguments are an empty Bundle; the dialog reads all its state from persistent storage.
         */
        @JvmStatic fun newInstance(): KTSecretChannelChooserDialogFragment {
            val fragment = KTSecretChannelChooserDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
