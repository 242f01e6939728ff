/*
 * Drives the home screen: a two-span grid RecyclerView shows a ConcatAdapter of MainAdapter
 * followed by PersonalizedItemAdapter, and each section's data comes from a LiveData on
 * XMainViewModel that initGetData requests and initObserver copies into the adapters. onCreateView
 * builds the UI, registers clicks and observers, requests data, sets up pull-to-refresh and then
 * starts the cover flow. The cover flow asks the host activity about app updates and new members,
 * then may show an image or text cover dialog and a push-permission prompt. Clicks from the
 * adapters come back through onHomepageViewAction and become deeplinks or intents, each tagged
 * with a tracking ref string. Login changes are detected in onResume, while setFavorAfterLogin and
 * reCallAfterLogin rebind favourites and reload data once the user logs in.
 */
package com.dradadex.projectx.home

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.dradadex.projectx.R
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.AppVersionListener
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.base.CheckAppVersionListener
import com.dradadex.projectx.base.CheckNewMemberListener
import com.dradadex.projectx.base.NewMemberListener
import com.dradadex.projectx.databinding.FragmentXMainBinding
import com.dradadex.projectx.model.ActionModel
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.GrayBarModel
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.search.XProjSearchActivity
import com.dradadex.projectx.tracking.EnablePushAlertTrackingManager
import com.dradadex.projectx.tracking.HomepageTrackingManager
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.init
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.widget.EventFloatingLayout
import com.dradadex.projectx.widget.GrayBarLayout
import com.dradadex.projectx.widget.PageEventView
import com.simform.refresh.SSPullToRefreshLayout
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.backgroundDrawable

/**
 * Implements HomeViewActionListener so that the adapters, which receive `this`, can send every
 * item click back to onHomepageViewAction.
 */
class XMainFragment : BaseFragment<BaseActivity<*>, XMainViewModel, FragmentXMainBinding>(),
    HomeViewActionListener {

    internal val TAG = "XMainFragment"

    /**
     * XMainViewModel takes the favourites repository, so its own factory builds it.
     */
    override val fViewModel: XMainViewModel by viewModels { XMainViewModel.XMainViewModelFactory(PersistentDbRepository.favourRepo) }

    /**
     * Assigned in onCreateView. loadPageEvent runs from onCreate before that, so its callbacks can
     * use binding and adapter only if they arrive after the view has been created.
     */
    lateinit var binding: FragmentXMainBinding
    /**
     * Holds the fixed home sections. Observers assign its properties, and its itemCount marks
     * where the personalized items start in the concatenated list, both for span sizes and for
     * recommend tracking.
     */
    private lateinit var adapter: MainAdapter
    /**
     * Two-span grid. Its spanSizeLookup, set in setSpanSizeLookUp, makes the main sections full
     * width and lays the personalized items out two per row.
     */
    lateinit var layoutManager: GridLayoutManager
    /**
     * The second adapter in the ConcatAdapter. It is fed by observePersonalizedItems, and it gets
     * favourite ids so that it can mark favoured commodities.
     */
    lateinit var personalizedItemAdapter: PersonalizedItemAdapter

    /**
     * Built from at most the first two daily sale items and serialized by sendViewMain. It stays
     * null until dailySale emits a non-empty list, and Gson turns a null here into the JSON text
     * "null".
     */
    private var dailySaleProductsTracking: List<Map<String, Any?>>? = null

    /**
     * Obtained from the host activity in onAttach, and null when the activity does not implement
     * the interface. In that case checkCoverFlow does nothing at all.
     */
    private var checkAppVersionListener: CheckAppVersionListener? = null
    /**
     * Also taken from the host activity. checkCoverFlow only goes through checkNewMember when this
     * is non-null.
     */
    private var checkNewMemberListener: CheckNewMemberListener? = null

    /**
     * Remembers the favourites LiveData that is currently observed, so that setFavorAfterLogin can
     * detach its observers before it observes the list of the newly logged-in user.
     */
    private var favourListLiveData: LiveData<*>? = null

    /**
     * Read by both cover dialogs and by the reviewListInfo observer. While it is null, the cover
     * flow returns before choosing a dialog, and the dialog texts resolve to null.
     */
    var initializationPageData: InitializationPageData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any view exists, so the page-event data is requested as early as possible in
        // the fragment's life.
        loadPageEvent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the activity does not implement the
        // listener.
        checkAppVersionListener = activity as? CheckAppVersionListener?
        checkNewMemberListener = activity as? CheckNewMemberListener?
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the cart badge catches up after the user changes the cart on
        // another screen.
        fViewModel.getItemsCount()

        // Only when isFromBuy123() is true. A logged-in user gets real points through the
        // userPoints observer, and a logged-out user sees a fixed label in the point header
        // instead.
        if (isFromBuy123()) {
            if (isLogin()) {
                fViewModel.getUserPoints()
            } else {
                binding.rowXSearchBar.pointLayout.pointHeaderView.setPointValue("看錢包")
            }
        }

        XLog.e(TAG, "fViewModel.isLogin.value : ${fViewModel.isLogin.value}")
        XLog.e(TAG, "isLogin() : ${isLogin()}")

        // Compares the login state stored last time with the current one. With stored null or
        // false and now logged in, recently viewed data is fetched. With stored true and now
        // logged out, or with stored null and logged out, the else branch clears it. When the two
        // states are equal, nothing changes.
        if ((fViewModel.isLogin.value == null && isLogin()) || (isLogin() != fViewModel.isLogin.value && fViewModel.isLogin.value == false)) {
            fViewModel.getRecentlyViewedData()
        } else if (isLogin() != fViewModel.isLogin.value) {
            fViewModel.clearRecentlyViewedData()
        }

        // Stores the current state for the next onResume comparison. postValue delivers it on the
        // main thread later, not at once.
        fViewModel.isLogin.postValue(isLogin())
    }

    /**
     * ----------------------------------------------
     * Basic Fragment Method
     * ----------------------------------------------
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentXMainBinding.inflate(inflater, container, false)

        // Exposes the manager to the layout's data-binding expressions.
        binding.projectXInitializedManager = ProjectXInitializedManager

        // The order matters. initUI creates adapter and personalizedItemAdapter, which the
        // observers in initObserver write to. setSwipeRefresh then sets isStartScrolling to false
        // after its observer is registered, so the staged reload does not run at start.
        initUI()
        initClick()
        initObserver()
        initGetData()
        setSwipeRefresh()
        checkCoverFlow()

        return binding.root
    }

    /**
     * Asks the activity whether an update is required. When no update is needed, it waits for
     * STARTED, and then either hands off to checkNewMember or expands the gray bar and shows at
     * most one cover dialog. After that it checks push permission.
     */
    private fun checkCoverFlow() {
        checkAppVersionListener?.checkAppVersion(object : AppVersionListener {
            override fun shouldUpdateApp(updateApp: Boolean) {
                XLog.i(TAG, "shouldUpdateApp: $updateApp")
                if (updateApp) {
                    // A required update stops the whole flow, so no cover dialog and no push
                    // prompt appear.
                    return
                }

                // launchWhenStarted suspends until the fragment is at least STARTED, so the
                // dialogs are not shown while it is stopped.
                lifecycleScope.launchWhenStarted {
                    if (isFromBuy123() && !updateApp && checkNewMemberListener != null) {
                        // checkNewMember only registers a callback and returns, so checkPushEnable
                        // below runs straight away instead of waiting for the new-member answer.
                        checkNewMember()
                    } else {
                        binding.pageEventView.setGrayBarExpand()

                        // This return leaves the coroutine, so checkPushEnable is skipped as well
                        // when there is no initialization page data.
                        if (initializationPageData == null) {
                            return@launchWhenStarted
                        }

                        // The new-member image cover takes priority. The text alert is considered
                        // only when the image cover is not shown, and each is checked under its
                        // own preference key.
                        if (fViewModel.isShowCoverDialog(
                                initializationPageData?.newMember,
                                "coverNewMemberDisplayId"
                            )
                        ) {
                            showImageDialog(
                                requireContext(),
                                initializationPageData?.newMember?.devices?.app,
                                initializationPageData?.newMember?.displayId
                            )
                        } else if (fViewModel.isShowCoverDialog(
                                initializationPageData?.textAlert,
                                "coverTextDisplayId"
                            )
                        ) {
                            showTextDialog(requireContext())
                        }
                    }
                    checkPushEnable()
                }
            }
        })
    }

    /**
     * Runs only when isFromBuy123() is true. It prompts only when notifications are off and
     * shouldShowEnablePushAlert allows it, and every prompt records the time so that the next one
     * waits 20 days.
     */
    internal fun checkPushEnable() {
        if (!isFromBuy123()) {
            return
        }
        val areNotificationsEnabled = NotificationManagerCompat.from(mContext).areNotificationsEnabled()
        XLog.e(TAG, "push enable : $areNotificationsEnabled")
        if (!areNotificationsEnabled && shouldShowEnablePushAlert()) {
            // When no time has been stored yet, on Android 13 or above, the method only records
            // the time and returns, so the first in-app prompt comes at least 20 days later. Below
            // Android 13, a stored time of 0 lets the dialog appear on the first check.
            if (!enablePushAlertIsShowedBefore() && Utils.isAboveOrEqualAndroid13()) {
                XLog.e(TAG, "android 13 pass first time ask dialog")
                PersistentDbRepository.setEnablePushAlertTime()
                return
            }
            // The time is stored before the dialog is shown, so the 20-day window restarts whether
            // the user goes to settings or cancels.
            EnablePushAlertTrackingManager.showAskOpenPush()
            PersistentDbRepository.setEnablePushAlertTime()
            val dialog = AlertDialog.Builder(mContext)
                .setPositiveButton("前往") { dialogInterface, _ ->
                    EnablePushAlertTrackingManager.enablePushGo()
                    val intent = Intent()
                    // Both branches open the app notification settings screen. API 26 and above
                    // pass the package through EXTRA_APP_PACKAGE, and older versions pass the
                    // package and uid as plain extras.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.packageName)
                    } else {
                        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        intent.putExtra("app_package", mContext.packageName)
                        intent.putExtra("app_uid", mContext.applicationInfo.uid)
                    }
                    // The request code lets onActivityResult check the notification state again
                    // after the user returns from settings.
                    startActivityForResult(intent, Constants.FLAG_INTENT_TO_NOTIFICATION_SETTINGS)
                    dialogInterface.dismiss()
                }.setNegativeButton("取消") { dialogInterface, _ ->
                    EnablePushAlertTrackingManager.enablePushCancel()
                    dialogInterface.dismiss()
                }
                .setTitle("開啟生活幣與優惠活動通知")
                .setMessage("您的通知功能目前為關閉狀態。開啟通知不錯過個人優惠與生活幣提醒，請前往「設定」>「允許通知」。")
                .create()
            // Touches outside the dialog do not dismiss it, so the user has to pick a button or
            // press back.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    /**
     * Allows a prompt once 20 days (86400 × 20 × 1000 = 1,728,000,000 ms) have passed since the
     * stored time. If that time has passed and the show count is exactly 4, it restamps the time
     * and returns false, which pushes the next chance another 20 days out.
     */
    private fun shouldShowEnablePushAlert(): Boolean {
        if (Date().after(Date(PersistentDbRepository.getEnablePushAlertTime() + (86400L * 20 * 1000)))
            && PersistentDbRepository.getEnablePushAlertShowCount() == 4
        ) {
            XLog.e(TAG, "EnablePushAlertTime after 20 days PersistentDbRepository.getEnablePushAlertShowCount() == 4")
            PersistentDbRepository.setEnablePushAlertTime()
            return false
        }
        // A stored time of 0 counts as long past, so this returns true when no prompt time has
        // been recorded.
        return Date().after(Date(PersistentDbRepository.getEnablePushAlertTime() + (86400L * 20 * 1000) ))
    }

    private fun enablePushAlertIsShowedBefore(): Boolean  {
        // A stored time of 0 means no prompt time has ever been recorded.
        return PersistentDbRepository.getEnablePushAlertTime() != 0L
    }

    /**
     * When the activity reports a new member, only the new-member image cover is considered: the
     * gray bar is not expanded and there is no text fallback. Otherwise it follows the same steps
     * as checkCoverFlow, without the push check.
     */
    internal fun checkNewMember() {
        checkNewMemberListener?.checkNewMember(object : NewMemberListener {
            override fun shouldShowNewMemberDialog(isShowNewMember: Boolean) {
                XLog.i(TAG, "checkNewMember, shouldShowNewMemberDialog: $isShowNewMember")
                // The callback may arrive at any time, so the dialog work waits for STARTED, as in
                // checkCoverFlow.
                lifecycleScope.launchWhenStarted {
                    if (isShowNewMember) {
                        if (fViewModel.isShowCoverDialog(
                                initializationPageData?.newMember,
                                "coverNewMemberDisplayId"
                            )
                        ) {
                            showImageDialog(
                                requireContext(),
                                initializationPageData?.newMember?.devices?.app,
                                initializationPageData?.newMember?.displayId
                            )
                        }
                    } else {
                        binding.pageEventView.setGrayBarExpand()

                        if (initializationPageData == null) {
                            return@launchWhenStarted
                        }

                        if (fViewModel.isShowCoverDialog(
                                initializationPageData?.newMember,
                                "coverNewMemberDisplayId"
                            )
                        ) {
                            showImageDialog(
                                requireContext(),
                                initializationPageData?.newMember?.devices?.app,
                                initializationPageData?.newMember?.displayId
                            )
                        } else if (fViewModel.isShowCoverDialog(
                                initializationPageData?.textAlert,
                                "coverTextDisplayId"
                            )
                        ) {
                            showTextDialog(requireContext())
                        }
                    }
                }
            }
        })
    }

    /**
     * Blank titles and messages become null so the dialog leaves them out. A non-blank link gives
     * a "go" button that opens the deeplink and a close button that is tracked. Without a link
     * there is one confirm button, and only cancelling is tracked. The show time and display id
     * are stored afterwards.
     */
    fun showTextDialog(mContext: Context) {
        XLog.d(TAG, "showTextDialog")
        var dialog: AlertDialog? = null

        // isNullOrBlank treats null, "" and whitespace alike, so each of them removes the title.
        val title = if (initializationPageData?.textAlert?.devices?.app?.title.isNullOrBlank()) {
            null
        } else {
            initializationPageData?.textAlert?.devices?.app?.title
        }

        val message = if (initializationPageData?.textAlert?.devices?.app?.message.isNullOrBlank()) {
            null
        } else {
            initializationPageData?.textAlert?.devices?.app?.message
        }

        // Whether the alert carries a link decides between the two-button dialog and the
        // one-button dialog.
        if (!initializationPageData?.textAlert?.devices?.app?.link.isNullOrBlank()) {
            dialog = AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("前往") { dialogInterface, _ ->
                    DeeplinkHandler.goHandleDeeplink(
                        requireContext(),
                        initializationPageData?.textAlert?.devices?.app?.link,
                        "a_main_popupAnnouncement_${initializationPageData?.textAlert?.displayId}"
                    )
                    dialogInterface.dismiss()
                }
                .setNegativeButton("關閉") { dialogInterface, _ ->
                    HomepageTrackingManager.sendCloseCover(initializationPageData?.textAlert?.displayId)
                    dialogInterface.dismiss()
                }
                .setOnCancelListener {
                    HomepageTrackingManager.sendCloseCover(initializationPageData?.textAlert?.displayId)
                }
                .create()
        } else {
            dialog = AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("確認") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .setOnCancelListener {
                    HomepageTrackingManager.sendCloseCover(initializationPageData?.textAlert?.displayId)
                }
                .create()
        }
        dialog.show()
        // Records when the text cover was last shown, in the same covers preferences where the
        // next line stores the display id.
        PersistentDbRepository.getCoversSharedPref()?.edit()
            ?.putLong(
                "coverTextLastShowTime",
                System.currentTimeMillis()
            )
            ?.apply()

        // Stores the shown display id under "coverTextDisplayId", the same key passed to
        // isShowCoverDialog for text alerts. A null id is stored as "".
        PersistentDbRepository.getCoversSharedPref()?.edit()
            ?.putString(
                "coverTextDisplayId",
                initializationPageData?.textAlert?.displayId ?: ""
            )
            ?.apply()
    }

    /**
     * Returns without showing anything when either the action model or the context is null.
     * Otherwise it builds a dimmed image dialog whose close glyph and outside tap both send close
     * tracking. Tapping the image dismisses the dialog and follows the deeplink, but only for the
     * "link" action.
     */
    fun showImageDialog(mContext: Context?, actionModel: ActionModel?, displayId: String? = null) {
        if (actionModel != null && mContext != null) {
            // Uses the selectorDialog style and the dialog_image_cover layout, and the close text
            // and image views below are looked up from that layout.
            val dialog = Dialog(mContext, R.style.selectorDialog)

            dialog.setContentView(R.layout.dialog_image_cover)

            val params = dialog.window?.attributes
            // A dimAmount of 0.5 darkens the screen behind the dialog by half. The changed
            // attributes only take effect once they are assigned back to the window on the next
            // line.
            params?.let { param ->
                param.dimAmount = 0.5f
            }
            dialog.window?.attributes = params

            dialog.setCanceledOnTouchOutside(true)

            dialog.setOnCancelListener {
                HomepageTrackingManager.sendCloseCover(displayId)
            }

            val cancel_txt = dialog.findViewById<TextView>(R.id.cancel_txt)
            // The close text uses the Font Awesome font from assets, and its text is a glyph
            // string resource drawn with that font.
            cancel_txt.typeface =
                Typeface.createFromAsset(mContext.assets, "fontawesome-webfont.ttf")
            cancel_txt.text = mContext.getText(R.string.fa_times_circle)

            val dialogImage = dialog.findViewById<ImageView>(R.id.dialog_image_img)

            // The image loads only while the fragment is attached to an activity, and it uses the
            // fragment's own context rather than the mContext parameter.
            if (activity != null) {
                dialogImage.setPath(actionModel.imageUrl, context)
            }

            cancel_txt.setOnClickListener {
                dialog.dismiss()
                HomepageTrackingManager.sendCloseCover(displayId)
            }

            dialogImage.setOnClickListener {
                dialog.dismiss()
                // Any action other than "link" only closes the dialog. With a non-blank display
                // id, the ref gets the id appended, and without one the plain ref is used.
                if (actionModel.action == "link") {
                    if (!displayId.isNullOrBlank()) {
                        DeeplinkHandler.goHandleDeeplink(
                            mContext,
                            actionModel.action_value,
                            "a_main_popupAnnouncement_$displayId"
                        )
                    } else {
                        DeeplinkHandler.goHandleDeeplink(
                            mContext,
                            actionModel.action_value,
                            "a_main_popupAnnouncement"
                        )
                    }
                }
            }

            dialog.show()
        }
    }

    /**
     * Fires every homepage request. The results come back through the observers in initObserver.
     * It is called from onCreateView and again on every pull-to-refresh.
     */
    private fun initGetData() {
        fViewModel.getHotKeywordsAndSearchBarPlaceHolders()
        fViewModel.getHomepageData()
        fViewModel.getNewProductData()
        fViewModel.getHotSearchData()
        fViewModel.getFlashSaleLimitDataBuy123Only()
        fViewModel.getFlashSaleNormalDataBuy123Only()
        fViewModel.getCurationThemesData()
        fViewModel.getLightWeightThemesData()
        fViewModel.getHotCategoryDataPconeOnly()
        fViewModel.getPremiumMerchantPconeOnly()
        fViewModel.getPremiumCommodityDataPconeOnly()
        fViewModel.getLightweightRecommendData()
    }

    /**
     * All three gray-bar tracking callbacks use the same ref, "a_main_graybar", and the arrow
     * toggles the bar between expanded and collapsed.
     */
    private fun initClick() {
        binding.pageEventView.addGrayBarClickListener(object :
            GrayBarLayout.GrayBarCtaListener {
            override fun onCtaTextClick(view: View, sendTracking: (String) -> Unit) {
                sendTracking("a_main_graybar")
            }

            override fun expand(sendTracking: (String) -> Unit) {
                sendTracking("a_main_graybar")
            }

            override fun collapse(sendTracking: (String) -> Unit) {
                sendTracking("a_main_graybar")
            }

            override fun onArrowClick(view: View) {
                binding.pageEventView.setGrayBarExpandCollapse()
            }
        })

        binding.pageEventView.addScrollToTopClickListener(lifecycle, object : EventFloatingLayout.ScrollToTopClickListener {
            override fun onScrollToTopClick() {
                // Jumps straight to position 0, the first row of MainAdapter, without smooth
                // scrolling.
                binding.xMainRv.scrollToPosition(0)
                HomepageTrackingManager.sendClickScrollTop()
            }
        })

        binding.pageEventView.addEventClickListener(lifecycle, object : EventFloatingLayout.EventClickListener {
            override fun onEventClick(view: View, deepLinkUrl: String, index: String) {
                // The floating button index is appended to the ref, so index "1" gives
                // "a_main_floatingButton_1".
                DeeplinkHandler.goHandleDeeplink(context, deepLinkUrl, "a_main_floatingButton_${index}")
            }
        })
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again with the next view. Most observers only copy their data into one adapter
     * property.
     */
    private fun initObserver() {
        fViewModel.cartItemsCount.observe(viewLifecycleOwner) {
            // The badge shows only when validItemsCount is above 0, so a count of 0 hides it.
            binding.rowXSearchBar.iconCartLayout.cartItemAmountTxt.visibility = if (it.validItemsCount > 0) View.VISIBLE else View.GONE
            binding.rowXSearchBar.iconCartLayout.cartItemAmountTxt.text = it.validItemsCount.toString()
        }

        fViewModel.mainBanner.observe(viewLifecycleOwner) {
            adapter.topBanner = it?.items
        }

        // When promo points data arrives and the user is logged in, user points are requested
        // again, so the userPoints observer has a value to show next to the promo.
        fViewModel.points.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.pointsPromote = it
                XLog.e(TAG, "fViewModel.points.observe getUserPoints")
                if (isLogin()) {
                    fViewModel.getUserPoints()
                }
            }
        }

        fViewModel.userPoints.observe(viewLifecycleOwner) {
            // The adapter gets user points only after pointsPromote is set, while the header
            // always shows them, or null.
            if (adapter.pointsPromote != null)
                adapter.userPoints = it
            binding.rowXSearchBar.pointLayout.pointHeaderView.setPointValue(it?.points)
        }

        fViewModel.smallBanner.observe(viewLifecycleOwner) {
            adapter.smallBanner = it?.items
        }

        fViewModel.bannerTwo.observe(viewLifecycleOwner) {
            adapter.bannerTwo = it?.items
        }

        // Every non-empty emission, including those after a refresh, rebuilds the tracking list
        // from the first two items and sends a main page view. A blank "ref" argument is passed as
        // null.
        fViewModel.dailySale.observe(viewLifecycleOwner) { pcDailySaleModel ->
            adapter.dailySale = pcDailySaleModel?.items
            if (pcDailySaleModel?.items.isNullOrEmpty()) {
                return@observe
            }
            pcDailySaleModel?.items?.let { list ->
                dailySaleProductsTracking =
                    getDailySaleTracking(list.take(2))
                sendViewMain(
                    if (arguments?.getString("ref").isNullOrBlank()
                    ) null else arguments?.getString("ref")
                )
            }
        }

        fViewModel.areaKiller.observe(viewLifecycleOwner) {
            adapter.areaKiller = it?.items
        }

        fViewModel.flashSaleLimit.observe(viewLifecycleOwner) {
            adapter.flashSaleLimit = it
        }

        fViewModel.flashSaleNormal.observe(viewLifecycleOwner) {
            adapter.flashSaleNormal = it
        }

        fViewModel.recentlyViewed.observe(viewLifecycleOwner) {
            adapter.recentlyViewed = it
        }

        fViewModel.curationThemes.observe(viewLifecycleOwner) {
            adapter.curationThemes = it
        }

        fViewModel.lightWeightThemes.observe(viewLifecycleOwner) {
            adapter.lightWeightThemes = it
        }

        fViewModel.newProducts.observe(viewLifecycleOwner) {
            adapter.newProductsData = it
        }

        fViewModel.hotEvents.observe(viewLifecycleOwner) {
            adapter.hotEvents = it?.items
        }

        fViewModel.hotSearch.observe(viewLifecycleOwner) {
            adapter.hotSearches = it?.hotSearchData
        }

        fViewModel.premiumCommodities.observe(viewLifecycleOwner) {
            adapter.premiumCommodityModuleData = it
        }

        fViewModel.lightweightRecommendCommodities.observe(viewLifecycleOwner) {
            adapter.lightweightRecommend = it
        }

        fViewModel.hotCategory.observe(viewLifecycleOwner) {
            adapter.categoryModuleData = it
        }

        fViewModel.premiumMerchantLiveData.observe(viewLifecycleOwner) {
            adapter.premiumMerchantModuleData = it
        }

        // Fires on every assignment. true comes from the first drag or settle, or from each
        // pull-to-refresh, and it reloads the homepage with the listed fields plus four more
        // sections on the IO dispatcher. The false set in setSwipeRefresh does nothing.
        fViewModel.isStartScrolling.observe(viewLifecycleOwner) {
            XLog.e(TAG, "isStartScrolling")
            if (it == true) {
                lifecycleScope.launch(Dispatchers.IO) {
                    fViewModel.getHomepageData("&fields[]=main_banner&fields[]=small_banner" +
                            "&fields[]=hot_search&fields[]=platform_statistic&fields[]=banner_two" +
                            "&fields[]=new_products&fields[]=flash_sale_limit&fields[]=flash_sale_normal" +
                            "&fields[]=hot_events&fields[]=curation_themes&fields[]=light_weight_themes")

                    fViewModel.getHotCategoryDataPconeOnly()
                    fViewModel.getPremiumMerchantPconeOnly()
                    fViewModel.getPremiumCommodityDataPconeOnly()
                    fViewModel.getLightweightRecommendData()
                }
            }
        }

        // Commodities waiting for review show the rating popup first. Only when there are none can
        // the text cover dialog appear, and then only if isShowCoverDialog allows it.
        fViewModel.reviewListInfo.observe(viewLifecycleOwner) {
            if (!it.commodities.isNullOrEmpty()) {
                XLog.i(TAG, "showRattingDialog: ")
                showRatingDialog()
            } else if (fViewModel.isShowCoverDialog(
                    initializationPageData?.textAlert,
                    "coverTextDisplayId"
                )
            ) {
                XLog.i(TAG, "showTextDialog: ")
                showTextDialog(requireContext())
            }
        }

        fViewModel.badgeNum.observe(viewLifecycleOwner) {
            // A null count is ignored. Zero hides the badge, and counts above 99 are capped in the
            // text, so 120 shows "99+".
            it?.run {
                binding.rowXSearchBar.notificationLayout.notificationBadgeNumTxt.visibility =
                    if (it == 0) View.GONE else View.VISIBLE
                binding.rowXSearchBar.notificationLayout.notificationBadgeNumTxt.text =
                    if (it > 99) "99+" else it.toString()
            }
        }

        fViewModel.homepageDataCallback.observe(viewLifecycleOwner) {
            // Any homepage data callback stops the pull-to-refresh spinner, whatever its content.
            binding.swipeRefreshLayout.setRefreshing(false)
        }

        fViewModel.searchBarPlaceholderCarouselLiveData.observe(viewLifecycleOwner) {
            XLog.i(TAG, "getSearchBarPlaceholderCarouselLiveData: it=$it")
            // A null or empty placeholder list falls back to a single default search hint, so the
            // carousel always has at least one entry.
            binding.rowXSearchBar.searchBarTextCarousel.setData(if (it.isNullOrEmpty()) arrayListOf(getString(R.string.xproj_search_input_page_search_it)) else it)
        }
    }

    /**
     * Opens the rating popup with the main page marker as the "page" extra.
     */
    private fun showRatingDialog() {
        IntentUtils.intentToRatingPopup(
            requireContext(),
            Intent().run {
                putExtra("page", Constants.dejavu_page_main)
            },
            "a_main_goRating"
        )
    }

    /**
     * Applies the drawables for each flavour, wires the search bar and header icons, then builds
     * the RecyclerView from both adapters. It also observes favourites for a user who is already
     * logged in and finishes with the background and the icon layout.
     */
    private fun initUI() {

        binding.rowXSearchBar.searchBarIcSearch.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                if (ProjectXInitializedManager.isFromBuy123()) R.drawable.ic_search_buy123 else R.drawable.ic_search_pcone
            )
        )

        binding.rowXSearchBar.searchBarFrame.backgroundDrawable =
            ContextCompat.getDrawable(
                binding.root.context,
                if (ProjectXInitializedManager.isFromBuy123()) R.drawable.bg_radius_20_color_fff0e6 else R.drawable.bg_radius_20_color_feecea
            )

        binding.rowXSearchBar.searchBarTextCarousel.setListener { position, text ->
            XLog.d(TAG, "searchBarTextCarousel, position=$position, text=$text")
            // Blank carousel text opens nothing. Otherwise the ref depends on login and ends with
            // the position, for example "a_main_searchBar_carousel_2" for a logged-out user at
            // position 2.
            if (text.isNotBlank()) {
                IntentUtils.intentToSearchAutoSuggestForResult(
                    requireActivity() as Activity,
                    Intent(),
                    "${if (ProjectXInitializedManager.xCookieManager?.isLogin() == true) "a_main_searchBar_personalCarousel_" else "a_main_searchBar_carousel_"}${position}",
                    text,
                    forceXAutoCompleteActivity = true
                )
            }
        }

        // A tap on the frame opens search with an empty keyword. onSingleClick takes the lifecycle
        // scope for its click handling.
        binding.rowXSearchBar.searchBarFrame.onSingleClick(lifecycleScope) {
            IntentUtils.intentToSearchAutoSuggestForResult(
                requireActivity(),
                Intent(),
                "a_main_searchBar",
                ""
            )
        }

        binding.rowXSearchBar.iconCartLayout.root.setOnClickListener(CartClickListener(lifecycleScope, this))

        binding.rowXSearchBar.notificationLayout.iconNotificationLayout.setOnClickListener(NotificationClickListener(lifecycleScope, this))

        // Only a logged-out user gets a response here, the login page opened with
        // FLAG_INTENT_HOME_TO_LOGIN. For a logged-in user the tap does nothing.
        binding.rowXSearchBar.pointLayout.root.onSingleClick(lifecycleScope) {
            if (!isLogin()) {
                DeeplinkHandler.openLoginPage(requireContext(), Constants.FLAG_INTENT_HOME_TO_LOGIN, "")
            }
        }

        adapter = MainAdapter(lifecycleScope, this)
        // MainAdapter comes first and the personalized items follow it. setSpanSizeLookUp and the
        // recommend tracking both rely on this order.
        val concatAdapter = ConcatAdapter(adapter)

        personalizedItemAdapter = PersonalizedItemAdapter(lifecycleScope, this)
        concatAdapter.addAdapter(personalizedItemAdapter)
        // Collecting in the view lifecycle scope cancels the collection when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observePersonalizedItems() }

        layoutManager = GridLayoutManager(requireContext(), 2)
        setSpanSizeLookUp(layoutManager)

        binding.xMainRv.layoutManager = layoutManager
        binding.xMainRv.adapter = concatAdapter

        // The decoration receives the MainAdapter item count as it is at this point. Any existing
        // decoration at index 0 is removed first, so only one is added here.
        val decoration = HomeGridItemDecoration(adapter.itemCount)
        if (binding.xMainRv.itemDecorationCount > 0) {
            binding.xMainRv.removeItemDecorationAt(0)
        }

        binding.xMainRv.addItemDecoration(decoration)

        binding.xMainRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every scroll state change reports recommend views, with the MainAdapter count as
                // the offset where the personalized items begin.
                personalizedItemAdapter.sendViewRecommend("main", "", newState, adapter.itemCount,
                    layoutManager)

                // Dragging or settling sets isStartScrolling to true only if it is not already
                // true. So scrolling triggers the staged reload once, and after that only a
                // pull-to-refresh assignment repeats it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    fViewModel.isStartScrolling.value.let {
                        if (it != true) {
                            fViewModel.isStartScrolling.value = true
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll callback launches a main-thread coroutine that keeps the gray bar
                // expanded when isFromBuy123() is true.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (ProjectXInitializedManager.isFromBuy123()) {
                        binding.pageEventView.setGrayBarExpand()
                    }
                }
            }
        })

        // Favourites are observed only for a user who is logged in when the view is created. A
        // later login goes through setFavorAfterLogin instead.
        if (isLogin()) {
            ProjectXInitializedManager.xCookieManager?.uId?.let { uid ->
                val favorLiveData = fViewModel.getFavourListLiveData(uid)
                favourListLiveData = favorLiveData
                favorLiveData.observe(viewLifecycleOwner) { dataList ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        XLog.i(TAG, "getFavourListLiveData favours=${dataList?.size}")
                        // Both adapters receive the same commodity ids: MainAdapter as a List, and
                        // PersonalizedItemAdapter as an ArrayList.
                        adapter.favourList = dataList.map {
                            it.commodityId
                        }
                        personalizedItemAdapter.favourCommodityIdList = dataList.mapTo(ArrayList()) {
                            it.commodityId
                        }
                    }
                }
            }
        }

        initBackgroundImage()
        initSearchBarIconsLayout()
    }

    /**
     * Mirrors the header icons. When isFromBuy123() is true, the icons run right to left between
     * the end of pointLayout and the start of the search frame. Otherwise they run left to right
     * between the end of the frame and the start of pointLayout.
     */
    private fun initSearchBarIconsLayout() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rowXSearchBar.xProjMainSearchBarLayout)
        if (isFromBuy123()) {
            binding.rowXSearchBar.searchBarIcons.layoutDirection = View.LAYOUT_DIRECTION_RTL
            constraintSet.connect(R.id.search_bar_icons, ConstraintSet.END, R.id.search_bar_frame, ConstraintSet.START, 0)
            constraintSet.connect(R.id.search_bar_icons, ConstraintSet.START, R.id.pointLayout, ConstraintSet.END, 0)
        } else {
            binding.rowXSearchBar.searchBarIcons.layoutDirection = View.LAYOUT_DIRECTION_LTR
            constraintSet.connect(R.id.search_bar_icons, ConstraintSet.START, R.id.search_bar_frame, ConstraintSet.END, 0)
            constraintSet.connect(R.id.search_bar_icons, ConstraintSet.END, R.id.pointLayout, ConstraintSet.START, 0)
        }
        // 套用該 ConstraintSet 來重新設定/改變該 layout
        constraintSet.applyTo(binding.rowXSearchBar.xProjMainSearchBarLayout)
    }

    private fun initBackgroundImage() {
        // Starts with empty values, then applies the "home" theme each time the general info
        // emits.
        binding.xProjMainBackgroundImageView.setData("", "", "")
        GeneralInfoManager.generalInfoDataLiveData.observe(viewLifecycleOwner) {
            val mainBackgroundImage =
                it?.theme?.get("home")?.list_background_image?.url ?: ""
            // On the test server, the background and navigation colors are both forced to the test
            // green, whatever the theme says.
            val backgroundColor = if (RetrofitManager.isTest()) {
                getString(R.color.color_green_test_53d06a)
            } else {
                it?.theme?.get("home")?.list_background_color
            }
            val colorStr = if (RetrofitManager.isTest()) {
                getString(R.color.color_green_test_53d06a)
            } else {
                it?.theme?.get("home")?.navigation_color
            }
            adapter.themeTextColor =
                it?.theme?.get("home")?.text_colors?.get("small_banner") ?: ""

            //TopBar
            val colorInt: Int? = try {
                Color.parseColor(colorStr)
            } catch (e: Exception) {
                null
            }
            colorInt ?: run {
                binding.rowXSearchBar.xProjMainSearchBarLayout.setBackgroundColor(
                    mContext.getThemeColor()
                )
            }
            colorInt?.let { binding.rowXSearchBar.xProjMainSearchBarLayout.setBackgroundColor(it) }

            binding.xProjMainBackgroundImageView.setData(
                backgroundColor,
                colorStr,
                mainBackgroundImage
            )
            XLog.e(
                "initBackgroundImage",
                "1, colorStr=${colorStr}, mainBackgroundImage=${mainBackgroundImage}" +
                        " ,GeneralInfoManager.generalInfo?.businessIcons=${
                            GeneralInfoManager.generalInfo?.businessIcons?.toString()
                        }"
            )
        }

    }

    private fun setSwipeRefresh() {
        // Starts as false after its observer is registered, so the first assignment does not
        // trigger the staged reload.
        fViewModel.isStartScrolling.value = false
        binding.swipeRefreshLayout.init(setRepeat = true)
            .setOnRefreshListener(object : SSPullToRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // A refresh repeats the initial requests and reloads recently viewed data.
                    // Setting isStartScrolling to true then runs the second-stage reload through
                    // its observer.
                    initGetData()
                    fViewModel.getRecentlyViewedData()

                    // 下拉重整時觸發重載
                    fViewModel.isStartScrolling.value = true
                    // Reads whatever initialization page data the ViewModel holds at this moment,
                    // which can be null.
                    adapter.pointsAfterLogin = fViewModel.initializationPageLiveData.value?.points

                    if (RetrofitManager.isTest()) {
                        fViewModel.alertMessage.postValue("你正在測試站 host = ${RetrofitManager.interceptor.host}")
                    }
                }
            })
    }

    /**
     * loadPageEventData delivers the initialization page and gray bar data through this listener.
     * The gray bar is shown only when the loginCoupon ui map has an entry for the gray bar status
     * that contains a graybar.
     */
    private fun loadPageEvent() {
        loadPageEventData(object : PageEventView.PageEventViewListener {
            override fun getInitPage(initPageData: InitializationPageData) {
                binding.pageEventView.setEventView(initPageData, lifecycle)

                adapter.pointsAfterLogin = initPageData.points
            }

            override fun getGrayBar(grayBarData: GrayBarModel) {
                // A missing status is looked up as "", and a missing map or entry leaves the gray
                // bar view unchanged.
                val uxUiDisplayId = fViewModel.initializationPageLiveData.value?.loginCoupon?.ui?.get(grayBarData.graybar?.status ?: "")
                if (uxUiDisplayId != null && uxUiDisplayId.graybar != null) {
                    binding.pageEventView.setGrayBarView(uxUiDisplayId.graybar!!, lifecycleScope)
                }
            }
        })
    }

    /**
     * Maps each click type to navigation, with a tracking ref built from the section and position,
     * for example "a_main_banner_3" for the top banner at position 3. The search bar, cart and
     * history actions are only logged here.
     */
    override fun onHomepageViewAction(homepageClickAction: HomepageClickAction) {
        when (homepageClickAction) {
            is HomepageClickAction.SearchBarClickAction -> {
                XLog.e(TAG, "SearchBarClickAction")
            }
            is HomepageClickAction.CartClickAction -> {
                XLog.e(TAG, "CartClickAction")
            }
            is HomepageClickAction.HistoryClickAction -> {
                XLog.e(TAG, "HistoryClickAction")
            }
            is HomepageClickAction.TopBannerClickAction -> {
                // "overlay" opens the coupon overlay and "link" opens the deeplink. Any other
                // action on a top banner is only logged.
                if (homepageClickAction.action == "overlay") {
                    IntentUtils.intentToCouponOverlay(
                        requireContext(),
                        Intent(),
                        "a_main_banner_${homepageClickAction.position}"
                    )
                } else if (homepageClickAction.action == "link") {
                    DeeplinkHandler.goHandleDeeplink(
                        requireContext(),
                        homepageClickAction.deepLink,
                        "a_main_banner_${homepageClickAction.position}"
                    )
                }
                XLog.e(TAG, "TopBannerClickAction deepLink -> ${homepageClickAction.deepLink}, position -> ${homepageClickAction.position}")
            }
            is HomepageClickAction.HomePointTitleClickAction -> {
                // A logged-out user is sent to login. A logged-in user navigates only when the
                // action is "link".
                if (!isLogin()) {
                    DeeplinkHandler.openLoginPage(
                        requireContext(),
                        Constants.FLAG_INTENT_HOME_TO_LOGIN,
                        ""
                    )
                } else {
                    if (homepageClickAction.action == "link") {
                        DeeplinkHandler.goHandleDeeplink(
                            requireContext(),
                            homepageClickAction.deepLink,
                            "a_main_points_num"
                        )
                    }
                }
            }
            is HomepageClickAction.PointTextBannerClickAction -> {
                if (homepageClickAction.action == "link") {
                    DeeplinkHandler.goHandleDeeplink(
                        requireContext(),
                        homepageClickAction.deepLink,
                        "a_main_points_title"
                    )
                }
            }
            is HomepageClickAction.NormalActivityClickAction -> {
                DeeplinkHandler.goHandleDeeplink(
                    requireContext(),
                    homepageClickAction.deepLink,
                    "a_main_normal_${homepageClickAction.position}"
                )
                XLog.e(TAG, "NormalActivityClickAction deepLink -> ${homepageClickAction.deepLink}, position -> ${homepageClickAction.position}")
            }
            is HomepageClickAction.BannerTwoClickAction -> {
                DeeplinkHandler.goHandleDeeplink(
                    requireContext(),
                    homepageClickAction.deepLink,
                    "a_main_multiBanner_${homepageClickAction.position}"
                )
                XLog.e(TAG, "BannerTwoClickAction deepLink -> ${homepageClickAction.deepLink}, a_main_multiBanner_${homepageClickAction.position}")
            }
            is HomepageClickAction.HomepageTabClickAction -> {
                HomepageTrackingManager.sendClickKDTab("a_main_${homepageClickAction.type}")
            }
            is HomepageClickAction.HotItemClickAction -> {
                DeeplinkHandler.goHandleDeeplink(
                    requireContext(),
                    homepageClickAction.deepLink,
                    "a_main_dailySale_${homepageClickAction.position}"
                )
                XLog.e(TAG, "HotItemClickAction deepLink -> ${homepageClickAction.deepLink}, position -> ${homepageClickAction.position}")
            }
            is HomepageClickAction.BranchSaleItemClickAction -> {
                DeeplinkHandler.goHandleDeeplink(
                    requireContext(),
                    homepageClickAction.deepLink,
                    "a_main_areaKiller_${homepageClickAction.position}"
                )
                XLog.e(TAG, "BranchSaleItemClickAction deepLink -> ${homepageClickAction.deepLink}, position -> ${homepageClickAction.position}")
            }

            is HomepageClickAction.LimitedCampaignSpecialMoreAction -> {
                XLog.e(TAG, "LimitedCampaignSpecialMoreAction tabType -> ${homepageClickAction.tabType}")
                // tabType goes out as its string form, so a null tab type arrives as "null".
                IntentUtils.intentToFlashSaleForResult(
                    requireActivity(),
                    Intent().apply {
                        putExtra("tab_type", homepageClickAction.tabType.toString())
                    },
                    "a_main_flashSaleLimited_more"
                )
            }
            is HomepageClickAction.LimitedCampaignSpecialClickAction -> {
                XLog.e(TAG, "LimitedCampaignSpecialClickAction displayId -> ${homepageClickAction.displayId}, position -> ${homepageClickAction.position}")
                DeeplinkHandler.goHandleDeeplink(
                    requireContext(),
                    getItemDeepLink(homepageClickAction.displayId),
                    "a_main_flashSaleLimited_${homepageClickAction.position}"
                )
            }
            is HomepageClickAction.LimitedCampaignNormalMoreAction -> {
                XLog.e(TAG, "LimitedCampaignNormalMoreAction deepLink -> ${homepageClickAction.tabType}")
                IntentUtils.intentToFlashSaleForResult(
                    requireActivity(),
                    Intent().apply {
                        putExtra("tab_type", homepageClickAction.tabType.toString())
                    },
                    "a_main_flashSaleNormal_more"
                )
            }
            is HomepageClickAction.LimitedCampaignNormalClickAction -> {
                XLog.e(TAG, "LimitedCampaignNormalClickAction deepLink -> ${homepageClickAction.displayId}, position -> ${homepageClickAction.position}")
                // A normal flash sale item opens the flash sale screen at that item by passing the
                // tab type, the tab display id and the display id, each converted with toString.
                IntentUtils.intentToFlashSaleForResult(
                    requireActivity(),
                    Intent().apply {
                        putExtra("tab_type", homepageClickAction.tabType.toString())
                        putExtra("tab_display_id", homepageClickAction.tabDisplayId.toString())
                        putExtra("display_id", homepageClickAction.displayId.toString())
                    },
                    "a_main_flashSaleNormal_${homepageClickAction.position}"
                )
            }
            is HomepageClickAction.LightweightRecommendItemClickAction -> {
                DeeplinkHandler.goHandleDeeplink(
                    requireContext(),
                    homepageClickAction.deepLink,
                    "a_main_lightweightRecommend_${homepageClickAction.position}"
                )
                XLog.e(TAG, "LightweightRecommendItemClickAction deepLink -> ${homepageClickAction.deepLink}, position -> ${homepageClickAction.position}")
            }
            is HomepageClickAction.RecentlyViewedItemClickAction -> {
                DeeplinkHandler.goHandleDeeplink(
                    requireContext(),
                    homepageClickAction.deepLink,
                    "a_main_recentlyViewedItems_${homepageClickAction.position}"
                )
                XLog.e(TAG, "RecentlyViewedItemClickAction deepLink -> ${homepageClickAction.deepLink}, position -> ${homepageClickAction.position}")
            }
            is HomepageClickAction.CurationThemeBannerClickAction -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(),
                    homepageClickAction.deepLink,
                    "a_main_themes${homepageClickAction.themePosition}_banner"
                )
                XLog.e(TAG, "CurationThemeBannerClickAction deepLink -> ${homepageClickAction.deepLink}, themePosition -> ${homepageClickAction.themePosition}")
            }
            is HomepageClickAction.CurationThemeCommodityClickAction -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(),
                    homepageClickAction.commodity?.link?.app,
                    "a_main_themes${homepageClickAction.themePosition}_${homepageClickAction.position}"
                )
                XLog.e(TAG, "CurationThemeCommodityClickAction deepLink -> ${homepageClickAction.commodity?.link?.app}, themePosition -> ${homepageClickAction.themePosition}, position -> ${homepageClickAction.position}")
            }
            is HomepageClickAction.LightweightThemeCommodityClickAction -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(),
                    homepageClickAction.commodity?.link?.app,
                    "a_main_lightweightThemes${homepageClickAction.themePosition}_${homepageClickAction.position}"
                )
                XLog.e(TAG, "LightweightThemeCommodityClickAction deepLink -> ${homepageClickAction.commodity?.link?.app}, themePosition -> ${homepageClickAction.themePosition}, position -> ${homepageClickAction.position}")
            }
            is HomepageClickAction.NewItemClickAction -> {
                DeeplinkHandler.goHandleDeeplink(
                    requireContext(),
                    homepageClickAction.deepLink,
                    "a_main_new_${homepageClickAction.position}"
                )
                XLog.e(TAG, "NewItemClickAction deepLink -> ${homepageClickAction.deepLink}, position -> ${homepageClickAction.position}")
            }
            is HomepageClickAction.PopularEventClickAction -> {
                DeeplinkHandler.goHandleDeeplink(
                    requireContext(),
                    homepageClickAction.deepLink,
                    "a_main_hotCampaign_${homepageClickAction.position}"
                )
                XLog.e(TAG, "PopularEventClickAction deepLink -> ${homepageClickAction.deepLink}, position -> ${homepageClickAction.position}")
            }
            is HomepageClickAction.HotSearchClickAction -> {
                IntentUtils.intentToSearchAutoSuggestForResult(
                    requireActivity(),
                    Intent(
                        requireContext(),
                        XProjSearchActivity::class.java
                    ),
                    "a_main_hotSearch_${homepageClickAction.position}",
                    homepageClickAction.keyWord ?: ""
                )
                XLog.e(TAG, "HotSearchClickAction deepLink -> ${homepageClickAction.keyWord}, position -> ${homepageClickAction.position}")
            }
            is HomepageClickAction.PersonalizedItemClickAction -> {
                DeeplinkHandler.goHandleDeeplink(
                    requireContext(),
                    getItemDeepLink(homepageClickAction.displayId),
                    "a_main_productRecommend_${homepageClickAction.position}"
                )
                XLog.e(TAG, "PersonalizedItemClickAction displayId -> ${homepageClickAction.displayId}, sourceSite -> ${homepageClickAction.sourceSite}, position -> ${homepageClickAction.position}")
            }
            is HomepageClickAction.PersonalizedItemAdvancedClickAction -> {
                DeeplinkHandler.goHandleDeeplink(
                    requireContext(),
                    homepageClickAction.deepLink,
                    "a_main_${homepageClickAction.type}Recommend_${homepageClickAction.position}"
                )
                XLog.e(TAG, "PersonalizedItemAdvancedClickAction deepLink -> ${homepageClickAction.deepLink}, type -> ${homepageClickAction.type}, position -> ${homepageClickAction.position}")
            }
            is HomepageClickAction.ItemFavorClickAction -> {
                setClickFavorStatus(homepageClickAction.commodity, homepageClickAction.doAddFavor, homepageClickAction.position)
                XLog.e(TAG, "ItemFavorClickAction commodity -> ${homepageClickAction.commodity}, doAddFavor -> ${homepageClickAction.doAddFavor}")
            }
            is HomepageClickAction.HotCategoryClickAction -> {
                XLog.e(TAG, "HotCategoryClickAction deepLink -> ${homepageClickAction.deeplink}, position -> ${homepageClickAction.position}, dejavuRef=${homepageClickAction.ref}")
                // For hot categories and the premium merchant and commodity actions, the action
                // supplies its own ref instead of one built here.
                DeeplinkHandler.goHandleDeeplink(requireContext(), homepageClickAction.deeplink, homepageClickAction.ref)
            }
            is HomepageClickAction.HotCategorySeeMoreAction -> {
                XLog.e(TAG, "HotCategorySeeMoreAction deepLink -> ${homepageClickAction.deeplink}, ref -> ${homepageClickAction.ref}")
                DeeplinkHandler.goHandleDeeplink(requireContext(), homepageClickAction.deeplink, homepageClickAction.ref)
            }

            is HomepageClickAction.PremiumMerchantClickAction -> {
                XLog.e(TAG, "PremiumMerchantClickAction deepLink -> ${homepageClickAction.deeplink}, position -> ${homepageClickAction.position}, dejavuRef=${homepageClickAction.ref}")
                DeeplinkHandler.goHandleDeeplink(requireContext(), homepageClickAction.deeplink, homepageClickAction.ref)
            }
            is HomepageClickAction.PremiumMerchantGoToStoreClickAction -> {
                XLog.e(TAG, "PremiumMerchantGoToStoreClickAction deepLink -> ${homepageClickAction.deeplink}, ref -> ${homepageClickAction.ref}")
                DeeplinkHandler.goHandleDeeplink(requireContext(), homepageClickAction.deeplink, homepageClickAction.ref)
            }

            is HomepageClickAction.PremiumCommodityClickAction -> {
                XLog.e(TAG, "PremiumCommodityClickAction deepLink -> ${homepageClickAction.deepLink}, ref -> ${homepageClickAction.ref}")
                DeeplinkHandler.goHandleDeeplink(requireContext(), homepageClickAction.deepLink, homepageClickAction.ref)
            }

            is HomepageClickAction.PremiumCommodityShowMoreClickAction -> {
                XLog.e(TAG, "PremiumCommodityShowMoreClickAction deepLink -> ${homepageClickAction.deepLink}, ref -> ${homepageClickAction.ref}")
                DeeplinkHandler.goHandleDeeplink(requireContext(), homepageClickAction.deepLink, homepageClickAction.ref)
            }

            is HomepageClickAction.HomepageShowMoreClickAction -> {
                XLog.e(TAG, "HomepageShowMoreClickAction deepLink -> ${homepageClickAction.deepLink}")
                DeeplinkHandler.goHandleDeeplink(requireContext(), homepageClickAction.deepLink, "a_main_showMore")
            }

            is HomepageClickAction.HomepagePointClickAction -> {
                // Points need a login first, with the same request code as HomePointTitleClickAction.
                // A logged-in user gets the points popup.
                if (!isLogin()) {
                    DeeplinkHandler.openLoginPage(
                        requireContext(),
                        Constants.FLAG_INTENT_HOME_TO_LOGIN,
                        ""
                    )
                } else {
                    // Only a logged-in user reaches this point, and it requests the incentive
                    // popup for the main page.
                    getIncentivePopupInfo(null, "", "main", "a_main_points_num")
                }
            }
        }
    }

    /**
     * Appends the display id to the deeplink prefix resource for the current flavour. A null id is
     * concatenated as the text "null".
     */
    private fun getItemDeepLink(displayId: String?): String {
        return if (isFromBuy123()) {
            requireContext().getString(R.string.deeplink_buy123_prefix) + displayId
        } else {
            requireContext().getString(R.string.deeplink_pcone_prefix) + displayId
        }
    }

    /**
     * Maps each item to an ordered map with five keys, in which a missing value becomes "". A null
     * list gives an empty list, and LinkedHashMap keeps the key order when Gson serializes it.
     */
    private fun getDailySaleTracking(homepageItems: List<HomepageItem>?): List<Map<String, Any?>> {
        val thisList = ArrayList<Map<String, Any?>>()
        homepageItems?.forEach {
            val eachList = LinkedHashMap<String, Any?>().apply {
                put("sku_id", it.displayId ?: "")
                put("dejavu_contract_id", it.tracking?.trackingId ?: "")
                put("product_line", it.productLine ?: "")
                put("product_category", it.tracking?.productCategory ?: "")
                put("product_name", it.name ?: "")
            }
            thisList.add(eachList)
        }
        return thisList
    }

    /**
     * Does nothing when the commodity has no displayId. A logged-in user gets tracking and an
     * immediate add or remove, depending on doAddFavor. Otherwise the request is stored as a
     * pending action and the login page opens, and setFavorAfterLogin later replays it.
     */
    private fun setClickFavorStatus(commodity: BaseListCommodityData, doAddFavor: Boolean, position: Int?) {
        commodity.displayId?.let { commodityId ->
            if (isLogin()) {
                HomepageTrackingManager.sendFavoriteOrDisfavor(commodity, doAddFavor, position)
                fViewModel.addToFavour(
                    XProjFavour(
                        userId = ProjectXInitializedManager.xCookieManager?.uId ?: "",
                        commodityId = commodityId,
                        addTime = System.currentTimeMillis().toString()
                    ),
                    doAddFavor, commodity.tracking?.trackingId
                )
            } else {
                fViewModel.onAddToFavourClickedButNotLoginYet(
                    PendingActionDoAddToFavour(
                        userId = ProjectXInitializedManager.xCookieManager?.uId ?: "",
                        commodityId = commodityId,
                        addTime = System.currentTimeMillis().toString(),
                        doAddFavor = doAddFavor,
                        commodityItem = commodity,
                        position = position ?: 0
                    )
                )
                DeeplinkHandler.openLoginPage(
                    getContext(),
                    Constants.FLAG_INTENT_HOME_TO_LOGIN
                )
            }
        }
    }

    /**
     * Sends the daily sale tracking as JSON. A null ref becomes "".
     */
    fun sendViewMain(ref: String?) {
        HomepageTrackingManager.sendViewMain(
            Gson().toJson(dailySaleProductsTracking), ref ?: ""
        )
    }

    fun setBadgeNum(badgeNum: Int?) {
        // Uses setValue, so this must be called on the main thread. The badgeNum observer then
        // updates the notification badge.
        fViewModel.badgeNum.value = badgeNum
    }

    /**
     * Observes the favourites of the user who just logged in and replays any pending
     * add-to-favourites action.
     */
    fun setFavorAfterLogin() {
        ProjectXInitializedManager.xCookieManager?.uId?.let { uid ->
            val favorLiveData = fViewModel.getFavourListLiveData(uid)
            // Removes observers from the previous LiveData for both the fragment and the current
            // view owner, because favourites may have been observed with either owner.
            favourListLiveData?.let { old ->
                old.removeObservers(this)
                viewLifecycleOwnerLiveData.value?.let { owner -> old.removeObservers(owner) }
            }
            favourListLiveData = favorLiveData
            // Uses the fragment itself as the owner, so this observer lives until the fragment is
            // destroyed or the next call removes it.
            favorLiveData.observe(this) { dataList ->
                lifecycleScope.launch(Dispatchers.Main) {
                    XLog.i(TAG, "getFavourListLiveData favours=${dataList?.size}")
                    adapter.favourList = dataList.map {
                        it.commodityId
                    }
                    personalizedItemAdapter.favourCommodityIdList = dataList.mapTo(ArrayList()) {
                        it.commodityId
                    }
                }
            }
            fViewModel.getPendingAddToFavourAction()?.let { pendingAction ->
                if (uid.isNotBlank()) {
                    pendingAction.userId = uid
                    fViewModel.addToFavour(
                        XProjFavour(
                            userId = ProjectXInitializedManager.xCookieManager?.uId ?: "",
                            commodityId = pendingAction.commodityId,
                            addTime = System.currentTimeMillis().toString()
                        ),
                        pendingAction.doAddFavor,
                        pendingAction.commodityItem.tracking?.trackingId
                    )
                }
            }
        }
    }

    /**
     * Positions up to and including MainAdapter's count span both columns. Beyond that, items take
     * one column each, except the very last, which spans both. With 10 main items and 7
     * personalized items, positions 0–10 are full width, 11–15 are single and 16 is full width.
     */
    private fun setSpanSizeLookUp(layoutManager: GridLayoutManager?) {
        layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position > adapter.itemCount) {
                    if (position == adapter.itemCount + personalizedItemAdapter.itemCount - 1) {
                        2 // 最後一個 cell 為獨寬
                    } else {
                        1
                    }
                } else {
                    2
                }
            }
        }
    }

    /**
     * Only the notification settings request is handled: returning with notifications now enabled
     * sends the enable tracking.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.e(TAG, "onActivityResult : resultCode $resultCode")
        if (requestCode == Constants.FLAG_INTENT_TO_NOTIFICATION_SETTINGS) {
            if (NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
                EnablePushAlertTrackingManager.enableOpenPush()
            }
        }
    }

    /**
     * submit().get() blocks the calling thread until the image loads, and Glide requires such
     * calls to run off the main thread. Execution and interruption failures return null, and other
     * exceptions propagate.
     */
    private fun getDrawableFromUrl(url: String): Drawable? {
        try {
            return Glide.with(mContext).load(url).submit().get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * After login, reloads the homepage data, the user points and the page events, whose listener
     * refreshes pointsAfterLogin and the gray bar.
     */
    fun reCallAfterLogin() {
        fViewModel.getHomepageData()
        fViewModel.getUserPoints()
        loadPageEvent()
    }

    fun showPointHeaderActionAfterLogin() {
        // Points are refreshed only when isFromBuy123() is true and the user is logged in.
        if (isFromBuy123()) {
            if (isLogin()) {
                fViewModel.getUserPoints()
            }
        }
    }
}
