/*
 * Drives a fixed nine-row RecyclerView dashboard in which each row is one Module value, and that
 * value's index is both its position and its view type. Callers push state through the
 * userProfile, userPoints, pointsAfterLogin and userDashBoardData properties. Each setter stores
 * the value and notifies the rows it names. RecyclerView then calls onCreateViewHolder and
 * onBindViewHolder, which dispatch to one inner holder class per module. Each holder reads the
 * adapter's shared fields directly and checks ProjectXInitializedManager.isFromBuy123() to choose
 * a layout, hide itself, or call hideItem. Entrance rows can fall back to a bundled JSON default
 * read from the classpath, and clicks go to listener objects built with the coroutine scope and
 * either this adapter or the holder.
 */
package com.dradadex.projectx.user_dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.compose.ui.geometry.Size
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowProfileBinding
import com.dradadex.projectx.databinding.RowUserDashBoardLoginRegisterBinding
import com.dradadex.projectx.databinding.RowUserDashboardBannersBinding
import com.dradadex.projectx.databinding.RowUserDashboardCampaignsBinding
import com.dradadex.projectx.databinding.RowUserDashboardDailyTaskListBinding
import com.dradadex.projectx.databinding.RowUserDashboardEntrancesBinding
import com.dradadex.projectx.databinding.RowUserDashboardMainEntranceBinding
import com.dradadex.projectx.databinding.RowUserDashboardMyPointBinding
import com.dradadex.projectx.home.ActivityCarousellAdapter
import com.dradadex.projectx.model.PagePoint
import com.dradadex.projectx.model.UserDashBoardModel
import com.dradadex.projectx.model.UserPoints
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.UserLoginInfo
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.hideItem
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setPathWithPlaceholder
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.showItem
import com.dradadex.projectx.widget.LinePagerIndicatorDecoration
import java.text.SimpleDateFormat
import java.util.Date
import org.jetbrains.anko.setTextColorResource

/**
 * lifecycleCoroutineScope is handed to every click listener and child adapter built here.
 * userDashBoardActionListener may be null and is only passed on to the child entrance and task
 * adapters. It is internal, so it stays reachable from the listener objects that receive this
 * adapter.
 */
class XUserDashBoardAdapter(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    internal val userDashBoardActionListener: UserDashBoardActionListener? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = this.javaClass.simpleName

    companion object {

        /**
         * The declaration order is the row order. Each value's ordinal is its adapter position and
         * also its view type, so reordering or inserting values moves rows and changes which
         * holder each position gets.
         */
        enum class Module {
            PROFILE,
            LOGIN_REGISTER,
            MY_POINT,
            BUY123_MAIN_ENTRANCE,
            PCONE_MAIN_ENTRANCE,
            ENTRANCE,
            BANNERS,
            CAMPAIGNS,
            DAILY_TASK_LIST
        }

        /**
         * Returns a new array of all Module values on each call; getItemCount, modulePosition and
         * therefore onCreateViewHolder all depend on it.
         */
        private fun getPositionList(): Array<Module> {
            return Module.values()
        }

        /**
         * Maps a module to its index, e.g. MY_POINT gives 2 and DAILY_TASK_LIST gives 8. Every
         * Module value is in the list, so the fallback to 0 is not reached for any enum argument.
         */
        fun modulePosition(moduleName: Module): Int {
            return if (getPositionList().contains(moduleName)) getPositionList().indexOf(moduleName) else 0
        }
    }

    /**
     * Setting the profile rebinds only the PROFILE row at position 0; a null value selects the
     * logged-out layout in both profile binders.
     */
    var userProfile: UserLoginInfo? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.PROFILE))
        }

    /**
     * Only the MY_POINT row reads this, and that row is hidden outside Buy123 mode, so the refresh
     * is skipped there.
     */
    var userPoints: UserPoints? = null
        set(value) {
            field = value
            if (ProjectXInitializedManager.isFromBuy123()) {
                notifyItemChanged(modulePosition(Module.MY_POINT))
            }
        }

    /**
     * The MY_POINT row is refreshed only in Buy123 mode and the CAMPAIGNS row in either mode; of
     * the two, only CAMPAIGNS reads this value, through activityCarousel.
     */
    var pointsAfterLogin: PagePoint? = null
        set(value) {
            field = value
            if (ProjectXInitializedManager.isFromBuy123()) {
                notifyItemChanged(modulePosition(Module.MY_POINT))
            }
            notifyItemChanged(modulePosition(Module.CAMPAIGNS))
        }

    /**
     * In Buy123 mode the value is stored as given. Otherwise a null value, or one with null or
     * empty entrances, is replaced by the bundled default parsed from JSON. That default can
     * itself be null if the resource is absent or cannot be parsed.
     */
    var userDashBoardData: UserDashBoardModel? = null
        set(value) {
            field = if (ProjectXInitializedManager.isFromBuy123()) {
                value
            } else {
                // Fall back to the bundled default when no entrances were provided
                if (value?.entrances.isNullOrEmpty()) {
                    getUserDashBoardDefaultValueFromJson()
                } else {
                    value
                }
            }

            // Several rows read this model, and the whole range of all nine positions is
            // refreshed.
            notifyItemRangeChanged(0, itemCount)
        }

    /**
     * Parses the bundled default dashboard model by reading the resource as a classpath entry
     * through the class loader, not through Android Resources. It is re-read and re-parsed on
     * every call, including the calls made from bind methods.
     */
    private fun getUserDashBoardDefaultValueFromJson(): UserDashBoardModel? {
        val gson = Gson()
        // getResourceAsStream yields null when the entry is absent; the safe calls below then skip
        // straight to the null return.
        val inputStream = javaClass.classLoader?.getResourceAsStream("res/raw/user_dashboard_default_value.json")

        // use closes the reader whether parsing succeeds or throws. Because use is inline, the
        // return inside it leaves this function directly.
        inputStream?.bufferedReader()?.use { reader ->
            val jsonString = reader.readText()

            try {
                val userDashBoardModel = gson.fromJson(jsonString, UserDashBoardModel::class.java)
                XLog.d(TAG, "getUserDashBoardDefaultValueFromJson, userDashBoardData=$userDashBoardModel")
                return userDashBoardModel
            } catch (e: Exception) {
                e.printStackTrace()
                XLog.e(TAG, "getUserDashBoardDefaultValueFromJson, userProfile=$userProfile")
            }
        }
        XLog.d(TAG, "getUserDashBoardDefaultValueFromJson, userDashBoardData=${null}")
        return null
    }

    /**
     * True only outside Buy123 mode when the stored model has at least one entrance. Because the
     * setter may swap in the bundled default, the entrances counted here can come from that
     * default instead of the caller's data.
     */
    fun isPconeUserDashboardApiReady(): Boolean {
        return !ProjectXInitializedManager.isFromBuy123() && !userDashBoardData?.entrances.isNullOrEmpty()
    }

    /**
     * viewType equals the position (see getItemViewType), so each branch matches one module index;
     * e.g. viewType 4 creates the PCONE_MAIN_ENTRANCE holder. Both entrance holders inflate the
     * same binding class but are separate holder types. Any viewType outside 0 to 8 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            modulePosition(Module.PROFILE) -> {
                RowProfileViewHolder(RowProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            modulePosition(Module.LOGIN_REGISTER) -> {
                RowLoginRegisterViewHolder(
                    RowUserDashBoardLoginRegisterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            modulePosition(Module.MY_POINT) -> {
                RowMyPointViewHolder(RowUserDashboardMyPointBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            modulePosition(Module.BUY123_MAIN_ENTRANCE) -> {
                RowBuy123MainEntranceViewHolder(
                    RowUserDashboardMainEntranceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            modulePosition(Module.PCONE_MAIN_ENTRANCE) -> {
                RowPconeMainEntranceViewHolder(
                    RowUserDashboardEntrancesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            modulePosition(Module.ENTRANCE) -> {
                RowEntrancesViewHolder(RowUserDashboardEntrancesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            modulePosition(Module.BANNERS) -> {
                RowBannersViewHolder(RowUserDashboardBannersBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            modulePosition(Module.CAMPAIGNS) -> {
                RowCampaignsViewHolder(RowUserDashboardCampaignsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            modulePosition(Module.DAILY_TASK_LIST) -> {
                RowUserDashboardDailyTaskListViewHolder(
                    RowUserDashboardDailyTaskListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Dispatches on the holder's class, not on position. Since each position has its own view
     * type, each holder class is only bound at its own module's position. PROFILE and ENTRANCE
     * choose a binder by mode here; the other holders branch on mode inside setView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is RowProfileViewHolder -> {
                if (ProjectXInitializedManager.isFromBuy123()) {
                    holder.buy123SetView()
                } else {
                    holder.pconeSetView()
                }
            }
            is RowLoginRegisterViewHolder -> {
                holder.setView()
            }
            is RowMyPointViewHolder -> {
                holder.setView()
            }
            is RowBuy123MainEntranceViewHolder -> {
                holder.setView()
            }
            is RowPconeMainEntranceViewHolder -> {
                holder.setView()
            }
            is RowEntrancesViewHolder -> {
                if (ProjectXInitializedManager.isFromBuy123()) {
                    holder.buy123SetView()
                } else {
                    holder.pconeSetView()
                }
            }
            is RowBannersViewHolder -> {
                holder.setView()
            }
            is RowCampaignsViewHolder -> {
                holder.setView()
            }
            is RowUserDashboardDailyTaskListViewHolder -> {
                holder.setView()
            }
        }
    }

    /**
     * Always the nine modules, whatever the data. Rows without content are switched off during
     * binding by setVisibleOrGone(false) or hideItem instead of being dropped from the count.
     */
    override fun getItemCount(): Int = getPositionList().size

    /**
     * Returning the position gives each row a distinct view type, so a holder is never reused for
     * a different module.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Holds the avatar, title, login-type badge, status text and register promotion image. The two
     * binders differ in placeholder drawable, greeting, recognised login types, status text and
     * click handling.
     */
    inner class RowProfileViewHolder(val binding: RowProfileBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds the Buy123 variant of the profile card; unlike pconeSetView, it attaches no click
         * listeners here.
         */
        fun buy123SetView() {
            binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

            // Logged-out state: fixed greeting, default drawable avatar, hidden badge and status
            // text, and registerPromoteImage from the model, possibly null, passed to setPath.
            if (userProfile == null) { // user not login
                binding.profileTitle.text = "夯吉的朋友，您好！"
                binding.profileImage.setImageResource(R.drawable.ic_profile_buy123)
                binding.profileUserText.text = ""

                binding.profileUserText.setVisibleOrGone(false)
                binding.profileLoginTypeImage.setVisibleOrGone(false)
                binding.profileNewUserImage.setVisibleOrGone(true)

                binding.profileNewUserImage.setPath(userDashBoardData?.registerPromoteImage, itemView.context)
            } else { // user had login

                binding.profileTitle.text = userProfile?.login_display_text

                binding.profileUserText.setVisibleOrGone(true)
                // Only "fb" and "normal" have badge icons; any other value, or a null login_type,
                // hides the badge.
                val loginTypeIcon: Int? = when {
                    userProfile?.login_type == "fb" -> R.drawable.ic_profile_fb_login
                    userProfile?.login_type == "normal" -> R.drawable.ic_profile_email_login
                    else -> null
                }

                if (loginTypeIcon == null) {
                    binding.profileLoginTypeImage.setVisibleOrGone(false)
                } else {
                    binding.profileLoginTypeImage.setVisibleOrGone(true)
                    binding.profileLoginTypeImage.setPath(loginTypeIcon, binding.profileLoginTypeImage.context)
                }

                // For fb logins the avatar is the Facebook Graph picture for the account, and a
                // blank account leaves the image view untouched. Other logins load
                // userUploadAvatarImg with the default drawable as placeholder.
                if (userProfile?.login_type == "fb") {
                    if (!userProfile?.account.isNullOrBlank()) {
                        val fbProfileUrl = "https://graph.facebook.com/${userProfile?.account}/picture?type=large"
                        binding.profileImage.setPathWithPlaceholder(fbProfileUrl, R.drawable.ic_profile_buy123, binding.profileImage.context)
                    }
                } else {
                    binding.profileImage.setPathWithPlaceholder(userProfile?.userUploadAvatarImg, R.drawable.ic_profile_buy123, binding.profileImage.context)
                }
                
                binding.profileNewUserImage.setVisibleOrGone(false)

                // A blank or missing first_ts clears the status text instead of showing a day
                // count.
                if (!userProfile?.first_ts.isNullOrBlank()) {
                    val joinTime = convertTimeInMillis(userProfile?.first_ts)
                    val currentTime = System.currentTimeMillis()
                    // 24*60*60*1000 is 86,400,000 ms per day, and Long division truncates; e.g. a
                    // difference of 250,000,000 ms gives 2 days. The Int product stays far below
                    // Int.MAX_VALUE.
                    val daysLong = (currentTime - joinTime) / (24 * 60 * 60 * 1000)
                    binding.profileUserText.text = "我們已陪伴${daysLong}天"
                } else {
                    binding.profileUserText.text = ""
                }
            }
        }

        /**
         * Pcone binder. On every bind it attaches new avatar and register-image click listeners,
         * each given this holder. The register promotion image is loaded only once
         * isPconeUserDashboardApiReady() is true.
         */
        fun pconeSetView() {
            binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

            binding.profileImage.setOnClickListener(ProfileImageClickListener(lifecycleCoroutineScope, this@RowProfileViewHolder))
            binding.profileNewUserImage.setOnClickListener(ProfileNewUserClickListener(lifecycleCoroutineScope, this@RowProfileViewHolder))

            XLog.d(TAG, "RowProfileViewHolder, pconeSetView, userProfile=$userProfile")

            if (userProfile == null) { // user not login

                binding.profileTitle.text = "阿松的朋友，您好！"
                binding.profileImage.setImageResource(R.drawable.ic_profile_avatar_pcone)
                binding.profileUserText.text = ""

                binding.profileUserText.setVisibleOrGone(false)
                binding.profileLoginTypeImage.setVisibleOrGone(false)
                binding.profileNewUserImage.setVisibleOrGone(true)

                if (isPconeUserDashboardApiReady()) {
                    binding.profileNewUserImage.setPath(userDashBoardData?.registerPromoteImage, binding.profileNewUserImage.context)
                }
            } else { // user had login

                binding.profileTitle.text = userProfile?.login_display_text

                binding.profileUserText.setVisibleOrGone(true)
                // Pcone recognises "fb" and "phone" for the badge; "normal" gets no badge here.
                val loginTypeIcon: Int? = when {
                    userProfile?.login_type == "fb" -> R.drawable.ic_profile_fb_login
                    userProfile?.login_type == "phone" -> R.drawable.ic_profile_phone_login
                    else -> null
                }

                if (loginTypeIcon == null) {
                    binding.profileLoginTypeImage.setVisibleOrGone(false)
                } else {
                    binding.profileLoginTypeImage.setVisibleOrGone(true)
                    binding.profileLoginTypeImage.setPath(loginTypeIcon, binding.profileLoginTypeImage.context)
                }

                if (userProfile?.login_type == "fb") {
                    if (!userProfile?.account.isNullOrBlank()) {
                        val fbProfileUrl = "https://graph.facebook.com/${userProfile?.account}/picture?type=large"
                        binding.profileImage.setPathWithPlaceholder(
                            fbProfileUrl,
                            R.drawable.ic_profile_avatar_pcone,
                            binding.profileImage.context
                        )
                    }
                } else {
                    binding.profileImage.setPathWithPlaceholder(
                        userProfile?.userUploadAvatarImg,
                        R.drawable.ic_profile_avatar_pcone,
                        binding.profileImage.context
                    )
                }

                binding.profileNewUserImage.setVisibleOrGone(false)
                // Unlike the Buy123 binder, the logged-in status text here is fixed and does not
                // use first_ts.
                binding.profileUserText.text = "阿松與你共創美好生活"
            }
        }

        /**
         * Parses first_ts with the pattern yyyy-MM-dd HH:mm:ss in the default locale and time zone
         * and returns epoch milliseconds. A null or unparseable string throws inside the try and
         * yields 0, and the caller uses that 0 as the join time.
         */
        private fun convertTimeInMillis(firstTs: String?): Long {
            try {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date: Date = format.parse(firstTs)
                return date.time
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }
    }

    /**
     * The row is shown only when the cookie manager reports no login. A null cookie manager counts
     * as logged out, because the comparison is with true.
     */
    inner class RowLoginRegisterViewHolder(val binding: RowUserDashBoardLoginRegisterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setView() {
            XLog.e(TAG, "isLogin : ${ProjectXInitializedManager.xCookieManager?.isLogin()}")
            if (ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
                hideItem()
            } else {
                binding.root.setVisibleOrGone(true)

                // Replaces the item's layout params on every bind with full width, wrap height and
                // a 5 dp top margin.
                val layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(0, Utils.dpToPx(5), 0, 0)
                itemView.layoutParams = layoutParams

                binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
                // The login and register listeners receive the adapter itself, not this holder.
                binding.loginText.setOnClickListener(LoginTextClickListener(lifecycleCoroutineScope, this@XUserDashBoardAdapter))
                binding.registerText.setOnClickListener(RegisterTextClickListener(lifecycleCoroutineScope, this@XUserDashBoardAdapter))
            }
        }
    }

    /**
     * Renders the task progress header and a nested task list, both rebuilt from userDashBoardData
     * on every bind.
     */
    inner class RowUserDashboardDailyTaskListViewHolder(val binding: RowUserDashboardDailyTaskListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setView() {

            // Elvis binds tighter than ==, so this reads (size ?: 0) == 0. A null model, a null
            // task list and an empty list all hide the row.
            if (userDashBoardData?.tasks?.size ?: 0 == 0) {
                binding.root.setVisibleOrGone(false)
            } else {
                binding.root.setVisibleOrGone(true)

                binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

                // The progress header starts hidden. It is shown only when total_count parses
                // above 0 and, outside Buy123 mode, only if isPconeUserDashboardApiReady() is also
                // true.
                binding.taskProgressLayout.setVisibleOrGone(false)
                userDashBoardData?.userTaskProgress?.let { userTaskProgress ->
                    val totalCount = Utils.parseInt(userTaskProgress.total_count)
                    val finishCount = Utils.parseInt(userTaskProgress.finish_count)

                    when {
                        totalCount > 0 -> {
                            binding.taskProgressLayout.setVisibleOrGone(ProjectXInitializedManager.isFromBuy123() || isPconeUserDashboardApiReady())
                            // The label shows the raw strings, while the comparisons use parsed
                            // values. E.g. finish "3" and total "5" shows "3 / 5" centred with a
                            // progress view; "5" and "5" shows the complete icon with the count
                            // aligned to the end.
                            binding.taskProgressCount.text = "${userTaskProgress.finish_count} / ${userTaskProgress.total_count}"

                            // Any inequality, including finish above total, takes the
                            // not-completed branch.
                            if (finishCount == totalCount) {
                                // completed
                                binding.taskCompleteIcon.setVisibleOrGone(true)

                                binding.taskProgressCount.setTextColorResource(R.color.color_orange_fba117)
                                // Fresh RelativeLayout params are built each time, so this
                                // end-alignment rule and the centring rule below never pile up on
                                // one params object.
                                val layoutParams = RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                )
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                                binding.taskProgressCount.layoutParams = layoutParams

                                binding.taskProgressView.setVisibleOrGone(false)
                            } else {
                                // not completed
                                binding.taskCompleteIcon.setVisibleOrGone(false)

                                binding.taskProgressCount.setTextColorResource(R.color.color_black_3b)
                                val layoutParams = RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                )
                                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                binding.taskProgressCount.layoutParams = layoutParams

                                binding.taskProgressView.updateProgress(
                                    Utils.parseInt(userTaskProgress.finish_count),
                                    Utils.parseInt(userTaskProgress.total_count)
                                )

                                binding.taskProgressView.setVisibleOrGone(true)
                            }
                        }
                    }
                }

                // A new layout manager and child adapter are created on each bind. The task list,
                // possibly null, and the action listener are passed to the child adapter as they
                // are.
                binding.taskList.layoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
                val adapter =
                    UserDashBoardRowDailyTaskAdapter(
                        userDashBoardData?.tasks,
                        lifecycleCoroutineScope,
                        userDashBoardActionListener
                    )
                binding.taskList.adapter = adapter
            }
        }
    }

    /**
     * Pcone-only row of main entrances; in Buy123 mode it calls hideItem.
     */
    inner class RowPconeMainEntranceViewHolder(val binding: RowUserDashboardEntrancesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setView() {
            XLog.e(TAG, "RowPconeMainEntranceViewHolder, mainEntrances=${userDashBoardData?.mainEntrances}")
            if (ProjectXInitializedManager.isFromBuy123()) {
                hideItem()
            } else {
                showItem()

                binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

                // Falls back to the bundled default's mainEntrances, re-parsed here, when the
                // model's list is null or empty. The setter's fallback tests entrances, not
                // mainEntrances, so this check can still apply.
                val mainEntrances = if (userDashBoardData?.mainEntrances.isNullOrEmpty()) {
                    getUserDashBoardDefaultValueFromJson()?.mainEntrances
                } else {
                    userDashBoardData?.mainEntrances
                }

                // The child adapter gets true as its first argument and a 36 dp square icon size,
                // converted to pixels with Utils.dpToPx.
                val adapter =
                    UserDashBoardRowEntranceAdapter(
                        true,
                        mainEntrances,
                        lifecycleCoroutineScope,
                        userDashBoardActionListener,
                        Size(Utils.dpToPx(36F), Utils.dpToPx(36F))
                    )
                binding.entranceList.adapter = adapter

                // Each bind adds at most one decoration, and only in the paging branch. Removing
                // index 0 first stops pager indicators from stacking when the row is rebound.
                if (binding.entranceList.itemDecorationCount > 0) {
                    binding.entranceList.removeItemDecorationAt(0)
                }

                when {
                    // Elvis binds tighter than <=, so a null list counts as 0. Up to 4 uses a
                    // 4-column grid, 5 to 8 uses PconeMainEntranceLayoutManager, and more than 8
                    // uses the paging manager with a line indicator; e.g. 6 entrances take the
                    // second branch and 9 the third.
                    mainEntrances?.size ?: 0 <= 4 -> {
                        XLog.e(TAG, "mainEntrances.size ?: 0 <= 4, binding.entranceList.rootView=${binding.entranceList.rootView}")
                        binding.entranceRootView.layoutParams = getLayoutParams(Utils.dpToPx(16), Utils.dpToPx(12), Utils.dpToPx(15), 0)
                        binding.entranceList.layoutManager = GridLayoutManager(binding.root.context, 4, RecyclerView.VERTICAL, false)
                    }
                    mainEntrances?.size ?: 0 <= 8 -> {
                        XLog.e(TAG, "mainEntrances.size ?: 0 <= 8")

                        binding.entranceRootView.layoutParams = getLayoutParams(Utils.dpToPx(16), Utils.dpToPx(12), Utils.dpToPx(15), 0)

                        binding.entranceList.layoutManager = PconeMainEntranceLayoutManager(this, binding.root.context)
                    }
                    else -> {
                        XLog.e(TAG, "mainEntrances.size ?: 0 > 8")
                        // The paging branch narrows the side margins to 8 dp and sizes the
                        // indicator from the adapter's item count.
                        binding.entranceRootView.layoutParams = getLayoutParams(Utils.dpToPx(8), Utils.dpToPx(12), Utils.dpToPx(8), 0)

                        binding.entranceList.addItemDecoration(LinePagerIndicatorDecoration(true, adapter.itemCount))

                        binding.entranceList.layoutManager = PconeMainEntrancePagingLayoutManager(this, binding.root.context)
                    }
                }
            }
        }

        /**
         * Builds full-width, wrap-height FrameLayout params with the given pixel margins; here
         * they are applied to entranceRootView.
         */
        private fun getLayoutParams(left: Int, top: Int, right: Int, bottom: Int): FrameLayout.LayoutParams {
            return FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).let {
                it.setMargins(left, top, right, bottom)
                it
            }
        }
    }

    /**
     * Buy123-only row with two fixed entrance slots. It needs at least two main entrances, and any
     * after the second are ignored; e.g. three entrances bind only the first two.
     */
    inner class RowBuy123MainEntranceViewHolder(val binding: RowUserDashboardMainEntranceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setView() {
            XLog.e(TAG, "userDashBoardData?.mainEntrances : ${userDashBoardData?.mainEntrances?.toString()}")
            if (ProjectXInitializedManager.isFromBuy123()) {
                binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

                // take(2) caps the count at 2, so this condition holds for a null model, a null
                // list or fewer than two items, and then the whole row is hidden.
                if ((userDashBoardData?.mainEntrances?.take(2)?.size ?: 0) < 2) {
                    binding.root.setVisibleOrGone(false)
                } else {
                    binding.root.setVisibleOrGone(true)
                    userDashBoardData?.mainEntrances?.take(2)?.let { main_entrances ->
                        main_entrances.getOrNull(0).let { main_entrance ->
                            binding.mainEntranceFirst.text = main_entrance?.title
                            binding.mainEntranceFirstIcon.setPath(main_entrance?.image_url, binding.root.context)
                            // Each slot's listener receives the adapter and that slot's entrance.
                            binding.mainEntranceFirst.setOnClickListener(
                                MainEntranceFirstClickListener(
                                    lifecycleCoroutineScope,
                                    this@XUserDashBoardAdapter,
                                    main_entrance
                                )
                            )
                            // Amount text is set only when amount is non-null; otherwise the view
                            // keeps whatever text it already had.
                            main_entrance?.amount?.let { amount ->
                                binding.mainEntranceFirstNum.text = amount
                            }
                        }
                        main_entrances.getOrNull(1).let { main_entrance ->
                            binding.mainEntranceSecond.text = main_entrance?.title
                            binding.mainEntranceSecondIcon.setPath(main_entrance?.image_url, binding.root.context)
                            binding.mainEntranceSecond.setOnClickListener(
                                MainEntranceSecondClickListener(
                                    lifecycleCoroutineScope,
                                    this@XUserDashBoardAdapter,
                                    main_entrance
                                )
                            )
                            main_entrance?.amount?.let { amount ->
                                binding.mainEntranceSecondNum.text = amount
                            }
                        }
                    }
                }
            } else {
                hideItem()
            }
        }
    }

    /**
     * Buy123-only points row; the login state picks both the action label and the listener set on
     * the whole row.
     */
    inner class RowMyPointViewHolder(val binding: RowUserDashboardMyPointBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setView() {
            if (ProjectXInitializedManager.isFromBuy123()) {
                binding.root.visibility = View.VISIBLE
                // Logged in means the cookie manager exists and isLogin() returns true; a null
                // manager falls to the login prompt.
                if (ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
                    binding.pointLoginText.text = "詳情"
                    binding.root.setOnClickListener(MyPointDetailClickListener(lifecycleCoroutineScope, this@XUserDashBoardAdapter))
                } else {
                    binding.pointLoginText.text = "請登入查看"
                    binding.root.setOnClickListener(MyPointLoginClickListener(lifecycleCoroutineScope, this@XUserDashBoardAdapter))
                }

                // Points are shown only when userPoints has been set and the user is logged in.
                // Otherwise the fixed placeholder string goes through the same
                // Utils.shrinkDollarSignTextSize call.
                if (userPoints != null && ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
                    Utils.shrinkDollarSignTextSize(userPoints?.points, binding.pointValue)
                } else {
                    Utils.shrinkDollarSignTextSize("$---", binding.pointValue)
                }
            } else {
                hideItem()
            }
        }
    }

    /**
     * Buy123-only campaign carousel fed from pointsAfterLogin.activityCarousel, which may be null;
     * a new carousel adapter is built on every bind.
     */
    inner class RowCampaignsViewHolder(val binding: RowUserDashboardCampaignsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setView() {
            if (ProjectXInitializedManager.isFromBuy123()) {

                binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

                val adapter =
                    ActivityCarousellAdapter(
                        pointsAfterLogin?.activityCarousel,
                        lifecycleCoroutineScope,
                        CampaignPointLinearOnClick(this@XUserDashBoardAdapter)
                    )
                binding.campaignCarousell.setAdapter(adapter)
                adapter.setTextSize(14F)

                // The loop time is the first carousel item's delay converted to Long, or 3000 when
                // the list, first item or delay is missing.
                binding.campaignCarousell.setLoopTime(
                    pointsAfterLogin?.activityCarousel?.getOrNull(0)?.delay?.toLong() ?: 3000L
                )

                binding.campaignCarousell.setUserInputEnabled(false)
            } else {
                hideItem()
            }
        }
    }

    /**
     * Only the first banner is shown; a null model, null list or empty list calls hideItem.
     */
    inner class RowBannersViewHolder(val binding: RowUserDashboardBannersBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setView() {
            if (userDashBoardData?.banners?.size ?: 0 == 0) {
                hideItem()
            } else {
                binding.root.setVisibleOrGone(true)

                val layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                // Left, top and right margins of 16, 10 and 15 dp are converted with Utils.dpToPx
                // and set on fresh RecyclerView params each bind.
                layoutParams.setMargins(Utils.dpToPx(16), Utils.dpToPx(10), Utils.dpToPx(15), 0)
                itemView.layoutParams = layoutParams

                binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

                val image_url = userDashBoardData?.banners?.getOrNull(0)?.image_url

                XLog.e(TAG, "RowBannersViewHolder, image_url=$image_url")

                binding.banner.setPath(userDashBoardData?.banners?.getOrNull(0)?.image_url, binding.root.context)
                binding.banner.setOnClickListener(BannersClickListener(lifecycleCoroutineScope, this@XUserDashBoardAdapter))
            }
        }
    }

    /**
     * Secondary entrance grid used in both modes. The two binders differ in the default fallback
     * and in which layout managers they install.
     */
    inner class RowEntrancesViewHolder(val binding: RowUserDashboardEntrancesBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Buy123 binder: uses the model's entrances as given, with no default fallback, and picks
         * a layout by their count.
         */
        fun buy123SetView() {
            binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

            val adapter =
                UserDashBoardRowEntranceAdapter(
                    userDashBoardEntrances = userDashBoardData?.entrances,
                    lifecycleCoroutineScope = lifecycleCoroutineScope,
                    userDashBoardActionListener = userDashBoardActionListener,
                )
            binding.entranceList.adapter = adapter

            if (binding.entranceList.itemDecorationCount > 0) {
                binding.entranceList.removeItemDecorationAt(0)
            }

            // A null list counts as 0 and gets the 4-column grid, and 5 to 8 use
            // Buy123EntrancesLayoutManager. More than 8 add 8 dp left and bottom margins, a line
            // pager indicator and the paging manager. The decoration removal above keeps at most
            // one indicator.
            if ((userDashBoardData?.entrances?.size ?: 0) <= 4) {
                XLog.e(TAG, "userDashBoardData?.entrances?.size ?: 0 <= 4")
                binding.entranceList.layoutParams = getLayoutParams(0, 0, 0, 0)
                binding.entranceList.layoutManager = GridLayoutManager(binding.root.context, 4, RecyclerView.VERTICAL, false)
            } else if ((userDashBoardData?.entrances?.size ?: 0) <= 8) {
                XLog.e(TAG, "userDashBoardData?.entrances?.size ?: 0 <= 8")
                binding.entranceList.layoutParams = getLayoutParams(0, 0, 0, 0)
                binding.entranceList.layoutManager = Buy123EntrancesLayoutManager(this, binding.root.context)
            } else {
                XLog.e(TAG, "userDashBoardData?.entrances?.size ?: 0 > 8")
                binding.entranceList.layoutParams = getLayoutParams(Utils.dpToPx(8), 0, 0, Utils.dpToPx(8))
                binding.entranceList.addItemDecoration(LinePagerIndicatorDecoration(true, adapter.itemCount))
                binding.entranceList.layoutManager = Buy123EntrancesPagingLayoutManager(this, binding.root.context)
            }
        }

        /**
         * Pcone binder. The fallback here also covers a model that was never assigned, because the
         * setter only substitutes when a value is set. A default with no entrances still leaves
         * the list null or empty, and the grid branch is used.
         */
        fun pconeSetView() {
            binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

            val entrances = if (userDashBoardData?.entrances.isNullOrEmpty()) {
                getUserDashBoardDefaultValueFromJson()?.entrances
            } else {
                userDashBoardData?.entrances
            }

            val adapter =
                UserDashBoardRowEntranceAdapter(
                    userDashBoardEntrances = entrances,
                    lifecycleCoroutineScope = lifecycleCoroutineScope,
                    userDashBoardActionListener = userDashBoardActionListener,
                )
            binding.entranceList.adapter = adapter

            if (binding.entranceList.itemDecorationCount > 0) {
                binding.entranceList.removeItemDecorationAt(0)
            }

            // Branches on the list actually bound, so a default with 10 entrances takes the paging
            // branch with PconeEntrancesPagingLayoutManager.
            if ((entrances?.size ?: 0) <= 4) {
                XLog.e(TAG, "userDashBoardData?.entrances?.size ?: 0 <= 4")
                binding.entranceList.layoutParams = getLayoutParams(0, 0, 0, 0)
                binding.entranceList.layoutManager = GridLayoutManager(binding.root.context, 4, RecyclerView.VERTICAL, false)
            } else if ((entrances?.size ?: 0) <= 8) {
                XLog.e(TAG, "userDashBoardData?.entrances?.size ?: 0 <= 8")
                binding.entranceList.layoutParams = getLayoutParams(0, 0, 0, 0)
                binding.entranceList.layoutManager = PconeEntrancesLayoutManager(this, binding.root.context)
            } else {
                XLog.e(TAG, "userDashBoardData?.entrances?.size ?: 0 > 8")
                binding.entranceList.layoutParams = getLayoutParams(Utils.dpToPx(8), 0, 0, Utils.dpToPx(8))
                binding.entranceList.addItemDecoration(LinePagerIndicatorDecoration(true, adapter.itemCount))
                binding.entranceList.layoutManager = PconeEntrancesPagingLayoutManager(this, binding.root.context)
            }
        }

        /**
         * Builds full-width, wrap-height FrameLayout params with pixel margins, like the
         * main-entrance helper, but here they are applied to entranceList itself.
         */
        private fun getLayoutParams(left: Int, top: Int, right: Int, bottom: Int): FrameLayout.LayoutParams {
            return FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).let {
                it.setMargins(left, top, right, bottom)
                it
            }
        }
    }
}
