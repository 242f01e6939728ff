/*
 * Shows one tab of a coupon list as a two-column grid with two sections: coupons first, then
 * "guess you like" products. The coupon section can also carry a promo banner header and a login
 * or show-more footer. Data comes from a view model shared with the activity, keyed by the coupon
 * type derived from the tab position. LiveData observers rebuild the sections whenever data
 * changes. Adult and login flags are captured in onViewCreated and compared against observed
 * values, so only a real change triggers a refetch. Click listeners come from the host on attach
 * and are cleared on detach.
 */
package com.fensavel.pinecone.page.coupons

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.KTLeftListHeader
import com.fensavel.pinecone.adapter.KTProductListItem
import com.fensavel.pinecone.databinding.FragmentKtcouponListBinding
import com.fensavel.pinecone.listener.KTAdvertPromoteClickListener
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTCouponInteractionListener
import com.fensavel.pinecone.listener.KTLoginClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.page.general.KTBaseFragment
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.retrofitmodel.CouponV2
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.viewmodel.KTCouponListViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

/**
 * 折價券列表 Fragment
 */
class KTCouponListFragment() : KTBaseFragment() {

    /**
     * Kept in the arguments, so a fragment the fragment manager restores through the empty
     * constructor still knows its tab.
     */
    constructor(tabPosition: Int) : this() {
        arguments = Bundle().apply { putInt(ARG_TAB_POSITION, tabPosition) }
    }

    /**
     * Falls back to 0 when no arguments were set, and getInt also yields 0 when the key is
     * missing, so such a fragment shows the first tab.
     */
    private val tabPosition: Int
        get() = arguments?.getInt(ARG_TAB_POSITION) ?: 0

    private lateinit var binding: FragmentKtcouponListBinding

    /**
     * Both flags start false and are captured in onViewCreated. The observers compare against them
     * to detect changes and overwrite them afterwards.
     */
    private var mIsAdultEnable: Boolean = false
    private var mIsLogin: Boolean = false

    /**
     * Null until setIsShowMoreClicked sets it to true. The login observer resets it to false when
     * the login state did not change, and every reader treats null as false.
     */
    var mIsShowMoreButtonClicked: Boolean? = null

    /**
     * These listeners are set in onAttach and nulled in onDetach. They are handed into list items,
     * so items built while detached hold null.
     */
    private var mTapCouponListener: KTCouponInteractionListener? = null
    private var mTapLoginListener: KTLoginClickListener? = null
    private var mTapProductListener: KTProductClickListener? = null
    private var mTapCollectListener: KTCollectClickListener? = null
    private var mTapAdvertsPromote: KTAdvertPromoteClickListener? = null

    /**
     * Added to the adapter at index 0, ahead of guessYouLikeSection at index 1.
     */
    private val couponSection = Section()
    private val guessYouLikeSection = Section()

    /**
     * Scoped to the activity, so every tab shares one instance. Each tab therefore keys its
     * LiveData and fetches by couponType(tabPosition).
     */
    private val viewModel: KTCouponListViewModel by activityViewModels {
        KTCouponListViewModel.KTCouponListViewModelFactory(PersistentDbRepository.favourRepo, requireActivity().application)
    }

    // RecyclerView 設定
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        // The GridLayoutManager in initView reads this span count, and spanSizeLookup lets each
        // item decide how many of the two columns it fills.
        spanCount = 2
    }


    companion object {
        private const val ARG_TAB_POSITION = "tabPosition"

        @JvmStatic
        fun newInstance(position: Int) = KTCouponListFragment(position)
    }

    //region ------ 覆寫生命週期函式 ------
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so touching it before this point throws.
        binding = FragmentKtcouponListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // Runs only while attached to an activity; otherwise both flags stay false.
            mIsAdultEnable = PconePersistentDbRepository.getAdultEnable()
            mIsLogin = PineCone.getInstance(it.applicationContext).userLogin
        }

        // Order matters: the adapter must be attached and observers registered before fetchData,
        // so results emitted by the fetch reach the sections.
        initView()
        initObservers()
        viewModel.fetchData(viewModel.couponType(tabPosition))
    }
    //endregion

    //region ------ 初始化 UI ------
    private fun initView() {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(activity, groupAdapter.spanCount).apply {
                spanSizeLookup = groupAdapter.spanSizeLookup
            }

            itemAnimator = DefaultItemAnimator()
            isNestedScrollingEnabled = false
            adapter = groupAdapter
        }

        //猜你喜歡 GroupList 標題
        guessYouLikeSection.apply {
            setHideWhenEmpty(true)
            setHeader(KTLeftListHeader(getString(R.string.label_guess_you_like)))
        }

        groupAdapter.apply {
            // groupAdapter and both sections are fragment fields that outlive the view. Clearing
            // first keeps a recreated view from holding the sections twice.
            clear()
            add(0, couponSection)
            add(1, guessYouLikeSection)
        }
    }
    //endregion

    /**
     * 取得 ViewModel 的 Data 並且設定 View 的資料
     */
    private fun initObservers() {
        // Without a context no observers are registered, so nothing fetched is ever displayed.
        context?.let { ctx ->
            viewModel.getIsUserAdult(PconePersistentDbRepository.getSharedPref(ctx))?.observe(viewLifecycleOwner) { isAdult ->
                if(mIsAdultEnable != isAdult) {
                    // The cached flag is updated before the refetch, so a later emission with the
                    // same value causes no second fetch.
                    mIsAdultEnable = isAdult!!
                    viewModel.fetchData(viewModel.couponType(tabPosition))
                }
            }

            viewModel.getIsLogin(PconePersistentDbRepository.getSharedPref(ctx))?.observe(viewLifecycleOwner) { isLogin ->
                val couponType = viewModel.couponType(tabPosition)
                XLog.d("KTCouponListFragment",
                    "initObservers, mIsLogin=$mIsLogin, isLogin=$isLogin, couponType=$couponType, mIsShowMoreButtonClicked=${mIsShowMoreButtonClicked.toString()}")

                if (mIsLogin != isLogin) {
                    // When the login state flips, the current show-more state is passed before
                    // refetching. Example: show more was tapped (true) and the user then logs in,
                    // so expandCouponList receives true. If login is unchanged, show-more is reset
                    // to false instead.
                    viewModel.expandCouponList(viewModel.couponType(tabPosition), (mIsShowMoreButtonClicked ?: false))
                    mIsLogin = isLogin!!
                    viewModel.fetchData(viewModel.couponType(tabPosition))
                } else {
                    mIsShowMoreButtonClicked = false
                }
            }

            //折價券列表
            viewModel.getCouponLiveData(viewModel.couponType(tabPosition)).observe(viewLifecycleOwner) { coupon ->
                XLog.d("KTCouponListFragment", "getCouponLiveData, couponData.0.title=${coupon?.couponData?.firstOrNull()?.title}")

                val couponList = mutableListOf<KTCouponItem>()

                // Elvis binds tighter than &&, so this is mIsLogin && (clicked ?: false). It is
                // true only when logged in and show more was tapped; logged out always gives
                // false.
                val isShowMoreButtonProcess = mIsLogin && mIsShowMoreButtonClicked ?: false
                XLog.w("KTCouponListFragment", "KTCouponListFragment, mIsShowMoreButtonClicked=$mIsShowMoreButtonClicked")

                coupon?.getCouponDataset(isShowMoreButtonProcess)?.mapTo(couponList) { data ->
                    KTCouponItem(ctx, viewModel.couponType(tabPosition), data, mTapCouponListener)
                }

                // 有折價券時移除標題
                if (couponList.isNotEmpty()) {
                    // The advert observer may put a banner header back when it next runs.
                    couponSection.removeHeader()
                }

                couponSection.apply {
                    // The footer is rebuilt on every emission with the full couponData size, not
                    // the count of items actually shown.
                    setFooter(
                        KTCouponListFooter(
                            tabPosition,
                            mIsLogin,
                            mIsShowMoreButtonClicked,
                            coupon?.couponData?.size ?: 0,
                            mTapLoginListener
                        )
                    )
                    // update diffs against the current items instead of replacing the whole
                    // section.
                    update(couponList)
                }
                binding.recyclerView.scrollToPosition(0)
            }

            //優惠廣告宣傳資訊
            viewModel.advertsPromote.observe(viewLifecycleOwner) { advertsPromoteList ->
                XLog.v("KTCouponListFragment", "getAdvertsPromote, advertsPromoteList.0.title=${advertsPromoteList?.getOrNull(0)?.title}")

                // An empty or null advert list leaves whatever header the coupon section already
                // has.
                if(advertsPromoteList.isNullOrEmpty()) return@observe

                // Reads the latest coupon value directly, so the banner decision depends on which
                // observer ran last.
                val coupon: CouponV2? = viewModel.getCouponLiveData(viewModel.couponType(tabPosition)).value

                val couponShouldShowBanner: Boolean = (coupon?.shouldShowBanner() ?: false)

                val couponDataset = coupon?.couponData
                if (!couponDataset.isNullOrEmpty() && couponShouldShowBanner) {
                    // Only the first advert becomes the banner, and only when coupons exist and
                    // the coupon data allows a banner.
                    couponSection.setHeader(KTCouponAdvertPromoteItem(advertsPromoteList[0], mTapAdvertsPromote))
                    binding.recyclerView.smoothScrollToPosition(0)
                } else {
                    couponSection.removeHeader()
                }

            }

            //猜你喜歡列表
            viewModel.guessYouLikeList.observe(viewLifecycleOwner) { productList ->
                XLog.w("KTCouponListFragment", "getGuessYouLikeList, productList.0.name=${productList?.getOrNull(0)?.name}")

                val products = mutableListOf<KTProductListItem>()
                // The index feeds the item position and its tracking label, so index 0 becomes
                // "a_coupon_rec_1".
                productList.forEachIndexed { index, product ->
                    products.add(
                        KTProductListItem(
                            ctx,
                            index,
                            product,
                            mIsAdultEnable,
                            false,
                            false,
                            true,
                            "a_coupon_rec_${index + 1}",
                            mTapProductListener,
                            mTapCollectListener
                        )
                    )
                }
                guessYouLikeSection.update(products)
            }

            viewModel.queryDone.observe(viewLifecycleOwner) { done ->
                binding.recyclerView.smoothScrollToPosition(0)
                // The loading overlay stays visible until the query reports done.
                binding.loadingLayout.root.setVisibleOrGone(!done)
            }
        }

    }

    /**
     * 標記 [顯示更多] 按鈕已被點擊
     */
    fun setIsShowMoreClicked() {
        // Called from outside this class. The flag is read on the next coupon emission and the
        // next login-state change.
        mIsShowMoreButtonClicked = true
    }

    //region ------ Activity 與 fragment 的溝通橋樑 ------
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Each check throws a RuntimeException naming the missing interface. The first missing one
        // stops the rest, so the host must implement all five.
        if (context is KTCouponInteractionListener) {
            mTapCouponListener = context
        } else {
            throw RuntimeException(context.toString().plus(" must implement KTCouponInteractionListener"))
        }

        if (context is KTLoginClickListener) {
            mTapLoginListener = context
        } else {
            throw RuntimeException(context.toString().plus(" must implement KTLoginClickListener"))
        }

        if (context is KTProductClickListener) {
            mTapProductListener = context
        } else {
            throw RuntimeException(context.toString().plus(" must implement KTProductClickListener"))
        }

        if (context is KTCollectClickListener) {
            mTapCollectListener = context
        } else {
            throw RuntimeException(context.toString().plus(" must implement KTCollectClickListener"))
        }
        if (context is KTAdvertPromoteClickListener) {
            mTapAdvertsPromote = context
        } else {
            throw RuntimeException(context.toString().plus(" must implement KTAdvertPromoteClickListener"))
        }
    }

    /**
     * The framework's onAttach(Context) calls this overload when the host is an activity, so with
     * an activity host these checks and assignments run a second time with the same object.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        if (activity is KTCouponInteractionListener) {
            mTapCouponListener = activity
        } else {
            throw RuntimeException(activity.toString().plus(" must implement KTCouponInteractionListener"))
        }

        if (activity is KTLoginClickListener) {
            mTapLoginListener = activity
        } else {
            throw RuntimeException(activity.toString().plus(" must implement KTLoginClickListener"))
        }

        if (activity is KTProductClickListener) {
            mTapProductListener = activity
        } else {
            throw RuntimeException(activity.toString().plus(" must implement KTProductClickListener"))
        }

        if (activity is KTCollectClickListener) {
            mTapCollectListener = activity
        } else {
            throw RuntimeException(activity.toString().plus(" must implement KTCollectClickListener"))
        }
        if (activity is KTAdvertPromoteClickListener) {
            mTapAdvertsPromote = activity
        } else {
            throw RuntimeException(activity.toString().plus(" must implement KTAdvertPromoteClickListener"))
        }
    }

    /**
     * Dropping the references means the fragment no longer holds the host after detach. Items
     * created afterwards receive null listeners.
     */
    override fun onDetach() {
        super.onDetach()
        mTapCouponListener = null
        mTapLoginListener = null
        mTapProductListener = null
        mTapCollectListener = null
        mTapAdvertsPromote = null
    }
    //endregion

}
