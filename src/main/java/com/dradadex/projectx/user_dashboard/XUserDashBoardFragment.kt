/*
 * Builds the user-center screen: one RecyclerView in a two-column grid shows the dashboard modules
 * from XUserDashBoardAdapter followed by paged personalized recommendations, joined by a
 * ConcatAdapter. onCreateView reads the "section" and "taskId" arguments, builds the views,
 * registers the LiveData observers and starts collecting recommendation pages, in that order. Each
 * onResume or pull-to-refresh calls getData, which asks the view model for fresh data. The
 * observers then push the results into the adapters, the floating daily-task banner and the badge.
 * Clicks from both adapters come back through the two listener interfaces and become deeplinks or
 * favourite changes.
 */
package com.dradadex.projectx.user_dashboard

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentXUserDashboardBinding
import com.dradadex.projectx.home.HomeGridItemDecoration
import com.dradadex.projectx.home.HomeViewActionListener
import com.dradadex.projectx.home.HomepageClickAction
import com.dradadex.projectx.home.PersonalizedItemAdapter
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.model.UserDashBoardModel
import com.dradadex.projectx.model.UserFloatingTaskState
import com.dradadex.projectx.model.UserTaskProgress
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.tracking.XUserDashBoardTrackingManager
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.PxGridLayoutManagerWithSmoothScroller
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.VendorUserInfo
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.init
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.EventFloatingLayout
import com.dradadex.projectx.widget.showCaseView.BubbleShowCase
import com.dradadex.projectx.widget.showCaseView.BubbleShowCaseBuilder
import com.dradadex.projectx.widget.showCaseView.BubbleShowCaseListener
import com.simform.refresh.SSPullToRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

class XUserDashBoardFragment : BaseFragment<BaseActivity<*>, XUserDashBoardViewModel, FragmentXUserDashboardBinding>(),
    UserDashBoardActionListener, HomeViewActionListener {

    /**
     * Built by viewModels with the given factory producer, so it is created on first access and
     * scoped to this fragment.
     */
    override val fViewModel: XUserDashBoardViewModel by viewModels(factoryProducer = DashboardViewModelFactoryProvider)
    internal val TAG = javaClass.simpleName
    /**
     * Deeplink target from the arguments; it is read once and then cleared to "" by checkTaskId or
     * checkSection, so later data reloads don't repeat the reorder or the scroll.
     */
    private var taskId: String? = ""
    private var section: String? = ""
    /**
     * Assigned in initView; initView must run before initObserver and getData, which both touch
     * it.
     */
    lateinit var adapter: XUserDashBoardAdapter
    lateinit var personalizedItemAdapter: PersonalizedItemAdapter

    /**
     * Throws if read before onCreateView sets _binding, or after the base class clears it.
     */
    val binding: FragmentXUserDashboardBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The base onCreateView runs first; the return value comes from the binding inflated
        // below.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentXUserDashboardBinding.inflate(inflater, container, false).apply {
            projectXInitializedManager = ProjectXInitializedManager
        }

        section = arguments?.getString("section")
        taskId = arguments?.getString("taskId")
        XLog.e(TAG, "section : $section")
        XLog.e(TAG, "taskId : $taskId")

        // Order matters: the adapters made in initView are used by the observers registered next,
        // and the paging collection writes into personalizedItemAdapter.
        initView()
        initObserver()
        loadPersonalizedItems()

        return binding.root.rootView
    }

    /**
     * Triggers every network-backed refresh; results arrive later through the observers registered
     * in initObserver rather than being returned here.
     */
    private fun getData(){
        fViewModel.getUserDashBoardDataData()
        fViewModel.getInitializationPage()
        // Re-evaluated on each reload so the favourite observer follows the current login state.
        initFavourListObserver()
        XLog.d("VendorUserInfo", "ProjectXInitializedManager.xCookieManager?.isLogin()=" + ProjectXInitializedManager.xCookieManager?.isLogin().toString())
        // The login check is repeated on every reload, so a profile set while logged in is cleared
        // again after logout.
        if (ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
            adapter.userProfile = VendorUserInfo.getUserLoginInfo()
        } else {
            adapter.userProfile = null

        }
        // Points are fetched only for isFromBuy123() with a logged-in user; otherwise the MY_POINT
        // row is just rebound so it redraws against the userProfile set above.
        if (isFromBuy123() && ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
            fViewModel.getUserPoints()
        } else {
            adapter.notifyItemChanged(XUserDashBoardAdapter.modulePosition(XUserDashBoardAdapter.Companion.Module.MY_POINT))
        }
    }

    private fun initView() {
        adapter = XUserDashBoardAdapter(lifecycleScope, this)
        personalizedItemAdapter = PersonalizedItemAdapter(lifecycleScope, this)
        // Two spans per row; setSpanSizeLookUp decides which rows use one or both spans.
        val layoutManager = PxGridLayoutManagerWithSmoothScroller(requireContext(), 2)
        setSpanSizeLookUp(layoutManager)
        binding.xDashboardRv.layoutManager = layoutManager
        binding.xDashboardRv.adapter = ConcatAdapter(adapter, personalizedItemAdapter)

        // The decoration gets the dashboard item count as it is at this moment, before any data
        // has arrived.
        val gridItemDecoration = HomeGridItemDecoration(adapter.itemCount)
        // Drops an existing decoration at index 0 so the list never has two grid decorations
        // stacked.
        if (binding.xDashboardRv.itemDecorationCount > 0) {
            binding.xDashboardRv.removeItemDecorationAt(0)
        }
        binding.xDashboardRv.addItemDecoration(gridItemDecoration)

        // The settings icon is shown only when isFromBuy123() is true.
        binding.rowXUserDashboardTopBar.settingsLayout.iconSettingsRootLayout.setVisibleOrGone(isFromBuy123())

        // A pull reloads the dashboard data and restarts the recommendation paging; the spinner is
        // stopped by the userDashBoardData observer, not here.
        binding.swipeRefreshLayout.init(true)
            .setOnRefreshListener(object : SSPullToRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    reloadPage()
                    personalizedItemAdapter.refresh()
                }
            })

        binding.rowXUserDashboardTopBar.notificationLayout.iconNotificationLayout.onSingleClick(lifecycleScope) {
            DeeplinkHandler.openNotificationPage(mContext)
        }
        binding.rowXUserDashboardTopBar.settingsLayout.iconSettingsLayout.onSingleClick(lifecycleScope) {
            DeeplinkHandler.openSettingPage(mContext)
        }

        // Drives the scroll-to-top button, the background parallax, the floating task banner
        // animation and the recommendation view tracking.
        val scrollListener = UserDashBoardScrollListener(layoutManager)
        binding.xDashboardRv.addOnScrollListener(scrollListener)
        binding.topFloatingLayout.addScrollToTopClickListener(lifecycle, object : EventFloatingLayout.ScrollToTopClickListener {
            override fun onScrollToTopClick() {
                //固定滑到最上面
                binding.xDashboardRv.scrollToPosition(0)
                //這個是平滑滑到最上面
                binding.xDashboardRv.smoothScrollToPosition(0)
            }
        })

        // Tapping the floating banner scrolls to the module position of DAILY_TASK_LIST.
        binding.floatingTaskContent.onSingleClick(lifecycleScope) {
            binding.xDashboardRv.smoothScrollToPosition(XUserDashBoardAdapter.modulePosition(XUserDashBoardAdapter.Companion.Module.DAILY_TASK_LIST))
        }

        // A long press, not a tap, on this view opens the dialog; returning true consumes the
        // event.
        binding.rowXUserDashboardTopBar.secret.setOnLongClickListener {
            XLog.e(TAG, "onLongClick")
            DeeplinkHandler.openSecretDialog(mContext)
            true
        }

        // The theme comes from the "home" entry of the general info; a missing entry or field
        // leaves the image URL as "" and the color strings null.
        GeneralInfoManager.getGeneralInfoDataLiveData().observe(viewLifecycleOwner) {
            XLog.i(TAG, "getGeneralInfoDataLiveData theme=" + it?.theme.toString())
            val mainBackgroundImage = it?.theme?.get("home")?.list_background_image?.url?: ""

            // In the test environment the server theme colors are ignored, and both the list and
            // navigation colors use the same color resource.
            val colorStr = if(RetrofitManager.isTest()) {
                getString(R.color.color_green_test_53d06a)
            } else {
                it?.theme?.get("home")?.list_background_color
            }

            val navigationColorStr = if(RetrofitManager.isTest()) {
                getString(R.color.color_green_test_53d06a)
            } else {
                it?.theme?.get("home")?.navigation_color
            }

            // Color.parseColor throws for null or badly formed strings, for example "#1234". Both
            // cases become null here, and the top bar falls back to the context theme color.
            val toolbarBgColor = try {
                Color.parseColor(navigationColorStr)
            } catch (throwable: Exception) {
                null
            }
            // if toolbarBgColor is null, use default themeColor instead
            if (toolbarBgColor == null) {
                binding.rowXUserDashboardTopBar.xUserDashboardTopBarLayout.setBackgroundColor(mContext.getThemeColor())
            } else {
                binding.rowXUserDashboardTopBar.xUserDashboardTopBarLayout.setBackgroundColor(toolbarBgColor)
            }
            // Gets the raw strings, not the parsed color, so the image view handles a null or
            // invalid color itself.
            binding.xProjMainBackgroundImageView.setData(colorStr, navigationColorStr, mainBackgroundImage)

            XLog.e(TAG, "colorStr=" + colorStr + ", mainBackgroundImage=" + mainBackgroundImage)
        }
    }

    private fun initObserver() {
        // checkTaskId runs before the data reaches the adapter, so the adapter binds the already
        // reordered task list. checkSection runs last, after the adapter has the data it scrolls
        // within.
        fViewModel.userDashBoardData.observe(viewLifecycleOwner) {
            checkTaskId(it)
            binding.swipeRefreshLayout.setRefreshing(false)
            adapter.userDashBoardData = it
            updateTaskProgress(it?.userTaskProgress)
            // checkTaskId clears taskId when it finds the task, so checkSection then scrolls only
            // when section is "tasks" or the task id had no match.
            checkSection()
        }

        fViewModel.initializationPageLiveData.observe(viewLifecycleOwner) {
            adapter.pointsAfterLogin = it.points
        }

        fViewModel.userPoints.observe(viewLifecycleOwner) {
            adapter.userPoints = it
        }

        // Null values are ignored. 0 hides the badge; for example 120 shows "99+", while 42 shows
        // "42".
        fViewModel.badgeNum.observe(viewLifecycleOwner) {
            it?.let {
                binding.rowXUserDashboardTopBar.notificationLayout.notificationBadgeNumTxt.visibility = if (it == 0) View.GONE else View.VISIBLE
                binding.rowXUserDashboardTopBar.notificationLayout.notificationBadgeNumTxt.text = if (it > 99) "99+" else "$it"
            }
        }
    }

    /**
     * Called on every getData, so the observer set follows login and logout between resumes.
     */
    private fun initFavourListObserver() {
        if(!isLogin()) {
            fViewModel.userFavourListLiveData.removeObservers(viewLifecycleOwner)
            return
        }

        //list
        ProjectXInitializedManager.xCookieManager?.uId?.run {
            // The observer is added only when the LiveData returned for this uid has none, so
            // repeated reloads don't register it again.
            if (!fViewModel.getFavourListLiveData(this).hasObservers()) {
                fViewModel.getFavourListLiveData(this).observe(viewLifecycleOwner) { favourList ->
                    XLog.e(TAG, "getFavourListLiveData(uid).observe uid : " + this)
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The adapter receives only the commodity IDs of the favourites, rebuilt
                        // as a new ArrayList on each emission.
                        personalizedItemAdapter.favourCommodityIdList = favourList.mapTo(ArrayList()) { it.commodityId }
                    }
                }
            }
        }
    }

    /**
     * Positions are ConcatAdapter positions. With 5 dashboard items and 10 recommendations,
     * positions 0–5 take both spans, 6–13 take one span, and the final position 14 takes both.
     */
    private fun setSpanSizeLookUp(layoutManager: GridLayoutManager?) {
        layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position > adapter.itemCount && position != (adapter.itemCount + personalizedItemAdapter.itemCount) - 1) {
                    1
                } else
                    2
            }
        }
    }

    private fun updateTaskProgress(userTaskProgress: UserTaskProgress?) {
        // Resetting to the default state first means null progress or a total of 0 leaves the
        // banner in its default look.
        setFloatingTaskLayout(UserFloatingTaskState())

        userTaskProgress ?: return

        // The counts are parsed for comparison, but the displayed text below uses the raw strings.
        val totalCount = Utils.parseInt(userTaskProgress.total_count)
        val finishCount = Utils.parseInt(userTaskProgress.finish_count)

        val taskProgressCount = "${userTaskProgress.finish_count} / ${userTaskProgress.total_count}"
        if (totalCount > 0) {
            // Only an exact match counts as complete. For example, "5" of "5" gives the completed
            // state with "5 / 5", while 2 of 5 or even 6 of 5 takes the in-progress branch.
            val floatingTaskState = if (finishCount == totalCount) {
                UserFloatingTaskState(
                    taskCompleteIconVisible = View.VISIBLE,
                    progressTitle = "已完成每日任務",
                    progressTitleColor = R.color.color_black_3b,
                    progressCount = taskProgressCount,
                    progressCountColor = R.color.color_black_3b,
                    hunggiTaskContentBackground = R.drawable.ic_hunggi_task_complete_bg,
                    goBtnText = "明天見！",
                    goBtnTextColor = R.color.color_black_3b,
                    goBtnBackground = 0,
                    taskProgressViewVisible = View.VISIBLE,
                    taskFinishCount = finishCount,
                    tasktTotalCount = totalCount
                )
            } else {
                // The title embeds the raw total_count string, and the background drawable depends
                // on isFromBuy123().
                UserFloatingTaskState(
                    taskCompleteIconVisible = View.GONE,
                    progressTitle = "完成${userTaskProgress.total_count}個每日任務",
                    progressTitleColor = R.color.white,
                    progressCount = taskProgressCount,
                    progressCountColor = R.color.white,
                    hunggiTaskContentBackground = if (isFromBuy123()) R.drawable.ic_hunggi_task_bg else R.drawable.ic_asong_task_bg,
                    goBtnText = "立即參加",
                    goBtnTextColor = R.color.white,
                    goBtnBackground = R.drawable.bg_transparent_20dp_corner_white_stroke,
                    taskProgressViewVisible = View.VISIBLE,
                    taskFinishCount = finishCount,
                    tasktTotalCount = totalCount
                )
            }
            setFloatingTaskLayout(floatingTaskState)
        }
    }

    /**
     * A request to show is honoured only when the current dashboard data has at least one task;
     * with no data or an empty task list the banner is always hidden.
     */
    fun setFloatingTaskLayoutVisibility(isVisible: Boolean) {
        val size = fViewModel.userDashBoardData.value?.tasks?.size ?: 0
        if (size > 0) {
            binding.floatingTaskLayout.setVisibleOrGone(isVisible)
        } else{
            binding.floatingTaskLayout.setVisibleOrGone(false)
        }
    }

    private fun setFloatingTaskLayout(floatingTaskState: UserFloatingTaskState) {
        // Asks to show, but setFloatingTaskLayoutVisibility still hides the banner when there are
        // no tasks.
        setFloatingTaskLayoutVisibility(true)

        binding.taskCompleteIcon.visibility = floatingTaskState.taskCompleteIconVisible
        binding.taskProgressTitle.text = floatingTaskState.progressTitle
        binding.taskProgressTitle.textColorResource = floatingTaskState.progressTitleColor
        binding.taskProgressCount.text = floatingTaskState.progressCount
        binding.taskProgressCount.textColorResource = floatingTaskState.progressCountColor
        binding.floatingTaskContent.backgroundResource = floatingTaskState.hunggiTaskContentBackground
        binding.goBtn.text = floatingTaskState.goBtnText
        binding.goBtn.textColorResource = floatingTaskState.goBtnTextColor
        // In the completed state goBtnBackground is 0, which removes the button background.
        binding.goBtn.backgroundResource = floatingTaskState.goBtnBackground
        binding.taskProgressView.visibility = floatingTaskState.taskProgressViewVisible
        // The progress view receives the parsed counts, not the display strings.
        binding.taskProgressView.updateProgress(floatingTaskState.taskFinishCount, floatingTaskState.tasktTotalCount)
    }

    private fun checkSection() {
        // Either a task id or section "tasks" triggers the scroll. Both values are cleared right
        // after, so later reloads from onResume don't scroll again.
        if (!taskId.isNullOrBlank() || section == "tasks") {
            // The scroll is posted 500 ms later rather than run at once, after the adapter has
            // received the data in the same observer call.
            binding.xDashboardRv.postDelayed({
                binding.xDashboardRv.smoothScrollToPosition(XUserDashBoardAdapter.modulePosition(XUserDashBoardAdapter.Companion.Module.DAILY_TASK_LIST))
            }, 500)
            section = ""
            taskId = ""
        }
    }

    private fun checkTaskId(userDashBoardData: UserDashBoardModel?) {
        if (!taskId.isNullOrBlank() && userDashBoardData != null) {
            // Moves the matching task to the front. For example, tasks [a, b, c] with taskId "c"
            // become [c, a, b]; with no match the list and taskId stay unchanged.
            userDashBoardData.tasks?.find { taskId == it.id }?.let {
                userDashBoardData.tasks?.remove(it)
                userDashBoardData.tasks?.add(0, it)
                XLog.e(TAG, "userDashBoardData.tasks : " + userDashBoardData.tasks)
                taskId = ""
            }
        }
    }

    /**
     * Writes the LiveData value directly, so it must be called on the main thread; the badge
     * observer in initObserver then updates the view.
     */
    fun setBadgeNum(badgeNum: Int?) {
        fViewModel.badgeNum.value = badgeNum
    }

    /**
     * Shared entry point for onResume and pull-to-refresh.
     */
    fun reloadPage() = getData()

    private fun loadPersonalizedItems() {
        // Collects for the life of the fragment view. Each emission replaces the adapter's paged
        // data.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // collectLatest cancels the previous block when a new PagingData arrives, so only the
            // newest stream is submitted.
            fViewModel.getPersonalizedItems(fViewModel.getDeviceHash()).collectLatest {
                personalizedItemAdapter.submitData(it)
            }
        }
    }

    /**
     * Inner class so it can reach the fragment's binding, adapters and floating banner helpers.
     */
    inner class UserDashBoardScrollListener(private val gridLayoutManager: GridLayoutManager) : RecyclerView.OnScrollListener() {
        /**
         * Running sum of vertical scroll since the first item was last fully visible; it sets the
         * background parallax.
         */
        private var overallVScroll = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Recommendation impressions are reported on every scroll-state change, with the
            // dashboard item count passed so the adapter can offset ConcatAdapter positions.
            personalizedItemAdapter.sendViewRecommend("usercenter", "", newState, adapter.itemCount, gridLayoutManager)

            // The banner is animated only when scrolling stops, not on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val findFirstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition()
                // Reaching the recommendation section slides the banner out, and only if it is
                // currently visible, so repeated idle states don't replay the animation.
                if (findFirstVisibleItemPosition >= adapter.itemCount) {
                    if(binding.floatingTaskLayout.visibility == View.VISIBLE) {
                        val hideAnimation = AnimationUtils.loadAnimation(mContext, R.anim.animation_translate_100percent).apply {
                            // fillAfter keeps the slid-out position after the animation. The view
                            // is set to gone only in onAnimationEnd, so it stays visible while it
                            // moves.
                            fillAfter = true
                            setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation?) {
                                }

                                override fun onAnimationEnd(animation: Animation?) {
                                    setFloatingTaskLayoutVisibility(false)
                                }

                                override fun onAnimationRepeat(animation: Animation?) {
                                }
                            })
                        }
                        binding.floatingTaskLayout.startAnimation(hideAnimation)
                    }

                } else {
                    val findFirstVisibleItemPosition1 = gridLayoutManager.findFirstVisibleItemPosition()
                    if (findFirstVisibleItemPosition1 < adapter.itemCount) {
                        // The reverse animation runs only from the gone state. Visibility is
                        // restored at animation start, and the task-count check in
                        // setFloatingTaskLayoutVisibility still applies.
                        if(binding.floatingTaskLayout.visibility == View.GONE) {
                            val showAnimation = AnimationUtils.loadAnimation(mContext, R.anim.animation_translate_back_100percent).apply {
                                fillAfter = true
                                setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {
                                        setFloatingTaskLayoutVisibility(true)
                                    }

                                    override fun onAnimationEnd(animation: Animation?) {
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {
                                    }
                                })
                            }
                            binding.floatingTaskLayout.startAnimation(showAnimation)
                        }
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The scroll-to-top button is hidden only while item 0 is fully visible.
            if (gridLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                binding.topFloatingLayout.setScrollToTopBtnVisibility(View.GONE)
            } else {
                binding.topFloatingLayout.setScrollToTopBtnVisibility(View.VISIBLE)
            }
            // Resetting at the top stops drift from summed dy values. For example, scrolls of dy
            // 30 then 40 move the background to -70, and returning to the top puts it back at 0.
            if (gridLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                overallVScroll = 0
            } else {
                overallVScroll += dy
            }
            val parallax = Math.abs(overallVScroll).toFloat()
            binding.xProjMainBackgroundImageView.translationY = -parallax
        }
    }

    /**
     * Reloads on every resume, for example after returning from the login page, so the login
     * state, profile and favourites are refreshed.
     */
    override fun onResume() {
        super.onResume()
        reloadPage()
    }

    /**
     * Each action opens a page or deeplink with a tracking label. Labels with a position get it
     * appended, for example a banner at position 2 gives "a_usercenter_banner_2".
     */
    override fun onUserDashBoardAction(userDashBoardClickAction: UserDashBoardClickAction) {
        when (userDashBoardClickAction) {
            is UserDashBoardClickAction.LoginTextClickAction -> {
                XLog.e(TAG, "LoginTextClickAction")
                DeeplinkHandler.openLoginPage(mContext, Constants.FLAG_USER_DASHBOARD_LOGIN, "a_usercenter_login")
            }

            is UserDashBoardClickAction.RegisterTextClickAction -> {
                XLog.e(TAG, "RegisterTextClickAction")
                DeeplinkHandler.openRegisterPage(mContext, Constants.FLAG_USER_DASHBOARD_LOGIN, "a_usercenter_login")
            }

            is UserDashBoardClickAction.MyPointLoginClickAction -> {
                XLog.e(TAG, "MyPointLoginClickAction")
                DeeplinkHandler.openLoginPage(mContext, Constants.FLAG_USER_DASHBOARD_LOGIN, "a_usercenter_points_num")
            }


            is UserDashBoardClickAction.MyPointClickAction -> {
                XLog.e(TAG, "MyPointClickAction")
                // Goes through getDeeplinkHandler(), so nothing happens when it returns null.
                DeeplinkHandler.getDeeplinkHandler()?.handleDeeplink(mContext, "kuobuy123://site/points", "a_usercenter_points_num")
            }

            is UserDashBoardClickAction.MainEntranceClickAction -> {
                XLog.e(TAG, "MainEntranceClickAction")
                DeeplinkHandler.goHandleDeeplink(requireContext(), userDashBoardClickAction.deepLink, "a_usercenter_mainentrance_${userDashBoardClickAction.position}")
            }

            is UserDashBoardClickAction.EntranceClickAction -> {
                XLog.e(TAG, "EntranceClickAction")
                DeeplinkHandler.goHandleDeeplink(requireContext(), userDashBoardClickAction.deepLink, "a_usercenter_entrance_${userDashBoardClickAction.position}")
            }

            is UserDashBoardClickAction.BannerClickAction -> {
                XLog.e(TAG, "BannerClickAction")
                DeeplinkHandler.goHandleDeeplink(requireContext(), userDashBoardClickAction.deepLink, "a_usercenter_banner_${userDashBoardClickAction.position}")
            }

            is UserDashBoardClickAction.PointTextBannerClickAction -> {
                XLog.e(TAG, "PointTextBannerClickAction")
                DeeplinkHandler.goHandleDeeplink(requireContext(), userDashBoardClickAction.deepLink, "a_usercenter_points_title")
            }

            is UserDashBoardClickAction.DailyTaskGoButtonClickAction -> {
                XLog.e(TAG, "DailyTaskGoButtonClickAction")
                DeeplinkHandler.goHandleDeeplink(requireContext(), userDashBoardClickAction.deepLink, "a_usercenter_task_${userDashBoardClickAction.position}")
            }

            is UserDashBoardClickAction.DoShowHighlight -> {
                XLog.e(TAG, "DoShowHighlight, highlightTitle=" + userDashBoardClickAction.displayId + ", itemViewPosition=" + userDashBoardClickAction.itemViewPosition)
                //生成 BubbleShowCaseBuilder
                generateBubbleShowCaseBuilder(
                    "票匣功能上線囉",
                    "可以從此處看到已購買的票券",
                    userDashBoardClickAction.displayId,
                    userDashBoardClickAction.itemView,
                    "我知道了")
                    .show()

            }
        }
    }

    /**
     * 產生一個建構者
     *
     * @param title           title(標題)
     * @param desc            description(副標)
     * @param displayId       當作這個導覽的 Id
     * @param targetView      高亮哪個物件
     * @param buttonText      出現在按鈕上的提示詞
     * @return BubbleShowCaseBuilder
     */
    private fun generateBubbleShowCaseBuilder(title: String, desc: String, displayId: String, targetView: View, buttonText: String): BubbleShowCaseBuilder {
        // requireActivity throws if the fragment is not attached; the listener callbacks below do
        // nothing.
        return BubbleShowCaseBuilder(requireActivity())
            .title(title) //Any title for the showcase view
            .description(desc) //Additional detail text
            .backgroundColorResourceId(R.color.white) //Color of the background
            .listener(object : BubbleShowCaseListener {
                override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                }

                override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
                }

                override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                }

                override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                }
            })
            .targetView(targetView)
            .titleTextColor(ContextCompat.getColor(requireContext(), R.color.color_orange_ff6b00))
            .buttonText(buttonText)
            .showOnce(displayId)
    }

    /**
     * The favourite click in the recommendation list is sent to setClickFavorStatus; the item
     * clicks become deeplinks.
     */
    override fun onHomepageViewAction(homepageClickAction: HomepageClickAction) {
        when (homepageClickAction) {
            is HomepageClickAction.PersonalizedItemClickAction -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(), getItemDeepLink(homepageClickAction.displayId),
                    "a_usercenter_productRecommend_${homepageClickAction.position}")
                XLog.e(TAG, "PersonalizedItemClickAction displayId -> ${homepageClickAction.displayId}, sourceSite -> ${homepageClickAction.sourceSite}, position -> ${homepageClickAction.position}")
            }
            is HomepageClickAction.PersonalizedItemAdvancedClickAction -> {
                // The label includes the type, for example type "brand" at position 3 gives
                // "a_usercenter_brandRecommend_3".
                DeeplinkHandler.goHandleDeeplink(requireContext(), homepageClickAction.deepLink,
                    "a_usercenter_${homepageClickAction.type}Recommend_${homepageClickAction.position}")
                XLog.e(TAG, "PersonalizedItemAdvancedClickAction deepLink -> ${homepageClickAction.deepLink}, type -> ${homepageClickAction.type}, position -> ${homepageClickAction.position}")
            }
            is HomepageClickAction.ItemFavorClickAction -> {
                setClickFavorStatus(homepageClickAction.commodity, homepageClickAction.doAddFavor, homepageClickAction.position)
                XLog.e(TAG, "ItemFavorClickAction commodity -> ${homepageClickAction.commodity}, doAddFavor -> ${homepageClickAction.doAddFavor}")
            }
            // The recommendation list here sends only the actions above.
            else -> {}
        }
    }

    /**
     * The deeplink is a string-resource prefix chosen by isFromBuy123() with the display id
     * appended.
     */
    private fun getItemDeepLink(displayId: String?): String = when {
        isFromBuy123() -> requireContext().getString(R.string.deeplink_buy123_prefix) + displayId
        else -> requireContext().getString(R.string.deeplink_pcone_prefix) + displayId
    }

    /**
     * Does nothing when the item has no displayId.
     */
    private fun setClickFavorStatus(favorItem: BaseListCommodityData, doAddFavor: Boolean, position: Int?) {
        XLog.e(TAG, "setClickFavorStatus doAddFavor : $doAddFavor")
        favorItem.displayId?.run {
            // When logged in, the change is tracked and stored at once. When logged out, it is
            // saved as a pending action in the view model and the login page is opened.
            if (isLogin()) {
                XLog.e(TAG, "setClickFavorStatus isLogin")
                XUserDashBoardTrackingManager.sendFavoriteOrDisfavor(favorItem, doAddFavor, position)
                // userId falls back to "" when there is no cookie manager or uid; addTime is the
                // current epoch milliseconds as a string.
                fViewModel.addToFavour(XProjFavour(
                    userId = ProjectXInitializedManager.xCookieManager?.uId ?: "",
                    commodityId = this,
                    addTime = System.currentTimeMillis().toString()),
                    doAddFavor, favorItem.tracking?.trackingId)
            } else {
                XLog.e(TAG, "setClickFavorStatus isNotLogin")
                // A null position is stored as 0.
                fViewModel.onAddToFavourClickedButNotLoginYet(
                    favourAction = PendingActionDoAddToFavour(
                        userId = ProjectXInitializedManager.xCookieManager?.uId ?: "",
                        commodityId = this,
                        addTime = System.currentTimeMillis().toString(),
                        doAddFavor = doAddFavor,
                        commodityItem = favorItem,
                        position = position ?: 0
                    )
                )
                DeeplinkHandler.openLoginPage(context, Constants.FLAG_INTENT_USER_DASHBOARD_TO_LOGIN)
            }
        }
    }
}
